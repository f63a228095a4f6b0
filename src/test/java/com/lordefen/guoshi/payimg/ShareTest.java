/*
 * Exercises the share services reached through the router, and the share menu screen. Email and
 * SMS are checked by the intents they start, and QQ and WeChat by the request their SDK classes
 * record. The menu is checked by the result it sets for its caller once a target answers; a data
 * value of "0" is what the caller gets back when nothing was shared.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation2.Router;
import app.share2.ShareKt;
import app.share2.ShareMenuActivity;

import com.lordefen.guoshi.wxapi.WXEntryActivity;
import com.lordefen.sharerouter.service.OtherShareService;
import com.lordefen.sharerouter.service.QQShareService;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test public void emailAndSmsShareSendTheirIntents() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherShareService share = Router.navigateService(OtherShareService.class);

        share.shareUrlToEmail(page, "Pear", "https://shop.example/p/1", "Fresh");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email goes out wrapped in a chooser, so the actual send intent sits in the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Pear", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the summary, one space, then the url.
        assertEquals("Fresh https://shop.example/p/1", mail.getStringExtra(Intent.EXTRA_TEXT));

        // SMS adds no separator between title and url, so the trailing space in the title is what
        // keeps the two apart in the body.
        share.shareUrlToSMS(page, "Pear ", "https://shop.example/p/1");
        Intent sms = shadowOf(page).getNextStartedActivity();
        // SMS is started directly as a view intent carrying sms_body, with no chooser.
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("Pear https://shop.example/p/1", sms.getStringExtra("sms_body"));
    }

    @Test public void qqShareHandsTheLinkToQq() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // No image url is passed, yet the link and summary must still reach the recorded bundle.
        Router.navigateService(QQShareService.class)
                .shareUrlToQQ(page, "Pear", "https://shop.example/p/1", null, "Fresh");
        Bundle sent = Tencent.getLastShare();
        assertEquals(1, sent.getInt("req_type"));
        assertEquals("https://shop.example/p/1", sent.getString("targetUrl"));
        assertEquals("Fresh", sent.getString("summary"));
    }

    @Test public void shareMenuAnswersTheCallerWhatTheTargetAnswered() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShareKt.openShareActivityForResult(page, ShareKt.createWebShareBundle("share_web", "Live", "https://live.example/r/1",
                "https://img.example/1.jpg", "On air"), 1111);
        // The menu is started for a result, so request code 1111 must come back together with its
        // intent.
        ShadowActivity.IntentForResult open = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1111, open.requestCode);
        ShareMenuActivity menu = Robolectric.buildActivity(ShareMenuActivity.class, open.intent).setup().get();
        LinearLayout targets = (LinearLayout) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // The eight share targets are the children of one LinearLayout, the first child of the
        // content view.
        assertEquals(8, targets.getChildCount());

        targets.getChildAt(0).performClick();
        SendMessageToWX.Req sent = WXAPIFactory.lastShare();
        // The first target shares to a WeChat chat session, with the title, and the url inside a
        // webpage object.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals("Live", sent.message.title);
        assertEquals("https://live.example/r/1", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        // WeChat's answer (the stand-in: the user backed out) comes through WXEntryActivity: not shared.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        assertEquals("0", shadowOf(menu).getResultIntent().getStringExtra("data"));

        // QQ answers at once (the stand-in: not installed): not shared either.
        menu = Robolectric.buildActivity(ShareMenuActivity.class, open.intent).setup().get();
        ((LinearLayout) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // A new menu is built from the same intent because the first one has already set its
        // result; index 2 is the target clicked this time.
        assertEquals("0", shadowOf(menu).getResultIntent().getStringExtra("data"));
    }
}
