/*
 * Carries app identity values as public strings. Every setter returns this, so calls can be
 * chained, and versionCode is stored as text.
 */
package com.zaldevo.base.info;

/*
 * 描述：app相关信息（name,id,code）
 */
public class AppInfo {
	public String appId; //应用id
	public String appTag; //应用标记
	public String appName; //应用名称
	public String versionCode; //应用版本
	public AppInfo setAppId(String appId) {
		this.appId = appId;
		return this;
	}
	
	public AppInfo setAppTag(String appTag) {
		this.appTag = appTag;
		return this;
	}

	public AppInfo setAppName(String appName) {
		this.appName = appName;
		return this;
	}

	public AppInfo setVersionCode(String versionCode) {
		this.versionCode = versionCode;
		return this;
	}
}
