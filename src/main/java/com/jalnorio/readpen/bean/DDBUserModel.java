/*
 * Maps a user JSON object to a model and, while parsing, stores each non-empty field in
 * preferences and sets AppConfig.userId from loginId. modelWithData is therefore both a parser and
 * the point where login data becomes app-wide stored state. Calling it with a partial object
 * leaves earlier stored values for the absent keys untouched.
 */
package com.jalnorio.readpen.bean;

import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.model.DataModel;
import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.util.AppConfig;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:用户Model
 */
public class DDBUserModel extends DataModel implements Serializable {

    private String loginId;
    private String trueName;
    private String photo;
    private String token;
    private String bindDevice;
    private String macAddress;
    private String sex;
    private String grade;

    public String getBindDevice() {
        return bindDevice;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * Always "" regardless of loginId.
     */
    @Override
    public String getId() {
        return "";
    }

    public String getLoginId() {
        return loginId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setBindDevice(String bindDevice) {
        this.bindDevice = bindDevice;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    /**
     * Returns null without parsing when model is null or its string form is empty. Otherwise it
     * returns a new instance; if the text is not a JSON object, the exception is printed, all
     * fields stay null and nothing is stored.
     */
    @Override
    public DataModel modelWithData(Object model) {
        DDBUserModel dataModel = null;
        if (model != null && model.toString().length() > 0) {
            dataModel = new DDBUserModel();
            try {
                JSONObject jsonObject = new JSONObject(model.toString());
                dataModel.setLoginId(jsonObject.optString("loginId"));
                dataModel.setTrueName(jsonObject.optString("trueName"));
                dataModel.setPhoto(jsonObject.optString("photo"));
                dataModel.setToken(jsonObject.optString("token"));
                dataModel.setBindDevice(jsonObject.optString("bindDevice"));
                dataModel.setMacAddress(jsonObject.optString("macAddress"));
                dataModel.setSex(jsonObject.optString("sex"));
                dataModel.setGrade(jsonObject.optString("grade"));

                // Each check compares with "", which optString returns for a missing key, so only
                // keys present with non-empty text overwrite the stored preference. For example,
                // {"loginId":"u1"} updates loginId and AppConfig.userId but keeps any previously
                // stored trueName.
                if (!"".equals(dataModel.getLoginId())) {
                    PreferenceUtils.putValue("loginId", dataModel.getLoginId());
                    // AppConfig.userId is a static field, so this changes the current user id for
                    // the whole process as soon as parsing runs.
                    AppConfig.userId = dataModel.getLoginId();
                }
                if (!"".equals(dataModel.getTrueName())) {
                    PreferenceUtils.putValue("trueName", dataModel.getTrueName());
                }
                if (!"".equals(dataModel.getBindDevice())) {
                    PreferenceUtils.putValue("bindDevice", dataModel.getBindDevice());
                }
                if (!"".equals(dataModel.getMacAddress())) {
                    PreferenceUtils.putValue("macAddress", dataModel.getMacAddress());
                }
                if (!"".equals(dataModel.getPhoto())) {
                    PreferenceUtils.putValue("photo", dataModel.getPhoto());
                }
                if (!"".equals(dataModel.getSex())) {
                    PreferenceUtils.putValue("sex", dataModel.getSex());
                }
                if (!"".equals(dataModel.getGrade())) {
                    PreferenceUtils.putValue("grade", dataModel.getGrade());
                }
                if (!"".equals(dataModel.getToken())) {
                    // The token is stored under AppConstants.KEY_TOKEN rather than a literal key,
                    // and it is written after all the profile fields.
                    PreferenceUtils.putValue(AppConstants.KEY_TOKEN, dataModel.getToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataModel;
    }

    @Override
    public String toString() {
        return "DDBUserModel{" +
                "id='" + id + '\'' +
                ", loginId='" + loginId + '\'' +
                ", trueName='" + trueName + '\'' +
                ", photo='" + photo + '\'' +
                ", token='" + token + '\'' +
                ", bindDevice='" + bindDevice + '\'' +
                ", sex='" + sex + '\'' +
                ", grade='" + grade + '\'' +
                '}';
    }
}
