package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation2.Router;

import com.lordefen.sharerouter.service.OtherShareService;
import com.lordefen.sharerouter.service.QQShareService;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test public void emailAndSmsShareSendTheirIntents() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OtherShareService share = Router.navigateService(OtherShareService.class);

        share.shareUrlToEmail(page, "Pear", "https://shop.example/p/1", "Fresh");
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Pear", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Fresh https://shop.example/p/1", mail.getStringExtra(Intent.EXTRA_TEXT));

        share.shareUrlToSMS(page, "Pear ", "https://shop.example/p/1");
        Intent sms = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("Pear https://shop.example/p/1", sms.getStringExtra("sms_body"));
    }

    @Test public void qqShareHandsTheLinkToQq() {
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Router.navigateService(QQShareService.class)
                .shareUrlToQQ(page, "Pear", "https://shop.example/p/1", null, "Fresh");
        Bundle sent = Tencent.getLastShare();
        assertEquals(1, sent.getInt("req_type"));
        assertEquals("https://shop.example/p/1", sent.getString("targetUrl"));
        assertEquals("Fresh", sent.getString("summary"));
    }
}
