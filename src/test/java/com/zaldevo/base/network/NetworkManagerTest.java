/*
 * Robolectric tests of NetworkManager.requestData, with replies parsed by BaseApi.parseResult into
 * UpdateInfo items. The class adds two routes to the shared backend: one always fails with a
 * message, and one succeeds with no data or, when an array parameter is given, with an empty JSON
 * array. Each request's listener writes the result and list into instance fields, and send clears
 * the result, sends, then idles the main looper until the result is set. The tests check that
 * empty replies, server failures, an unreachable host and a missing active network all reach the
 * listener with an empty list.
 */
package com.zaldevo.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import backend.BackendServer;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.imooc.logic.api.BaseApi;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.model.UpdateInfo;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    /**
     * Shared by all tests in the class; the routes added in startBackend stay registered
     * throughout.
     */
    static BackendServer backend;

    MCServiceResult result;
    List list;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
        backend.route("/anet/fail", request -> BackendServer.fail("密码错误"));
        // With no array parameter, as in the first request of successWithoutDataIsEmpty, the reply
        // carries null data; with array=1 it carries an empty JSONArray. Both must map to the
        // empty result code.
        backend.route("/anet/empty", request -> BackendServer.ok(request.param("array").isEmpty() ? null : new JSONArray()));
    }

    /**
     * params holds name and value pairs in turn, so ("array", "1") becomes {array=1}; an odd count
     * would throw ArrayIndexOutOfBoundsException when reading the value for the last name.
     */
    private NetworkRequest request(String path, String... params) {
        NetworkRequest request = new NetworkRequest();
        request.url = backend.url() + path;
        request.params = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            request.params.put(params[i], params[i + 1]);
        }
        // The listener stores into this test instance, so result and list always show the latest
        // reply; the callback hands the raw reply string to BaseApi for parsing.
        final ForeReadListener listener = (result, list) -> {
            this.result = result;
            this.list = list;
        };
        request.callback = (MCCommonResult result, String resultString) ->
                new BaseApi().parseResult(result, resultString, UpdateInfo.class, listener);
        return request;
    }

    /** Waits for the reply, which is handed on on the main thread. */
    private void await() throws Exception {
        // Allows up to 400 rounds of 10 ms, about 4 seconds; idling each round delivers a reply
        // that was posted to the main thread.
        for (int i = 0; i < 400 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply", result != null);
    }

    private void send(NetworkRequest request) throws Exception {
        // Cleared first because the field keeps the previous reply between sends in one test;
        // without this, await would return at once with the old result.
        result = null;
        NetworkManager.requestData(request);
        await();
    }

    @Test
    public void successWithoutDataIsEmpty() throws Exception {
        send(request("/anet/empty"));
        assertEquals(MCResultCode.MC_RESULT_CODE_EMPTY, result.getResultCode());
        assertEquals(0, list.size());
        send(request("/anet/empty", "array", "1"));
        assertEquals(MCResultCode.MC_RESULT_CODE_EMPTY, result.getResultCode());
    }

    @Test
    public void failuresReachListenerWithEmptyList() throws Exception {
        NetworkRequest request = request("/anet/fail");
        send(request);
        assertEquals(MCResultCode.MC_RESULT_CODE_FAILURE, result.getResultCode());
        assertEquals("密码错误", result.getResultDesc());
        assertEquals(0, list.size());

        // Port 1 on loopback is expected to refuse the connection, which must give the
        // network-failure code rather than a server failure.
        request.url = "http://127.0.0.1:1/anet";
        send(request);
        assertEquals(MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE, result.getResultCode());
        assertEquals(0, list.size());
    }

    @Test
    public void noNetworkAnswersAtOnce() throws Exception {
        // MoocApplication is initialised with the test application before its context is used to
        // reach the ConnectivityManager.
        MoocApplication.init(RuntimeEnvironment.getApplication());
        ConnectivityManager manager = (ConnectivityManager) MoocApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = manager.getActiveNetworkInfo();
        // With no active network the request must fail with the network-failure code; the original
        // info is restored in finally so later tests keep a connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        try {
            send(request("/anet/fail"));
            assertEquals(MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE, result.getResultCode());
            assertEquals(0, list.size());
        } finally {
            shadowOf(manager).setActiveNetworkInfo(active);
        }
    }
}
