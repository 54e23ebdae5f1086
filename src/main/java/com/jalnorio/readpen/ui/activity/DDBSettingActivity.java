/*
 * Settings screen showing the avatar, login id, app version, cache size and a wifi switch, with
 * rows that open the profile, feedback and about screens, run an upgrade check, confirm a cache
 * clear, or log out. onCreate computes the cache size once, queues message 0 to CacheSizeHandler
 * ten seconds later, and registers a receiver for the head-photo-changed broadcast. onDestroy
 * removes message 0 and unregisters that receiver, so the two methods must stay paired. The wifi
 * switch both reads and writes the "allowwifi" preference.
 */
package com.jalnorio.readpen.ui.activity;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UpgradeChecker;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.readpen.ui.view.OnSwitchChangedListener;
import com.jalnorio.readpen.ui.view.SlideSwitch;
import com.jalnorio.readpen.util.DeviceInfo;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.config.UserBroadcasts;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.jalnorio.usercenter.ui.activity.UCUserInfoActivity;
import com.zaldevo.base.activity.ActivityStack;
import com.zaldevo.base.dialog.DialogHelper;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.util.FileUtils;
import com.zaldevo.imooc.ui.view.CircleImageView;
import com.zaldevo.uikit.dialog.MCCommonDialog;

public class DDBSettingActivity extends DDBBaseFragmentActivity implements View.OnClickListener,OnSwitchChangedListener{

    private BaseTitleView titleView;

    private RelativeLayout profileLayout;
    private RelativeLayout clearCacheLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout logoutLayout;

    TextView cacheSizeText;
    CircleImageView headImage;
    private TextView loginIdText;
    private TextView versionText;

    /**
     * The common dialog shown last; showDialog replaces it on each call.
     */
    MCCommonDialog dialog;
    /**
     * The last formatted cache size. It stays null until refreshCacheSize first succeeds.
     */
    String cacheSize;

    private SlideSwitch wifiSwitch;

    /**
     * Created with the activity, so it posts to the looper of the thread that constructs the
     * activity; it is used for the delayed confirm step of cache clearing.
     */
    private Handler handler = new Handler();

    DialogHelper dialogFactory = new DialogHelper();
    /**
     * Registered in onCreate for alterHeadphotoAction and unregistered in onDestroy.
     */
    private BroadcastReceiver photoReceiver = new SettingBroadcastReceiver(this);

    private Handler cacheSizeHandler = new CacheSizeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_setting_activity);
        initViews();
        refreshCacheSize();
        // What 0 with a delay of 10000 ms means one refresh message after ten seconds; onDestroy
        // removes the same what value.
        cacheSizeHandler.sendEmptyMessageDelayed(0,10000);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UserBroadcasts.alterHeadphotoAction);
        // The receiver is registered after initViews, so the views it may update already exist
        // when a broadcast arrives.
        registerReceiver(photoReceiver, intentFilter);
    }

    private void initViews(){
        titleView = (BaseTitleView) findViewById(R.id.title_view);
        cacheSizeText = (TextView) findViewById(R.id.tv_setting_cache_size);

        profileLayout = (RelativeLayout) findViewById(R.id.rl_info_head);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_setting_clear_cache);

        headImage = (CircleImageView) findViewById(R.id.iv_info_head);
        loginIdText = (TextView) findViewById(R.id.tv_setting_login_id);

        versionText = (TextView) findViewById(R.id.tv_setting_version);

        wifiSwitch = (SlideSwitch) findViewById(R.id.ss_setting_wifi);

        feedbackLayout = (RelativeLayout) findViewById(R.id.rl_setting_feedback);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_setting_share);
        aboutLayout = (RelativeLayout) findViewById(R.id.rl_setting_about);
        logoutLayout = (RelativeLayout) findViewById(R.id.rl_setting_logout);

        titleView.setTitle("设置");
        headImage.setImageUrl((String) PreferenceUtils.getValue("photo", ""));
        loginIdText.setText((String) PreferenceUtils.getValue("loginId",""));
        versionText.setText("当前版本"+ DeviceInfo.getAppVersionName());

        profileLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        // The default false means the switch starts off until the user turns it on.
        // onSwitchChanged writes the same key back.
        wifiSwitch.setChecked((Boolean) PreferenceUtils.getValue("allowwifi",false));
        wifiSwitch.setOnSwitchListener(this);

        feedbackLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    /**
     * Adds the sizes of the main and secondary cache folders and formats the total.
     */
    private void refreshCacheSize(){
        try {
            double size = FileUtils.getFolderSize(AppConstants.cachePath)+
                    FileUtils.getFolderSize(AppConstants.secondaryCachePath);
            cacheSize = FileUtils.formatSize(size);
            cacheSizeText.setText(cacheSize);
        }catch(Exception e){
            e.printStackTrace();
        }
        // This runs even after an exception. In that case it shows the earlier cacheSize, or null
        // if no size was ever computed.
        cacheSizeText.setText(cacheSize);
    }

    public String getStringRes(int resource) {
        return getString(resource);
    }

    /**
     * Each call builds a new MCCommonDialog and shows it through a platform fragment transaction
     * tagged "设置".
     */
    public void showDialog(String title,String content, int layoutId) {
        dialog = new MCCommonDialog(title, content, layoutId);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        dialog.show(ft, "设置");
    }

    /**
     * 保存 wifi 开关状态
     */
    @Override
    public void onSwitchChanged(boolean checkState) {
        LogUtil.error("test",getPageName()+" switch checkState: "+checkState);
        // The stored value is what initViews reads back as the switch's starting state.
        PreferenceUtils.putValue("allowwifi",checkState);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_info_head:
                Intent intent = new Intent(DDBSettingActivity.this,UCUserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_setting_clear_cache:
                // The clear-cache dialog is shown first with the tip title and message from string
                // resources.
                showDialog(getStringRes(R.string.title_tip),getStringRes(R.string.clear_cache_info),R.layout.dialog_clear_cache);
                // ShowConfirmDialogRunnable runs 200 ms later on the activity's handler and gets
                // this activity.
                handler.postDelayed(new ShowConfirmDialogRunnable(this),200);
                break;
            case R.id.rl_setting_feedback:
                Intent feedbackIntent = new Intent(DDBSettingActivity.this,DDBFeedBackActivity.class);
                startActivity(feedbackIntent);
                break;
            case R.id.rl_setting_share:
                // The share row runs an upgrade check with argument 1 on the UpgradeChecker
                // instance for this activity.
                UpgradeChecker upgradeChecker = UpgradeChecker.getInstance(this, null);
                upgradeChecker.checkUpdate(1);
                break;
            case R.id.rl_setting_about:
                Intent aboutIntent = new Intent(DDBSettingActivity.this,DDBAboutActivity.class);
                startActivity(aboutIntent);
                break;
            // Logging out starts the login screen with "fromSet" set to true and turns off the
            // "autoLogin" preference. It then finishes this activity, then every activity tracked
            // by ActivityStack.
            case R.id.rl_setting_logout:
                Intent logoutIntent = new Intent(DDBSettingActivity.this,UCLoginActivity.class);
                logoutIntent.putExtra("fromSet", true);
                startActivity(logoutIntent);
                PreferenceUtils.putValue("autoLogin",false);
                finish();
                ActivityStack.getInstance().finishAll();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pending size refresh is removed first, so no message arrives while the activity tears
        // down.
        cacheSizeHandler.removeMessages(0);
        // onCreate registers the receiver without any condition, so this call matches it one to
        // one.
        unregisterReceiver(photoReceiver);
        super.onDestroy();
    }
}
