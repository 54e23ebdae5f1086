/*
 * Base for Robolectric tests of the app's requests against a local backend: each request runs
 * through call, which polls until the listener has stored a reply. Cookies are wiped before each
 * test so no session carries over, and login, page and broadcasts are helpers built on these
 * pieces.
 */
package com.jalnorio.readpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import backend.BackendServer;

import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.index.DDBApplication;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.util.Md5Utils;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.URL;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The read-pen requests against the backend stand-in: signs out before each test, waits for replies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DDBApplication.class)
public abstract class ServerTestBase {
    protected static BackendServer backend;

    protected MCServiceResult result;
    protected List list;
    /**
     * Captures the last reply; call waits on result turning non-null, so the listener must set it.
     */
    protected final ForeReadListener listener = (result, list) -> {
        this.result = result;
        this.list = list;
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
    }

    @Before
    public void signOut() throws Exception {
        // Reached by reflection on a static field, hence get(null); removing all cookies drops any
        // session cookie left by an earlier test.
        Field cookies = NetworkManager.class.getDeclaredField("cookieManager");
        cookies.setAccessible(true);
        ((CookieManager) cookies.get(null)).getCookieStore().removeAll();
    }

    /** Runs the request and waits for its reply on the main thread. */
    protected void call(Runnable request) throws Exception {
        // Cleared first so a reply from a previous call cannot end the wait.
        result = null;
        request.run();
        // Up to 500 rounds of 10 ms, about 5 seconds, each also running whatever is queued on the
        // main looper.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply", result != null);
    }

    /** Signs in a seeded account (password 123456). */
    protected DDBUserModel login(String loginId) throws Exception {
        call(() -> UserRequest.getInstance().login(loginId, Md5Utils.md5("123456"), listener));
        // The reply's description becomes the failure message, so a failed sign-in shows why.
        assertEquals(result.getResultDesc(), MCResultCode.MC_RESULT_CODE_SUCCESS, result.getResultCode());
        return (DDBUserModel) list.get(0);
    }

    /** The page the web view loaded last, fetched from its URL. */
    protected static String page(WebView view) throws Exception {
        // The \A delimiter matches only at the input's start, so next returns the whole stream as
        // one token.
        return new Scanner(new URL(shadowOf(view).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** The broadcasts sent so far with this action. */
    protected static List<Intent> broadcasts(String action) {
        List<Intent> found = new ArrayList<>();
        try {
            for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (action.equals(intent.getAction())) {
                    found.add(intent);
                }
            }
        } catch (ConcurrentModificationException e) {
            return broadcasts(action); // the pen's thread broadcast meanwhile: read again
        }
        return found;
    }
}
