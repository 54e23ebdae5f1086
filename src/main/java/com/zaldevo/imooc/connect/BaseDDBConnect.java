package com.zaldevo.imooc.connect;

import com.zaldevo.imooc.connect.util.DDBOperateType;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 和笔通信的基类：消息为 {"type":code,"data":Map 对应的对象或 List 对应的数组}，无数据时没有 "data"。
 */
public abstract class BaseDDBConnect {

	public abstract void sendOperation(DDBOperateType operateType);

	public abstract void sendOperationWithData(DDBOperateType operateType, Object data);

	public String buildMessage(DDBOperateType operateType, Object data) {
		JSONObject json = new JSONObject();
		try {
			json.put("type", operateType.getCode());
			if (data instanceof Map) {
				json.put("data", new JSONObject((Map) data));
			} else if (data instanceof List) {
				json.put("data", new JSONArray((List) data));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
