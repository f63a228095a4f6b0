/*
 * Binds the search_title_bar layout to one object exposing its root LinearLayout, a text field, a
 * back IconTextView, a clear button, an inner toolbar LinearLayout and a plain view. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already-inflated
 * root to bind. bind checks five child IDs in the order the fields are declared and fails on the
 * first one that is absent. It never returns a partly filled binding.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.commonbase.R;

import com.lordefen.commonbase.widget.IconTextView;

public final class SearchTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final IconTextView itBack;

  @NonNull
  public final ImageButton searchClear;

  @NonNull
  public final LinearLayout tbToolbarSearch;

  @NonNull
  public final View view2;

  public SearchTitleBarBinding(@NonNull LinearLayout root, @NonNull EditText editNote,
      @NonNull IconTextView itBack, @NonNull ImageButton searchClear,
      @NonNull LinearLayout tbToolbarSearch, @NonNull View view2) {
    this.root = root;
    this.editNote = editNote;
    this.itBack = itBack;
    this.searchClear = searchClear;
    this.tbToolbarSearch = tbToolbarSearch;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout's own root, which bind later casts
    // to LinearLayout; the parent, if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.search_title_bar, parent, false);
    if (attachToParent) {
      // The view is added after inflation, so a null parent combined with attachToParent true
      // fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTitleBarBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The block exits with break as soon as findViewById returns null; missingId then still holds
    // the name set just before that lookup.
    missingId: {
      missingId = "editNote";
      // findViewById searches rootView and all its descendants, so a matching view nested at any
      // depth satisfies the lookup.
      EditText editNote = rootView.findViewById(R.id.edit_note);
      if (editNote == null) {
        break missingId;
      }

      missingId = "itBack";
      IconTextView itBack = rootView.findViewById(R.id.it_back);
      if (itBack == null) {
        break missingId;
      }

      missingId = "searchClear";
      ImageButton searchClear = rootView.findViewById(R.id.search_clear);
      if (searchClear == null) {
        break missingId;
      }

      missingId = "tbToolbarSearch";
      LinearLayout tbToolbarSearch = rootView.findViewById(R.id.tb_toolbar_search);
      if (tbToolbarSearch == null) {
        break missingId;
      }

      missingId = "view2";
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      // The constructor is reached only when all five lookups returned non-null views, so every
      // @NonNull field is filled; a root that is not a LinearLayout throws ClassCastException
      // instead.
      return new SearchTitleBarBinding((LinearLayout) rootView, editNote, itBack, searchClear,
          tbToolbarSearch, view2);
    }
    // For example, a root with edit_note and it_back but no search_clear produces "Missing
    // required view with ID: searchClear".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
