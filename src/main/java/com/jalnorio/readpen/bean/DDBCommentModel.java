/*
 * Holds one comment's id, content, loginId, time and photo, all as strings. modelWithData builds a
 * new instance of it from a JSON object.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 评论基本信息
 *
 */
public class DDBCommentModel extends DataModel implements Serializable {
    private String id;
    private String content;
    private String loginId;
    /**
     * Kept as the raw string from the JSON time key; no date parsing is done here.
     */
    private String time;
    private String photo;

    public String getContent() {
        return this.content;
    }

    /**
     * Returns the id read from JSON, which is an empty string when the key was missing.
     */
    @Override
    public String getId() {
        return this.id;
    }

    public String getLoginId() {
        return this.loginId;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getTime() {
        return this.time;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        // Each call returns a new model. Keys absent from the JSON become empty strings. Text that
        // is not a JSON object leaves every field null after the stack trace is printed.
        DDBCommentModel model = new DDBCommentModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.setId(object.optString("id"));
            model.setContent(object.optString("content"));
            model.setPhoto(object.optString("photo"));
            model.setLoginId(object.optString("loginId"));
            model.setTime(object.optString("time"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "DDBCommentModel{" +
                "id='" + id + '\'' +
                ", content='" + content + '\'' +
                ", loginId='" + loginId + '\'' +
                ", time='" + time + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
