/*
 * Binds the tag_debug layout: a RelativeLayout root holding five pairs of an IconTextView and a
 * TextView, one pair for each of json, log, request, test and web. inflate creates the tree and
 * hands it to bind, which resolves all ten children by id. bind either returns a binding with
 * every field set or throws a NullPointerException naming the first view not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import mainmodule.R;

public final class TagDebugBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final IconTextView jsonIcon;

    @NonNull
    public final IconTextView logIcon;

    @NonNull
    public final IconTextView requestIcon;

    @NonNull
    public final IconTextView testIcon;

    @NonNull
    public final IconTextView webIcon;

    @NonNull
    public final TextView jsonText;

    @NonNull
    public final TextView logText;

    @NonNull
    public final TextView requestText;

    @NonNull
    public final TextView testText;

    @NonNull
    public final TextView webText;

    /**
     * Icons come first and texts second, both in the order json, log, request, test, web, matching
     * the call in bind. Since all five icons share a type and all five texts share a type, a
     * swapped argument compiles silently.
     */
    public TagDebugBinding(@NonNull RelativeLayout rootLayout, @NonNull IconTextView jsonIcon, @NonNull IconTextView logIcon, @NonNull IconTextView requestIcon, @NonNull IconTextView testIcon, @NonNull IconTextView webIcon, @NonNull TextView jsonText, @NonNull TextView logText, @NonNull TextView requestText, @NonNull TextView testText, @NonNull TextView webText) {
        this.rootLayout = rootLayout;
        this.jsonIcon = jsonIcon;
        this.logIcon = logIcon;
        this.requestIcon = requestIcon;
        this.testIcon = testIcon;
        this.webIcon = webIcon;
        this.jsonText = jsonText;
        this.logText = logText;
        this.requestText = requestText;
        this.testText = testText;
        this.webText = webText;
    }

    /**
     * Returns the RelativeLayout that bind received, which is the view to attach when inflate did
     * not attach it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TagDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated RelativeLayout even when a parent
        // is given. The parent only contributes layout params, and addView below runs only for a
        // true attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.tag_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All five icons are looked up before any text. If icon_debug_web and tv_debug_json were both
     * missing, the message would name "iconDebugWeb".
     */
    @NonNull
    public static TagDebugBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        missingId: {
            missingId = "iconDebugJson";
            // findViewById also matches rootView itself and returns its result with the type of
            // this local. A view under this id that is not an IconTextView causes a
            // ClassCastException, not the missing-view message.
            IconTextView jsonIcon = rootView.findViewById(R.id.icon_debug_json);
            if (jsonIcon == null) {
                break missingId;
            }

            missingId = "iconDebugLog";
            IconTextView logIcon = rootView.findViewById(R.id.icon_debug_log);
            if (logIcon == null) {
                break missingId;
            }

            missingId = "iconDebugRequest";
            IconTextView requestIcon = rootView.findViewById(R.id.icon_debug_request);
            if (requestIcon == null) {
                break missingId;
            }

            missingId = "iconDebugTest";
            IconTextView testIcon = rootView.findViewById(R.id.icon_debug_test);
            if (testIcon == null) {
                break missingId;
            }

            missingId = "iconDebugWeb";
            IconTextView webIcon = rootView.findViewById(R.id.icon_debug_web);
            if (webIcon == null) {
                break missingId;
            }

            missingId = "tvDebugJson";
            TextView jsonText = rootView.findViewById(R.id.tv_debug_json);
            if (jsonText == null) {
                break missingId;
            }

            missingId = "tvDebugLog";
            TextView logText = rootView.findViewById(R.id.tv_debug_log);
            if (logText == null) {
                break missingId;
            }

            missingId = "tvDebugRequest";
            TextView requestText = rootView.findViewById(R.id.tv_debug_request);
            if (requestText == null) {
                break missingId;
            }

            missingId = "tvDebugTest";
            TextView testText = rootView.findViewById(R.id.tv_debug_test);
            if (testText == null) {
                break missingId;
            }

            missingId = "tvDebugWeb";
            TextView webText = rootView.findViewById(R.id.tv_debug_web);
            if (webText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws a ClassCastException if
            // the view given to bind is not a RelativeLayout.
            return new TagDebugBinding((RelativeLayout) rootView, jsonIcon, logIcon, requestIcon, testIcon, webIcon, jsonText, logText, requestText, testText, webText);
        }
        // Only reachable through a break, so missingId holds the name set just before the lookup
        // that returned null, e.g. "Missing required view with ID: tvDebugTest".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
