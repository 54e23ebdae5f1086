/*
 * Lets the user choose a WiFi network for the pen. The list arrives as JSON, first from the
 * "wifiInfo" intent extra and later while WifiReceiver is registered for two broadcast actions.
 * parseWifiList rebuilds wifiList and the adapter from it. Tapping an item opens a password dialog
 * handled by WifiPasswordClickListener. connectToWifi sends wifiInfo to the pen and sets
 * connecting, so the next parsed list is checked for the chosen network. The refresh actions clear
 * connecting.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBWifiModel;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.CommonDialog;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.TitleCallback;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DDBWifiManagerActivity extends DDBBaseFragmentActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, TitleCallback {
    private BaseTitleView titleView;
    private ListView wifiListView;
    ViewHolderAdapter wifiAdapter;
    /**
     * The network sent by connectToWifi. parseWifiList reads its "name" key while connecting, so
     * it must be filled before connectToWifi runs.
     */
    HashMap wifiInfo;
    TextView connectedText;
    SwipeRefreshLayout refreshLayout;
    LoadingDialog loadingDialog;
    /**
     * Taken from the intent. It shows the back arrow and stops penUpdateState from being called
     * after a successful connect.
     */
    boolean fromPenSet;
    /**
     * True from connectToWifi until the next refresh. While true, each parsed list is checked for
     * the chosen network.
     */
    private boolean connecting = false;
    /**
     * The list handed to the adapter through setData. parseWifiList clears it and fills it again.
     */
    private ArrayList wifiList = new ArrayList();
    private BroadcastReceiver wifiReceiver = new WifiReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diandubi_wifi_manager_activity);
        // Created before the intent's list is parsed, because parseWifiList fills the adapter.
        initAdapter();
        if (getIntent() != null) {
            String wifiInfo = getIntent().getStringExtra("wifiInfo");
            fromPenSet = getIntent().getBooleanExtra("fromPenSet", false);
            parseWifiList(wifiInfo);
        }
        initViews();
        // Matched by unregisterReceiver in onDestroy.
        registerWifiReceiver();
    }

    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.rl_title);
        wifiListView = (ListView) findViewById(R.id.lv_wifi_list);
        connectedText = (TextView) findViewById(R.id.tv_wifi_connected);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_refresh_layout);
        loadingDialog = new LoadingDialog(this, "", R.drawable.diandubi_loading_bg);
        titleView.setTitle("点读笔WiFi");
        titleView.setRightText("刷新");
        titleView.setRightTextVisible(true);
        titleView.setRightTextListener(this);
        if (fromPenSet) {
            titleView.setLeftBackVisible(true);
        } else {
            titleView.setLeftBackVisible(false);
        }
        // Shows the stored network name only when one is saved. With none saved, the text keeps
        // its layout value.
        if (!"".equals(PreferenceUtils.getValue("wifiName", ""))) {
            connectedText.setText("已连接到" + PreferenceUtils.getValue("wifiName", ""));
        }
        refreshLayout.setOnRefreshListener(this);
        // The same colour passed four times gives a one-colour refresh spinner.
        refreshLayout.setColorScheme(R.color.theme_blue, R.color.theme_blue, R.color.theme_blue, R.color.theme_blue);
        wifiListView.setAdapter(wifiAdapter);
        wifiListView.setOnItemClickListener(this);
    }

    private void initAdapter() {
        if (wifiAdapter == null) {
            wifiAdapter = new WifiListAdapter(this, this, R.layout.diandubi_wifi_list_item_layout);
        }
    }

    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorio.get_wifi_list_action");
        filter.addAction("com.jalnorio.get_update_info_action");
        registerReceiver(wifiReceiver, filter);
    }

    private void showPasswordDialog(DDBWifiModel wifiModel) {
        CommonDialog dialog = new CommonDialog(this).build();
        dialog.setTitle(wifiModel.getName()).setCancelable(false).setMessage("请输入密码").setInputHint("密码").setPositiveButton("连接", new WifiPasswordClickListener(this, dialog, wifiModel)).setNegativeButton("取消", new WifiNoopClickListener(this)).show();
    }

    @Override
    public void onAction() {
        connecting = false;
        PenOperations.refreshWifi();
    }

    /**
     * True only for type "2" or "3"; any other value, including null, gives false.
     */
    public Boolean isSecuredType(String type) {
        if ("3".equals(type) || "2".equals(type))
            return true;
        else
            return false;
    }

    @Override
    public void onRefresh() {
        connecting = false;
        PenOperations.listWifi();
        loadingDialog.show();
        new Thread(new WifiRescanRunnable(this)).start();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        showPasswordDialog((DDBWifiModel) parent.getAdapter().getItem(position));
    }

    public void connectToWifi() {
        // Set before the request, so the list that comes back is compared with wifiInfo.
        connecting = true;
        PenOperations.setWifi(wifiInfo);
        loadingDialog.show();
        // Runs WifiDelayedRescanRunnable on its own thread so the UI thread is not held while it
        // runs.
        new Thread(new WifiDelayedRescanRunnable(this)).start();
    }

    /**
     * Expects an object whose "data" array holds entries with name, type, level and connected
     * strings. A null string returns at once and leaves the list as it was.
     */
    final void parseWifiList(String wifiString) {
        try {
            if (wifiString == null) return;
            JSONObject json = new JSONObject(wifiString);
            JSONArray wifiArray = json.optJSONArray("data");
            // The old list is cleared only when both lists have entries, so an empty reply keeps
            // the previous entries. If "data" is absent, wifiArray is null and the exception lands
            // in the catch below.
            if (wifiList.size() > 0 && wifiArray.length() > 0) wifiList.clear();
            for (int i = 0; i < wifiArray.length(); i++) {
                DDBWifiModel wifiModel = new DDBWifiModel();
                JSONObject obj = wifiArray.optJSONObject(i);
                wifiModel.setName(obj.optString("name"));
                wifiModel.setType(obj.optString("type"));
                wifiModel.setLevel(obj.optString("level"));
                wifiModel.setConnected(obj.optString("connected"));
                wifiList.add(wifiModel);
                // While connecting, each entry marked connected "1" is compared with wifiInfo. For
                // example, choosing "Home" when the list reports "Office" connected shows 设置失败. A
                // match shows 设置成功 and, unless the screen came from pen settings, asks the pen for
                // its update state.
                if (connecting && "1".equals(wifiModel.getConnected())) {
                    if (wifiInfo.get("name").equals(wifiModel.getName())) {
                        ToastUtil.showErrorToast("设置成功！");
                        if (!fromPenSet) PenOperations.penUpdateState();
                    } else {
                        ToastUtil.showInfoToast("设置失败！");
                    }
                }
            }
            // The adapter is cleared, given the whole wifiList and redrawn.
            wifiAdapter.clear();
            wifiAdapter.setData(wifiList);
            wifiAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(wifiReceiver);
    }
}
