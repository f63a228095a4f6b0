/*
 * Exercises the payment service reached through the router. Each payment route is answered here
 * without a real payment taking place. setUp resolves PayService, which must not be null, and
 * gives it a live activity to launch from. The shared callback appends every answer code to
 * answers. The aliPay, wxPay and jdPay tests each follow one route's answer back: directly through
 * the callback, through an entry screen, or through an intermediate screen and cashier that return
 * an activity result. The last test checks the pay-type chooser screen.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.jdpay.JdPayCashierActivity;
import app.navigation2.Router;
import app.pay.PayTypeItemBinding;
import app.payment.PayBackCallback;
import app.prefs.PrefsCache;
import app.res.R;

import com.lordefen.guoshi.pay.JdPayActivity;
import com.lordefen.guoshi.view.PayActivity;
import com.lordefen.guoshi.wxapi.WXPayEntryActivity;
import com.lordefen.payrouter.bean.JDPayParam;
import com.lordefen.payrouter.bean.WXPayParam;
import com.lordefen.payrouter.service.PayService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Every answer the service reports is appended here, so a test can assert both the value and
     * that exactly one answer arrived.
     */
    private final PayBackCallback caller = answers::add;
    private PayService pay;
    private Activity page;

    @Before public void setUp() {
        PrefsCache.INSTANCE.init(RuntimeEnvironment.getApplication());
        pay = Router.navigateService(PayService.class);
        assertNotNull(pay);
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The service needs an activity to start its screens from; the jdPay test launches from
        // the same page.
        pay.configActivity(page);
    }

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so posted callbacks can run.
     * It returns even if nothing arrived, leaving the assertion to report an empty list.
     */
    private void waitForAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test public void alipayIsAnsweredUnpaidAndReportedBack() throws Exception {
        pay.aliPay("app_id=1&biz_content=order", caller);
        waitForAnswer();
        // The callback must have received exactly one answer, "2".
        assertEquals(List.of("2"), answers);
    }

    @Test public void wechatPayIsAnsweredUnpaidThroughItsEntryScreen() {
        pay.wxPay(new WXPayParam("wx1", "p1", "prepay1", "n1", "1700000000", "s1"), caller);
        // The entry screen is started from the application context, so its intent is read from the
        // application's shadow, not from page.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Setting up the entry screen is what delivers the answer, so the check right after needs
        // no waiting.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals(List.of("2"), answers);
    }

    @Test public void jdPayReturnsUnpaidToTheCallingScreen() {
        pay.jdPay(page, 9, new JDPayParam("o1", "m1", "sign", "app"));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(JdPayActivity.class.getName(), open.getComponent().getClassName());

        // JdPayActivity in turn opens the cashier, whose intent is taken from JdPayActivity's own
        // shadow.
        ActivityController<JdPayActivity> jd = Robolectric.buildActivity(JdPayActivity.class, open).setup();
        Intent cashier = shadowOf(jd.get()).getNextStartedActivity();
        assertEquals(JdPayCashierActivity.class.getName(), cashier.getComponent().getClassName());
        JdPayCashierActivity c = Robolectric.buildActivity(JdPayCashierActivity.class, cashier).setup().get();
        // Robolectric does not pass results between activities by itself. The cashier's result
        // code and data are handed to JdPayActivity through receiveResult, after which it must
        // finish with RESULT_OK and "0" in its "data" extra.
        shadowOf(jd.get()).receiveResult(cashier, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(jd.get()).getResultCode());
        assertEquals("0", shadowOf(jd.get()).getResultIntent().getStringExtra("data"));
    }

    @Test public void payChooserOffersThreeTypesAndKeepsAShortBalanceOut() {
        // The account balance of 5.0 is less than the price of 10.0.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("price", 10.0).putExtra("accountPrice", 5.0);
        PayActivity chooser = Robolectric.buildActivity(PayActivity.class, open).setup().visible().get();
        RecyclerView rows = chooser.findViewById(R.id.rv_pay_type);
        // Rows exist only after measure and layout. The layout is repeated after the taps so the
        // rebound rows show the new check marks.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(3, rows.getAdapter().getItemCount());
        PayTypeItemBinding balance = PayTypeItemBinding.bind(rows.getChildAt(2));
        // The third row is the balance row, identified by its icon text.
        assertEquals(chooser.getString(R.string.icon_account_pay), balance.ivIcon.getText().toString());

        // Tapping the balance row and then row 1 must leave row 1 selected. The unselected row 0
        // hides its check mark with INVISIBLE, not GONE.
        rows.getChildAt(2).performClick();
        rows.getChildAt(1).performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals(1, chooser.mAdapter.getSelectedPosition());
        assertEquals(View.VISIBLE, PayTypeItemBinding.bind(rows.getChildAt(1)).itChecked.getVisibility());
        assertEquals(View.INVISIBLE, PayTypeItemBinding.bind(rows.getChildAt(0)).itChecked.getVisibility());

        chooser.findViewById(R.id.icon_close).performClick();
        assertTrue(chooser.isFinishing());
    }
}
