/*
 * Application subclass that keeps itself in a static field. On create it puts the app context and
 * the WeChat, QQ and Weibo SDK clients into SessionState. It then lets the readpen.server system
 * property replace AppConfig.serverHost; without the property the existing host is kept. Public
 * static fields hold the pen connection flag and a DDBMainActivity reference.
 */
package com.jalnorio.readpen.index;

import android.content.Context;

import com.jalnorio.readpen.ui.activity.DDBMainActivity;
import com.jalnorio.usercenter.config.SessionState;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

/**
 * 点读笔应用
 */
public class DDBApplication extends MoocApplication {

    /**
     * Null until onCreate runs, so before then getInstance returns null and getContext throws
     * NullPointerException.
     */
    private static DDBApplication instance;
    /** 点读笔蓝牙是否已连接 */
    public static boolean bluetoothConnected = false;
    public static DDBMainActivity mainActivity;

    public static DDBApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SessionState.context = getApplicationContext();
        // 第三方登录、支付 SDK
        SessionState.wxApi = WXAPIFactory.createWXAPI(this, SessionState.weixinAppId);
        SessionState.tencent = com.tencent.tauth.c.a(SessionState.qqAppId, this);
        SessionState.weiboAuthInfo = new com.sina.weibo.sdk.auth.a_2(this, SessionState.weiboAppId, "", "all");
        // 服务器地址由 readpen.server 设置
        String server = System.getProperty("readpen.server");
        if (server != null) {
            AppConfig.serverHost = server;
        }
    }
}
