/*
 * Edits a single line of text, here set up for renaming a group. initView binds a type label and
 * an edit field, and initData fills them from the view model's type string and starting value. The
 * title's right button is enabled only while the text differs from that starting value and is
 * shown only when isHold is true; tapping it hands the current text to confirmChange. The title
 * back icon and the system back both finish with RESULT_OK, putting the view model's modified
 * content under the value extra.
 */
package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lordefen.imcomponent.base.BaseTitleActivity;

import viewmodel.SingleLineTextViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import res.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLineTextActivity extends BaseTitleActivity<SingleLineTextViewModel> {

   @NotNull
   public static final String EXTRA_IS_GROUP_HOLD = "isHold";
   @NotNull
   public static final String EXTRA_TARGET_ID = "target_id";
   @NotNull
   public static final String EXTRA_TYPE = "single_text_type";
   @NotNull
   public static final String EXTRA_VALUE = "single_text_value";
   @NotNull
   public static final String TYPE_CHANGE_GROUP_NAME = "group_name";
   public static final Companion Companion = new Companion(null);
   public TextView mTvTextType;
   public EditText mEdTextContent;
   public HashMap _$_findViewCache;

   @Override
   public void initData() {
      // Throws UninitializedPropertyAccessException if initView has not assigned the field yet.
      if(this.mTvTextType == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mTvTextType");
      }

      this.mTvTextType.setText((CharSequence)this.getViewModel().getTypeString());
      if(this.mEdTextContent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEdTextContent");
      }

      // The watcher added in initView is already attached, so this setText fires afterTextChanged.
      // The text then equals the intent value, which leaves the confirm button disabled at start.
      this.mEdTextContent.setText((CharSequence)this.getViewModel().getIntentValue());
   }

   @Override
   public int initLayoutID() {
      return R.layout.activity_single_line_text;
   }

   @Override
   public void initView() {
      View view = this.findViewById(R.id.tv_single_type);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_single_type)");
      this.mTvTextType = (TextView)view;
      view = this.findViewById(R.id.ed_single_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.ed_single_text)");
      this.mEdTextContent = (EditText)view;
      // The visibility set here is replaced after the watcher is attached, based on isHold.
      this.getMBtnTitleRight().setVisibility(0);
      EditText editText = this.mEdTextContent;
      if(this.mEdTextContent == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mEdTextContent");
      }

      editText.addTextChangedListener((TextWatcher)(new TextWatcher() {
         @Override
         public void afterTextChanged(@Nullable Editable s) {
            // The confirm button is only enabled once the text differs from the initial value
            Button titleRightButton = SingleLineTextActivity.this.getMBtnTitleRight();
            // XOR with true negates the equality. For example, with starting value "Team A",
            // typing "Team AB" enables the button, and deleting back to "Team A" disables it
            // again.
            boolean changed = Intrinsics.areEqual(String.valueOf(s), SingleLineTextActivity.this.getViewModel().getIntentValue()) ^ true;
            titleRightButton.setEnabled(changed);
         }

         @Override
         public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
         }
      }));
      // 0 is View.VISIBLE and 4 is View.INVISIBLE. Members without isHold don't see the button,
      // but it keeps its space in the title bar.
      this.getMBtnTitleRight().setVisibility(this.getViewModel().isHold()?0:4);
      this.getMTvTitle().setText((CharSequence)this.getString(R.string.im_text_group_name_edit));
      this.getMBtnTitleRight().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SingleLineTextViewModel viewModel = SingleLineTextActivity.this.getViewModel();
            // The field's current text is sent as it is. A disabled button receives no clicks, so
            // an unchanged value is never confirmed this way.
            String content = SingleLineTextActivity.this.mEdTextContent.getText().toString();
            viewModel.confirmChange(content);
         }
      }));
      this.getMItTitleBack().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            Intent intent = new Intent();
            // The key matches EXTRA_VALUE and -1 is Activity.RESULT_OK. The returned value comes
            // from the view model's getModifyContent, not from the edit field.
            intent.putExtra("single_text_value", SingleLineTextActivity.this.getViewModel().getModifyContent());
            SingleLineTextActivity.this.setResult(-1, intent);
            SingleLineTextActivity.this.finish();
         }
      }));
   }

   /**
    * Gives the same result as the title back icon, so both ways out return the same data. finish
    * is called directly instead of the superclass handler.
    */
   @Override
   public void onBackPressed() {
      Intent intent = new Intent();
      intent.putExtra("single_text_value", this.getViewModel().getModifyContent());
      this.setResult(-1, intent);
      this.finish();
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Same lookup-and-cache as the other screens, using boxed Integer keys; a null view is cached
    * but fetched again on every call.
    */
   @Override
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
