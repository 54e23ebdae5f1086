/*
 * Robolectric test of the find-password screen, which loads a page from the test backend into a
 * WebView. The test fetches the loaded URL itself to check the page text, then drives the WebView
 * client directly. A tel: link must start a dial intent and leave the screen open, while a link to
 * login.jsp must finish the screen.
 */
package com.jalnorio.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jalnorio.usercenter.UserCentreTestBase;
import com.jalnorio.usercenter.ViewIds;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCFindPasswordActivityTest extends UserCentreTestBase {

    @Test
    public void showsTheServersPageDialsTelLinksAndClosesOnLogin() throws Exception {
        UCFindPasswordActivity activity = start(UCFindPasswordActivity.class, new Intent());
        WebView webView = (WebView) activity.findViewById(ViewIds.wv_findPassword);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(backend.url() + "/findpassword1.jsp?"));
        // Reads the whole response body: the \A delimiter makes Scanner return everything up to
        // end of input as one token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("找回密码") && page.contains("tel:"));

        // Calling shouldOverrideUrlLoading directly plays a link tap without rendering the page.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:4000000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(activity.isFinishing());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, backend.url() + "/login.jsp");
        assertTrue(activity.isFinishing());
    }
}
