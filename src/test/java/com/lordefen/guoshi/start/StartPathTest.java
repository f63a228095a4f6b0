/*
 * Walks the launch path as a person would, through a User that prints nothing, and checks each
 * screen it reaches. Before every test the preference store is emptied so that each test starts as
 * a fresh install. The first-start test goes from consent through the guide to the main screen.
 * The next-start test sets the first-run flags and expects to go straight from splash to main. One
 * test refuses consent, and the last opens MainActivity directly with an "index" extra.
 */
package com.lordefen.guoshi.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.net.TokenStore;
import app.prefs.PrefsCache;
import com.lordefen.commonsdk.CommonApplication;
import com.lordefen.guoshi.R;
import com.lordefen.guoshi.main.view.activity.MainActivity;
import com.lordefen.splashmodule.guide.GuideActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launch path from the manifest's launcher to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * The null stream makes every print in User a no-op. JUnit builds a new test instance, and so
     * a new User, for each test.
     */
    private final User user = new User(null);

    /** A fresh install: PrefsCache keeps its store for the process, so empty it as a new install has it. */
    @Before
    public void freshInstall() {
        // Wiping every key makes "isFirstOpen" read as its default, true, so the consent dialog
        // comes up unless a test sets the flags itself.
        PrefsCache.INSTANCE.getEditor().clear().commit();
    }

    @Test
    public void firstStartAsksConsentShowsGuideThenMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApplication);
        Activity splash = user.launch();
        // The launcher is checked by class name.
        assertEquals("com.lordefen.loginmodule.view.AdActivity", splash.getClass().getName());
        Dialog consent = user.dialog();
        assertNotNull("consent asked on first start", consent);
        View agree = consent.findViewById(R.id.btn_agree);
        // The button's own label is the text that gets tapped, so the tap goes through the same
        // on-screen text lookup a person would use.
        user.tap(consent.getWindow().getDecorView(), ((TextView) agree).getText().toString());

        Activity guide = user.next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.vp_pager);
        View start = guide.findViewById(R.id.btn);
        assertEquals(View.GONE, start.getVisibility());
        // Jumps straight to the last page. The asserts around this line show the start button
        // stays GONE until that page is reached.
        user.swipe(guide, pager, pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        user.tap(guide.getWindow().getDecorView(), guide.getString(R.string.guide_start));
        assertTrue("guide closes", guide.isFinishing());

        MainActivity main = (MainActivity) user.next();
        assertEquals(0, main.getCurrentTab());
        assertTrue(main.binding.firstLayout.isSelected());
        assertTrue("the home tab is a web page", main.getSupportFragmentManager().findFragmentByTag("tab0")
                instanceof com.lordefen.guoshi.view.fragment.WebFragment);
        // Reading with default true makes the check fail if the guide never wrote the flag.
        assertFalse(PrefsCache.INSTANCE.getBoolean("isFirstOpen", true));
    }

    @Test
    public void nextStartGoesFromSplashToMain() {
        // These flags are set as an earlier start would leave them, so the launcher skips the
        // consent dialog and the guide.
        PrefsCache.INSTANCE.putBoolean("isFirstOpen", false);
        PrefsCache.INSTANCE.putBoolean("isFirstUse", false);
        TokenStore.init(); // as every start does: the never-set token is stored encrypted
        Activity splash = user.launch();
        assertNull("no consent once agreed", user.dialog());
        Activity next = user.next();
        assertTrue("no guide: " + next, next instanceof MainActivity);
        // A missing extra also reads false, so this check fails only if the splash explicitly
        // marks the account as removed.
        assertFalse("never signed in is not \"login expired\"", next.getIntent().getBooleanExtra("account_removed", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingClosesTheApp() {
        Activity splash = user.launch();
        Dialog consent = user.dialog();
        View disagree = consent.findViewById(R.id.btn_disagree);
        user.tap(consent.getWindow().getDecorView(), ((TextView) disagree).getText().toString());
        assertTrue(splash.isFinishing());
        // Disagreeing queues no further activity, and the flag stays unwritten, so the next start
        // asks for consent again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(PrefsCache.INSTANCE.getBoolean("isFirstOpen", true));
    }

    @Test
    public void mainOpensTheTabAPageAsksFor() {
        // Index 4 is the fifth tab, counting from 0.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, mine).setup();
        MainActivity main = screen.get();
        assertEquals(4, main.getCurrentTab());
        assertTrue(main.binding.fifthLayout.isSelected());
        assertFalse(main.binding.firstLayout.isSelected());
        // newIntent reuses the same activity; index 1 selects the second tab.
        screen.newIntent(new Intent().putExtra("index", 1));
        assertEquals(1, main.getCurrentTab());
        // Index 9 is past the last tab, so the screen falls back to tab 0.
        screen.newIntent(new Intent().putExtra("index", 9));
        assertEquals("an unknown tab falls back to the first", 0, main.getCurrentTab());
    }
}
