/*
 * Runs the main screen, which hosts the tab fragments and waits for the app to reach the pen over
 * Bluetooth. onCreate builds the views and adds the first tab. It then registers a broadcast
 * receiver, and if DDBApplication.bluetoothConnected is false it posts connectRunnable. Through
 * MainBroadcastReceiver, the pen's replies come back to onPenConnected and handlePenInfo.
 * onPenConnected dismisses the loading dialog and requests the device info. handlePenInfo stores
 * the pen's figures in preferences, checks the pen id and refreshes MyPenFragment. The activity
 * also publishes itself in DDBApplication.mainActivity, so other screens can reach its fragments.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.fragment.MyPenFragment;
import com.jalnorio.readpen.ui.view.CommonDialog;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.bluetoothUtil.BluetoothHelper;
import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.uikit.toast.ToastUtil;
import com.jalnorio.usercenter.util.AppActivityManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DDBMainActivity extends DDBBaseFragmentActivity {
    /**
     * Starts at 0, so the first back press can never be within 2000 ms of it and only arms the
     * exit.
     */
    private long lastBackPressTime = 0;
    private RadioGroup radioGroup;
    boolean penConnected = false;
    int maxRetry = 10;
    /**
     * Holds three tab slots, but only slot 0 is filled, in initViews. showFragment skips null
     * slots when hiding.
     */
    Fragment[] fragments = new Fragment[3];

    Handler handler = new Handler();

    LoadingDialog loadingDialog;
    /**
     * Posted in onCreate only when not yet connected. It is removed in onPause by
     * handler.removeCallbacksAndMessages.
     */
    Runnable connectRunnable = new ConnectCheckRunnable(this);

    public void prepare() {
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms stores the time and shows the toast. A press at 11,500 ms
        // differs by 1,500, which is under 2,000, so the app exits. A press at 12,500 ms would
        // instead re-arm the timer.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < 2000) {
            // Exiting stops DDBCommunicateService as well as finishing this activity.
            Intent intent = new Intent(DDBApplication.getInstance(), DDBCommunicateService.class);
            DDBApplication.getInstance().stopService(intent);
            finish();
        } else {
            lastBackPressTime = currentTime;
            ToastUtil.showToast("再按一次退出小智在线");
        }
    }

    public Fragment getFragment(int position) {
        return fragments[position];
    }

    /**
     * getJSONObject throws if "data" is missing; the catch then only prints the error and stores
     * nothing. optString gives an empty string for absent keys, so missing figures are saved as
     * empty values.
     */
    void handlePenInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            PreferenceUtils.putValue("allSpace", data.optString("allSpace"));
            PreferenceUtils.putValue("surplusSpace", data.optString("surplusSpace"));
            PreferenceUtils.putValue("level", data.optString("level"));
            PreferenceUtils.putValue("version", data.optString("version"));
            // Outside debug mode only the bound pen is accepted
            if (!AppConfig.debugMode && !PreferenceUtils.getValue("bindDevice", "").equals(data.optString("penId"))) {
                new CommonDialog(this).build().setMessage("您使用的点读笔非正品，请核实~").show();
                BluetoothHelper.disableAdapter();
                return;
            }
            ((MyPenFragment) fragments[0]).updateSpaceText();
            // wifiName is stored and penUpdateState is called only when the pen reports a
            // non-empty network name.
            if (!TextUtils.isEmpty(data.optString("wifiName"))) {
                PreferenceUtils.putValue("wifiName", data.optString("wifiName"));
                PenOperations.penUpdateState();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        fragments[0] = new MyPenFragment();
        radioGroup = (RadioGroup) findViewById(R.id.ddb_main_tabs);
        // When already connected, loadingDialog stays null, which is why onPenConnected checks it
        // for null.
        if (!DDBApplication.bluetoothConnected) {
            loadingDialog = new LoadingDialog(this, "正在连接点读笔...", R.drawable.welcome_progress_view);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    private void setupTabs() {
        // The tab is checked before the listener is attached, so this initial selection doesn't
        // reach MainTabCheckListener.
        radioGroup.check(R.id.tab_one);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment, fragments[0]).commit();
        radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    //显示点读笔连接成功的广播，获取点读笔相关数据的广播
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorio.app_connect_success_action");
        filter.addAction("com.jalnorio.get_pen_info_action");
        filter.addAction("com.jalnorio.get_update_info_action");
        registerReceiver(receiver, filter);

    }


    private BroadcastReceiver receiver = new MainBroadcastReceiver(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        prepare();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // DDBPenSetActivity reaches fragment 0 through this static reference.
        DDBApplication.mainActivity = this;
        AppActivityManager.getInstance().finishAll();
        initViews();
        setupTabs();
        registerReceivers();
        if(!DDBApplication.bluetoothConnected){
            handler.post(connectRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.error("test", getPageName()+"  onDestroy()");
        // Pairs with registerReceivers in onCreate; the receiver is registered for the whole life
        // of the activity.
        unregisterReceiver(receiver);

    }

    final void onPenConnected() {
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // This flag is set here and never cleared in this class.
        penConnected=true;
        LogUtil.error("test", getPageName()+" app蓝牙和笔的蓝牙连接成功了");
        LogUtil.error("test", getPageName()+" 请求笔的全部信息");
        // The reply is expected as the pen-info broadcast, which leads to handlePenInfo.
        PenOperations.sendDeviceInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.error("test", getPageName()+" onPause()");
        // A null token removes every pending callback, including connectRunnable. Nothing here
        // posts it again on resume.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Adds the target fragment on first use, shows it, hides every other non-null slot, and
     * commits all of this as one transaction.
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragments[position].isAdded()) {
            transaction.add(R.id.layout_fragment, fragments[position]);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                transaction.show(fragments[i]);
            } else {
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }

            }
        }
        transaction.commit();
    }


}
