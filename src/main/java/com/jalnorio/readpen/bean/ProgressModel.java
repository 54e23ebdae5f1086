/*
 * Reads a progress value and a "static" value from a JSON object into a new model; getProgress
 * converts the stored progress string to an int on every call.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressModel extends DataModel {

    private String progress;// 进度
    private String staticValue;

    /**
     * null or "" gives 0 and "42" gives 42, while non-integer text such as "42.5" makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getProgress() {
        return progress == null || progress.isEmpty() ? 0 : Integer.valueOf(progress);
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStaticValue(String staticValue) {
        this.staticValue = staticValue;
    }

    @Override
    public String getId() {
        return null;
    }

    /**
     * A null model throws NullPointerException out of this method, since only JSONException is
     * caught. Invalid JSON returns an empty model whose getProgress is 0.
     */
    @Override
    public DataModel modelWithData(Object model) {
        ProgressModel dataModel = new ProgressModel();
        JSONObject object = null;
        try {
            object = new JSONObject(model.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object == null) {
            return dataModel;
        }
        dataModel.setProgress(object.optString("progress"));
        // The JSON key "static" is stored in staticValue.
        dataModel.setStaticValue(object.optString("static"));

        return dataModel;
    }
}
