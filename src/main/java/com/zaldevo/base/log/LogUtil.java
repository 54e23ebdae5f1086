/*
 * Sends messages to Android Log at debug, info or error level. When AppConfig.debugMode is on,
 * each message also passes through appendLog, which buffers timestamped lines and appends them to
 * a file.
 */
package com.zaldevo.base.log;

import android.util.Log;

import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.logic.util.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//日志工具类
public class LogUtil {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss:SSS");
	private static StringBuffer logBuffer = new StringBuffer();
	private static Long lastFlushTime = System.currentTimeMillis();
	private static List tags = new ArrayList<>();
	/**
	 * Log.ERROR is 6, above DEBUG at 3 and INFO at 4. So while enabled is true, debug, info and
	 * error calls all pass their level checks.
	 */
	private static int logLevel = Log.ERROR;
	private static boolean enabled = true;
	static {
		tags.add("MCHttpClient");
	}
	
	// 调试模式下缓存日志，每隔3秒写入文件
	private static String appendLog(String msg) {
		if (AppConfig.debugMode) {
			String log = "";
			log += dateFormat.format(new Date()) + ": " + msg + "\r\n";
			// A flush happens only when a message arrives more than 3000 ms after the last flush.
			// The text written is the earlier buffer, and the current line starts the new buffer,
			// so it reaches the file on a later flush.
			if (System.currentTimeMillis() - lastFlushTime > 3000) {
				FileUtils.appendLog("/storage/emulated/0/AppLog.txt", logBuffer.toString());
				lastFlushTime = System.currentTimeMillis();
				logBuffer = new StringBuffer(log);
			} else {
				logBuffer.append(log);
			}
		}
		return msg;
	}

	public static void debug(String tag, String msg) {
		if (enabled && logLevel >= Log.DEBUG) {
			Log.d(tag, appendLog(msg));
		}
	}

	public static void error(String tag, String msg) {
		if (enabled && logLevel >= Log.ERROR) {
			Log.e(tag, appendLog(msg));
		}
	}

	public static void log(String tag, String msg) {
		error(tag, msg);
	}

	public static void info(String tag, String msg) {
		if (enabled && logLevel >= Log.INFO) {
			Log.i(tag, appendLog(msg));
		}
	}
}
