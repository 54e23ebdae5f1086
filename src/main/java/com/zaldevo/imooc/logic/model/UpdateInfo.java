/*
 * Upgrade details read from a JSON reply: modelWithData fills the version name, download URL,
 * change text and force flag on a new instance, while upgradeType is never parsed and comes only
 * through setUpgradeType.
 */
package com.zaldevo.imooc.logic.model;

import com.zaldevo.base.define.MCBaseDefine.MCUpgradeType;
import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 应用升级信息；forceUpdate 为 1 时强制升级
 */
public class UpdateInfo extends DataModel implements Serializable {
	private String versionName;
	private String downloadUrl;
	private String updateContent;
	private int forceUpdate;
	private MCUpgradeType upgradeType;

	@Override
	public String getId() {
		// id is inherited from DataModel and modelWithData never sets it.
		return id;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public MCUpgradeType getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(MCUpgradeType upgradeType) {
		this.upgradeType = upgradeType;
	}

	@Override
	public DataModel modelWithData(Object data) {
		UpdateInfo model = new UpdateInfo();
		try {
			// Null data or text that is not a JSON object is caught below, returning the model
			// with null strings and forceUpdate 0; absent keys give "" and 0 instead.
			JSONObject object = new JSONObject(data.toString());
			model.versionName = object.optString("versionName");
			model.downloadUrl = object.optString("downloadUrl");
			model.updateContent = object.optString("updateContent");
			model.forceUpdate = object.optInt("forceUpdate");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
