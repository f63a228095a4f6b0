/*
 * Binds the voice_recorder layout's four child views to typed final fields under a RelativeLayout
 * root: a FrameLayout, two ImageViews and a TextView. inflate creates the layout and forwards its
 * root to bind. bind looks the views up in order and throws a NullPointerException naming the
 * first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * View binding for voice_recorder.xml
 */
public final class VoiceRecorderBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout frameImage;

    @NonNull
    public final ImageView micImage;

    @NonNull
    public final ImageView micImageCancel;

    @NonNull
    public final TextView recordingHint;

    /**
     * Stores the views unchecked; bind performs the null checks before it calls this.
     */
    public VoiceRecorderBinding(@NonNull RelativeLayout rootLayout,
                                 @NonNull FrameLayout frameImage, @NonNull ImageView micImage,
                                 @NonNull ImageView micImageCancel,
                                 @NonNull TextView recordingHint) {
        this.rootLayout = rootLayout;
        this.frameImage = frameImage;
        this.micImage = micImage;
        this.micImageCancel = micImageCancel;
        this.recordingHint = recordingHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView lets a given parent set the layout
        // parameters, while the flag alone decides attachment; a true flag requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.voice_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecorderBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so that a missing view can be reported.
        int id;
        String missingId;
        // Any null lookup breaks straight to the throw; for example, with fr_img and mic_image
        // present but mic_image_cancel missing, recording_hint is never searched and the message
        // ends with micImageCancel.
        missingId: {
            id = R.id.fr_img;
            missingId = "frImg";
            FrameLayout frameImage = rootView.findViewById(id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.mic_image;
            missingId = "micImage";
            ImageView micImage = rootView.findViewById(id);
            if (micImage == null) {
                break missingId;
            }

            id = R.id.mic_image_cancel;
            missingId = "micImageCancel";
            ImageView micImageCancel = rootView.findViewById(id);
            if (micImageCancel == null) {
                break missingId;
            }

            id = R.id.recording_hint;
            missingId = "recordingHint";
            TextView recordingHint = rootView.findViewById(id);
            if (recordingHint == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's root is a
            // RelativeLayout.
            return new VoiceRecorderBinding((RelativeLayout) rootView, frameImage, micImage,
                    micImageCancel, recordingHint);
        }
        // Only reached by a break, so missingId always names the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
