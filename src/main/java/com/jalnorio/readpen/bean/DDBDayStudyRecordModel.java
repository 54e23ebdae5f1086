/*
 * Pairs an integer time with a timeSlot string, parsed from JSON into a new instance by
 * modelWithData.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 每日学习时间
 *
 */
public class DDBDayStudyRecordModel extends DataModel implements Serializable {
    private int time;
    private String timeSlot;

    @Override
    public String getId() {
        // These records carry no identifier, so this always returns null.
        return null;
    }

    public int getTime() {
        return this.time;
    }

    public String getTimeSlot() {
        return this.timeSlot;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBDayStudyRecordModel model = new DDBDayStudyRecordModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            // optInt gives 0 when time is missing, which reads the same as a recorded time of
            // zero. A parse failure leaves time 0 and timeSlot null.
            model.setTime(object.optInt("time"));
            model.setTimeSlot(object.optString("timeSlot"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    @Override
    public String toString() {
        return "DDBDayStudyRecordModel{" +
                "time=" + time +
                ", timeSlot='" + timeSlot + '\'' +
                '}';
    }
}
