/*
 * Holds a user's profile parsed from a JSON object and copies its non-empty fields into stored
 * preferences during parsing. fromJson is the only place that does both; the setters change only
 * the object.
 */
package com.jalnorio.usercenter.model;

import android.text.TextUtils;

import com.jalnorio.usercenter.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UCUserModel {
    private String photo;
    private String loginId;
    private String nickName;
    private String phone;
    private String email;

    /**
     * Invalid JSON leaves every field null and stores nothing. Missing keys become empty strings
     * through optString, and the isEmpty checks keep them out of preferences, so older stored
     * values survive.
     */
    public static UCUserModel fromJson(String jsonString) {
        UCUserModel model = new UCUserModel();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            model.setLoginId(jsonObject.optString("loginId"));
            // The JSON key is lowercase nickname, and the value is stored under trueName rather
            // than the field name.
            model.setNickName(jsonObject.optString("nickname"));
            model.setPhoto(jsonObject.optString("photo"));
            model.setPhone(jsonObject.optString("phone"));
            model.setEmail(jsonObject.optString("email"));
            // The stored loginId is the fallback that HttpUtils.addCookies sends when no loginId
            // cookie is held in memory.
            if(!TextUtils.isEmpty(model.getLoginId())) {
                PreferenceUtils.put("loginId", model.getLoginId());
            }

            if(!TextUtils.isEmpty(model.getNickName())) {
                PreferenceUtils.put("trueName", model.getNickName());
            }

            if(!TextUtils.isEmpty(model.getPhoto())) {
                PreferenceUtils.put("photo", model.getPhoto());
            }

            if(!TextUtils.isEmpty(model.getPhone())) {
                PreferenceUtils.put("phone", model.getPhone());
            }

            if(!TextUtils.isEmpty(model.getEmail())) {
                PreferenceUtils.put("email", model.getEmail());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setPhoto(String  photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPhone() {
        return phone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, e.g. photo='null'.
        return "UCUserModel{" +
                "photo='" + photo + '\'' +
                ", loginId='" + loginId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
