/*
 * Describes one audio segment: where the audio lives, which byte range of it to fetch, and its
 * book code, number, page and left/right/top/bottom values. modelWithData builds a new model from
 * a JSON object, and CacheManager and DownloadTask read number, bookCode, type, startIndex and
 * voiceLength to decide what to fetch. createCacheTag derives the key under which the downloaded
 * bytes are stored in MediaCache.
 */
package com.jalnorio.readpen.cache;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

public class DDBMediaPlayerModel extends DataModel implements Serializable {

    private String id;
    /**
     * Filled from the JSON key "path", not "mediaPlayerUrl".
     */
    private String mediaPlayerUrl;
    private String content;
    private String bookId;
    private String englishCompose;
    /**
     * Byte offset where the segment starts; DownloadTask sends it as the start of the Range header
     * and sets it to 0 for type 2.
     */
    private int startIndex;
    private String startTime;
    private String endTime;
    /**
     * Segment length in bytes; DownloadTask adds it to startIndex for the range end, compares the
     * downloaded size with it, and replaces it with the whole file's length for type 2.
     */
    private int voiceLength;
    /**
     * Type 2 makes DownloadTask fetch the whole file instead of a byte range.
     */
    private int type;
    /**
     * CacheManager drops waiting downloads whose number differs from the newest request's by more
     * than 100.
     */
    private int number;
    /**
     * An empty book code on the newest request skips CacheManager's book check.
     */
    private String bookCode;
    private int left;
    private int right;
    private int top;
    private int bottom;
    private int pageNum;
    private int xCodeNum;
    private int yCodeNum;
    /**
     * Not read from JSON; set only through setSavePath.
     */
    private String savePath;

    @Override
    public String getId() {
        return id;
    }

    public String getMediaPlayerUrl() {
        return mediaPlayerUrl;
    }

    public String getContent() {
        return content;
    }

    public String getBookId() {
        return bookId;
    }

    public String getEnglishCompose() {
        return englishCompose;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public int getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }

    public String getBookCode() {
        return bookCode;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getxCodeNum() {
        return xCodeNum;
    }

    public int getyCodeNum() {
        return yCodeNum;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setMediaPlayerUrl(String mediaPlayerUrl) {
        this.mediaPlayerUrl = mediaPlayerUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setEnglishCompose(String englishCompose) {
        this.englishCompose = englishCompose;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setBookCode(String bookCode) {
        this.bookCode = bookCode;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setxCodeNum(int xCodeNum) {
        this.xCodeNum = xCodeNum;
    }

    public void setyCodeNum(int yCodeNum) {
        this.yCodeNum = yCodeNum;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    @Override
    public DataModel modelWithData(Object data) {
        DDBMediaPlayerModel m  = new DDBMediaPlayerModel();
        try {
            JSONObject    obj = new JSONObject(data.toString());
            m.setId(obj.optString("id"));
            m.setMediaPlayerUrl(obj.optString("path"));
            m.setContent(obj.optString("content"));
            m.setBookId(obj.optString("bookId"));
            m.setEnglishCompose(obj.optString("englishCompose"));
            // optInt gives 0 for a missing or non-numeric key, so such a segment starts at offset
            // 0.
            m.setStartIndex(obj.optInt("startIndex"));
            m.setVoiceLength(obj.optInt("voiceLength"));
            m.setStartTime(obj.optString("startTime"));
            m.setEndTime(obj.optString("endTime"));
            m.setType(obj.optInt("type"));
            m.setNumber(obj.optInt("number"));
            m.setBookCode(obj.optString("bookCode"));
            m.setLeft(obj.optInt("left"));
            m.setRight(obj.optInt("right"));
            m.setTop(obj.optInt("top"));
            m.setBottom(obj.optInt("bottom"));
            m.setPageNum(obj.optInt("pageNum"));
            m.setxCodeNum(obj.optInt("xCodeNum"));
            m.setyCodeNum(obj.optInt("yCodeNum"));
        } catch (Exception e) {
            // If data is null or not a JSON object, the error is only printed and a model with
            // null strings and zero numbers is returned.
            e.printStackTrace();
        }
        return m;
    }

    public String createCacheTag(){
        // Joins the three strings with no separator, e.g. startTime "1.2", endTime "3.4" and URL
        // "a.mp3" give "1.23.4a.mp3"; a value never set adds the text "null".
        return startTime +endTime+ mediaPlayerUrl;
    }
}
