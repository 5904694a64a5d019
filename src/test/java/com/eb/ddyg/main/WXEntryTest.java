/*
 * Checks that the WeChat entry screen turns a payment response into an EventBus post tagged
 * "wx_pay" that carries the error code. The screen must finish for a paid response, a cancelled
 * one and an empty intent. fromWeChat builds the intent in the form the SDK's response channel
 * uses, with a checksum made from the same content, version and package it sends.
 */
package com.eb.ddyg.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.eb.ddyg.AppTestBase;
import com.eb.ddyg.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class WXEntryTest extends AppTestBase {

    /**
     * Public with a public subscriber method so EventBus can reach it; codes keep the order of
     * posts.
     */
    public static class PayScreen {
        final List<Integer> codes = new ArrayList<>();

        @Subscriber(tag = "wx_pay")
        public void onPay(int errCode) {
            codes.add(errCode);
        }
    }

    /** The intent WeChat starts the entry screen with after a payment. */
    private static Intent fromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response, including errCode, into the extras the entry screen reads.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=test";
        int version = 638058496;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
    }

    @Test
    public void payResponseIsPostedAsWxPayAndTheScreenCloses() {
        PayScreen pay = new PayScreen();
        EventBus.getDefault().register(pay);
        WXEntryActivity paid = launch(WXEntryActivity.class, fromWeChat(0));
        WXEntryActivity cancelled = launch(WXEntryActivity.class, fromWeChat(-2));
        // Unregistering before the assertions keeps later posts out of the list.
        EventBus.getDefault().unregister(pay);
        // Codes arrive in launch order: 0 for paid, then -2 for cancelled.
        assertEquals(List.of(0, -2), pay.codes);
        assertTrue(paid.isFinishing() && cancelled.isFinishing());

        // An intent with no response still finishes the screen.
        assertTrue(launch(WXEntryActivity.class, new Intent()).isFinishing());
    }
}
