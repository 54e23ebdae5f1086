package com.zaldevo.imooc.ui.mymooc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/** A crash in a background thread is mailed, through the settings, to GreenMail, the stand-in mail server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashHandlerTest.ShadowKilledProcess.class)
public class CrashHandlerTest {

    /** killProcess ends the crashed thread instead, so that the handler's System.exit after it is never reached. */
    @Implements(Process.class)
    public static class ShadowKilledProcess extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            throw new IllegalStateException("killed " + pid);
        }
    }

    @Test
    public void crashReportIsMailed() throws Exception {
        GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        mail.start();
        mail.setUser("crash@localhost", "crash@localhost", "secret");
        System.setProperty("readpen.mail.host", "127.0.0.1");
        System.setProperty("readpen.mail.port", String.valueOf(mail.getSmtp().getPort()));
        System.setProperty("readpen.mail.user", "crash@localhost");
        System.setProperty("readpen.mail.password", "secret");
        System.setProperty("readpen.mail.to", "dev@localhost");
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            Thread crashing = new Thread(new Crash());
            crashing.start();
            crashing.join(10000);
            assertTrue(mail.waitForIncomingEmail(10000, 1));
            MimeMessage report = mail.getReceivedMessagesForDomain("dev@localhost")[0];
            assertTrue(report.getSubject().endsWith("] boom"));
            assertTrue(GreenMailUtil.getBody(report).contains("IllegalArgumentException: boom"));
            // the report file stays in the app's own folder, none on the shared storage
            assertTrue(RuntimeEnvironment.getApplication().getFilesDir().list((dir, name) -> name.startsWith("crash")).length > 0);
            assertEquals(0, Environment.getExternalStorageDirectory().list((dir, name) -> name.startsWith("crash")).length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            System.clearProperty("readpen.mail.host");
            mail.stop();
        }
    }

    static class Crash implements Runnable {
        @Override
        public void run() {
            throw new IllegalArgumentException("boom");
        }
    }
}
