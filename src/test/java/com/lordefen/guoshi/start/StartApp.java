package com.lordefen.guoshi.start;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.lordefen.guoshi.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.ApiServer;

/**
 * The start command (README, "Start"): boots the manifest's application and launcher under
 * Robolectric and goes on as a user would, printing what each screen shows. First start: consent,
 * guide, main screen and its tabs; then the next start: splash, main screen, mine tab. The app talks to the
 * API stand-in (stubs/standin/ApiServer), started first. Its name keeps it out of the test run;
 * run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ApiServer server = ApiServer.startForApp();
        System.out.println("api stand-in: " + server.baseUrl());
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() {
        User user = new User(System.out);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        System.out.println("\n---- first start");
        user.launch();
        Dialog consent = user.dialog();
        if (consent != null) {
            View agree = consent.findViewById(R.id.btn_agree);
            user.tap(consent.getWindow().getDecorView(), ((android.widget.TextView) agree).getText().toString());
        }
        Activity guide = user.next();
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        for (int page = 1; pager != null && page < pager.getAdapter().getCount(); page++) {
            user.swipe(guide, pager, page);
        }
        user.tap(guide.getWindow().getDecorView(), guide.getString(R.string.guide_start));
        Activity main = user.next();
        for (int tab : new int[] {R.string.main_tab_second, R.string.main_tab_third, R.string.main_tab_fourth,
                R.string.main_tab_fifth, R.string.main_tab_first}) {
            user.tap(main.getWindow().getDecorView(), main.getString(tab));
            System.out.println(User.describe(main.getWindow().getDecorView()));
        }
        main.finish();

        System.out.println("\n---- next start");
        user.launch();
        main = user.next();
        user.tap(main.getWindow().getDecorView(), main.getString(R.string.main_tab_fifth));
        System.out.println(User.describe(main.getWindow().getDecorView()));
    }
}
