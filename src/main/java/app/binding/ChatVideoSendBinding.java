/*
 * Binds the item_chat_video_send layout: a ConstraintLayout root and seven child views, one of
 * them a ProgressBar, are found by ID and kept as final public fields. The two inflate overloads
 * create the view tree and delegate to bind, which is also the entry point for a tree inflated
 * elsewhere. bind either returns a fully populated instance or throws a NullPointerException
 * naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatVideoSendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChatVideo;

    @NonNull
    public final ImageView ivChatAvatar;

    @NonNull
    public final ImageView ivChatFailed;

    @NonNull
    public final ProgressBar ivChatSending;

    @NonNull
    public final ImageView ivChatVideoPlay;

    @NonNull
    public final ImageView ivChatVideoThumb;

    @NonNull
    public final TextView tvChatVideoDuration;

    /**
     * Assigns the eight views exactly as passed; nothing is looked up or checked here.
     */
    public ChatVideoSendBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout clChatVideo,
                                @NonNull ImageView ivChatAvatar, @NonNull ImageView ivChatFailed,
                                @NonNull ProgressBar ivChatSending, @NonNull ImageView ivChatVideoPlay,
                                @NonNull ImageView ivChatVideoThumb,
                                @NonNull TextView tvChatVideoDuration) {
        this.rootView = rootView;
        this.clChatVideo = clChatVideo;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatFailed = ivChatFailed;
        this.ivChatSending = ivChatSending;
        this.ivChatVideoPlay = ivChatVideoPlay;
        this.ivChatVideoThumb = ivChatVideoThumb;
        this.tvChatVideoDuration = tvChatVideoDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root passed to bind, typed as ConstraintLayout rather than the
        // interface's View.
        return rootView;
    }

    @NonNull
    public static ChatVideoSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVideoSendBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters at this step; the root joins parent only through
        // the addView below when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_video_send,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVideoSendBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Checks run in field order and the first null breaks out. For example, with
        // iv_chat_failed absent, the exception names ivChatFailed and later views such as
        // ivChatSending are never looked up.
        missingId:
        {
            missingId = "clChatVideo";
            ConstraintLayout clChatVideo = (ConstraintLayout) rootView.findViewById(R.id.cl_chat_video);
            if (clChatVideo == null) {
                break missingId;
            }

            missingId = "ivChatAvatar";
            ImageView ivChatAvatar = (ImageView) rootView.findViewById(R.id.iv_chat_avatar);
            if (ivChatAvatar == null) {
                break missingId;
            }

            missingId = "ivChatFailed";
            ImageView ivChatFailed = (ImageView) rootView.findViewById(R.id.iv_chat_failed);
            if (ivChatFailed == null) {
                break missingId;
            }

            missingId = "ivChatSending";
            // The cast requires the view with this ID to be a ProgressBar; any other type fails
            // with ClassCastException rather than the missing-view exception.
            ProgressBar ivChatSending = (ProgressBar) rootView.findViewById(R.id.iv_chat_sending);
            if (ivChatSending == null) {
                break missingId;
            }

            missingId = "ivChatVideoPlay";
            ImageView ivChatVideoPlay = (ImageView) rootView.findViewById(R.id.iv_chat_video_play);
            if (ivChatVideoPlay == null) {
                break missingId;
            }

            missingId = "ivChatVideoThumb";
            ImageView ivChatVideoThumb = (ImageView) rootView.findViewById(R.id.iv_chat_video_thumb);
            if (ivChatVideoThumb == null) {
                break missingId;
            }

            missingId = "tvChatVideoDuration";
            TextView tvChatVideoDuration = (TextView) rootView.findViewById(R.id.tv_chat_video_duration);
            if (tvChatVideoDuration == null) {
                break missingId;
            }

            // The root cast runs after all seven lookups, so a root of another type is reported
            // only once every child exists.
            return new ChatVideoSendBinding((ConstraintLayout) rootView, clChatVideo, ivChatAvatar,
                    ivChatFailed, ivChatSending, ivChatVideoPlay, ivChatVideoThumb,
                    tvChatVideoDuration);
        }
        // concat appends the field-style name, giving for example "Missing required view with ID:
        // ivChatSending".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
