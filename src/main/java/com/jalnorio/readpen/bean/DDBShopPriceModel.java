/*
 * Parses one price option of a good (id, name, price, type) from JSON into a new instance that has
 * only getters. toString is a readable dump, not JSON.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:商品的一种价格, type "1" 为实物(需要收货地址)
 */
public class DDBShopPriceModel extends DataModel implements Serializable {
    private String id;
    private String name;
    private String price;
    private String type;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBShopPriceModel model = new DDBShopPriceModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.id = object.optString("id");
            model.name = object.optString("name");
            model.price = object.optString("price");
            // Type is kept as text, so the value marked "1" in the class comment has to be
            // compared as the string "1". A missing key yields an empty string, and a parse
            // failure leaves it null.
            model.type = object.optString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public String toString() {
        return "DDBShopPriceModel{id='" + id + "', name='" + name + "', price='" + price + "', type='" + type + "'}";
    }
}
