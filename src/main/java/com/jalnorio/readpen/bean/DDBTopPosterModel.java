/*
 * Represents one ranking-list entry with id, author, isbn, name and poster strings. modelWithData
 * fills a new instance from a JSON object and toString prints it; the other members are plain
 * accessors.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:排行榜数据
 */
public class DDBTopPosterModel extends DataModel implements Serializable {

    private String id;
    private String author;
    private String isbn;
    private String name;
    private String poster;

    public String getAuthor() {
        return author;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Returns a new instance, and each absent key becomes "" through optString. Because
     * model.toString() runs inside the try, a null argument or non-JSON text such as "abc" is
     * printed and swallowed, giving an instance whose fields are all null.
     */
    @Override
    public DataModel modelWithData(Object model) {
        DDBTopPosterModel dataModel = new DDBTopPosterModel();
        try {
            JSONObject jb = new JSONObject(model.toString());
            dataModel.setId(jb.optString("id"));
            dataModel.setAuthor(jb.optString("author"));
            dataModel.setName(jb.optString("name"));
            dataModel.setIsbn(jb.optString("isbn"));
            dataModel.setPoster(jb.optString("poster"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return dataModel;
    }

    @Override
    public String toString() {
        return "DDBTopPosterModel{" +
                "id='" + id + '\'' +
                ", author='" + author + '\'' +
                ", isbn='" + isbn + '\'' +
                ", name='" + name + '\'' +
                ", poster='" + poster + '\'' +
                '}';
    }
}
