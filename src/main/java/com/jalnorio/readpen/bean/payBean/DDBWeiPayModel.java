/*
 * Carries the five values for one order, filled from JSON by modelWithData and read back through
 * getters; parsing returns a new instance, getId returns null and toString lists every field.
 */
package com.jalnorio.readpen.bean.payBean;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Description:  微信Model
 */
public class DDBWeiPayModel extends DataModel implements Serializable {
	
	private String appid;
	private String nonceStr;
	private String packageValue;
	private String partnerId;
	private String prepayId;
	
	/**
	 * 此Model没有Id，返回null
	 */
	@Override
	public String getId(){
		return null;
	}
	
	public String getAppid(){
		return  appid;
	}
	
	public String getNonceStr(){
		return  nonceStr;
	}
	
	public String getPackageValue(){
		return  packageValue;
	}
	
	public String getPartnerId(){
		return  partnerId;
	}
	
	public String getPrepayId(){
		return  prepayId;
	}
	
	/**
	 * 方法描述 解析JSON数据 创建新Model
	 * @param data  JSON数据
	 */
	@Override
	public DataModel modelWithData(Object data) {
		// A new model is returned, so the instance this is called on stays unchanged.
		DDBWeiPayModel m = new DDBWeiPayModel();
		try{
			JSONObject obj  = new JSONObject(data.toString());
			m.setAppid(obj.optString("appid"));
			m.setNonceStr(obj.optString("nonceStr"));
			// The JSON key is "package", a reserved word in Java that cannot name a field, so its
			// value is stored in packageValue.
			m.setPackageValue(obj.optString("package"));
			m.setPartnerId(obj.optString("partnerId"));
			m.setPrepayId(obj.optString("prepayId"));
		} catch (Exception e){
			// Parse failures are only printed; the model returned then has every field null, while
			// missing keys give empty strings from optString.
			e.printStackTrace();
		}
		return m;
	}
	
	/**
	 * 给Appid赋值
	 */
	public void setAppid(String appid){
		this.appid=appid;
	}
	/**
	 * 给NonceStr赋值
	 */
	public void setNonceStr(String nonceStr){
		this.nonceStr=nonceStr;
	}
	/**
	 * 给PackageValue赋值
	 */
	public void setPackageValue(String packageValue){
		this.packageValue=packageValue;
	}
	/**
	 * 给PartnerId赋值
	 */
	public void setPartnerId(String partnerId){
		this.partnerId=partnerId;
	}
	/**
	 * 给PrepayId赋值
	 */
	public void setPrepayId(String prepayId){
		this.prepayId=prepayId;
	}

    @Override
    public String toString() {
        return "DDBWeiPayModel{" +
				"appid='" + appid + "'" +         
				", nonceStr='" + nonceStr + "'" +         
				", packageValue='" + packageValue + "'" +         
				", partnerId='" + partnerId + "'" +         
				", prepayId='" + prepayId + "'" +  
				'}';
    }
}
