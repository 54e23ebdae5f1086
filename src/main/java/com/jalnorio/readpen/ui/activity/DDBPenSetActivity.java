/*
 * Shows the pen's settings screen. initViews first fills the Wi-Fi name, battery level and free
 * space from preferences, using placeholder text when a value is missing. onCreate then registers
 * the receiver and asks the pen for fresh info. PenSetBroadcastReceiver passes the reply to
 * handlePenInfo, which updates the preferences, the labels and the main screen's MyPenFragment.
 * Taps open the Wi-Fi manager, a voice-type picker or the pen-connection screen.
 */
package com.jalnorio.readpen.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.fragment.MyPenFragment;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.uikit.dialog.ListDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DDBPenSetActivity extends DDBBaseFragmentActivity implements View.OnClickListener {

    private BaseTitleView titleView;
    private RelativeLayout wifiItem;
    private RelativeLayout voiceItem;
    private TextView wifiNameText;
    private TextView levelText;
    private TextView spaceText;
    RelativeLayout connectPenItem;
    Dialog voiceDialog;
    /**
     * Unlike the main screen's version, this one also stores penId and makes no bound-pen check.
     * wifiName is saved only when non-empty, but the label is always set, so an empty name shows
     * blank here while the older stored value is kept.
     */
    final void handlePenInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject data = jsonObject.getJSONObject("data");
            PreferenceUtils.putValue("allSpace", data.optString("allSpace"));
            PreferenceUtils.putValue("surplusSpace", data.optString("surplusSpace"));
            PreferenceUtils.putValue("level", data.optString("level"));
            PreferenceUtils.putValue("version", data.optString("version"));
            PreferenceUtils.putValue("penId", data.optString("penId"));
            if(!TextUtils.isEmpty(data.optString("wifiName"))){
                PreferenceUtils.putValue("wifiName", data.optString("wifiName"));
            }
            wifiNameText.setText(data.optString("wifiName"));
            levelText.setText(data.optString("level"));
            spaceText.setText(data.optString("surplusSpace"));
            ((MyPenFragment)DDBApplication.mainActivity.getFragment(0)).updateSpaceText();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.title);
        wifiItem = (RelativeLayout) findViewById(R.id.ddb_wifi);
        voiceItem = (RelativeLayout) findViewById(R.id.ddb_voice);
        wifiNameText = (TextView) findViewById(R.id.ddb_wifi_name);
        levelText = (TextView) findViewById(R.id.ddb_pen_level);
        spaceText = (TextView) findViewById(R.id.ddb_pen_resource);
        connectPenItem = (RelativeLayout) findViewById(R.id.ddb_connect_pen);
        // The connect row is decided once, when the screen is built. A later connection does not
        // hide it here.
        if(DDBApplication.bluetoothConnected){
            connectPenItem.setVisibility(View.GONE);
        }else{
            connectPenItem.setVisibility(View.VISIBLE);
        }
        titleView.setTitle("点读笔设置");
        wifiItem.setOnClickListener(this);
        voiceItem.setOnClickListener(this);
        connectPenItem.setOnClickListener(this);
        // The stored value is turned to text with toString; the second argument is the label shown
        // when nothing is stored yet.
        wifiNameText.setText(PreferenceUtils.getValue("wifiName", "未连接").toString());
        levelText.setText(PreferenceUtils.getValue("level", "未知").toString());
        spaceText.setText(PreferenceUtils.getValue("surplusSpace", "未知").toString());
    }

    private void showVoiceDialog() {
        ListDialogBuilder builder = new ListDialogBuilder();
        // Each entry is a one-key map under "voice", the same key later passed to buildTextDialog
        // to pick the text shown. The order the maps are added sets the order of the items.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> map2 = new HashMap<String, Object>();
        Map<String, Object> map3 = new HashMap<String, Object>();
        Map<String, Object> map4 = new HashMap<String, Object>();
        Map<String, Object> map5 = new HashMap<String, Object>();
        Map<String, Object> map6 = new HashMap<String, Object>();
        Map<String, Object> map7 = new HashMap<String, Object>();
        Map<String, Object> map8 = new HashMap<String, Object>();
        Map<String, Object> map9 = new HashMap<String, Object>();
        Map<String, Object> map10 = new HashMap<String, Object>();

        map.put("voice", "男音");
        map2.put("voice", "女音");
        map3.put("voice", "东北话");
        map4.put("voice", "童音");
        map5.put("voice", "粤语");
        map6.put("voice", "台湾话");
        map7.put("voice", "四川话");
        map8.put("voice", "河南话");
        map9.put("voice", "湖南话");
        map10.put("voice", "陕西话");
        list.add(map);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        list.add(map5);
        list.add(map6);
        list.add(map7);
        list.add(map8);
        list.add(map9);
        list.add(map10);
        // The builder's listener field is set before buildTextDialog, so the dialog is built with
        // this handler.
        builder.itemClickListener = new PenSetDialogItemClickListener(this);
        voiceDialog = builder.buildTextDialog(this,
                "选择语音类型", list, "voice");
        // Taps outside the dialog don't close it.
        voiceDialog.setCanceledOnTouchOutside(false);
        voiceDialog.show();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalnorio.app_connect_success_action");
        // Unlike the main screen, this screen also listens for the connection-error action.
        filter.addAction("com.jalnorio.app_connect_error_action");
        filter.addAction("com.jalnorio.get_pen_info_action");
        registerReceiver(receiver, filter);

    }

    private BroadcastReceiver receiver = new PenSetBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pen_set);
        initViews();
        registerReceivers();
        // The request is sent after registerReceivers, so the receiver is already listening when
        // the pen-info broadcast arrives.
        PenOperations.sendDeviceInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ddb_wifi:
                Intent wifiIntent = new Intent(this,
                        DDBWifiManagerActivity.class);
                // The flag tells DDBWifiManagerActivity it was opened from here.
                // PenOperations.listWifi is called before the activity starts.
                wifiIntent.putExtra("fromPenSet", true);
                PenOperations.listWifi();
                startActivity(wifiIntent);
                break;
            case R.id.ddb_voice:
                showVoiceDialog();
                break;
            case R.id.ddb_connect_pen:
                Intent intent = new Intent(this, DDBConnectPenActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
    }


}
