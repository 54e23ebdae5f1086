package com.zaldevo.imooc.logic.model;

import android.os.Parcel;

import com.zaldevo.base.model.DataModel;

import org.json.JSONObject;

/**
 * Read back from a parcel by TestModelCreator; the parcel carries no fields.
 */
public class MCTestModel extends DataModel {

	public MCTestModel() {
	}

	public MCTestModel(Parcel source) {
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public DataModel modelWithData(Object data) {
		MCTestModel model = new MCTestModel();
		try {
			model.id = new JSONObject(data.toString()).optString("id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
