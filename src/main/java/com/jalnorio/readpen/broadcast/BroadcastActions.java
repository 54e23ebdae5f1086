package com.jalnorio.readpen.broadcast;

import com.zaldevo.imooc.logic.constant.AppConstants;

/**
 * desc：广播的action集合类
 */

public class BroadcastActions extends AppConstants {
    //更新了头像
    public static String UPDATE_HEADIMG_ACTION = "com.jalnorio.ddb.update_headimg_action";

    //修改了年级
    public static String UPDATE_GRADE_ACTION = "com.jalnorio.ddb.update_grade_action";
    //断开连接
    public static String STOP_CONNECT = "com.jalnorio.ddb.stop_connect";

}
