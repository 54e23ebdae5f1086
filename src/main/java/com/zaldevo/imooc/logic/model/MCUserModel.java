/*
 * Holds one user's profile and login fields and builds instances from JSON object text.
 * modelWithData is the entry point: it turns the input into a string, parses it with org.json,
 * copies each key that is present into a new model through the setters, and maps numeric codes to
 * enums with the two convert helpers. Fields with no matching key keep their Java defaults, null
 * or 0.
 */
package com.zaldevo.imooc.logic.model;

import com.zaldevo.base.define.MCBaseDefine.MCGender;
import com.zaldevo.base.define.MCBaseDefine.MCUserType;
import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用户模型
 * 
 */
public class MCUserModel extends DataModel implements Serializable {
	private String id;
	private String trueName;
	private String mobile;
	private String qq;
	private String nickname;
	private String imageUrl;
	private MCGender gender;
	private String desc;
	private int companyId;
	
	private String loginType;
	private String emile;
	private String sex;
	private String loginToken;
	private MCUserType type;
	
	
	
	public MCUserModel() {
	}

	/**
	 * Maps 1 to male and 2 to female; 0, 3 and every other value, such as -1 or 7, fall back to
	 * unknown.
	 */
	MCGender convertIntToGender(int intGender) {
		MCGender gender = MCGender.MC_GENDER_UNKNOWN;

		if (0 == intGender) {
			gender = MCGender.MC_GENDER_UNKNOWN;
		} else if (1 == intGender) {
			gender = MCGender.MC_GENDER_MALE;
		} else if (2 == intGender) {
			gender = MCGender.MC_GENDER_FEMALE;
		} else if (3 == intGender) {
			gender = MCGender.MC_GENDER_UNKNOWN;
		} else {
			gender = MCGender.MC_GENDER_UNKNOWN;
		}

		return gender;
	}
	
	/**
	 * Only 1 yields teacher; 0 and any other value give normal.
	 */
	MCUserType convertIntToType(int intType) {
		MCUserType type = MCUserType.MC_USER_TYPE_NORMAL;

		if (0 == intType) {
			type = MCUserType.MC_USER_TYPE_NORMAL;
		} else if (1 == intType) {
			type = MCUserType.MC_USER_TYPE_TEACHER;
		} else {
			type = MCUserType.MC_USER_TYPE_NORMAL;
		}

		return type;
	}
	
	public int getCompanyId() {
		return companyId;
	}

	public String getDesc() {
		return desc;
	}

	public String getEmile() {
		return emile;
	}

	public MCGender getGender() {
		return gender;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public String getQq() {
		return qq;
	}

	public String getSex() {
		return sex;
	}

	public String getTrueName() {
		return trueName;
	}

	public MCUserType getType() {
		return type;
	}

	/**
	 * Returns null when the text is empty, and otherwise a new model even if parsing fails part
	 * way. Keys are read in order, so an exception at one key, for example a non-numeric
	 * company_id, is printed and leaves that key and all later ones unset.
	 */
	@Override
	public MCUserModel modelWithData(Object dataObj) {
		MCUserModel model = null;
		String str = dataObj.toString();
		String name;
		if (str != null && str.length() > 0) {
			model =  new MCUserModel();

			JSONObject object;
			try {
				object = new JSONObject(str);
				
				if (object.has("uId")) {
					model.setId(object.getString("uId"));
				}
				if (object.has("trueName")) {
					model.setTrueName(object.getString("trueName"));
				}
				if (object.has("mobile")) {
					model.setMobile(object.getString("mobile"));
				}
				if (object.has("qq")) {
					model.setQq(object.getString("qq"));
				}
				if (object.has("nickName")) {
					name = object.getString("nickName");
					// A value whose trimmed text is the literal "null" becomes an empty nickname;
					// otherwise the untrimmed value is stored.
					model.setNickname(name.trim().equals("null") ? "" : object.getString("nickName"));
				}
				if (object.has("email")) {
					name = object.getString("email");
					// The literal "null" is replaced with a fixed placeholder text rather than an
					// empty string.
					model.setEmile(name.trim().equals("null") ? "未绑定邮箱" : object.getString("email"));
				}
				// optString yields an empty string, not null, when photo is absent.
				model.setImageUrl(object.optString("photo"));

				if (object.has("company_id")) {
					model.setCompanyId(object.getInt("company_id"));
				}
				if (object.has("gender")) {
					name = object.getString("gender");
					// The gender key is stored as the sex string, with a fixed default for "null";
					// this method does not set the gender enum field.
					model.setSex(name.trim().equals("null")?"男":object.getString("gender"));
				}
				if (object.has("is_v")) {
					// is_v decides the user type; when the key is missing the type is set to
					// normal explicitly rather than left null.
					model.setType(convertIntToType(object
							.getInt("is_v")));
				} else {
					model.setType(MCUserType.MC_USER_TYPE_NORMAL);
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		}
		return model;
	}
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEmile(String emile) {
		this.emile = emile;
	}

	public void setGender(MCGender gender) {
		this.gender = gender;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setType(MCUserType type) {
		this.type = type;
	}
   

	@Override
	public String toString() {
		return "MCUserModel [companyId=" + companyId + ", desc=" + desc
				+ ", gender=" + gender + ", id=" + id + ", imageUrl="
				+ imageUrl + ", nickname=" + nickname + ", loginType="
				+ loginType + ", emile=" + emile + ", sex=" + sex
				+ ", loginToken=" + loginToken + ", type=" + type + "]";
	}

	
	
}
