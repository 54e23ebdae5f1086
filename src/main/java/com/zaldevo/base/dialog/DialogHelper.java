/*
 * Shows MCCommonDialog fragments on an Activity's FragmentManager, each in its own new
 * transaction, tagged "ok" or "loading". showLoadingDialog also schedules a LoadingAnimationTask
 * on the helper's Handler to start the dialog's loading animation. showProgressDialog and
 * showMessage just call the loading and ok variants.
 */
package com.zaldevo.base.dialog;

import app.resource.LayoutIds;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Handler;

import com.zaldevo.uikit.dialog.MCCommonDialog;

public class DialogHelper {

	private Handler handler;

	public DialogHelper() {
		// Handler() binds to the Looper of the thread that builds the helper, so construct it on a
		// thread that has one, normally the main thread.
		this.handler = new Handler();
	}

	public FragmentTransaction beginTransaction(Activity act) {
		FragmentManager fm = act.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		return ft;
	}

	public MCCommonDialog showOkDialog(Activity act, String message) {
		MCCommonDialog dialog = new MCCommonDialog(null, message,
				LayoutIds.ok_dialog);
		dialog.show(this.beginTransaction(act), "ok");
		return dialog;
	}

	public MCCommonDialog showLoadingDialog(Activity act, String message) {
		MCCommonDialog dialog = new MCCommonDialog(null, message,
				LayoutIds.loading_dialog);
		dialog.show(this.beginTransaction(act), "loading");
		// The 200 ms delay gives the committed transaction time to create the dialog's views; if
		// the loading image is still absent, the task does nothing.
		this.handler.postDelayed(new LoadingAnimationTask(this, dialog), 200);
		return dialog;
	}

	public MCCommonDialog showProgressDialog(Activity act, String message) {
		return showLoadingDialog(act, message);
	}

	public MCCommonDialog showMessage(Activity act, String message) {
		return showOkDialog(act, message);
	}

}
