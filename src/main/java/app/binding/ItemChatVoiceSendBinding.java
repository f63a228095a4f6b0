/*
 * Gives typed access to the views of the item_chat_voice_send layout: an avatar image, a failure
 * icon, a ProgressBar for the sending state, a play icon, the RelativeLayout container around the
 * voice content and a duration TextView, plus the ConstraintLayout root. The inflate overloads
 * create the view hierarchy and then delegate to bind, which can also be called on a view inflated
 * elsewhere. bind resolves all six children or throws. The resulting object exposes them as final
 * fields that never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for item_chat_voice_send.xml.
 */
public final class ItemChatVoiceSendBinding implements ViewBinding {

    /**
     * Top-level view of the item, returned by getRoot; bind fills it by casting the passed view to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** id: iv_chat_avatar */
    @NonNull
    public final ImageView chatAvatar;

    /** id: iv_chat_failed */
    @NonNull
    public final ImageView chatFailed;

    /** id: iv_chat_sending */
    @NonNull
    public final ProgressBar chatSending;

    /** id: iv_chat_voice_play */
    @NonNull
    public final ImageView chatVoicePlay;

    /** id: rl_voice_container */
    @NonNull
    public final RelativeLayout voiceContainer;

    /** id: tv_chat_voice_duration */
    @NonNull
    public final TextView voiceDuration;

    /**
     * Assigns the seven references as given, with no checks of its own.
     */
    public ItemChatVoiceSendBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView chatAvatar,
                                    @NonNull ImageView chatFailed,
                                    @NonNull ProgressBar chatSending,
                                    @NonNull ImageView chatVoicePlay,
                                    @NonNull RelativeLayout voiceContainer,
                                    @NonNull TextView voiceDuration) {
        this.rootView = rootView;
        this.chatAvatar = chatAvatar;
        this.chatFailed = chatFailed;
        this.chatSending = chatSending;
        this.chatVoicePlay = chatVoicePlay;
        this.voiceContainer = voiceContainer;
        this.voiceDuration = voiceDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters declared on the layout's root element are not applied,
        // and the view stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the item root itself; attaching,
        // when asked for, happens on the next lines.
        View root = inflater.inflate(app.R.layout.item_chat_voice_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatVoiceSendBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup searches rootView and its descendants; the first id that resolves to null
        // stops binding with a NullPointerException naming that view.
        id = app.R.id.iv_chat_avatar;
        ImageView chatAvatar = rootView.findViewById(id);
        if (chatAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ivChatAvatar");
        }

        id = app.R.id.iv_chat_failed;
        ImageView chatFailed = rootView.findViewById(id);
        if (chatFailed == null) {
            throw new NullPointerException("Missing required view with ID: ivChatFailed");
        }

        id = app.R.id.iv_chat_sending;
        // iv_chat_sending is bound as a ProgressBar, not an ImageView; the implicit cast on
        // assignment fails with ClassCastException if the view with this id is of an unrelated
        // class.
        ProgressBar chatSending = rootView.findViewById(id);
        if (chatSending == null) {
            throw new NullPointerException("Missing required view with ID: ivChatSending");
        }

        id = app.R.id.iv_chat_voice_play;
        ImageView chatVoicePlay = rootView.findViewById(id);
        if (chatVoicePlay == null) {
            throw new NullPointerException("Missing required view with ID: ivChatVoicePlay");
        }

        id = app.R.id.rl_voice_container;
        RelativeLayout voiceContainer = rootView.findViewById(id);
        if (voiceContainer == null) {
            throw new NullPointerException("Missing required view with ID: rlVoiceContainer");
        }

        id = app.R.id.tv_chat_voice_duration;
        TextView voiceDuration = rootView.findViewById(id);
        if (voiceDuration == null) {
            throw new NullPointerException("Missing required view with ID: tvChatVoiceDuration");
        }

        // The root cast comes last, after all six children have been found.
        return new ItemChatVoiceSendBinding(
                (ConstraintLayout) rootView,
                chatAvatar,
                chatFailed,
                chatSending,
                chatVoicePlay,
                voiceContainer,
                voiceDuration
        );
    }
}
