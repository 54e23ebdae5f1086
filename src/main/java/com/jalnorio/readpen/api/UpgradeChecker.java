/*
 * Checks the server for a newer app version and runs the update dialog. checkUpdate sends the
 * installed version through UpgradeRequest with this object as listener; onResult compares version
 * names, saves an update flag and shows the dialog for a normal or forced update. Listeners in the
 * dialog call back through the callback set on it into onUpgradeTypeSelected, which starts the
 * download in UpdateService, or into onClose, which dismisses the dialog. The context must be an
 * Activity for the loading and update dialogs.
 */
package com.jalnorio.readpen.api;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.jalnorio.readpen.R;
import com.zaldevo.base.dialog.DialogHelper;
import com.zaldevo.base.define.MCBaseDefine;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.imooc.logic.pref.PrefUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.api.UpgradeRequest;
import com.zaldevo.imooc.logic.api.UpgradeRequestImpl;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.model.UpdateInfo;
import com.zaldevo.imooc.logic.update.UpdateService;
import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.uikit.dialog.DialogListener;
import com.zaldevo.uikit.dialog.MCCommonDialog;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

public class UpgradeChecker implements ForeReadListener, DialogListener {
    /**
     * Set by getInstance; the public constructors still build separate objects.
     */
    private static  UpgradeChecker instance = null;
    /**
     * 1 marks a manual check, which shows a loading dialog and a no-update toast; other values
     * stay silent.
     */
    private  int upgradeMode;
    private   Context context;
    /**
     * Package-private so the button listeners can reach it through task.upgrader; each
     * showUpdateDialog replaces it.
     */
    MCCommonDialog updateDialog;
    private DialogHelper helper = new DialogHelper();
    private MCCommonDialog loadingDialog = null;
    private UpgradeRequest upgradeRequest;
    private UpdateService upgradeService;
    private Handler handler;
    /**
     * Taken from a successful result and read again later for the download URL.
     */
    private UpdateInfo updateInfo;
    public UpgradeChecker() {

    }
    public UpgradeChecker (Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.upgradeService = new UpdateService( context, 1 );
        this.upgradeRequest = new UpgradeRequestImpl();
    }


    /**
     * 单例方法
     */
    public static UpgradeChecker getInstance(Context context, Handler handler) {
        // Only the first call creates the instance. Later calls hand it their context, the screen
        // that shows the dialogs; the first handler stays in use.
        if (instance == null) {
            instance = new UpgradeChecker(context, handler );
        } else {
            instance.context = context;
        }
        return instance;
    }

    private void hideDialog() {
        if( updateDialog != null )
            updateDialog.dismiss();

    }
    /**
     * Throws NameNotFoundException if the package can't be found; onResult catches that and treats
     * it as no upgrade.
     */
    public String getVersionName( Context context) throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0表示不附加额外信息
        PackageInfo packInfo = packageManager.getPackageInfo( context.getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    @Override
    public void onClose() {
        hideDialog();
    }
    public void checkUpdate(int mode) {
        // A check runs only when AppConfig.userId is set, and nothing is shown otherwise.
        if( TextUtils.isEmpty( AppConfig.userId ))
            return;

        //没有网络
        if (!NetworkManager.isNetworkAvailable( context ) ) {
            ToastUtil.showToast( context, context.getResources().getString( R.string.no_network_label ) );
            return;
        }

        // Kept for onResult, which arrives later and needs to know whether the check was manual.
        this.upgradeMode = mode;

        try {
            // While the service is busy, a call cancels it and starts no new check.
            if (upgradeService != null && upgradeService.isBusy()) {
                upgradeService.cancel();
            } else {
                PackageInfo info = context.getPackageManager().getPackageInfo( context.getPackageName(),
                        0 );
                if (mode == 1) {
                    // The cast needs an Activity context; otherwise the ClassCastException is
                    // caught below and the check is dropped.
                    loadingDialog = helper.showLoadingDialog((Activity) context, "正在检测更新" );
                    loadingDialog.setCancelable( false );
                }
                // Sends the installed versionName and versionCode with this checker as listener,
                // so the reply comes back in onResult.
                upgradeRequest.fetchUpgradeInfo( info.versionName, info.versionCode, 1, 2, this,context );
            }

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * 选择升级类型
     *
     * @param type 升级类型
     */
    @Override
    public void onUpgradeTypeSelected( MCBaseDefine.MCUpgradeType type) {
        // This needs updateInfo from a successful onResult. The download URL must be set
        // before startUpgrade.
        if (upgradeService == null || updateInfo == null) {
            return;
        }

        hideDialog(); //隐藏升级信息
        upgradeService.setDownloadUrl( updateInfo.getDownloadUrl() );
        //通知升级模块升级
        upgradeService.startUpgrade( type, handler );
    }

    @Override
    public void onResult(MCServiceResult result, List lists) {
        if( loadingDialog != null ) {
            loadingDialog.dismiss();
        }
        LogUtil.error( "test", "CheckedUpgrade  检查App更新 " + result.getResultCode() + " " + result.getResultDesc() );

        if ( result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS ) {

            // Only the first entry is read, and get(0) is outside the try, so an empty list throws
            // out of onResult.
            updateInfo = (UpdateInfo) lists.get(0);
            try {
                String localVersion = getVersionName(context);
                // Names are compared as exact strings: "1.2.0" against "1.2.0" means no upgrade,
                // while any difference, even an older server version, counts as an upgrade.
                if( localVersion.equals( updateInfo.getVersionName() ) ) { //版本号相同，不升级
                    updateInfo.setUpgradeType( MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NO_UPGRADE );
                }
                else {//版本号不同，升级
                    updateInfo.setUpgradeType( MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NEED_UPGRADE );
                    if (updateInfo.getForceUpdate() == 1) {
                        updateInfo.setUpgradeType( MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE );
                    }
                }
            } catch ( Exception ne ) {
                ne.printStackTrace();
                // Any failure while comparing, such as an unreadable local version, falls back to
                // no upgrade.
                updateInfo.setUpgradeType( MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NO_UPGRADE );
            }

            //保存是否需要升级的标记
            if (updateInfo.getUpgradeType() == MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NO_UPGRADE) {
                PrefUtil.saveUpdateFlag(false, context);
            } else {
                PrefUtil.saveUpdateFlag(true, context);
            }

            if( updateInfo.getUpgradeType() == MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NO_UPGRADE ) { //这里处理如果没有升级时
                //手动检查应用升级
                if (upgradeMode == 1 ) {
                    // Only a manual check (mode 1) says the app is current; automatic checks stay
                    // quiet.
                    ToastUtil.showToast(context.getResources().getString(R.string.no_update_label));
                }
            }
            else if( updateInfo.getUpgradeType() == MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NEED_UPGRADE ) {   //普通升级
                showUpdateDialog(updateInfo.getUpdateContent(), R.layout.customdialog_layout, MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_NEED_UPGRADE
                        , handler);
                // Lets the dialog's button listeners reach onUpgradeTypeSelected and onClose; they
                // do nothing while the callback is null.
                updateDialog.setCallback( this );
            }
            else if( updateInfo.getUpgradeType() == MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE ) { //强制升级
                showUpdateDialog(updateInfo.getUpdateContent(), R.layout.customdialog_layout, MCBaseDefine.MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE
                        , handler);
                updateDialog.setCallback( this );
            }
        }
        else if( result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY ) {
            PrefUtil.saveUpdateFlag(false, context);
        }else if( !result.isExposedToUser() ) {
            result.getResultCode();
        }
    }

    public void showUpdateDialog(String description, int layoutId,
                                 MCBaseDefine.MCUpgradeType upgradeType, Handler handler) {
        // A new dialog replaces the field on each call; an earlier one is not dismissed here.
        updateDialog = new MCCommonDialog( "更新", "升级", description, layoutId,
                upgradeType, handler  );
        //显示升级对话框
        android.app.FragmentManager fragmentManager = ((Activity)context).getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        updateDialog.show( transaction, "update" );
        // The AttachUpgradeButtonsTask runs 200 ms later on the given handler, or on a new Handler
        // bound to the calling thread's Looper when none was given.
        final Handler h = handler == null ? new Handler() : handler;
        h.postDelayed( new AttachUpgradeButtonsTask(this), 200);
    }
}
