/*
 * Carries the parameters of one payment order as twelve text fields, filled from a JSON object and
 * read back through getters. modelWithData can be called on any instance and returns a fresh model
 * rather than filling the receiver, so the receiver only serves as a factory. Each field keeps the
 * raw string from JSON with no conversion or checking, so the amount and the timeout stay text.
 * getId always returns null, and toString prints every field by name in declaration order.
 */
package com.jalnorio.readpen.bean.payBean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Description: 支付宝支付Model
 */
public class DDBAliPayModel extends DataModel implements Serializable {
    /**
     * Fields change only through the setters, which modelWithData calls once per JSON key of the
     * same name; a model created with new has all of them null.
     */
    private String amount;
    private String inputCharset;
    private String itBPay;
    private String notifyURL;
    private String partner;
    private String paymentType;
    private String privateKey;
    private String productDescription;
    private String productName;
    private String seller;
    private String service;
    private String tradeNo;

    /**
     * 此Model没有Id，返回null
     */
    @Override
    public String getId() {
        return null;
    }

    /**
     * 获取：交易金额
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 获取：字符集
     */
    public String getInputCharset() {
        return inputCharset;
    }

    /**
     * 获取：订单超时时间
     */
    public String getItBPay() {
        return itBPay;
    }

    /**
     * 获取：回调URL
     */
    public String getNotifyURL() {
        return notifyURL;
    }

    /**
     * 获取：合作商家ID
     */
    public String getPartner() {
        return partner;
    }

    /**
     * 获取：支付类型
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * 获取：商家私钥
     */
    public String getPrivateKey() {
        return privateKey;
    }

    /**
     * 获取：商品描述
     */
    public String getProductDescription() {
        return productDescription;
    }

    /**
     * 获取：商品名称
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 获取：商家支付宝账户/支付宝UID
     */
    public String getSeller() {
        return seller;
    }

    /**
     * 获取：接口信息
     */
    public String getService() {
        return service;
    }

    /**
     * 获取：商户网站唯一订单号
     */
    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * 方法描述 解析JSON数据 创建新Model
     *
     * @param data JSON数据
     */
    @Override
    public DataModel modelWithData(Object data) {
        // A new instance is built, so parsing never changes the model it is called on.
        DDBAliPayModel m = new DDBAliPayModel();
        try {
            // Calling toString lets data be either a JSON string or a JSONObject; null data or
            // text that is not a JSON object throws here, before any setter runs.
            JSONObject obj = new JSONObject(data.toString());
            // optString returns an empty string for a missing key, so an absent "amount" leaves
            // amount as "" rather than null.
            m.setAmount(obj.optString("amount"));
            m.setInputCharset(obj.optString("inputCharset"));
            m.setItBPay(obj.optString("itBPay"));
            m.setNotifyURL(obj.optString("notifyURL"));
            m.setPartner(obj.optString("partner"));
            m.setPaymentType(obj.optString("paymentType"));
            m.setPrivateKey(obj.optString("privateKey"));
            m.setProductDescription(obj.optString("productDescription"));
            m.setProductName(obj.optString("productName"));
            m.setSeller(obj.optString("seller"));
            m.setService(obj.optString("service"));
            m.setTradeNo(obj.optString("tradeNo"));
        } catch (Exception e) {
            // Failures are only printed, and since no setter ran, every field of the returned
            // model is null, which tells a parse failure apart from missing keys, which give "".
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 给Amount赋值
     *
     * @param amount 交易金额
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 给InputCharset赋值
     *
     * @param inputCharset 字符集
     */
    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    /**
     * 给ItBPay赋值
     *
     * @param itBPay 订单超时时间
     */
    public void setItBPay(String itBPay) {
        this.itBPay = itBPay;
    }

    /**
     * 给NotifyURL赋值
     *
     * @param notifyURL 回调URL
     */
    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    /**
     * 给Partner赋值
     *
     * @param partner 合作商家ID
     */
    public void setPartner(String partner) {
        this.partner = partner;
    }

    /**
     * 给PaymentType赋值
     *
     * @param paymentType 支付类型
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * 给PrivateKey赋值
     *
     * @param privateKey 商家私钥
     */
    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    /**
     * 给ProductDescription赋值
     *
     * @param productDescription 商品描述
     */
    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * 给ProductName赋值
     *
     * @param productName 商品名称
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 给Seller赋值
     *
     * @param seller 商家支付宝账户/支付宝UID
     */
    public void setSeller(String seller) {
        this.seller = seller;
    }

    /**
     * 给Service赋值
     *
     * @param service 接口信息
     */
    public void setService(String service) {
        this.service = service;
    }

    /**
     * 给TradeNo赋值
     *
     * @param tradeNo 商户网站唯一订单号
     */
    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null field prints as null, e.g. amount
        // "0.01" gives amount='0.01'.
        return "DDBAliPayModel{" +
                "amount='" + amount + "'" +
                ", inputCharset='" + inputCharset + "'" +
                ", itBPay='" + itBPay + "'" +
                ", notifyURL='" + notifyURL + "'" +
                ", partner='" + partner + "'" +
                ", paymentType='" + paymentType + "'" +
                ", privateKey='" + privateKey + "'" +
                ", productDescription='" + productDescription + "'" +
                ", productName='" + productName + "'" +
                ", seller='" + seller + "'" +
                ", service='" + service + "'" +
                ", tradeNo='" + tradeNo + "'" +
                '}';
    }
}
