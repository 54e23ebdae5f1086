/*
 * Sends commands to the pen through one static BluetoothDataSender. Each public method picks a
 * DDBOperateType and sends it either alone or with a map of string parameters built here. The maps
 * are LinkedHashMaps, so keys reach the sender in insertion order. Voice codes are turned into
 * names by putVoice and book lists into one id string by joinIds before sending. sendDeviceInfo
 * takes its values from stored preferences.
 */
package com.jalnorio.readpen.device;

import com.jalnorio.readpen.bean.DDBCacheBookModel;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.bluetoothUtil.BluetoothDataSender;
import com.zaldevo.imooc.connect.util.DDBOperateType;
import com.zaldevo.imooc.logic.constant.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Every method hands one operation to the single shared sender and returns nothing; no reply is
 * read here.
 */
public class PenOperations {

	/**
	 * Created once when the class loads and shared by every method, so all operations go through
	 * the same sender instance.
	 */
	private static BluetoothDataSender bluetoothController = new BluetoothDataSender();

	/**
	 * 手动获取wifi列表
	 */
	public static void listWifi() {
		bluetoothController.sendOperation(DDBOperateType.DDB_OPERATE_WIFI_LIST);
	}

	public static void updateVoiceType(int type) {
		LinkedHashMap map = new LinkedHashMap<String, String>();
		putVoice(type, map);
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_UPDATE_VOICE_TYPE, map);

	}

	/**
	 * Codes map to voice names out of numeric order (0 is xiaoyu, 4 is xiaomei). A code outside 0
	 * to 9 adds nothing, so updateVoiceType then sends an empty map.
	 */
	private static void putVoice(int voice, HashMap map) {
		switch (voice) {
		case 4:
			// 阿美
			map.put("voice", "xiaomei");
			break;
		case 1:
			// 小燕
			map.put("voice", "xiaoyan");
			break;
		case 0:
			// 阿宇
			map.put("voice", "xiaoyu");
			break;
		case 2:
			// 小倩
			map.put("voice", "xiaoqian");
			break;
		case 8:
			// 小强
			map.put("voice", "xiaoqiang");
			break;
		case 7:
			// 小坤
			map.put("voice", "xiaokun");
			break;
		case 3:
			// 楠楠
			map.put("voice", "nannan");
			break;
		case 6:
			// 小蓉
			map.put("voice", "xiaorong");
			break;
		case 5:
			// 小琳
			map.put("voice", "xiaolin");
			break;
		case 9:
			// 小英
			map.put("voice", "vixying");
			break;
		}
	}

	/**
	 * 手动下载图书
	 * 
	 * @param bookId
	 */
	public static void addDownload(String bookId) {
		// A single id goes under "id", while the delete operations use the key "ids".
		LinkedHashMap map = new LinkedHashMap<String, String>();
		map.put("id", bookId);
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_DOWNLOAD_ADD, map);
	}

	/**
	 * 删除多本图书
	 * 
	 * @param mBooks
	 */
	public static void deleteDownloads(List<DDBCacheBookModel> mBooks) {

		LinkedHashMap map = new LinkedHashMap<String, String>();
		// An empty list sends "ids" as an empty string. That differs from the "all" that
		// deleteAllDownloads sends for the same operation.
		map.put("ids", joinIds(mBooks));
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_DOWNLOAD_DELETE, map);

	}

	/**
	 * 设置wifi信息
	 * 
	 * @param map
	 */
	public static void setWifi(HashMap map) {
		// The caller's map is passed on unchanged; no keys are added or checked here.
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_WIFI_SET, map);
	}

	/**
	 * Ids are comma-separated with no trailing comma: ids 3 and 7 give "3,7". An empty list gives
	 * an empty string.
	 */
	private static String joinIds(List<DDBCacheBookModel> mBooks) {
		StringBuilder builder = new StringBuilder();
		// size() is read on every pass, so a null list throws NullPointerException at the first
		// check. Each id is appended through its string value, so a null id becomes the text
		// "null".
		for (int i = 0; i < mBooks.size(); i++) {
			if (i == mBooks.size() - 1) {
				builder.append(mBooks.get(i).getId());
			} else {
				builder.append(mBooks.get(i).getId()).append(",");
			}
		}
		return builder.toString();
	}

	/**
	 * 手动刷新获取wifi状态
	 */
	public static void refreshWifi() {
		bluetoothController.sendOperation(DDBOperateType.DDB_OPERATE_REFRESH_WIFI);
	}

	/**
	 * 获取指定ID的图书信息
	 * 
	 * @param id
	 */
	public static void queryDownloadingBook(String id) {
		HashMap<String, String> bundle = new LinkedHashMap<>();
		bundle.put("id", id);
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_DOWNLOADING_BOOK, bundle);
	}

	/**
	 * 发送设备的用户信息
	 */
	public static void sendDeviceInfo() {
		// Keys are added in the order token, loginId, ucenterKey, and the LinkedHashMap keeps that
		// order when handed to the sender.
		LinkedHashMap<String, String> bundle = new LinkedHashMap<String, String>();
		// A missing preference is sent as an empty string. The cast throws ClassCastException if a
		// non-String value is stored under the key.
		String token = (String) PreferenceUtils.getValue(AppConstants.KEY_TOKEN, "");
		bundle.put("token", token);
		String loginId = (String) PreferenceUtils
				.getValue("loginId", "");
		bundle.put("loginId", loginId);
		String ucenterKey = (String) PreferenceUtils.getValue(
				"ucenterKey", "");
		bundle.put("ucenterKey", ucenterKey);
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_DEVICE_INFO, bundle);
	}

	/**
	 * Builds the same single-"id" map as queryDownloadingBook and differs only in the operation
	 * type.
	 */
	public static void pauseBook(String id) {
		HashMap<String, String> bundle = new LinkedHashMap<>();
		bundle.put("id", id);
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_PAUSE_BOOK, bundle);
	}

	/**
	 * 查询已下载的图书列表
	 */
	public static void listDownloads() {
		bluetoothController.sendOperation(DDBOperateType.DDB_OPERATE_DOWNLOAD_LIST);
	}

	/**
	 * 删除全部书籍
	 */
	public static void deleteAllDownloads() {
		LinkedHashMap map = new LinkedHashMap<String, String>();
		// The literal "all" is sent in place of an id list, under the same delete operation that
		// deleteDownloads uses.
		map.put("ids", "all");
		bluetoothController.sendOperationWithData(
				DDBOperateType.DDB_OPERATE_DOWNLOAD_DELETE, map);
	}

	public static void penUpdateState() {

		// Sends the operation type with no data, like listWifi and listDownloads.
		bluetoothController
				.sendOperation(DDBOperateType.DDB_RETURN_PEN_UPDATE_STATE);

	}

	/**
	 * 获取模块的下载进度
	 */
	public static void penDownloadAppProgress() {
		bluetoothController
				.sendOperation(DDBOperateType.DDB_RETURN_PEN_DOWN_APP_PROGRESS);
	}
}
