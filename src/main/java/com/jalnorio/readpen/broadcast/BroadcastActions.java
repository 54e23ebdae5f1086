/*
 * Holds the action strings used to send and receive broadcasts, with several names sharing one
 * value.
 */
package com.jalnorio.readpen.broadcast;

import com.jalnorio.usercenter.config.UserBroadcasts;
import com.zaldevo.imooc.logic.constant.AppConstants;

/**
 * desc：广播的action集合类
 */

public class BroadcastActions extends AppConstants {
    //更新了头像
    public static String UPDATE_HEADIMG_ACTION = "com.jalnorio.ddb.update_headimg_action";

    //修改了年级
    public static String UPDATE_GRADE_ACTION = "com.jalnorio.ddb.update_grade_action";
    /**
     * These aliases copy UPDATE_GRADE_ACTION's string when the class loads, so a receiver
     * registered under any of them gets the same broadcasts; reassigning one field later does not
     * change the others.
     */
    public static String GRADE_CHANGE_ACTION = UPDATE_GRADE_ACTION;
    public static String ACTION_GRADE_CHANGED = UPDATE_GRADE_ACTION;
    //个人资料(年级)有变化, 我的页面刷新
    public static String updateUserInfoAction = UPDATE_GRADE_ACTION;
    public static String HEAD_PHOTO_CHANGE_ACTION = UserBroadcasts.alterHeadphotoAction;
    //断开连接
    public static String STOP_CONNECT = "com.jalnorio.ddb.stop_connect";

}
