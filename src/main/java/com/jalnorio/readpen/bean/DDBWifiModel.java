/*
 * Holds one Wi-Fi entry (name, level, type and connected state) as raw strings that modelWithData
 * reads from a JSON object; toString prints them for logging.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe: wifi 实体类
 */
public class DDBWifiModel extends DataModel implements Serializable {

    private String name;
    /**
     * level and connected stay strings, so callers must parse them; a JSON level of -45 arrives as
     * "-45".
     */
    private String level;
    private String type;
    private String connected;

    public String getConnected() {
        return connected;
    }

    /**
     * @Tag 返回null
     */
    @Override
    public String getId() {
        return null;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns null for a null or empty-string argument instead of an instance. For non-JSON text
     * it prints the error and returns an instance with all fields null.
     */
    @Override
    public DataModel modelWithData(Object model) {
        DDBWifiModel dataModel = null;
        if (model != null && model.toString().length() > 0) {
            dataModel = new DDBWifiModel();
            try {
                JSONObject jb = new JSONObject(model.toString());
                dataModel.setName(jb.optString("name"));
                dataModel.setLevel(jb.optString("level"));
                dataModel.setType(jb.optString("type"));
                dataModel.setConnected(jb.optString("connected"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataModel;
    }

    @Override
    public String toString() {
        return "DDBWifiModel{" +
                "name='" + name + '\'' +
                ", level='" + level + '\'' +
                ", type='" + type + '\'' +
                ", connected='" + connected + '\'' +
                '}';
    }
}
