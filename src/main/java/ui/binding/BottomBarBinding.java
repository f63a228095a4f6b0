/*
 * Binds the bottom bar layout to typed view references: five numbered slot containers, icons for
 * slots one, two, four and five, text labels for all five, a message image, and three unread-count
 * text views. inflate adds the layout's views to a required parent and binds against that parent,
 * so root is the caller's container rather than a view from the layout. bind finds all eighteen
 * views by ID in a fixed order and throws on the first one missing, so a binding never holds a
 * null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;

import tools.R;

public final class BottomBarBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RelativeLayout fifthLayout;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout fourthLayout;
    @NonNull
    public final IconTextView iconFifth;
    @NonNull
    public final IconTextView iconFirst;
    @NonNull
    public final IconTextView iconFourth;
    @NonNull
    public final IconTextView iconSecond;
    @NonNull
    public final ImageView imgMessage;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final TextView tvBottomFifth;
    @NonNull
    public final TextView tvBottomFirst;
    @NonNull
    public final TextView tvBottomFourth;
    @NonNull
    public final TextView tvBottomSecond;
    @NonNull
    public final TextView tvBottomThird;
    @NonNull
    public final TextView unreadAddressNumber;
    @NonNull
    public final TextView unreadMsgNumber;
    @NonNull
    public final TextView unreadShoppingNumber;

    /**
     * Parameters follow the alphabetical order of the field names, not slot order, and the call in
     * bind passes them in the same order, so both must change together.
     */
    public BottomBarBinding(@NonNull View root2, @NonNull RelativeLayout fifthLayout2, @NonNull RelativeLayout firstLayout2, @NonNull RelativeLayout fourthLayout2, @NonNull IconTextView iconFifth2, @NonNull IconTextView iconFirst2, @NonNull IconTextView iconFourth2, @NonNull IconTextView iconSecond2, @NonNull ImageView imgMessage2, @NonNull RelativeLayout secondLayout2, @NonNull RelativeLayout thirdLayout2, @NonNull TextView tvBottomFifth2, @NonNull TextView tvBottomFirst2, @NonNull TextView tvBottomFourth2, @NonNull TextView tvBottomSecond2, @NonNull TextView tvBottomThird2, @NonNull TextView unreadAddressNumber2, @NonNull TextView unreadMsgNumber2, @NonNull TextView unreadShoppingNumber2) {
        // Each view is stored as given; the constructor does no lookup or null check, so bind is
        // where non-null views are ensured.
        this.root = root2;
        this.fifthLayout = fifthLayout2;
        this.firstLayout = firstLayout2;
        this.fourthLayout = fourthLayout2;
        this.iconFifth = iconFifth2;
        this.iconFirst = iconFirst2;
        this.iconFourth = iconFourth2;
        this.iconSecond = iconSecond2;
        this.imgMessage = imgMessage2;
        this.secondLayout = secondLayout2;
        this.thirdLayout = thirdLayout2;
        this.tvBottomFifth = tvBottomFifth2;
        this.tvBottomFirst = tvBottomFirst2;
        this.tvBottomFourth = tvBottomFourth2;
        this.tvBottomSecond = tvBottomSecond2;
        this.tvBottomThird = tvBottomThird2;
        this.unreadAddressNumber = unreadAddressNumber2;
        this.unreadMsgNumber = unreadMsgNumber2;
        this.unreadShoppingNumber = unreadShoppingNumber2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the view bind was given; after inflate this is the parent container.
        return this.root;
    }

    @NonNull
    public static BottomBarBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups are nested so each runs only after the previous one succeeded; this nesting
        // fixes the order in which IDs are checked and therefore which ID an error names.
        RelativeLayout fifthLayout2 = (RelativeLayout) rootView.findViewById(R.id.fifthLayout);
        if (fifthLayout2 != null) {
            RelativeLayout firstLayout2 = (RelativeLayout) rootView.findViewById(R.id.firstLayout);
            if (firstLayout2 != null) {
                RelativeLayout fourthLayout2 = (RelativeLayout) rootView.findViewById(R.id.fourthLayout);
                if (fourthLayout2 != null) {
                    // Resource IDs here are snake_case, such as icon_fifth, while the error
                    // strings below use the field names, such as iconFifth.
                    IconTextView iconFifth2 = (IconTextView) rootView.findViewById(R.id.icon_fifth);
                    if (iconFifth2 != null) {
                        IconTextView iconFirst2 = (IconTextView) rootView.findViewById(R.id.icon_first);
                        if (iconFirst2 != null) {
                            IconTextView iconFourth2 = (IconTextView) rootView.findViewById(R.id.icon_fourth);
                            if (iconFourth2 != null) {
                                IconTextView iconSecond2 = (IconTextView) rootView.findViewById(R.id.icon_second);
                                if (iconSecond2 != null) {
                                    // imgMessage sits between the icons and secondLayout,
                                    // following the same alphabetical order as the fields.
                                    ImageView imgMessage2 = (ImageView) rootView.findViewById(R.id.img_message);
                                    if (imgMessage2 != null) {
                                        RelativeLayout secondLayout2 = (RelativeLayout) rootView.findViewById(R.id.secondLayout);
                                        if (secondLayout2 != null) {
                                            RelativeLayout thirdLayout2 = (RelativeLayout) rootView.findViewById(R.id.thirdLayout);
                                            if (thirdLayout2 != null) {
                                                TextView tvBottomFifth2 = (TextView) rootView.findViewById(R.id.tv_bottom_fifth);
                                                if (tvBottomFifth2 != null) {
                                                    TextView tvBottomFirst2 = (TextView) rootView.findViewById(R.id.tv_bottom_first);
                                                    if (tvBottomFirst2 != null) {
                                                        TextView tvBottomFourth2 = (TextView) rootView.findViewById(R.id.tv_bottom_fourth);
                                                        if (tvBottomFourth2 != null) {
                                                            TextView tvBottomSecond2 = (TextView) rootView.findViewById(R.id.tv_bottom_second);
                                                            if (tvBottomSecond2 != null) {
                                                                TextView tvBottomThird2 = (TextView) rootView.findViewById(R.id.tv_bottom_third);
                                                                if (tvBottomThird2 != null) {
                                                                    // The three unread counters are checked last, so a
                                                                    // layout missing one of them fails only after all
                                                                    // other views were found.
                                                                    TextView unreadAddressNumber2 = (TextView) rootView.findViewById(R.id.unread_address_number);
                                                                    if (unreadAddressNumber2 != null) {
                                                                        TextView unreadMsgNumber2 = (TextView) rootView.findViewById(R.id.unread_msg_number);
                                                                        if (unreadMsgNumber2 != null) {
                                                                            TextView unreadShoppingNumber2 = (TextView) rootView.findViewById(R.id.unread_shopping_number);
                                                                            if (unreadShoppingNumber2 != null) {
                                                                                // Reached only when all eighteen views were found;
                                                                                // rootView is stored as given with no cast.
                                                                                return new BottomBarBinding(rootView, fifthLayout2, firstLayout2, fourthLayout2, iconFifth2, iconFirst2, iconFourth2, iconSecond2, imgMessage2, secondLayout2, thirdLayout2, tvBottomFifth2, tvBottomFirst2, tvBottomFourth2, tvBottomSecond2, tvBottomThird2, unreadAddressNumber2, unreadMsgNumber2, unreadShoppingNumber2);
                                                                            }
                                                                            // Each else branch records the field name of the
                                                                            // lookup that just failed, then falls through to the
                                                                            // single throw below.
                                                                            missingId = "unreadShoppingNumber";
                                                                        } else {
                                                                            missingId = "unreadMsgNumber";
                                                                        }
                                                                    } else {
                                                                        missingId = "unreadAddressNumber";
                                                                    }
                                                                } else {
                                                                    missingId = "tvBottomThird";
                                                                }
                                                            } else {
                                                                missingId = "tvBottomSecond";
                                                            }
                                                        } else {
                                                            missingId = "tvBottomFourth";
                                                        }
                                                    } else {
                                                        missingId = "tvBottomFirst";
                                                    }
                                                } else {
                                                    missingId = "tvBottomFifth";
                                                }
                                            } else {
                                                missingId = "thirdLayout";
                                            }
                                        } else {
                                            missingId = "secondLayout";
                                        }
                                    } else {
                                        missingId = "imgMessage";
                                    }
                                } else {
                                    missingId = "iconSecond";
                                }
                            } else {
                                missingId = "iconFourth";
                            }
                        } else {
                            missingId = "iconFirst";
                        }
                    } else {
                        // Reported as iconFifth, so searching layouts for this string finds
                        // nothing; the resource ID is icon_fifth.
                        missingId = "iconFifth";
                    }
                } else {
                    missingId = "fourthLayout";
                }
            } else {
                // With both firstLayout and unreadMsgNumber missing, only firstLayout is reported
                // because the search stops at the first failure.
                missingId = "firstLayout";
            }
        } else {
            missingId = "fifthLayout";
        }
        // Throwing here makes a layout missing any required view fail at bind time rather than on
        // later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating, since the layout is both attached to and
        // bound through parent.
        if (parent != null) {
            // The two-argument inflate attaches the new views to parent; its return value is
            // ignored.
            inflater.inflate(R.layout.bottom_bar_layout, parent);
            // Binding against parent means lookups cover its whole subtree, including children it
            // held before, and findViewById returns the first match found.
            return bind(parent);
        }
        // The message is just the parameter name.
        throw new NullPointerException("parent");
    }
}
