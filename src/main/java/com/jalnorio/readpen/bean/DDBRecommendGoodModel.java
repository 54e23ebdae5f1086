/*
 * Parses a recommended good's id, name, photo and price from a JSON string into a new instance
 * that has only getters.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:相关推荐商品
 */
public class DDBRecommendGoodModel extends DataModel implements Serializable {
    private String id;
    private String name;
    private String photo;
    private String price;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBRecommendGoodModel model = new DDBRecommendGoodModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.id = object.optString("id");
            model.name = object.optString("name");
            model.photo = object.optString("photo");
            // Price stays text: optString turns a numeric JSON value such as 12.5 into "12.5" and
            // a missing key into an empty string. Parse errors, including null input, are printed
            // and give an instance with null fields.
            model.price = object.optString("price");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
