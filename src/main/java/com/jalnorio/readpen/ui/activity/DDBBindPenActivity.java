/*
 * Drives the pen binding screen. On creation it asks UserRequest for grades, starts a ripple
 * animation, registers one broadcast receiver for the pen connect, pen info, Wi-Fi list and
 * device-found actions, and starts DDBCommunicateService. A tap on the screen connects to each
 * listed Bluetooth device matching a fixed name or address, starts a fresh search when none
 * matches, and asks the user to turn Bluetooth on when it is off. saveBindInfo stores pen details
 * from a JSON reply and then requests the bind; showBindSuccess switches the screen to its bound
 * state.
 */
package com.jalnorio.readpen.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.CommonDialog;
import com.jalnorio.readpen.ui.view.RippleLayout;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.util.AppActivityManager;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.uikit.display.ScreenMetrics;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DDBBindPenActivity extends DDBBaseFragmentActivity implements View.OnClickListener {

    /**
     * Raw list that onClick casts to BluetoothDevice elements; any other element type fails with
     * ClassCastException during the loop.
     */
    List devices;
    private BroadcastReceiver receiver;

    private RelativeLayout bindLayout;
    private TextView statusText;

    private ForeReadListener gradeCallback;
    ForeReadListener scanCallback;
    private ForeReadListener bindCallback;

    Dialog dialog;
    RippleLayout rippleLayout;

    /**
     * The list and the receiver both exist from construction, so registerConnectReceiver and
     * onClick never see them null.
     */
    public DDBBindPenActivity() {
        super();
        devices = new ArrayList();
        receiver = new PenConnectReceiver(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before setContentView, so it only logs and touches no
        // views.
        logCallback();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bind);
        AppActivityManager.getInstance().finishAll();
        bindLayout = (RelativeLayout) findViewById(R.id.bind_root);
        statusText = (TextView) findViewById(R.id.bind_status_text);
        bindLayout.setOnClickListener(this);
        initCallbacks();
        // The grade list is fetched only for GradeLogCallback to log its result.
        UserRequest.getInstance().fetchGrade(gradeCallback);
        initRipple();
        registerConnectReceiver();
        // 启动点读笔消息服务：搜索并连接点读笔
        startService(new Intent(this, DDBCommunicateService.class));
    }

    private void initRipple() {
        rippleLayout = (RippleLayout) findViewById(R.id.ripple_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rippleLayout.getLayoutParams();
        // The ripple's top edge sits at 40% of the screen height, truncated to an int; on a
        // 1920-pixel screen that is 768 pixels. The cast of the layout params requires the
        // ripple's parent to be a RelativeLayout.
        params.topMargin = (int) (ScreenMetrics.getInstance(this).getScreenHeight(this) * 0.4);
        rippleLayout.setLayoutParams(params);
        rippleLayout.startRipple();
    }

    private void initCallbacks() {
        gradeCallback = new GradeLogCallback(this);
        scanCallback = new ScanResultCallback(this);
        bindCallback = new BindResultCallback(this);
    }

    private void registerConnectReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorio.app_connect_success_action");
        filter.addAction("com.jalnorio.get_pen_info_action");
        filter.addAction("com.jalnorio.get_wifi_list_action");
        filter.addAction("ACTION_FOUND_DEVICE");
        // One receiver handles all four actions; it is registered once here and unregistered in
        // onDestroy.
        registerReceiver(receiver, filter);
    }

    // 保存笔的信息，然后请求绑定
    final void saveBindInfo(String json) {
        try {
            JSONObject data = new JSONObject(json);
            // A reply without a "data" object throws JSONException here, which is caught below.
            JSONObject body = data.getJSONObject("data");
            // optString returns "" for a missing key, so absent fields are stored as empty strings
            // instead of throwing.
            PreferenceUtils.putValue("allSpace", body.optString("allSpace"));
            PreferenceUtils.putValue("surplusSpace", body.optString("surplusSpace"));
            PreferenceUtils.putValue("level", body.optString("level"));
            PreferenceUtils.putValue("version", body.optString("version"));
            PreferenceUtils.putValue("penId", body.optString("penId"));
            PreferenceUtils.putValue("macAddress", body.optString("macAddress"));
            // The bind arguments are read back through PreferenceUtils with "" as the default, not
            // taken from body, so they depend on the values just stored.
            UserRequest.getInstance().bindDevice((String) PreferenceUtils.getValue("penId", ""), (String) PreferenceUtils.getValue("macAddress", ""), bindCallback);
        } catch (JSONException e) {
            // A malformed reply is only printed, and no bind request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Marks the bound state: swaps the background, sets the status text and stops the ripple
     * started in initRipple.
     */
    public void showBindSuccess() {
        bindLayout.setBackgroundResource(R.drawable.bg_bind_ok);
        statusText.setText("恭喜您，设备绑定成功");
        rippleLayout.stopRipple();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_root:
                // The adapter state is checked on every tap, so a tap after Bluetooth has been
                // switched on goes straight to the device search.
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    // The list starts empty; a tap that finds no pen in it searches again.
                    boolean found = false;
                    for (BluetoothDevice device : (List<BluetoothDevice>)devices) {
                        if (device.getName() != null) {
                            LogUtil.error("test", getPageName() + " 搜到了 " + device.getName());
                            ToastUtil.showDebugToast(" 搜到了： " + " " + device.getName());
                        }
                        // 按名称或地址找到点读笔后去连接
                        if (device.getName() != null && (device.getName().contains("RDK-C38A") || (device.getAddress().contains("00:22:F4:21:C3:8A")))) {
                            PenConnector.connect(device);
                            found = true;
                            LogUtil.error("test", getPageName() + "去连接: " + device.getName() + " address " + device.getAddress());
                            ToastUtil.showDebugToast("去连接: " + device.getName());
                        }
                    }
                    // 没找到点读笔时重新搜索
                    if (!found) {
                        PenConnector.connect();
                    }
                } else {
                    // The dialog's only button gets a BindPenClickListener bound to this activity.
                    new CommonDialog(DDBBindPenActivity.this).build().setTitle("连接").setMessage("要绑定小智点读笔，请打开蓝牙。").setPositiveButton("好", new BindPenClickListener(this)).show();
                }
                break;
        }
    }

    public void logCallback() {
        LogUtil.error("test", getPageName() + " BindPen回调：");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
