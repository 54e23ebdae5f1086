/*
 * Carries a book's id, author, size, name, photo and introduction. modelWithData parses them from
 * one JSON object into a new instance, which callers then read through the getters.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 图书基本信息
 *
 */
public class DDBBookModel extends DataModel implements Serializable {
    private String id;
    private String author;
    /**
     * Filled from the JSON key resSize, not totalSize.
     */
    private long totalSize;
    private String name;
    private String photo;
    private String introduction;

    public String getAuthor() {
        return this.author;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        // Builds a new model instead of changing this one, so any instance, even an empty one, can
        // serve as the factory.
        DDBBookModel model = new DDBBookModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.setId(object.optString("id"));
            model.setPhoto(object.optString("photo"));
            // optLong returns 0 when resSize is absent, so a zero size can mean either an empty
            // resource or a missing field.
            model.setTotalSize(object.optLong("resSize"));
            model.setName(object.optString("name"));
            model.setAuthor(object.optString("author"));
            model.setIntroduction(object.optString("introduction"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "DDBBookModel{" +
                "id='" + id + '\'' +
                ", author='" + author + '\'' +
                ", totalSize=" + totalSize +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", introduction='" + introduction + '\'' +
                '}';
    }
}
