/*
 * Holds one shop item read from a JSON object: text fields, two int counters and a list of
 * per-type price entries. modelWithData is the entry point. It builds a new instance from the
 * argument's toString(), copies each key by name and hands each element of the typePrice array to
 * DDBShopPriceModel.modelWithData. The getters and setters only read and write fields, and
 * toString prints most of them for logging.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describe: 商品
 */
public class DDBShopModel extends DataModel implements Serializable{

    private String id;
    private String author;
    private String resSize;
    private String isbn;
    private String name;
    private String bookId;
    private String photo;
    private String readnum;
    private String introduction;
    private String price;
    private String minPrice;
    private String maxPrice;
    /**
     * Raw list with one entry per typePrice array element, in array order, each being whatever
     * DDBShopPriceModel.modelWithData returns; it stays null if parsing stops before setTypePrice
     * runs.
     */
    private ArrayList typePrice;
    private String catalog;
    private int commentCount;
    private int status;
    private String code;

    /**
     * Kept as the raw JSON string, not converted to a boolean.
     */
    private String canProbation;

    public String getAuthor() {
        return author;
    }

    public String getBookId() {
        return bookId;
    }

    public String getCanProbation() {
        return canProbation;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getCode() {
        return code;
    }

    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getResSize() {
        return resSize;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList getTypePrice() {
        return typePrice;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCanProbation(String canProbation) {
        this.canProbation = canProbation;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setResSize(String resSize) {
        this.resSize = resSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypePrice(ArrayList typePrice) {
        this.typePrice = typePrice;
    }

    /**
     * Fills a new DDBShopModel rather than this one, so any instance can act as the factory.
     * Missing string keys become "" and missing int keys 0 through optString and optInt; e.g.
     * {"id":"7"} gives id "7", name "" and commentCount 0. Any exception is printed and swallowed,
     * and the partly filled model is still returned.
     */
    @Override
    public DataModel modelWithData(Object model) {
        DDBShopModel dataModel = new DDBShopModel();
        try {
            // A null argument or text that is not a JSON object throws here and is caught, so the
            // returned model has every String null and both ints 0.
            JSONObject jb = new JSONObject(model.toString());
            dataModel.setId(jb.optString("id"));
            dataModel.setBookId(jb.optString("bookId"));
            dataModel.setPhoto(jb.optString("photo"));
            dataModel.setResSize(jb.optString("resSize"));
            dataModel.setName(jb.optString("name"));
            dataModel.setAuthor(jb.optString("author"));
            dataModel.setIntroduction(jb.optString("introduction"));
            dataModel.setReadnum(jb.optString("readnum"));
            dataModel.setCommentCount(jb.optInt("commentCount"));
            dataModel.setPrice(jb.optString("price"));
            dataModel.setCatalog(jb.optString("catalog"));
            dataModel.setIsbn(jb.optString("isbn"));
            dataModel.setCode(jb.optString("code"));
            dataModel.setStatus(jb.optInt("status"));
            dataModel.setMinPrice(jb.optString("minPrice"));
            dataModel.setMaxPrice(jb.optString("maxPrice"));
            dataModel.setCanProbation(jb.optString("canProbation"));

            // When typePrice is absent or not an array, optJSONArray returns null and ja.length()
            // throws; the catch absorbs it, so all scalar fields set above keep their values while
            // typePrice stays null. An empty array yields an empty list.
            JSONArray ja = jb.optJSONArray("typePrice");
            ArrayList list = new ArrayList();
            for (int i = 0; i < ja.length(); i++) {
                DDBShopPriceModel priceModel = new DDBShopPriceModel();
                list.add(priceModel.modelWithData(ja.get(i)));
            }
            dataModel.setTypePrice(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataModel;
    }

    @Override
    public String toString() {
        // Strings print inside quotes, so a null field shows as 'null' and an empty one as ''.
        return "DDBShopModel{" +
                "id='" + id + '\'' +
                ", author='" + author + '\'' +
                ", resSize='" + resSize + '\'' +
                ", isbn='" + isbn + '\'' +
                ", name='" + name + '\'' +
                ", bookId='" + bookId + '\'' +
                ", code='" + code + '\'' +
                ", photo='" + photo + '\'' +
                ", readnum='" + readnum + '\'' +
                ", introduction='" + introduction + '\'' +
                ", price='" + price + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                ", typePrice=" + typePrice +
                ", catalog='" + catalog + '\'' +
                ", commentCount=" + commentCount +
                ", status=" + status +
                '}';
    }
}
