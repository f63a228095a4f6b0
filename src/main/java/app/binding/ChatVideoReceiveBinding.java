/*
 * Wraps the item_chat_video_receive layout so its ConstraintLayout root and six child views can be
 * used as typed fields. inflate builds the hierarchy, can add it to a parent, and hands it to
 * bind; bind can also be called on a root inflated elsewhere. bind checks the views in a fixed
 * order and either returns a complete instance or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatVideoReceiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChatVideo;

    @NonNull
    public final ImageView ivChatAvatar;

    @NonNull
    public final ImageView ivChatVideoPlay;

    @NonNull
    public final ImageView ivChatVideoThumb;

    @NonNull
    public final TextView tvChatVideoDuration;

    @NonNull
    public final TextView tvSendName;

    /**
     * Only assigns; all lookups and null checks happen in bind before this runs.
     */
    public ChatVideoReceiveBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clChatVideo,
                                   @NonNull ImageView ivChatAvatar,
                                   @NonNull ImageView ivChatVideoPlay, @NonNull ImageView ivChatVideoThumb,
                                   @NonNull TextView tvChatVideoDuration,
                                   @NonNull TextView tvSendName) {
        this.rootView = rootView;
        this.clChatVideo = clChatVideo;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatVideoPlay = ivChatVideoPlay;
        this.ivChatVideoThumb = ivChatVideoThumb;
        this.tvChatVideoDuration = tvChatVideoDuration;
        this.tvSendName = tvSendName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatVideoReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVideoReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, and attaching is done by the explicit addView, so both
        // overloads end in the same bind call.
        View root = inflater.inflate(R.layout.item_chat_video_receive,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVideoReceiveBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // A break from any check skips the return and lands on the throw. Example: if
        // cl_chat_video and iv_chat_avatar are found but iv_chat_video_play is not, missingId is
        // ivChatVideoPlay at the throw.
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

            missingId = "tvSendName";
            TextView tvSendName = (TextView) rootView.findViewById(R.id.tv_send_name);
            if (tvSendName == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after all six children are found.
            return new ChatVideoReceiveBinding((ConstraintLayout) rootView, clChatVideo, ivChatAvatar,
                    ivChatVideoPlay, ivChatVideoThumb, tvChatVideoDuration, tvSendName);
        }
        // Reached only by a break, so missingId holds the name set just before the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
