/*
 * Walks through the app by touch from a first launch: consent dialog, guide pager, main tabs,
 * password login, a received chat message, contacts, profile, settings and about. User launches
 * the app and hands over each next screen, while touch finds a view by its text. press checks the
 * whole window with usable, confirms that the aimed view is the one hit at its centre, and
 * dispatches a down and an up there. check walks the view tree, skipping hidden branches and
 * letting the descendants of scrolling containers lie off the window.
 */
package com.lordefen.guoshi.start;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.prefs.PrefsCache;
import app.repository.TencentIMManager;
import com.lordefen.guoshi.R;
import com.lordefen.guoshi.imdata.ImTestSupport;
import com.lordefen.guoshi.imui.ConversationListTest;
import com.lordefen.guoshi.main.view.activity.MainActivity;
import com.lordefen.minemodule.setting.view.AboutActivity;
import com.lordefen.minemodule.setting.view.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.ApiServer;

/**
 * The screens within a few touches of the start, on a phone of 360 by 740 dp with real drawing:
 * every text, picture and control that shows has a size and lies on the screen (or in a list or
 * scroller), and each touch lands on the view it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private final User user = new User(null);

    @Test
    public void fromTheFirstStartEveryScreenIsUsableByTouch() {
        ApiServer server = ApiServer.startForApp();
        try {
            ImTestSupport.freshStore();
            TencentIMManager.INSTANCE.init();
            server.createUser("13800000005", "secret5", "走查");
            String friend = server.createUser("13800000006", "secret6", "玉友");

            Activity splash = user.launch();
            // The first launch shows a consent dialog, and the agree text is searched for in the
            // dialog's own window.
            View consent = user.dialog().getWindow().getDecorView();
            touch(consent, splash.getString(R.string.login_text_agree));
            Activity guide = user.next();
            ViewPager pager = guide.findViewById(R.id.vp_pager);
            // The guide is swiped to its last page, where the start text is expected.
            user.swipe(guide, pager, pager.getAdapter().getCount() - 1);
            touch(guide, guide.getString(R.string.guide_start));

            MainActivity main = (MainActivity) user.next();
            for (int tab : new int[] {R.string.main_tab_second, R.string.main_tab_third, R.string.main_tab_fourth,
                    R.string.main_tab_fifth}) {
                touch(main, main.getString(tab));
            }
            // Touching this text leads to a login screen, which the test takes as the next
            // activity.
            touch(main, "我的一手玉石");
            Activity login = user.next();
            touch(login, login.getString(R.string.login_text_password_login));
            type(login, R.id.ed_login_user_name, "13800000005");
            type(login, R.id.ed_login_password, "secret5");
            // The login button is taken by its id and only its text is checked, rather than being
            // searched for by text.
            touch(login, login.getString(R.string.login_text_title), R.id.mBtnLogin);
            waitFor(login::isFinishing);

            // Main is finished and the app launched again, now signed in; this launch goes
            // straight to the main screen, with no consent or guide.
            main.finish();
            // A friend's client sends a text to the signed-in user, which must appear in the
            // message tab before it is touched to open the chat.
            ConversationListTest.send(ImTestSupport.otherClient(friend), TencentIMManager.INSTANCE.getLoginUser(), "在吗");
            user.launch();
            MainActivity next = (MainActivity) user.next();
            touch(next, next.getString(R.string.main_tab_third));
            waitFor(() -> User.find(next.getWindow().getDecorView(), "在吗") != null);
            touch(next, "在吗");
            Activity chat = user.next();
            usable(chat.getWindow().getDecorView());
            chat.finish();

            waitFor(() -> !PrefsCache.INSTANCE.getString("info_list", "").isEmpty());
            touch(next, next.getString(R.string.main_tab_fifth));
            waitFor(() -> User.find(next.getWindow().getDecorView(), "设置") != null);
            touch(next, "通讯录");
            usable(user.next().getWindow().getDecorView());
            touch(next, ((TextView) next.findViewById(R.id.my_nick_name)).getText().toString());
            usable(user.next().getWindow().getDecorView());
            touch(next, "设置");
            SettingActivity settings = (SettingActivity) user.next();
            touch(settings, ((TextView) settings.findViewById(R.id.about)).getText().toString());
            AboutActivity about = (AboutActivity) user.next();
            // The phone text is waited for because check ignores a TextView with no text, so the
            // about screen is checked only once it is filled.
            waitFor(() -> ((TextView) about.findViewById(R.id.about_phone)).length() > 0);
            usable(about.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        // The window is checked before typing, since a finger needs the field to be reachable.
        usable(field.getRootView());
        field.setText(text);
    }

    private void touch(Activity screen, String text) {
        touch(screen.getWindow().getDecorView(), text);
    }

    private void touch(Activity screen, String text, int id) {
        View target = screen.findViewById(id);
        // The id must point at a TextView whose text equals the given one.
        assertTrue("\"" + text + "\" shows", text.contentEquals(((TextView) target).getText()));
        press(target);
    }

    /** Checks the window, then taps the middle of the view showing [text] as a finger would. */
    private void touch(View root, String text) {
        View target = User.find(root, text);
        assertTrue("nothing shows \"" + text + "\"", target != null);
        press(target);
    }

    private void press(View target) {
        View root = target.getRootView();
        usable(root);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Taps the centre in window coordinates: a view at 20,100 that is 100x40 px is pressed at
        // 70,120.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View top = topmost(root, x, y);
        // Passes when the hit view lies inside the target, such as a label in a clickable row, or
        // when the target lies inside the hit view; anything else means another view covers the
        // centre.
        assertTrue(describe(target) + " is covered by " + describe(top), within(top, target) || within(target, top));
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and position, so the view sees a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling the main looper runs the click, and anything it posts, before the next step looks
        // at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view drawn last at (x, y) in window coordinates: the one a finger there lands on. */
    private static View topmost(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are scanned from last to first because later children draw over earlier
            // ones; the first visible child containing the point is searched in turn. Bounds are
            // half-open, so a point on a child's right or bottom edge misses it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth()
                        && y >= at[1] && y < at[1] + child.getHeight()) {
                    return topmost(child, x, y);
                }
            }
        }
        return view;
    }

    private static boolean within(View view, View ancestor) {
        // Walks up the parents, counting the view itself; the chain ends where a parent is not a
        // View, as at the window root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Fails on a shown text, picture or control that is 0 px, or that lies off the window outside a list or scroller. */
    private static void usable(View root) {
        // Idling first lets pending layout finish, so sizes and positions are current.
        shadowOf(Looper.getMainLooper()).idle();
        check(root, root, false);
    }

    private static void check(View view, View root, boolean scrolled) {
        // A view that is not visible hides its whole subtree, which is then not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view counts as content if it can be clicked, takes text, shows text or shows a
        // drawable; empty TextViews and bare layouts are not checked themselves.
        boolean content = view.isClickable() || view instanceof EditText
                || (view instanceof TextView && ((TextView) view).length() > 0)
                || (view instanceof ImageView && ((ImageView) view).getDrawable() != null);
        if (content) {
            String name = describe(view);
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // At xhdpi the 360 dp width is 720 px, so a view at x 700 that is 40 px wide ends at
            // 740 and fails unless an ancestor scrolls.
            assertTrue(name + " lies off the screen at " + at[0] + "," + at[1], scrolled
                    || (at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                    && at[1] + view.getHeight() <= root.getHeight()));
        }
        if (view instanceof ViewGroup) {
            // A scroller itself is held to the window, but every view below it may lie off the
            // screen.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view instanceof ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), root, scrolls);
            }
        }
    }

    private static String describe(View view) {
        // Views without an id have a non-positive id, so only real ids are looked up by entry
        // name; a text view then reads, for example, TextView#about followed by its text in
        // quotes.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : "#" + id) + text;
    }
}
