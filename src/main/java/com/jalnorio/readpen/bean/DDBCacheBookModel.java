/*
 * Describes one cached book entry: progress, status, downloaded and total sizes, photo, name and a
 * finish value. It is built either directly through the seven-argument constructor or from JSON by
 * modelWithData. The public isCheck flag belongs to neither path. It starts false and is changed
 * only by callers.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 缓存基本信息
 *
 */
public class DDBCacheBookModel extends DataModel implements Serializable {
    private int progress;
    private String id;
    private String status;
    /**
     * downloadSize and totalSize are held as int, so each ranges up to 2147483647. In
     * modelWithData, optInt gives 0 for a missing key.
     */
    private int downloadSize;
    private int totalSize;
    private String photo;
    private String name;
    private String finish;
    /**
     * Public and mutable. It is set neither by the constructor nor by modelWithData, but toString
     * shows it.
     */
    public boolean isCheck = false;

    public DDBCacheBookModel() {
    }

    /**
     * Leaves finish null and isCheck false. The arguments are stored as given, with no check that
     * downloadSize stays within totalSize or that progress agrees with them.
     */
    public DDBCacheBookModel(int progress, String status, int downloadSize, int totalSize,
                             String photo, String name, String id) {
        this.progress = progress;
        this.status = status;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
        this.photo = photo;
        this.name = name;
        this.id = id;
    }

    public int getDownloadSize() {
        return this.downloadSize;
    }

    public String getFinish() {
        return this.finish;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public int getProgress() {
        return this.progress;
    }

    public String getStatus() {
        return this.status;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        // A new model is filled, so isCheck on the result is always false, whatever this instance
        // holds.
        DDBCacheBookModel model = new DDBCacheBookModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            model.setId(object.optString("id"));
            model.setProgress(object.optInt("progress"));
            model.setStatus(object.optString("status"));
            model.setDownloadSize(object.optInt("downloadSize"));
            model.setTotalSize(object.optInt("totalSize"));
            model.setPhoto(object.optString("photo"));
            model.setName(object.optString("name"));
            model.setFinish(object.optString("finish"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setDownloadSize(int downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "DDBCacheBookModel{" +
                "progress=" + progress +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", downloadSize=" + downloadSize +
                ", totalSize=" + totalSize +
                ", photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", finish='" + finish + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
