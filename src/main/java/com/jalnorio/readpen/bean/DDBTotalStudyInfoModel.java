/*
 * Carries four study totals, namely total time, continuation time, total days and total books, as
 * strings read from JSON. modelWithData builds a new instance from a JSON object, and toString
 * prints the four values. There is no identifier field, so getId yields null.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

public class DDBTotalStudyInfoModel extends DataModel implements Serializable {

    /**
     * Values keep the JSON text as given, with no unit conversion; a numeric JSON value such as
     * 120 becomes "120" through optString.
     */
    private String totalTime;
    private String continuationTime;
    private String totalDays;
    private String totalBooks;

    public String getContinuationTime() {
        return continuationTime;
    }

    /**
     * @Tag 返回null
     */
    @Override
    public String getId() {
        return null;
    }

    public String getTotalBooks() {
        return totalBooks;
    }

    public String getTotalDays() {
        return totalDays;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setContinuationTime(String continuationTime) {
        this.continuationTime = continuationTime;
    }

    public void setTotalBooks(String totalBooks) {
        this.totalBooks = totalBooks;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Builds a new instance on each call, and missing keys read as "". A null or non-JSON argument
     * is printed and leaves all four fields null.
     */
    @Override
    public DataModel modelWithData(Object model) {
        DDBTotalStudyInfoModel dataModel = new DDBTotalStudyInfoModel();
        try {
            JSONObject jb = new JSONObject(model.toString());
            dataModel.setTotalTime(jb.optString("totalTime"));
            dataModel.setContinuationTime(jb.optString("continuationTime"));
            dataModel.setTotalDays(jb.optString("totalDays"));
            dataModel.setTotalBooks(jb.optString("totalBooks"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return dataModel;
    }

    @Override
    public String toString() {
        return "DDBTotalStudyInfoModel{" +
                "totalTime='" + totalTime + '\'' +
                ", continuationTime='" + continuationTime + '\'' +
                ", totalDays='" + totalDays + '\'' +
                ", totalBooks='" + totalBooks + '\'' +
                '}';
    }
}
