/*
 * Wraps one search suggestion name parsed from JSON. The model has no id, and getId always returns
 * null.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:搜索提示的商品名
 */
public class DDBShopSearchModel extends DataModel implements Serializable {
    private String name;

    @Override
    public String getId() {
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBShopSearchModel model = new DDBShopSearchModel();
        try {
            // Null or malformed input is caught and printed, leaving name null. A missing "name"
            // key sets it to an empty string.
            model.setName(new JSONObject(obj.toString()).optString("name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
