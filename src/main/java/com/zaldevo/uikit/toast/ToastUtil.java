/*
 * Toast helpers with two paths: showToast reuses one platform Toast on the calling thread, while
 * postToast hands a ToastRunnable to a main-looper Handler so the shared CenterIconToast is shown
 * on the main thread whatever thread calls it. The error, info and debug helpers take the
 * application context from MoocApplication.
 */
package com.zaldevo.uikit.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;
import com.zaldevo.imooc.ui.view.CenterIconToast;

public class ToastUtil {

    private static Handler handler;

    private static Toast toast;

    static CenterIconToast customToast;

    public static void postToast(Context context, int iconType, String text, int duration) {
        getHandler().post(new ToastRunnable(context, iconType, text, duration));
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The Toast is made once, with the first context and text; later calls only change its
     * duration and text before showing it again.
     */
    public static void showToast(Context context, String text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        }

        toast.setDuration(duration);
        toast.setText(text);
        toast.show();
    }

    public static void showToast(String text) {
        showToast(MoocApplication.getAppContext(), text);
    }

    /**
     * Created lazily on the main looper.
     */
    private static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /*
     * 显示错误toast
     */
    public static void showErrorToast(String text) {
        postToast(MoocApplication.getAppContext(), 2, text, Toast.LENGTH_SHORT);
    }

    /**
     * 提示toast
     */
    public static void showInfoToast(String text) {
        postToast(MoocApplication.getAppContext(), 1, text, Toast.LENGTH_SHORT);
    }

    /**
     * 调试用调用此函数显示toast，发布的时候，只在调试模式下显示
     */
    public static void showDebugToast(String text) {
        // Outside debug mode nothing is shown; in debug mode the text goes through showErrorToast
        // with icon type 2.
        if (AppConfig.debugMode) {
            showErrorToast(text);
        }
    }
}
