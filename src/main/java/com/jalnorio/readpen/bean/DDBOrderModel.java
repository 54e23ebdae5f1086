/*
 * Carries one order's id, bookId, goodId, name, author, price, payment time, type, readnum and
 * photo. All are strings taken from a JSON object by modelWithData. The payment time has two
 * names: getBuyTime and getPayedTime read the same field, and setBuyTime and setPayedTime write
 * it. toString prints only id, author, name, photo and price.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 订单基本信息
 *
 */
public class DDBOrderModel extends DataModel implements Serializable {
    private String id;
    private String author;
    /**
     * Kept as the string from JSON and never converted to a number here. An absent price is an
     * empty string.
     */
    private String price;
    private String name;
    private String photo;
    private String payedTime;
    private String bookId;
    private String goodId;
    private String type;
    private String readnum;

    public String getAuthor() {
        return this.author;
    }

    public String getBookId() {
        return this.bookId;
    }

    /**
     * Alias of getPayedTime; both return payedTime.
     */
    public String getBuyTime() {
        return this.payedTime;
    }

    public String getGoodId() {
        return this.goodId;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPayedTime() {
        return this.payedTime;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getPrice() {
        return this.price;
    }

    public String getReadnum() {
        return this.readnum;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public DataModel modelWithData(Object obj) {
        DDBOrderModel model = new DDBOrderModel();
        try {
            // Null input, or text that is not a JSON object, is printed and yields a model with
            // every field null.
            JSONObject object = new JSONObject(obj.toString());
            model.setId(object.optString("id"));
            model.setAuthor(object.optString("author"));
            model.setPrice(object.optString("price"));
            model.setName(object.optString("name"));
            // Writes through the alias setBuyTime. The JSON key is payedTime, so setPayedTime
            // would store the same value.
            model.setBuyTime(object.optString("payedTime"));
            model.setBookId(object.optString("bookId"));
            model.setGoodId(object.optString("goodId"));
            model.setType(object.optString("type"));
            model.setReadnum(object.optString("readnum"));
            model.setPhoto(object.optString("photo"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Same field as setPayedTime; whichever of the two is called last wins.
     */
    public void setBuyTime(String payedTime) {
        this.payedTime = payedTime;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayedTime(String payedTime) {
        this.payedTime = payedTime;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Omits bookId, goodId, payedTime, type and readnum, so printed values do not show them.
        return "DDBOrderModel{" +
                "id='" + id + '\'' +
                ", author='" + author + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
