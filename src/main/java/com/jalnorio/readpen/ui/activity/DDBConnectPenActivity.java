/*
 * Starts Bluetooth discovery for the reading pen, runs a ripple animation and listens through
 * ConnectPenReceiver for connection-success, connection-error, pen-info and download-list
 * broadcasts. A ConnectTimeoutTask is posted to handler in onCreate. onDestroy clears all pending
 * handler work and unregisters the receiver. handlePenInfo stores the pen's space, level and
 * version in preferences. Outside debug mode it refreshes the pen fragment only when the reported
 * penId matches the stored bound device; for any other pen it shows a warning and disables the
 * Bluetooth adapter.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.fragment.MyPenFragment;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.CommonDialog;
import com.jalnorio.readpen.ui.view.RippleLayout;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.bluetoothUtil.BluetoothHelper;
import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.uikit.display.ScreenMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class DDBConnectPenActivity extends DDBBaseFragmentActivity {
    /**
     * connecting, timeoutSeconds, handler and timeoutTask are package-private, so classes in the
     * same package can read and change them.
     */
    boolean connecting = false;
    int timeoutSeconds = 20;
    Handler handler = new Handler();
    Runnable timeoutTask = new ConnectTimeoutTask(this);
    private BaseTitleView titleView;
    RippleLayout rippleLayout;

    private BroadcastReceiver connectReceiver = new ConnectPenReceiver(this);

    final void handlePenInfo(String response) {
        try {
            // Expects an object under "data". optString returns "" for absent keys, so missing
            // fields are stored as empty strings.
            JSONObject jsonObj = new JSONObject(response).getJSONObject("data");
            PreferenceUtils.putValue("allSpace", jsonObj.optString("allSpace"));
            PreferenceUtils.putValue("surplusSpace", jsonObj.optString("surplusSpace"));
            PreferenceUtils.putValue("level", jsonObj.optString("level"));
            PreferenceUtils.putValue("version", jsonObj.optString("version"));
            // outside debug mode only the bound pen is accepted
            if (!AppConfig.debugMode) {
                // With no stored "bindDevice", the default "" matches only a pen whose penId is
                // empty or missing.
                if (PreferenceUtils.getValue("bindDevice", "").equals(jsonObj.optString("penId"))) {
                    ((MyPenFragment) DDBApplication.mainActivity.getFragment(0)).updateSpaceText();
                } else {
                    new CommonDialog(this).build().setMessage("您使用的点读笔非正品，请核实~").show();
                    BluetoothHelper.disableAdapter();
                }
            } else {
                ((MyPenFragment) DDBApplication.mainActivity.getFragment(0)).updateSpaceText();
            }
        } catch (JSONException e) {
            // A malformed response or one without "data" is only logged; nothing is stored or shown.
            e.printStackTrace();
        }
    }

 
    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.btv);
        titleView.setTitle("连接点读笔");
        rippleLayout = (RippleLayout) findViewById(R.id.ripple);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rippleLayout.getLayoutParams();
        // Places the ripple 40% of the way down the screen; for example, a 1920-pixel screen
        // height gives a top margin of 768.
        params.topMargin = (int) (ScreenMetrics.getInstance(this).getScreenHeight(this) * 0.4);
        rippleLayout.setLayoutParams(params);
        rippleLayout.startRipple();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorio.app_connect_success_action");
        filter.addAction("com.jalnorio.app_connect_error_action");
        filter.addAction("com.jalnorio.get_pen_info_action");
        filter.addAction("com.jalnorio.get_download_list_action");
        filter.addAction("com.jalnorio.update_download_list_action");
        registerReceiver(connectReceiver, filter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_activity_connect_pen);
        PenConnector.startDiscovery();
        initViews();
        // post runs the task on the next pass of the main loop, not after a delay.
        handler.post(timeoutTask);
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so the timeout task cannot run
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(connectReceiver);
    }

}
