/*
 * Plays a user against Robolectric. Started activities only queue an Intent, and next() polls that
 * queue and builds the activity it names. launch() does the same for the manifest's launcher
 * Intent. tap() finds the visible TextView showing a text and clicks its nearest clickable
 * ancestor. describe() flattens a view tree into one line per visible thing. Every step idles the
 * main looper so posted work runs before the next step reads the screen. When out is null, every
 * print is dropped.
 */
package com.lordefen.guoshi.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Uses the app as a person would under Robolectric: starts the launcher, reads the screens, taps
 * texts, and follows each screen the app opens. With a PrintStream it prints what every screen
 * shows.
 */
public final class User {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrintStream out;

    public User(PrintStream out) {
        this.out = out;
    }

    /** Starts the activity that the manifest names as launcher. */
    public Activity launch() {
        // This returns null when the package declares no launcher activity; the error below
        // reports that case.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no launcher");
        }
        print("launch " + launch.getComponent().getClassName());
        return start(launch);
    }

    /** Waits for the app to open its next screen (idling the main looper), then starts it. */
    public Activity next() {
        // Polls for up to 20 seconds. Each round runs what the main looper has queued, then sleeps
        // 20 ms so that work on other threads has a chance to post before the next check.
        long end = System.currentTimeMillis() + 20_000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (intent == null) {
            throw new AssertionError("the app opened no further screen");
        }
        return start(intent);
    }

    private Activity start(Intent intent) {
        try {
            // The component must name a class on the test classpath that extends Activity;
            // otherwise Class.forName or asSubclass throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            // "(closing)" marks an activity that finished itself during setup, such as a screen
            // that forwards at once.
            print("== " + type.getSimpleName() + (activity.isFinishing() ? " (closing)" : ""));
            print(describe(activity.getWindow().getDecorView()));
            // The latest dialog may belong to an earlier screen, so it is printed only while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("  dialog:");
                print(describe(dialog.getWindow().getDecorView()));
            }
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The dialog on screen, or null. */
    public Dialog dialog() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the shown view whose text is [text]. */
    public void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        print("tap \"" + text + "\"");
        View target = view;
        // The text often sits inside a clickable layout, so the loop climbs until it finds a
        // clickable view or runs out of View parents.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** Swipes [pager] to page [page] and prints the screen. */
    public void swipe(Activity activity, ViewPager pager, int page) {
        print("swipe to page " + (page + 1));
        // With smooth scroll off, the page changes at once, and the idle that follows lets
        // page-change listeners run.
        pager.setCurrentItem(page, false);
        idle();
        print(describe(activity.getWindow().getDecorView()));
    }

    public static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so hidden texts are never found. The
        // search is depth-first, and the first match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled (spanned) text still matches a plain
        // string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a person sees in [root]: texts, [buttons], pictures, pagers and web pages, one per line. */
    public static String describe(View root) {
        List<String> lines = new ArrayList<>();
        walk(root, lines);
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            // Each line is indented by two spaces and joined with newlines; for example, "a" and
            // "b" become "  a\n  b".
            text.append(text.length() == 0 ? "  " : "\n  ").append(line);
        }
        return text.toString();
    }

    private static void walk(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A pager is shown only as its position; for example, current item 0 of an adapter with 3
        // pages gives "pages: 1 of 3". Its pages are not walked.
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            lines.add("pages: " + (pager.getCurrentItem() + 1) + " of " + count);
            return;
        }
        if (view instanceof WebView) {
            lines.add("web page: " + ((WebView) view).getUrl());
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                String shown = text.toString().replace('\n', ' ');
                // EditText and Button both extend TextView, so they are told apart inside this
                // branch. A selected plain text, such as the current tab, is shown between
                // asterisks.
                if (view instanceof EditText) {
                    lines.add("input: " + shown);
                } else if (view instanceof Button) {
                    lines.add("[" + shown + "]");
                } else {
                    lines.add(view.isSelected() ? "*" + shown + "*" : shown);
                }
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                lines.add("input: (" + ((EditText) view).getHint() + ")");
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            lines.add("(picture)");
        }
        // Children follow their parent's own line, giving screen order top-down.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), lines);
            }
        }
    }

    private static void idle() {
        // Runs the tasks that are due on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }
}
