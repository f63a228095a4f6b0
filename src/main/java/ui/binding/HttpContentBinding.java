/*
 * Gives typed, direct references to the views of the layout_http_content layout, so callers do not
 * repeat id lookups. Either inflate overload inflates that layout and hands its root to bind. bind
 * finds each child by resource id, stops at the first one that is absent, and otherwise passes
 * every reference to the constructor. The fields are final and set only in the constructor, so an
 * instance stays tied to the one tree it was bound to. The root must be a ConstraintLayout,
 * because bind casts it to that class.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.commonbase.widget.IconTextView;
import com.lordefen.mainmodule.main.view.json.PreviewJsonLayout;

import mainmodule.R;

public final class HttpContentBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to ConstraintLayout. getRoot returns it, and every other
     * field is this view or a view found beneath it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout generalContainer;

    @NonNull
    public final LinearLayout generalHeaderContainer;

    @NonNull
    public final IconTextView generalArrow;

    @NonNull
    public final IconTextView requestBodyArrow;

    @NonNull
    public final IconTextView requestHeaderArrow;

    @NonNull
    public final IconTextView responseBodyArrow;

    @NonNull
    public final IconTextView responseHeaderArrow;

    /**
     * Typed as PreviewJsonLayout, so the view under R.id.mPreViewJson must be that class or a
     * subclass. If it is another class, the lookup in bind fails with a ClassCastException instead
     * of the missing-view message.
     */
    @NonNull
    public final PreviewJsonLayout previewJson;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView methodText;

    @NonNull
    public final TextView methodContentText;

    @NonNull
    public final TextView requestBodyText;

    @NonNull
    public final TextView requestGeneralText;

    @NonNull
    public final TextView requestHeaderText;

    @NonNull
    public final TextView responseHeaderText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView statusContentText;

    @NonNull
    public final TextView statusSymbolText;

    @NonNull
    public final TextView urlText;

    @NonNull
    public final TextView urlContentText;

    @NonNull
    public final LinearLayout requestBodyContainer;

    @NonNull
    public final LinearLayout requestHeaderContainer;

    @NonNull
    public final LinearLayout responseBodyContainer;

    @NonNull
    public final LinearLayout responseHeaderContainer;

    public HttpContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout generalContainer, @NonNull LinearLayout generalHeaderContainer, @NonNull IconTextView generalArrow, @NonNull IconTextView requestBodyArrow, @NonNull IconTextView requestHeaderArrow, @NonNull IconTextView responseBodyArrow, @NonNull IconTextView responseHeaderArrow, @NonNull PreviewJsonLayout previewJson, @NonNull Toolbar toolbar, @NonNull TextView methodText, @NonNull TextView methodContentText, @NonNull TextView requestBodyText, @NonNull TextView requestGeneralText, @NonNull TextView requestHeaderText, @NonNull TextView responseHeaderText, @NonNull TextView statusText, @NonNull TextView statusContentText, @NonNull TextView statusSymbolText, @NonNull TextView urlText, @NonNull TextView urlContentText, @NonNull LinearLayout requestBodyContainer, @NonNull LinearLayout requestHeaderContainer, @NonNull LinearLayout responseBodyContainer, @NonNull LinearLayout responseHeaderContainer) {
        this.rootLayout = rootLayout;
        this.generalContainer = generalContainer;
        this.generalHeaderContainer = generalHeaderContainer;
        this.generalArrow = generalArrow;
        this.requestBodyArrow = requestBodyArrow;
        this.requestHeaderArrow = requestHeaderArrow;
        this.responseBodyArrow = responseBodyArrow;
        this.responseHeaderArrow = responseHeaderArrow;
        this.previewJson = previewJson;
        this.toolbar = toolbar;
        this.methodText = methodText;
        this.methodContentText = methodContentText;
        this.requestBodyText = requestBodyText;
        this.requestGeneralText = requestGeneralText;
        this.requestHeaderText = requestHeaderText;
        this.responseHeaderText = responseHeaderText;
        this.statusText = statusText;
        this.statusContentText = statusContentText;
        this.statusSymbolText = statusSymbolText;
        this.urlText = urlText;
        this.urlContentText = urlContentText;
        this.requestBodyContainer = requestBodyContainer;
        this.requestHeaderContainer = requestHeaderContainer;
        this.responseBodyContainer = responseBodyContainer;
        this.responseHeaderContainer = responseHeaderContainer;
    }

    /**
     * Satisfies ViewBinding by returning the stored root. An instance built through bind never
     * returns null here, because bind dereferences rootView before it constructs the binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the layout's root produce no layout
     * params. The returned root is also not attached to anything.
     */
    @NonNull
    public static HttpContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to LayoutInflater only so it can build the root's layout params;
     * attachToRoot stays false. If attachToParent is true, parent must be non-null, or addView
     * below throws a NullPointerException.
     */
    @NonNull
    public static HttpContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_http_content, parent, false);
        // The add is done here rather than through LayoutInflater because, with attachToRoot true,
        // inflate returns the parent instead of the inflated root. bind needs the inflated root so
        // it can cast it to ConstraintLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required view is missing, the exception is thrown
        // while the root is already attached to parent.
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order. Only the first absent view is reported: if
     * both mTvStatus and mTvUrl were missing, the message names "mTvStatus", because it is checked
     * earlier.
     */
    @NonNull
    public static HttpContentBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // The label has the same name as the String variable. Java keeps labels and local
        // variables in separate namespaces, so each break missingId leaves this block and does not
        // touch the string.
        missingId: {
            missingId = "generalContainer";
            // findViewById searches rootView itself and all its descendants. If an id occurs more
            // than once in the tree, only one of those views is bound.
            ConstraintLayout generalContainer = rootView.findViewById(R.id.general_container);
            if (generalContainer == null) {
                break missingId;
            }

            missingId = "generalHeaderContainer";
            LinearLayout generalHeaderContainer = rootView.findViewById(R.id.general_header_container);
            if (generalHeaderContainer == null) {
                break missingId;
            }

            // The reported name is this literal string, which follows the resource id
            // (mItGeneralArrow) rather than the field name (generalArrow). Match error messages
            // against the layout's ids, not against the fields.
            missingId = "mItGeneralArrow";
            IconTextView generalArrow = rootView.findViewById(R.id.mItGeneralArrow);
            if (generalArrow == null) {
                break missingId;
            }

            missingId = "mItRequestBodyArrow";
            IconTextView requestBodyArrow = rootView.findViewById(R.id.mItRequestBodyArrow);
            if (requestBodyArrow == null) {
                break missingId;
            }

            missingId = "mItRequestHeaderArrow";
            IconTextView requestHeaderArrow = rootView.findViewById(R.id.mItRequestHeaderArrow);
            if (requestHeaderArrow == null) {
                break missingId;
            }

            missingId = "mItResponseBodyArrow";
            IconTextView responseBodyArrow = rootView.findViewById(R.id.mItResponseBodyArrow);
            if (responseBodyArrow == null) {
                break missingId;
            }

            missingId = "mItResponseHeaderArrow";
            IconTextView responseHeaderArrow = rootView.findViewById(R.id.mItResponseHeaderArrow);
            if (responseHeaderArrow == null) {
                break missingId;
            }

            missingId = "mPreViewJson";
            PreviewJsonLayout previewJson = rootView.findViewById(R.id.mPreViewJson);
            if (previewJson == null) {
                break missingId;
            }

            missingId = "mToolBar";
            Toolbar toolbar = rootView.findViewById(R.id.mToolBar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "mTvMethod";
            TextView methodText = rootView.findViewById(R.id.mTvMethod);
            if (methodText == null) {
                break missingId;
            }

            missingId = "mTvMethodContent";
            TextView methodContentText = rootView.findViewById(R.id.mTvMethodContent);
            if (methodContentText == null) {
                break missingId;
            }

            missingId = "mTvRequestBody";
            TextView requestBodyText = rootView.findViewById(R.id.mTvRequestBody);
            if (requestBodyText == null) {
                break missingId;
            }

            missingId = "mTvRequestGeneral";
            TextView requestGeneralText = rootView.findViewById(R.id.mTvRequestGeneral);
            if (requestGeneralText == null) {
                break missingId;
            }

            missingId = "mTvRequestHeader";
            TextView requestHeaderText = rootView.findViewById(R.id.mTvRequestHeader);
            if (requestHeaderText == null) {
                break missingId;
            }

            missingId = "mTvResponseHeader";
            TextView responseHeaderText = rootView.findViewById(R.id.mTvResponseHeader);
            if (responseHeaderText == null) {
                break missingId;
            }

            missingId = "mTvStatus";
            TextView statusText = rootView.findViewById(R.id.mTvStatus);
            if (statusText == null) {
                break missingId;
            }

            missingId = "mTvStatusContent";
            TextView statusContentText = rootView.findViewById(R.id.mTvStatusContent);
            if (statusContentText == null) {
                break missingId;
            }

            missingId = "mTvStatusSymbol";
            TextView statusSymbolText = rootView.findViewById(R.id.mTvStatusSymbol);
            if (statusSymbolText == null) {
                break missingId;
            }

            missingId = "mTvUrl";
            TextView urlText = rootView.findViewById(R.id.mTvUrl);
            if (urlText == null) {
                break missingId;
            }

            missingId = "mTvUrlContent";
            TextView urlContentText = rootView.findViewById(R.id.mTvUrlContent);
            if (urlContentText == null) {
                break missingId;
            }

            missingId = "requestBodyContainer";
            LinearLayout requestBodyContainer = rootView.findViewById(R.id.request_body_container);
            if (requestBodyContainer == null) {
                break missingId;
            }

            missingId = "requestHeaderContainer";
            LinearLayout requestHeaderContainer = rootView.findViewById(R.id.request_header_container);
            if (requestHeaderContainer == null) {
                break missingId;
            }

            missingId = "responseBodyContainer";
            LinearLayout responseBodyContainer = rootView.findViewById(R.id.response_body_container);
            if (responseBodyContainer == null) {
                break missingId;
            }

            missingId = "responseHeaderContainer";
            LinearLayout responseHeaderContainer = rootView.findViewById(R.id.response_header_container);
            if (responseHeaderContainer == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast throws a
            // ClassCastException if rootView is not a ConstraintLayout, for example when bind is
            // handed a child view instead of the layout root.
            return new HttpContentBinding((ConstraintLayout) rootView, generalContainer, generalHeaderContainer, generalArrow, requestBodyArrow, requestHeaderArrow, responseBodyArrow, responseHeaderArrow, previewJson, toolbar, methodText, methodContentText, requestBodyText, requestGeneralText, requestHeaderText, responseHeaderText, statusText, statusContentText, statusSymbolText, urlText, urlContentText, requestBodyContainer, requestHeaderContainer, responseBodyContainer, responseHeaderContainer);
        }
        // Reached only through a break, so missingId holds the name set just before the failed
        // lookup. A layout without mToolBar, for example, yields "Missing required view with ID:
        // mToolBar".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
