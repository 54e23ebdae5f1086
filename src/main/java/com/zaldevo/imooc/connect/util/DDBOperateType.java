package com.zaldevo.imooc.connect.util;

/**
 * App 和笔之间消息的类型，code 即消息 JSON 中的 "type"。
 */
public enum DDBOperateType {
	UNKNOWN(0),
	// 笔的设备信息
	DDB_OPERATE_DEVICE_INFO(1),
	// wifi 列表
	DDB_OPERATE_WIFI_LIST(2),
	// 刷新 wifi
	DDB_OPERATE_REFRESH_WIFI(3),
	// 设置 wifi
	DDB_OPERATE_WIFI_SET(4),
	// 已下载的图书列表
	DDB_OPERATE_DOWNLOAD_LIST(5),
	// 下载图书
	DDB_OPERATE_DOWNLOAD_ADD(6),
	// 删除图书
	DDB_OPERATE_DOWNLOAD_DELETE(7),
	// 下载进度更新
	DDB_OPERATE_DOWNLOAD_UPDATE(8),
	// 正在下载的图书
	DDB_OPERATE_DOWNLOADING_BOOK(9),
	// 暂停下载
	DDB_OPERATE_PAUSE_BOOK(10),
	// 发音人
	DDB_UPDATE_VOICE_TYPE(11),
	// 笔的升级状态
	DDB_RETURN_PEN_UPDATE_STATE(12),
	// 笔下载升级包的进度
	DDB_RETURN_PEN_DOWN_APP_PROGRESS(13),
	// 笔下载升级包完成
	DDB_RETURN_PEN_DOWN_FINISH(14),
	// 笔点到的图书编码
	DDB_SH_BOOK_CODE(15);

	private final int code;

	DDBOperateType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * 未知的 code 返回 UNKNOWN，不返回 null (调用方直接 switch)
	 */
	public static DDBOperateType getEnumByCode(int code) {
		for (DDBOperateType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
