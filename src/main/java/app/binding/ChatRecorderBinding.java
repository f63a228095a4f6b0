/*
 * Binds the views of the chat_recorder_activity layout to typed final fields, so callers skip
 * repeated findViewById lookups. Either inflate overload creates the layout and hands the root to
 * bind. bind looks up eight child views in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing one. getRoot
 * returns the root that bind casts from the given view, so the layout's root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import app.R;

/**
 * View binding for chat_recorder_activity.xml
 */
public final class ChatRecorderBinding implements ViewBinding {

    /**
     * Root of the layout; getRoot returns it, and it is the same view object that was passed to
     * bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final IconTextView recorderBack;

    @NonNull
    public final IconTextView recorderStart;

    @NonNull
    public final Button switchButton;

    @NonNull
    public final TextView textHint;

    @NonNull
    public final TextView releaseToCancelText;

    @NonNull
    public final TextView upToCancelText;

    /**
     * Stores the views as given; bind is the usual way to obtain them, since it checks each one
     * for null first.
     */
    public ChatRecorderBinding(@NonNull LinearLayout rootLayout,
                                @NonNull Chronometer chronometer, @NonNull VideoView videoView,
                                @NonNull IconTextView recorderBack,
                                @NonNull IconTextView recorderStart, @NonNull Button switchButton,
                                @NonNull TextView textHint, @NonNull TextView releaseToCancelText,
                                @NonNull TextView upToCancelText) {
        this.rootLayout = rootLayout;
        this.chronometer = chronometer;
        this.videoView = videoView;
        this.recorderBack = recorderBack;
        this.recorderStart = recorderStart;
        this.switchButton = switchButton;
        this.textHint = textHint;
        this.releaseToCancelText = releaseToCancelText;
        this.upToCancelText = upToCancelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatRecorderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view below lets a given parent supply layout
        // parameters during inflation, while attaching is left to the caller's flag; a true flag
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.chat_recorder_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatRecorderBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so that a missing view can be reported.
        int id;
        String missingId;
        // Each failed lookup breaks out of this block to the throw, so later views are never
        // looked up; for example, if chronometer is found but mVideoView is not, the message ends
        // with mVideoView.
        missingId: {
            id = R.id.chronometer;
            missingId = "chronometer";
            Chronometer chronometer = rootView.findViewById(id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.mVideoView;
            missingId = "mVideoView";
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.recorder_back;
            missingId = "recorderBack";
            IconTextView recorderBack = rootView.findViewById(id);
            if (recorderBack == null) {
                break missingId;
            }

            id = R.id.recorder_start;
            missingId = "recorderStart";
            IconTextView recorderStart = rootView.findViewById(id);
            if (recorderStart == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            missingId = "switchBtn";
            Button switchButton = rootView.findViewById(id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.text_hint;
            missingId = "textHint";
            TextView textHint = rootView.findViewById(id);
            if (textHint == null) {
                break missingId;
            }

            id = R.id.textView_release_to_cancel;
            missingId = "textViewReleaseToCancel";
            TextView releaseToCancelText = rootView.findViewById(id);
            if (releaseToCancelText == null) {
                break missingId;
            }

            id = R.id.textView_up_to_cancel;
            missingId = "textViewUpToCancel";
            TextView upToCancelText = rootView.findViewById(id);
            if (upToCancelText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ChatRecorderBinding((LinearLayout) rootView, chronometer, videoView,
                    recorderBack, recorderStart, switchButton, textHint, releaseToCancelText,
                    upToCancelText);
        }
        // Reached only by a break, so missingId always holds the name of the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
