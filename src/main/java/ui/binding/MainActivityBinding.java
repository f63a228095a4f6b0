/*
 * Binds the views of main_activity_layout: a RelativeLayout root, a fragment container, five
 * numbered tab layouts with their icon and label views, and three count text views. inflate builds
 * the tree, and bind resolves every child by id in a fixed order. bind throws a
 * NullPointerException naming the first view it cannot find. Otherwise the constructor stores all
 * references in final fields, so each instance stays tied to one inflated tree.
 */
package ui.binding;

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

import com.lordefen.commonbase.widget.IconTextView;

import mainmodule.R;

public final class MainActivityBinding implements ViewBinding {
    /**
     * This is rootView cast to RelativeLayout. activityMainLayout is looked up separately under
     * R.id.activity_main. Because findViewById also checks the view it is called on, both fields
     * point to the same view whenever the root carries that id.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout activityMainLayout;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final RelativeLayout fifthLayout;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout fourthLayout;

    @NonNull
    public final IconTextView fifthIcon;

    @NonNull
    public final IconTextView firstIcon;

    /**
     * Icons are bound for the first, second, fourth and fifth tabs only. The third tab is reached
     * through thirdLayout and thirdTabText.
     */
    @NonNull
    public final IconTextView fourthIcon;

    @NonNull
    public final IconTextView secondIcon;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final FrameLayout mainFragmentContainer;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final TextView fifthTabText;

    @NonNull
    public final TextView firstTabText;

    @NonNull
    public final TextView fourthTabText;

    @NonNull
    public final TextView secondTabText;

    @NonNull
    public final TextView thirdTabText;

    @NonNull
    public final TextView addressNumberText;

    @NonNull
    public final TextView msgNumberText;

    @NonNull
    public final TextView shoppingNumberText;

    /**
     * Declared as plain View, so the lookup under R.id.view accepts a view of any class. The other
     * fields throw a ClassCastException in bind if their id names a view of an incompatible class.
     */
    @NonNull
    public final View separatorView;

    /**
     * Many parameters share a type, so the order must match the call in bind exactly. Swapping two
     * TextView or RelativeLayout arguments still compiles but binds each field to the wrong view.
     */
    public MainActivityBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout activityMainLayout, @NonNull FrameLayout bottomLayout, @NonNull RelativeLayout fifthLayout, @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout fourthLayout, @NonNull IconTextView fifthIcon, @NonNull IconTextView firstIcon, @NonNull IconTextView fourthIcon, @NonNull IconTextView secondIcon, @NonNull ImageView messageImage, @NonNull FrameLayout mainFragmentContainer, @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout, @NonNull TextView fifthTabText, @NonNull TextView firstTabText, @NonNull TextView fourthTabText, @NonNull TextView secondTabText, @NonNull TextView thirdTabText, @NonNull TextView addressNumberText, @NonNull TextView msgNumberText, @NonNull TextView shoppingNumberText, @NonNull View separatorView) {
        this.rootLayout = rootLayout;
        this.activityMainLayout = activityMainLayout;
        this.bottomLayout = bottomLayout;
        this.fifthLayout = fifthLayout;
        this.firstLayout = firstLayout;
        this.fourthLayout = fourthLayout;
        this.fifthIcon = fifthIcon;
        this.firstIcon = firstIcon;
        this.fourthIcon = fourthIcon;
        this.secondIcon = secondIcon;
        this.messageImage = messageImage;
        this.mainFragmentContainer = mainFragmentContainer;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fifthTabText = fifthTabText;
        this.firstTabText = firstTabText;
        this.fourthTabText = fourthTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        this.addressNumberText = addressNumberText;
        this.msgNumberText = msgNumberText;
        this.shoppingNumberText = shoppingNumberText;
        this.separatorView = separatorView;
    }

    /**
     * Returns the root stored at construction as the ViewBinding root. This is the view to attach
     * when inflate was called without attaching it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's own layout_ attributes produce no layout params, and the tree is
     * returned unattached.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToRoot stays false, so the call returns
        // the inflated root itself. bind needs that root to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.main_activity_layout, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView. If
        // bind later fails, the root has already been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets missingId, looks the view up, and breaks out of the labeled block on null.
     * Only the first missing view in this order is reported: a layout lacking both "bottom" and
     * "view" reports "bottom".
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        missingId: {
            missingId = "activityMain";
            // The reported names are these literal strings, e.g. "activityMain" for
            // R.id.activity_main. They do not match the field names, so search by id when tracing
            // an error.
            RelativeLayout activityMainLayout = rootView.findViewById(R.id.activity_main);
            if (activityMainLayout == null) {
                break missingId;
            }

            missingId = "bottom";
            FrameLayout bottomLayout = rootView.findViewById(R.id.bottom);
            if (bottomLayout == null) {
                break missingId;
            }

            missingId = "fifthLayout";
            RelativeLayout fifthLayout = rootView.findViewById(R.id.fifthLayout);
            if (fifthLayout == null) {
                break missingId;
            }

            missingId = "firstLayout";
            RelativeLayout firstLayout = rootView.findViewById(R.id.firstLayout);
            if (firstLayout == null) {
                break missingId;
            }

            missingId = "fourthLayout";
            RelativeLayout fourthLayout = rootView.findViewById(R.id.fourthLayout);
            if (fourthLayout == null) {
                break missingId;
            }

            missingId = "iconFifth";
            IconTextView fifthIcon = rootView.findViewById(R.id.icon_fifth);
            if (fifthIcon == null) {
                break missingId;
            }

            missingId = "iconFirst";
            IconTextView firstIcon = rootView.findViewById(R.id.icon_first);
            if (firstIcon == null) {
                break missingId;
            }

            missingId = "iconFourth";
            IconTextView fourthIcon = rootView.findViewById(R.id.icon_fourth);
            if (fourthIcon == null) {
                break missingId;
            }

            missingId = "iconSecond";
            IconTextView secondIcon = rootView.findViewById(R.id.icon_second);
            if (secondIcon == null) {
                break missingId;
            }

            missingId = "imgMessage";
            ImageView messageImage = rootView.findViewById(R.id.img_message);
            if (messageImage == null) {
                break missingId;
            }

            missingId = "mainFragmentContainer";
            FrameLayout mainFragmentContainer = rootView.findViewById(R.id.main_fragment_container);
            if (mainFragmentContainer == null) {
                break missingId;
            }

            missingId = "secondLayout";
            RelativeLayout secondLayout = rootView.findViewById(R.id.secondLayout);
            if (secondLayout == null) {
                break missingId;
            }

            missingId = "thirdLayout";
            RelativeLayout thirdLayout = rootView.findViewById(R.id.thirdLayout);
            if (thirdLayout == null) {
                break missingId;
            }

            missingId = "tvBottomFifth";
            TextView fifthTabText = rootView.findViewById(R.id.tv_bottom_fifth);
            if (fifthTabText == null) {
                break missingId;
            }

            missingId = "tvBottomFirst";
            TextView firstTabText = rootView.findViewById(R.id.tv_bottom_first);
            if (firstTabText == null) {
                break missingId;
            }

            missingId = "tvBottomFourth";
            TextView fourthTabText = rootView.findViewById(R.id.tv_bottom_fourth);
            if (fourthTabText == null) {
                break missingId;
            }

            missingId = "tvBottomSecond";
            TextView secondTabText = rootView.findViewById(R.id.tv_bottom_second);
            if (secondTabText == null) {
                break missingId;
            }

            missingId = "tvBottomThird";
            TextView thirdTabText = rootView.findViewById(R.id.tv_bottom_third);
            if (thirdTabText == null) {
                break missingId;
            }

            missingId = "unreadAddressNumber";
            TextView addressNumberText = rootView.findViewById(R.id.unread_address_number);
            if (addressNumberText == null) {
                break missingId;
            }

            missingId = "unreadMsgNumber";
            TextView msgNumberText = rootView.findViewById(R.id.unread_msg_number);
            if (msgNumberText == null) {
                break missingId;
            }

            missingId = "unreadShoppingNumber";
            TextView shoppingNumberText = rootView.findViewById(R.id.unread_shopping_number);
            if (shoppingNumberText == null) {
                break missingId;
            }

            // The string "view" is the id name reported if this lookup fails. Any view class is
            // accepted here because the local is typed View.
            missingId = "view";
            View separatorView = rootView.findViewById(R.id.view);
            if (separatorView == null) {
                break missingId;
            }

            // Runs only after every lookup returned non-null. The cast throws a ClassCastException
            // if the view given to bind is not a RelativeLayout.
            return new MainActivityBinding((RelativeLayout) rootView, activityMainLayout, bottomLayout, fifthLayout, firstLayout, fourthLayout, fifthIcon, firstIcon, fourthIcon, secondIcon, messageImage, mainFragmentContainer, secondLayout, thirdLayout, fifthTabText, firstTabText, fourthTabText, secondTabText, thirdTabText, addressNumberText, msgNumberText, shoppingNumberText, separatorView);
        }
        // Reached only via break, so the message ends with the name of the first lookup that
        // returned null, e.g. "Missing required view with ID: unreadMsgNumber".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
