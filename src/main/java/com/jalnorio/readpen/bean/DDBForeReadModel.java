/*
 * Describes one previewed page: its code, number and photo, plus a list of DDBMediaPlayerModel
 * entries built from the pageInfo array. modelWithData sets the page fields first, then converts
 * each array element through DDBMediaPlayerModel.modelWithData. The list order therefore follows
 * the JSON array.
 */
package com.jalnorio.readpen.bean;

import com.jalnorio.readpen.cache.DDBMediaPlayerModel;
import com.zaldevo.base.model.DataModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 书籍预览
 *
 */
public class DDBForeReadModel extends DataModel implements Serializable {
    private String pageCode;
    private String pageNo;
    private String photo;
    /**
     * Raw list whose elements are DDBMediaPlayerModel instances when filled by modelWithData; it
     * stays null until set.
     */
    private ArrayList pageInfoList;

    @Override
    public String getId() {
        return null;
    }

    public String getPageCode() {
        return this.pageCode;
    }

    public ArrayList getPageInfoList() {
        return this.pageInfoList;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public String getPhoto() {
        return this.photo;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBForeReadModel model = new DDBForeReadModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.setPageCode(object.optString("pageCode"));
            model.setPageNo(object.optString("pageNo"));
            model.setPhoto(object.optString("photo"));
            // optJSONArray returns null when pageInfo is missing or is not an array. The length
            // call below then throws and the catch prints it. The model comes back with its page
            // fields set but pageInfoList null.
            JSONArray array = object.optJSONArray("pageInfo");
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                DDBMediaPlayerModel mediaPlayerModel = new DDBMediaPlayerModel();
                // Each element is passed exactly as array.get returns it. The result is cast,
                // which relies on DDBMediaPlayerModel.modelWithData returning its own type.
                mediaPlayerModel = (DDBMediaPlayerModel) mediaPlayerModel.modelWithData(array.get(i));
                arrayList.add(mediaPlayerModel);
            }
            model.setPageInfoList(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public void setPageInfoList(ArrayList pageInfoList) {
        this.pageInfoList = pageInfoList;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "DDBForeReadModel{" +
                "pageCode='" + pageCode + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", photo='" + photo + '\'' +
                ", pageInfoList=" + pageInfoList +
                '}';
    }
}
