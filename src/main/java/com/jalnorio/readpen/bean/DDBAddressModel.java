/*
 * Holds one delivery address as nine string fields and turns it to and from a flat JSON object.
 * modelWithData and toString use the same keys, so the two round-trip. modelWithData ignores this
 * instance's fields and builds a new one, so any instance can serve as the parser.
 */
package com.jalnorio.readpen.bean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Describe:收货地址. toString() is the JSON that modelWithData reads back (it is kept in the
 * "address" preference).
 */
public class DDBAddressModel extends DataModel implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String city;
    private String address;
    private String mark;
    private String telephone;
    private String postcode;
    private String defaultAddress;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getMark() {
        return mark;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    /**
     * Returns null for null or empty data (no address stored yet).
     */
    @Override
    public DataModel modelWithData(Object obj) {
        // Null and the empty string both mean no address. Any other text that is not JSON fails in
        // the parser below. Because that error is only printed, an instance with every field null
        // comes back, not null.
        if (obj == null || obj.toString().length() == 0) {
            return null;
        }
        DDBAddressModel model = new DDBAddressModel();
        try {
            JSONObject object = new JSONObject(obj.toString());
            // optString gives an empty string for a missing key, so a field that was null when
            // saved reads back as empty rather than null.
            model.setId(object.optString("id"));
            model.setName(object.optString("name"));
            model.setPhone(object.optString("phone"));
            model.setCity(object.optString("city"));
            model.setAddress(object.optString("address"));
            model.setMark(object.optString("mark"));
            model.setTelephone(object.optString("telephone"));
            model.setPostcode(object.optString("postcode"));
            model.setDefaultAddress(object.optString("defaultAddress"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            // Putting a null value drops the key instead of storing JSON null. A model with only
            // name set saves as an object holding just "name", and its other eight fields come
            // back empty.
            object.put("id", id);
            object.put("name", name);
            object.put("phone", phone);
            object.put("city", city);
            object.put("address", address);
            object.put("mark", mark);
            object.put("telephone", telephone);
            object.put("postcode", postcode);
            object.put("defaultAddress", defaultAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
