package com.zaldevo.imooc.logic.model;

import com.zaldevo.base.model.DataModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 章节资源：图文内容
 */
public class MCResourceModel extends DataModel implements Serializable {
	private String content;

	@Override
	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	@Override
	public DataModel modelWithData(Object data) {
		MCResourceModel model = new MCResourceModel();
		try {
			JSONObject object = new JSONObject(data.toString());
			model.id = object.optString("id");
			model.content = object.optString("content");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
