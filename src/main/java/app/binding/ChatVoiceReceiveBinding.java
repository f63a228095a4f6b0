/*
 * Exposes the item_chat_voice_receive layout as typed fields: a ConstraintLayout root, three
 * ImageViews, a RelativeLayout and two TextViews. inflate creates the tree and forwards it to
 * bind, and bind may also be given a tree built elsewhere. bind looks each child up by ID, stops
 * at the first one missing, and otherwise builds the instance through the constructor. Once built,
 * no field is reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ChatVoiceReceiveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChatAvatar;

    @NonNull
    public final ImageView ivChatVoicePlay;

    @NonNull
    public final ImageView ivVoiceStatus;

    /**
     * Unlike the other children, this field is a layout container; bind's cast requires the view
     * with ID rl_voice_container to be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlVoiceContainer;

    @NonNull
    public final TextView tvChatVoiceDuration;


    @NonNull
    public final TextView tvSendName;

    /**
     * Takes the already-found views in the same order bind looks them up and stores them
     * unchanged.
     */
    public ChatVoiceReceiveBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView ivChatAvatar,
                                   @NonNull ImageView ivChatVoicePlay,
                                   @NonNull ImageView ivVoiceStatus,
                                   @NonNull RelativeLayout rlVoiceContainer,
                                   @NonNull TextView tvChatVoiceDuration,
                                   @NonNull TextView tvSendName) {
        this.rootView = rootView;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatVoicePlay = ivChatVoicePlay;
        this.ivVoiceStatus = ivVoiceStatus;
        this.rlVoiceContainer = rlVoiceContainer;
        this.tvChatVoiceDuration = tvChatVoiceDuration;
        this.tvSendName = tvSendName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout parameters and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatVoiceReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parameters that fit the
        // parent. The addView below then attaches it only on request and requires parent to be
        // non-null in that case.
        View root = inflater.inflate(R.layout.item_chat_voice_receive,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatVoiceReceiveBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Any null result breaks to the throw after the block. Example: if all views are present
        // except tv_send_name, five lookups pass, missingId becomes tvSendName, and the sixth
        // check breaks out.
        missingId:
        {
            missingId = "ivChatAvatar";
            ImageView ivChatAvatar = (ImageView) rootView.findViewById(R.id.iv_chat_avatar);
            if (ivChatAvatar == null) {
                break missingId;
            }

            missingId = "ivChatVoicePlay";
            ImageView ivChatVoicePlay = (ImageView) rootView.findViewById(R.id.iv_chat_voice_play);
            if (ivChatVoicePlay == null) {
                break missingId;
            }

            missingId = "ivVoiceStatus";
            ImageView ivVoiceStatus = (ImageView) rootView.findViewById(R.id.iv_voice_status);
            if (ivVoiceStatus == null) {
                break missingId;
            }

            missingId = "rlVoiceContainer";
            RelativeLayout rlVoiceContainer = (RelativeLayout) rootView.findViewById(R.id.rl_voice_container);
            if (rlVoiceContainer == null) {
                break missingId;
            }

            missingId = "tvChatVoiceDuration";
            TextView tvChatVoiceDuration = (TextView) rootView.findViewById(R.id.tv_chat_voice_duration);
            if (tvChatVoiceDuration == null) {
                break missingId;
            }

            missingId = "tvSendName";
            TextView tvSendName = (TextView) rootView.findViewById(R.id.tv_send_name);
            if (tvSendName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another type throws
            // ClassCastException after all children were found.
            return new ChatVoiceReceiveBinding((ConstraintLayout) rootView, ivChatAvatar,
                    ivChatVoicePlay, ivVoiceStatus, rlVoiceContainer, tvChatVoiceDuration,
                    tvSendName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
