/*
 * Gives typed access to the eleven child views of R.layout.activity_chat, plus its CustomLayout
 * root, through one object whose fields never change after construction. Callers either inflate,
 * which builds the hierarchy with a LayoutInflater and can add it to a parent, or bind a root they
 * already have. Both paths end in bind, which finds every view by ID and hands them to the
 * constructor. getRoot returns the root so it can be set as the activity content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.imcomponent.widget.ChatInput;
import com.lordefen.imcomponent.widget.CustomLayout;
import com.lordefen.imcomponent.widget.RecorderTipsView;

import app.R;

public final class ChatActivityBinding implements ViewBinding {
    /**
     * bind casts the given view to CustomLayout, so the layout's top element must be that type or
     * binding throws ClassCastException.
     */
    @NonNull
    public final CustomLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ChatInput clChatMenu;

    @NonNull
    public final CardView cvSendProductContainer;

    @NonNull
    public final IconTextView itClose;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ImageView ivTransition;

    @NonNull
    public final RelativeLayout ll;

    @NonNull
    public final RecorderTipsView recorder;

    @NonNull
    public final RecyclerView rvChatContent;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    /**
     * Stores the views as given, with no lookup or checks; bind is the path that ensures each
     * argument was actually found.
     */
    public ChatActivityBinding(@NonNull CustomLayout rootView, @NonNull Button btnSend,
                               @NonNull ChatInput clChatMenu, @NonNull CardView cvSendProductContainer,
                               @NonNull IconTextView itClose, @NonNull ImageView ivProduct,
                               @NonNull ImageView ivTransition, @NonNull RelativeLayout ll,
                               @NonNull RecorderTipsView recorder, @NonNull RecyclerView rvChatContent,
                               @NonNull TextView tvProductName, @NonNull TextView tvProductPrice) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.clChatMenu = clChatMenu;
        this.cvSendProductContainer = cvSendProductContainer;
        this.itClose = itClose;
        this.ivProduct = ivProduct;
        this.ivTransition = ivTransition;
        this.ll = ll;
        this.recorder = recorder;
        this.rvChatContent = rvChatContent;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
    }

    /**
     * Java's covariant return lets this narrow ViewBinding's View to CustomLayout, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public CustomLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false lets LayoutInflater build layout parameters
        // suited to the parent, while attachment is left to the addView below; when attachToParent
        // is true, parent has to be non-null.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatActivityBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        // Each failed lookup breaks out of this labeled block to the throw, with missingId naming
        // that view; the return inside runs only if all eleven views are found. Example: if
        // btn_send is found and cl_chat_menu is absent, the checks stop there and the message ends
        // in clChatMenu, even if later views are missing too.
        missingId:
        {
            missingId = "btnSend";
            // findViewById searches rootView and its descendants; the cast throws
            // ClassCastException if the view with this ID is not a Button.
            Button btnSend = (Button) rootView.findViewById(R.id.btn_send);
            if (btnSend == null) {
                break missingId;
            }

            missingId = "clChatMenu";
            ChatInput clChatMenu = (ChatInput) rootView.findViewById(R.id.cl_chat_menu);
            if (clChatMenu == null) {
                break missingId;
            }

            missingId = "cvSendProductContainer";
            CardView cvSendProductContainer = (CardView) rootView.findViewById(R.id.cv_send_product_container);
            if (cvSendProductContainer == null) {
                break missingId;
            }

            missingId = "itClose";
            IconTextView itClose = (IconTextView) rootView.findViewById(R.id.it_close);
            if (itClose == null) {
                break missingId;
            }

            missingId = "ivProduct";
            ImageView ivProduct = (ImageView) rootView.findViewById(R.id.iv_product);
            if (ivProduct == null) {
                break missingId;
            }

            missingId = "ivTransition";
            ImageView ivTransition = (ImageView) rootView.findViewById(R.id.iv_transition);
            if (ivTransition == null) {
                break missingId;
            }

            missingId = "ll";
            RelativeLayout ll = (RelativeLayout) rootView.findViewById(R.id.ll);
            if (ll == null) {
                break missingId;
            }

            missingId = "recorder";
            RecorderTipsView recorder = (RecorderTipsView) rootView.findViewById(R.id.recorder);
            if (recorder == null) {
                break missingId;
            }

            missingId = "rvChatContent";
            RecyclerView rvChatContent = (RecyclerView) rootView.findViewById(R.id.rv_chat_content);
            if (rvChatContent == null) {
                break missingId;
            }

            missingId = "tvProductName";
            TextView tvProductName = (TextView) rootView.findViewById(R.id.tv_product_name);
            if (tvProductName == null) {
                break missingId;
            }

            missingId = "tvProductPrice";
            TextView tvProductPrice = (TextView) rootView.findViewById(R.id.tv_product_price);
            if (tvProductPrice == null) {
                break missingId;
            }

            // The root is cast only here, so a root of the wrong type is reported after every
            // child lookup has passed.
            return new ChatActivityBinding((CustomLayout) rootView, btnSend, clChatMenu,
                    cvSendProductContainer, itClose, ivProduct, ivTransition, ll, recorder,
                    rvChatContent, tvProductName, tvProductPrice);
        }
        // The message carries the field name, such as btnSend, not the resource name btn_send.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
