package com.jalnorio.readpen.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBOrderModel;
import com.jalnorio.readpen.bean.payBean.DDBWeiPayModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WeixinPayTest extends ServerTestBase {

    @After
    public void unpaid() {
        com.tencent.b.b.h.c.paid = false;
    }

    /** Orders goods g1 (price p1) for WeChat pay and hands the order to WeChat, whose answer opens WXPayEntryActivity. */
    private void pay() throws Exception {
        call(() -> ShopRequest.getInstance().confirmPayment("g1", "1", "p1", listener));
        WeixinPayHelper.sendPayRequest((DDBWeiPayModel) list.get(0));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
    }

    @Test
    public void unpaidOrderFailsAndStaysUnpaid() throws Exception {
        login("13800000001");
        pay();
        assertEquals(1, broadcasts("com.jalnorio.ddb.pay_fail_action").size());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        call(() -> ShopRequest.getInstance().fetchGoodsByType("2", listener));
        assertEquals("g1", ((DDBOrderModel) list.get(list.size() - 1)).getGoodId());

        com.tencent.b.b.h.c.paid = true;
        pay();
        assertEquals(1, broadcasts("com.jalnorio.ddb.pay_success_action").size());
    }
}
