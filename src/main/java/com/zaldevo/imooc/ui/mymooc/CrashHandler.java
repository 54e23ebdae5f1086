/*
 * Catches any uncaught exception in the process, writes a crash report to a file and sends it,
 * then ends the process. init must run first with a Context: it stores the Context and installs
 * this instance as the default uncaught-exception handler. On a crash, uncaughtException calls
 * saveCrashLog. saveCrashLog builds the report from the time, package and version info, SDK level,
 * a stored report value, the Build fields and the stack traces. It writes the report to a new file
 * in the app's files directory and hands it to a CrashUploadThread with a one-line summary title.
 * uncaughtException then waits two seconds for that thread before killing the process.
 */
package com.zaldevo.imooc.ui.mymooc;

import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.storage.StorageUtil;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/** 系统默认的UncaughtException处理类  */
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	/** CrashHandler实例  */
	private static CrashHandler INSTANCE = null;
	/** 程序的Context对象  */
	private Context mContext;

	/** 版本信息组装*/
    private String packageName;
    /**
     * Filled by collectPackageInfo during each crash report; a null name in the package info is
     * replaced by "not set".
     */
    private String versionName;
    private String versionCode;
    /**
     * Written as its own report line; it starts empty and this class never changes it.
     */
    private String extraInfo = "";
	
	/**
	 * Set to true as the first step of uncaughtException and never reset in this class.
	 */
	public static boolean isExiting = false;
	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		// Created on first call; every later call returns that same instance.
		if(INSTANCE == null)
			INSTANCE = new CrashHandler();
		return INSTANCE;
	}

	/**
	 * Returns true in every case, even when ex is null (nothing is done) or when a step fails (the
	 * outer catch only logs). File writing and the upload are separate steps, so a failed write
	 * still leaves the upload to run.
	 */
	private boolean saveCrashLog(Throwable ex) {
		if(ex != null){
			try {

		        //collect crash log information
		        collectPackageInfo(mContext);
		        String report = getStackTraceString(ex);

				StringBuffer logBuffer = new StringBuffer();
				String sCrashTime = new SimpleDateFormat(
						"yyyy-MM-dd  HH:mm:ss").format(new Date());
				logBuffer.append("" + sCrashTime + "\n");
				// The report header has one value per line, in this order: package name, SDK
				// level, version name, version code, the stored report-info value, extraInfo.
				logBuffer.append(packageName + "\n"
						+ android.os.Build.VERSION.SDK_INT + "\n" + versionName	+ "\n" + versionCode + "\n"
                        + StorageUtil.getValue(AppConstants
                        .REPORT_INFO_KEY, mContext)
						.toString() + "\n" + extraInfo + "\n");
				/** 收集设备参数信息  */
				try {
					// Wrapped in its own try so a failure here only logs and the rest of the
					// report is still built.
					logBuffer.append("phone: " + ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number()+"\n");
				}catch(Exception e) {
                    Log.e("tag", "get phone number error " + e.toString());
				}

				/* 获取设备参数信息  */
				Field[] fields = Build.class.getDeclaredFields();
				String sDevInfo = "";
				// Each Build field becomes a lowercased "name:\tvalue" line. A field that throws
				// is logged and skipped, so the other fields are still written. The MODEL value is
				// also kept in sDevInfo for the summary title.
				for (Field field : fields) {
					try {
						field.setAccessible(true);
                        String fieldName = field.getName().toLowerCase(Locale.US);
                        if ("model".equals(fieldName))
                            sDevInfo = field.get(null).toString();
						String value=fieldName + ":\t" + field.get(null).toString();
						logBuffer.append(value);
						logBuffer.append("\n");
					} catch (Exception e) {
                        Log.e("tag", e.toString());
					}
				}
				logBuffer.append(report); // 堆栈报告
				// The title has the form "[SDK | version | model] message"; a null getMessage is
				// printed as the text null by string concatenation.
				String sSummay = "【重要】 - MOOC崩溃记录[" +
						android.os.Build.VERSION.SDK_INT + " | " +
                        versionName + " | " + sDevInfo + "] " +
						(ex == null ? "" : (ex.getMessage()));

				String path = mContext.getFilesDir().getAbsolutePath() + "";
				File dir = new File(path);
				// mkdirs returns false when the directory already exists, so the following
				// exists/isDirectory check decides whether the file is written.
				dir.mkdirs();
				if(dir.exists() && dir.isDirectory()) {
					// The current time in milliseconds is part of the file name, so each crash
					// gets its own file.
					File file = new File(path + "/" + "crash"
							+ System.currentTimeMillis() + ".txt");
					// try-with-resources closes the writer; write errors are swallowed so the
					// upload below still starts.
					try (FileWriter fw = new FileWriter(file)) {
						fw.write(logBuffer.toString());
						fw.flush();
					} catch (Exception e) {
					}
				}
				
				// The upload runs on its own thread; uncaughtException sleeps afterwards to give
				// it time before the process is killed.
				CrashUploadThread upThread = new CrashUploadThread(this, logBuffer, sSummay);
				upThread.start();
			} catch (Exception e) {
                Log.e("tag", e.toString());
			}
		}
		return true;
	}

	/**
	 * Prints the exception's trace into a string. It then walks the getCause chain and appends
	 * each cause's full trace in turn.
	 */
	private String getStackTraceString(Throwable ex) {
		StringWriter info = new StringWriter();
		PrintWriter printWriter = new PrintWriter(info);
		ex.printStackTrace(printWriter);
		// Also prints the trace to standard error, separately from the returned string.
		ex.printStackTrace();
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		String result = info.toString();
		printWriter.close();
		return result;
	}
	/**
	 * Reads this app's own package info; versionCode is stored as its decimal text.
	 */
	private void collectPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        if (pi != null) {
            packageName = (pi.packageName == null) ? "not set" : pi.packageName;
            versionName = (pi.versionName == null) ? "not set" : pi.versionName;
            versionCode = pi.versionCode + "";
        }
    }

	
	/**
	 * 初始化
	 * @param context 
	 */
	public void init(Context context) {
		mContext = context;
		// The previous default handler must be read before setting this one; reading it afterwards
		// would return this instance.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler(); // 获取系统默认的UncaughtException处理器
		Thread.setDefaultUncaughtExceptionHandler(this); // 设置该CrashHandler为程序的默认处理器
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		isExiting = true;
        Log.e("tag",""+ex.toString());
        Log.e("tag", "set exit true");

        if (!saveCrashLog(ex) && mDefaultHandler != null) {
            Log.e("tag", "default crash");
		}
        else {
			// 睡眠让还在保存日志的线程完成
            Log.e("tag", "start crash sleep");
            // Gives the upload thread started in saveCrashLog two seconds to send the report
            // before the process is killed.
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e("tag", "Error : " + e.toString());
            }
            Log.e("tag", "finish crash sleep");
		}

        Log.e("tag", "set exit, kill myself");
        // Ends the app's own process right away.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        ActivityManager activityMgr= (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        activityMgr.killBackgroundProcesses("cn.com.zaldevo.mooc");
	}
}
