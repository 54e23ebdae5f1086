/*
 * Parses a learned book's id, name and photo from a JSON string into a new instance. There are no
 * setters, so the model is read-only once parsed.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:学过的书
 */
public class DDBLearnedBookModel extends DataModel implements Serializable {
    private String id;
    private String name;
    private String photo;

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

    @Override
    public DataModel modelWithData(Object obj) {
        DDBLearnedBookModel model = new DDBLearnedBookModel();
        try {
            // Null or malformed input is caught and printed, and the returned instance keeps null
            // fields. Keys missing from valid JSON read as empty strings.
            JSONObject object = new JSONObject(obj.toString());
            model.id = object.optString("id");
            model.name = object.optString("name");
            model.photo = object.optString("photo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
