/*
 * Binds the views of the item_chat_url_receive layout to typed final fields. inflate creates the
 * layout and passes its root to bind. bind looks up nine child views by ID in a fixed order,
 * including a BubbleLayout container and a plain View, and constructs the binding only when every
 * lookup succeeds. The first missing view stops the search and is reported by name in a
 * NullPointerException. The given root must be a ConstraintLayout, which getRoot then returns.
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

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imcomponent.widget.BubbleLayout;

import app.R;

/**
 * View binding for item_chat_url_receive.xml
 */
public final class ChatUrlReceiveBinding implements ViewBinding {

    /**
     * Root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BubbleLayout urlContainer;

    @NonNull
    public final IconTextView urlSymbol;

    @NonNull
    public final TextView urlType;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView thumbImage;

    /**
     * Declared as a plain View, so callers must cast it to use any subtype behavior.
     */
    @NonNull
    public final View subView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sendNameText;

    /**
     * Assigns every view unchecked; only bind checks the views for null before calling it.
     */
    public ChatUrlReceiveBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull BubbleLayout urlContainer, @NonNull IconTextView urlSymbol,
                                  @NonNull TextView urlType, @NonNull ImageView avatarImage,
                                  @NonNull ImageView thumbImage, @NonNull View subView,
                                  @NonNull TextView descText, @NonNull TextView titleText,
                                  @NonNull TextView sendNameText) {
        this.rootLayout = rootLayout;
        this.urlContainer = urlContainer;
        this.urlSymbol = urlSymbol;
        this.urlType = urlType;
        this.avatarImage = avatarImage;
        this.thumbImage = thumbImage;
        this.subView = subView;
        this.descText = descText;
        this.titleText = titleText;
        this.sendNameText = sendNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChatUrlReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach; the root then has no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatUrlReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes layout parameters here; attaching happens separately
        // below, and a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_chat_url_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatUrlReceiveBinding bind(@NonNull View rootView) {
        // Each view's name is recorded before its lookup so that a missing view can be reported.
        int id;
        String missingId;
        // A null result from any lookup breaks to the throw below, so the lookups after it never
        // run; if iv_chat_avatar is absent, the message ends with ivChatAvatar and the thumb, sub
        // and text views are not searched.
        missingId: {
            id = R.id.cl_container_url;
            missingId = "clContainerUrl";
            BubbleLayout urlContainer = rootView.findViewById(id);
            if (urlContainer == null) {
                break missingId;
            }

            id = R.id.it_chat_url_symbol;
            missingId = "itChatUrlSymbol";
            IconTextView urlSymbol = rootView.findViewById(id);
            if (urlSymbol == null) {
                break missingId;
            }

            id = R.id.it_chat_url_type;
            missingId = "itChatUrlType";
            TextView urlType = rootView.findViewById(id);
            if (urlType == null) {
                break missingId;
            }

            id = R.id.iv_chat_avatar;
            missingId = "ivChatAvatar";
            ImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_chat_url_thumb;
            missingId = "ivChatUrlThumb";
            ImageView thumbImage = rootView.findViewById(id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.sub;
            missingId = "sub";
            View subView = rootView.findViewById(id);
            if (subView == null) {
                break missingId;
            }

            id = R.id.tv_chat_url_desc;
            missingId = "tvChatUrlDesc";
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_chat_url_title;
            missingId = "tvChatUrlTitle";
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_send_name;
            missingId = "tvSendName";
            TextView sendNameText = rootView.findViewById(id);
            if (sendNameText == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views; the cast fails with
            // ClassCastException for a root of another type.
            return new ChatUrlReceiveBinding((ConstraintLayout) rootView, urlContainer, urlSymbol,
                    urlType, avatarImage, thumbImage, subView, descText, titleText, sendNameText);
        }
        // Only a break reaches here, so missingId names the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
