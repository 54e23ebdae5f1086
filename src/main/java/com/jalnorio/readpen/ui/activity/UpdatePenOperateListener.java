/*
 * Routes pen update events from the Bluetooth layer to DDBUpdatePenActivity: progress reports
 * update its progress display and a finish report ends the update, while any other operation code
 * is ignored.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.ProgressModel;
import com.zaldevo.bluetoothUtil.BluetoothEventListener;
import com.zaldevo.imooc.connect.util.DDBOperateType;

import java.util.List;

import org.json.JSONObject;

class UpdatePenOperateListener extends
		BluetoothEventListener {
	final DDBUpdatePenActivity activity;

	UpdatePenOperateListener(DDBUpdatePenActivity paramDDBUpdatePenActivity) {
		super();
		this.activity = paramDDBUpdatePenActivity;
	}

	@Override
	public void onDataReceived(int code, JSONObject param, List resultData) {
		// progress is null for an empty result list, so a progress report must carry at least one
		// ProgressModel.
		ProgressModel progress = resultData.isEmpty() ? null : (ProgressModel) resultData.get(0);
		switch (DDBOperateType.getEnumByCode(code)) {
		case DDB_RETURN_PEN_DOWN_APP_PROGRESS:
			
			int progressValue = progress.getProgress();
			this.activity.updateProgress(progressValue);
			break;
		case DDB_RETURN_PEN_DOWN_FINISH:
			this.activity.onUpdateFinished();
			break;
		default:
			break;
		}
	}
}
