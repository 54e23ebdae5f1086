/*
 * Holds the id and type returned for an address, and modelWithData builds it from JSON.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 返回地址
 *
 */
public class DDBAddressBackModel extends DataModel implements Serializable {
    private String id;
    private String type;

    @Override
    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        // Returns a new model and leaves this one unchanged. A missing key becomes an empty
        // string. Null input, or text that is not a JSON object, is printed and yields a model
        // whose fields are still null.
        DDBAddressBackModel model = new DDBAddressBackModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.setId(object.optString("id"));
            model.setType(object.optString("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DDBAddressBackModel{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
