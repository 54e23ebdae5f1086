/*
 * Background thread that sends one crash report text with its summary title through ReportSender.
 * Any failure is printed as a stack trace rather than thrown.
 */
package com.zaldevo.imooc.ui.mymooc;

import com.zaldevo.imooc.logic.util.ReportSender;

class CrashUploadThread extends Thread {

	final StringBuffer log;
	final String title;
	final CrashHandler handler;
	
	CrashUploadThread(final CrashHandler handler, final StringBuffer log, final String title) {
		super();
		this.handler = handler;
		this.log = log;
		this.title = title;
	}
	
	@Override
	public void run() {
		try {
			ReportSender.send(log.toString(), title);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
