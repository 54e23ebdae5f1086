/*
 * Reads a grade's id and name from a JSON string into a new instance, writing the private fields
 * directly because there are no setters. toString gives a readable form that is not JSON and
 * cannot be parsed back.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:年级
 */
public class DDBGradeModel extends DataModel implements Serializable {
    private String id;
    private String name;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBGradeModel model = new DDBGradeModel();
        try {
            // Null input throws here and is caught. Unlike the address model, it yields an
            // instance with null fields, never null.
            JSONObject object = new JSONObject(obj.toString());
            model.id = object.optString("id");
            model.name = object.optString("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public String toString() {
        return "DDBGradeModel{id='" + id + "', name='" + name + "'}";
    }
}
