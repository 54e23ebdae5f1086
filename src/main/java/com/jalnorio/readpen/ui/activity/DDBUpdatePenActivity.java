/*
 * Shows pen firmware update progress. initUpdate sets targetClass and listener for the base
 * activity, then onCreate asks the pen for its download progress. UpdatePenOperateListener reports
 * back through updateProgress, which posts UpdateProgressRunnable to the UI thread.
 * onUpdateFinished shows a toast and closes the screen.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.analytics.agent.StatsAgent;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.ProgressModel;
import com.jalnorio.readpen.device.PenOperations;
import com.zaldevo.imooc.ui.base.DianDuBiAcitvity;
import com.zaldevo.uikit.toast.ToastUtil;

public class DDBUpdatePenActivity extends DianDuBiAcitvity {

    ProgressBar progressBar;
    TextView progressText;

    /**
     * Package-private so UpdatePenOperateListener can end the screen once the update completes.
     */
    final void onUpdateFinished() {
        progressText.setText("正在更新...");
        ToastUtil.showErrorToast("升级完成");
        finish();
    }

    final void updateProgress(int progress) {
        // Goes through runOnUiThread, so the progress views are only touched on the UI thread
        // whichever thread calls this.
        runOnUiThread(new UpdateProgressRunnable(this, progress));
    }

    private void initUpdate() {
        targetClass = ProgressModel.class;
        listener = new UpdatePenOperateListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so targetClass and listener are already set when the base
        // activity's onCreate runs.
        initUpdate();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diandubi_updatepen_activity);
        progressBar = (ProgressBar) findViewById(R.id.pb_update);
        progressText = (TextView) findViewById(R.id.tv_update);
        PenOperations.penDownloadAppProgress();
        // Shows 已完成0% at start; %% produces a literal percent sign.
        progressText.setText(String.format("已完成%d%%", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatsAgent.onPause(this);
    }


}
