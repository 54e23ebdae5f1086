/*
 * AsyncTask that empties the cache and temp cache folders off the main thread, with a progress
 * dialog shown beforehand. The new size string is written into the activity during the background
 * step. showResult then closes both dialogs and shows that size in the settings screen.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.AsyncTask;

import com.jalnorio.readpen.R;
import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.util.FileUtils;
import com.zaldevo.uikit.dialog.MCCommonDialog;
import com.zaldevo.uikit.toast.ToastUtil;

class ClearCacheTask extends
		AsyncTask {
	private MCCommonDialog progressDialog;
	final DDBSettingActivity settingActivity;

	// Clears both cache folders, then recomputes the shown cache size.
	protected Integer clearCache() {
		FileUtils.deleteQuietly(AppConstants.CACHE_PATH);
		FileUtils.deleteQuietly(AppConstants.TEMP_CACHE_PATH);
		try {
			// Measured after deleting, so it reports whatever remains. If measuring throws, the
			// exception is printed and the previous cacheSize text stays.
			this.settingActivity.cacheSize = FileUtils
					.formatSize(FileUtils.getFolderSize(AppConstants.CACHE_PATH)
							+ FileUtils.getFolderSize(AppConstants.TEMP_CACHE_PATH));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null is returned, and casting null to Integer in onPostExecute does not throw.
		return null;
	}

	protected void showResult(Integer result) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		this.settingActivity.dialog.dismiss();
		ToastUtil.showToast(this.settingActivity, "");
		this.settingActivity.cacheSizeText
				.setText(this.settingActivity.cacheSize);
		super.onPostExecute(result);
	}

	protected Object doInBackground(Object[] params) {
		return clearCache();
	}

	protected void onPostExecute(Object result) {
		showResult((Integer) result);
	}

	protected void onPreExecute() {
		// Runs on the main thread before doInBackground starts. showResult dismisses the dialog
		// only if it was created.
		this.progressDialog = this.settingActivity.dialogFactory.showProgressDialog(
				this.settingActivity,
				this.settingActivity.getString(R.string.clear_cache_label));
		super.onPreExecute();
	}

	ClearCacheTask(DDBSettingActivity paramDDBSettingActivity,
			DDBSettingActivity paramDDBSettingActivity1) {
		super();
		this.settingActivity = paramDDBSettingActivity;
	}
}
