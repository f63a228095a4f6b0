/*
 * Gives the screen's code typed, non-null references to the views of the activity_create_group
 * layout: the root ConstraintLayout, two text inputs, two guidelines, an avatar image, three
 * RelativeLayout rows, three toggle buttons and two TextViews. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by its resource id and hands them all to the constructor.
 * Every field is final and set only in the constructor, so an instance never changes after it is
 * built. A failed lookup aborts binding with an exception rather than producing a partly filled
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonsdk.widget.CircleImageView;

/**
 * ViewBinding for activity_create_group.xml.
 */
public final class ActivityCreateGroupBinding implements ViewBinding {

    /**
     * The layout's top-level view, the same object passed to bind and returned by getRoot; bind
     * casts it to ConstraintLayout, so a layout whose root is another type fails there with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** id: constraintLayout */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** id: ed_group_intro */
    @NonNull
    public final EditText groupIntroInput;

    /** id: ed_group_name */
    @NonNull
    public final EditText groupNameInput;

    /** id: guideline2 */
    @NonNull
    public final Guideline introGuideline;

    /** id: guideline3 */
    @NonNull
    public final Guideline nameGuideline;

    /** id: iv_group_avatar */
    @NonNull
    public final CircleImageView groupAvatar;

    /**
     * Bound from id rl_1, the first of three RelativeLayout rows, which are looked up in the order
     * rl_1, rl_2, rl_3.
     */
    @NonNull
    public final RelativeLayout firstRow;

    /**
     * Bound from id rl_2.
     */
    @NonNull
    public final RelativeLayout secondRow;

    /**
     * Bound from id rl_3.
     */
    @NonNull
    public final RelativeLayout thirdRow;

    /** id: tog_addfriend_new_group */
    @NonNull
    public final ToggleButton addFriendToggle;

    /** id: tog_invite_new_group */
    @NonNull
    public final ToggleButton inviteToggle;

    /** id: tog_public_new_group */
    @NonNull
    public final ToggleButton publicToggle;

    /** id: tv_group_intro_symbol */
    @NonNull
    public final TextView introSymbol;

    /** id: tv_group_name_symbol */
    @NonNull
    public final TextView nameSymbol;

    /**
     * Only stores the given references and checks nothing, so the non-null guarantee on the fields
     * rests on the caller; bind has already rejected every missing view before it calls this.
     */
    public ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout contentLayout,
                                      @NonNull EditText groupIntroInput,
                                      @NonNull EditText groupNameInput,
                                      @NonNull Guideline introGuideline,
                                      @NonNull Guideline nameGuideline,
                                      @NonNull CircleImageView groupAvatar,
                                      @NonNull RelativeLayout firstRow,
                                      @NonNull RelativeLayout secondRow,
                                      @NonNull RelativeLayout thirdRow,
                                      @NonNull ToggleButton addFriendToggle,
                                      @NonNull ToggleButton inviteToggle,
                                      @NonNull ToggleButton publicToggle,
                                      @NonNull TextView introSymbol,
                                      @NonNull TextView nameSymbol) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.groupIntroInput = groupIntroInput;
        this.groupNameInput = groupNameInput;
        this.introGuideline = introGuideline;
        this.nameGuideline = nameGuideline;
        this.groupAvatar = groupAvatar;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.addFriendToggle = addFriendToggle;
        this.inviteToggle = inviteToggle;
        this.publicToggle = publicToggle;
        this.introSymbol = introSymbol;
        this.nameSymbol = nameSymbol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters on the layout's root element are not
        // applied and the view is not attached; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for the
        // root from parent without attaching it; attaching is done separately below so that bind
        // always receives the layout's own root rather than the parent, which inflate would return
        // if attaching here.
        View root = inflater.inflate(app.R.layout.activity_create_group, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in declaration order and stop at the first absent view, so the exception
        // names only that view; for example, a layout missing both ed_group_name and rl_2 reports
        // edGroupName alone. findViewById searches rootView and all of its descendants.
        id = app.R.id.constraintLayout;
        ConstraintLayout contentLayout = rootView.findViewById(id);
        // A null result means no view with this id exists under rootView; each check throws
        // NullPointerException with a message naming the missing view, mostly in a camel-case form
        // of the resource name.
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: constraintLayout");
        }

        id = app.R.id.ed_group_intro;
        EditText groupIntroInput = rootView.findViewById(id);
        if (groupIntroInput == null) {
            throw new NullPointerException("Missing required view with ID: edGroupIntro");
        }

        id = app.R.id.ed_group_name;
        EditText groupNameInput = rootView.findViewById(id);
        if (groupNameInput == null) {
            throw new NullPointerException("Missing required view with ID: edGroupName");
        }

        id = app.R.id.guideline2;
        Guideline introGuideline = rootView.findViewById(id);
        if (introGuideline == null) {
            throw new NullPointerException("Missing required view with ID: guideline2");
        }

        id = app.R.id.guideline3;
        Guideline nameGuideline = rootView.findViewById(id);
        if (nameGuideline == null) {
            throw new NullPointerException("Missing required view with ID: guideline3");
        }

        id = app.R.id.iv_group_avatar;
        // findViewById's result is cast to CircleImageView on assignment, so a view with this id
        // but of another class fails with ClassCastException instead of NullPointerException.
        CircleImageView groupAvatar = rootView.findViewById(id);
        if (groupAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ivGroupAvatar");
        }

        id = app.R.id.rl_1;
        RelativeLayout firstRow = rootView.findViewById(id);
        if (firstRow == null) {
            throw new NullPointerException("Missing required view with ID: rl1");
        }

        id = app.R.id.rl_2;
        RelativeLayout secondRow = rootView.findViewById(id);
        if (secondRow == null) {
            throw new NullPointerException("Missing required view with ID: rl2");
        }

        id = app.R.id.rl_3;
        RelativeLayout thirdRow = rootView.findViewById(id);
        if (thirdRow == null) {
            throw new NullPointerException("Missing required view with ID: rl3");
        }

        id = app.R.id.tog_addfriend_new_group;
        ToggleButton addFriendToggle = rootView.findViewById(id);
        if (addFriendToggle == null) {
            throw new NullPointerException("Missing required view with ID: togAddfriendNewGroup");
        }

        id = app.R.id.tog_invite_new_group;
        ToggleButton inviteToggle = rootView.findViewById(id);
        if (inviteToggle == null) {
            throw new NullPointerException("Missing required view with ID: togInviteNewGroup");
        }

        id = app.R.id.tog_public_new_group;
        ToggleButton publicToggle = rootView.findViewById(id);
        if (publicToggle == null) {
            throw new NullPointerException("Missing required view with ID: togPublicNewGroup");
        }

        id = app.R.id.tv_group_intro_symbol;
        TextView introSymbol = rootView.findViewById(id);
        if (introSymbol == null) {
            throw new NullPointerException("Missing required view with ID: tvGroupIntroSymbol");
        }

        id = app.R.id.tv_group_name_symbol;
        TextView nameSymbol = rootView.findViewById(id);
        if (nameSymbol == null) {
            throw new NullPointerException("Missing required view with ID: tvGroupNameSymbol");
        }

        // The root cast happens only here, after every child has been found, so a missing child is
        // reported before a wrong root type would be.
        return new ActivityCreateGroupBinding(
                (ConstraintLayout) rootView,
                contentLayout,
                groupIntroInput,
                groupNameInput,
                introGuideline,
                nameGuideline,
                groupAvatar,
                firstRow,
                secondRow,
                thirdRow,
                addFriendToggle,
                inviteToggle,
                publicToggle,
                introSymbol,
                nameSymbol
        );
    }
}
