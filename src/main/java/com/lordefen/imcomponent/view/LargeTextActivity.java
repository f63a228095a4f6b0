package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordefen.imcomponent.base.BaseTitleActivity;

import app.common.StringUtilsKt;

import app.log.LogUtil;
import core.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Metadata;

import app.group.model.UserInfo;

import viewmodel.LargeTextViewModel;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\u0018\0 \u000f2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\u000bH\u0016J\b\u0010\f\u001a\u00020\tH\u0002J\b\u0010\r\u001a\u00020\tH\u0016J\b\u0010\u000e\u001a\u00020\tH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010",
        d2 = {"Lcom/lordefen/imcomponent/view/LargeTextActivity;", "Lcom/lordefen/imcomponent/base/BaseTitleActivity;", "Lcom/lordefen/imcomponent/viewmodel/LargeTextViewModel;", "()V", "mEdContent", "Landroid/widget/EditText;", "mTvRemainingWords", "Landroid/widget/TextView;", "initData", "", "initLayoutID", "", "initModifyIntro", "initView", "onBackPressed", "Companion", "imcomponent_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class LargeTextActivity extends BaseTitleActivity<LargeTextViewModel> {
 @NonNull
 public static final String TYPE_CHANGE_GROUP_NOTICE = "change_group_notice";

 @NonNull
 public static final String TYPE_FRIEND_REQUEST = "friend";

 @NonNull
 public static final String TYPE_GROUP_REQUEST = "group_request";

 @NonNull
 public static final String TYPE_CREATE_GROUP_INTRO = "create_group_intro";

 @NonNull
 public static final String TYPE_CHANGE_GROUP_INTRO = "change_group_intro";

 @NonNull
 public static final String TYPE_NULL = "null";

 @NonNull
 public static final String TYPE_IS_GROUP_HOLD = "is_group_hold";

 @NonNull
 public static final String EXTRA_TYPE = "extra_type";

 @NonNull
 public static final String EXTRA_TARGET_ID = "extra_target_id";

 @NonNull
 public static final String EXTRA_GROUP_INTRO = "extra_group_intro";

 public static final LargeTextActivity.Companion Companion = new LargeTextActivity.Companion(null);
 public EditText mEdContent;
 public TextView mTvRemainingWords;
 public HashMap _$_findViewCache;

 public static final EditText access$getMEdContent$p(LargeTextActivity activity) {
  EditText localEditText = activity.mEdContent;
  if (localEditText == null) {
   Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
  }
  return localEditText;
 }

 public static final void access$setMBtnTitleRight$p(LargeTextActivity activity, Button button) {
  activity.setMBtnTitleRight(button);
 }

 public static final void access$setMEdContent$p(LargeTextActivity activity, EditText editText) {
  activity.mEdContent = editText;
 }

 @Override
 public int initLayoutID() {
  return R.layout.activity_apply_reason;
 }

 // Shared setup for creating and changing a group intro; only the group holder may edit.
 private final void initModifyIntro() {
  getMTvTitle().setText((CharSequence)getString(R.string.group_intro_title));
  Button localButton = getMBtnTitleRight();
  boolean bool = getViewModel().isHold();
  localButton.setVisibility(bool ? 0 : 8);
  EditText localEditText = mEdContent;
  if (localEditText == null) {
   Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
  }
  localEditText.setEnabled(getViewModel().isHold());
  if (getViewModel().getGroupIntro().length() == 0) {
   localEditText = mEdContent;
   if (localEditText == null) {
    Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
   }
   localEditText.setHint((CharSequence)StringUtilsKt.getResString(R.string.text_group_intro_hint));
  }
  else
  {
   localEditText = mEdContent;
   if (localEditText == null) {
    Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
   }
   localEditText.setText((CharSequence)getViewModel().getGroupIntro());
  }
 }

 @Override
 public void initData() {
  String type = getViewModel().getType();
  switch (type.hashCode())
  {
   case -1996748311:
    if (type.equals("create_group_intro"))
    {
     initModifyIntro();
     getMBtnTitleRight().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView)
      {
       EditText localEditText = LargeTextActivity.access$getMEdContent$p(LargeTextActivity.this);
       String str = localEditText.getText().toString();
       LogUtil.INSTANCE.i("\u8f93\u5165\u7684\u7fa4\u7ec4\u7b80\u4ecb", str);
       if (str.length() == 0) {
        LargeTextActivity.this.setResult(-1);
       } else {
        Intent localIntent = new Intent();
        localIntent.putExtra("extra_group_intro", str);
        LargeTextActivity.this.setResult(-1, localIntent);
       }
       LargeTextActivity.this.finish();
      }
     });
    }
    break;
   case -1828391737:
    if (type.equals("change_group_notice"))
    {
     getMTvTitle().setText((CharSequence)getString(R.string.text_group_bulletin));
     Button localButton = getMBtnTitleRight();
     boolean bool = getViewModel().isHold();
     int i1 = 8;
     if (bool) {
      i1 = 0;
     }
     localButton.setVisibility(i1);
     EditText localEditText = mEdContent;
     if (localEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
     }
     localEditText.addTextChangedListener((TextWatcher)new TextWatcher()
     {
      @Override
      public void onTextChanged(@Nullable CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
      }
      @Override
      public void beforeTextChanged(@Nullable CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
      }
      @Override
      public void afterTextChanged(@Nullable Editable paramAnonymousEditable) {
       Button localButton = LargeTextActivity.this.getMBtnTitleRight();
       localButton.setEnabled(paramAnonymousEditable != null && paramAnonymousEditable.length() > 0);
      }
     });
     getMBtnTitleRight().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView)
      {
       EditText localEditText = LargeTextActivity.access$getMEdContent$p(LargeTextActivity.this);
       String str = localEditText.getText().toString();
       getViewModel().applyGroupNotice(str);
      }
     });
     getMItTitleBack().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView) {
       LargeTextActivity.this.finish();
      }
     });
    }
    break;
   case -1266283874:
    if (type.equals("friend"))
    {
     getMTvTitle().setText((CharSequence)getString(R.string.apply_reason_title));
     getMBtnTitleRight().setVisibility(0);
     EditText localEditText = mEdContent;
     if (localEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
     }
     localEditText.setHint((CharSequence)getString(R.string.text_default_friend_apply_reason));
     getMBtnTitleRight().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView)
      {
       EditText localEditText = LargeTextActivity.access$getMEdContent$p(LargeTextActivity.this);
       String str = localEditText.getText().toString();
       // An empty reason falls back to the default text shown as hint.
       if (str.length() == 0) {
        str = LargeTextActivity.access$getMEdContent$p(LargeTextActivity.this).getHint().toString();
       }
       getViewModel().applyFriend(str);
      }
     });
    }
    break;
   case -202174819:
    if (type.equals("change_group_intro"))
    {
     initModifyIntro();
     EditText localEditText = mEdContent;
     if (localEditText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
     }
     localEditText.addTextChangedListener((TextWatcher)new TextWatcher()
     {
      @Override
      public void onTextChanged(@Nullable CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
      }
      @Override
      public void beforeTextChanged(@Nullable CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
      }
      @Override
      public void afterTextChanged(@Nullable Editable paramAnonymousEditable) {
       Button localButton = LargeTextActivity.this.getMBtnTitleRight();
       localButton.setEnabled(!Intrinsics.areEqual(String.valueOf(paramAnonymousEditable), LargeTextActivity.this.getViewModel().getGroupIntro()));
      }
     });
     getMBtnTitleRight().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView)
      {
       EditText localEditText = LargeTextActivity.access$getMEdContent$p(LargeTextActivity.this);
       String str = localEditText.getText().toString();
       getViewModel().applyGroupIntro(str);
      }
     });
     getMItTitleBack().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView)
      {
       CharSequence localCharSequence = LargeTextActivity.this.getViewModel().getModifyContent();

       if ((localCharSequence != null) && (localCharSequence.length() != 0))
       {
        Intent localIntent = new Intent();
        localIntent.putExtra("extra_group_intro", LargeTextActivity.this.getViewModel().getModifyContent());
        LargeTextActivity.this.setResult(-1, localIntent);
       }
       LargeTextActivity.this.finish();
      }
     });
    }
    break;
   case 3392903:
    type.equals("null");
    break;
   case 1146921167:
    if (type.equals("group_request"))
    {
     getMTvTitle().setText((CharSequence)getString(R.string.apply_reason_title));
     getMBtnTitleRight().setVisibility(0);
     UserInfo localUserInfo = getViewModel().getUser();
     String str;
     if (localUserInfo == null)
     {
      str = getString(R.string.login_status_error);
      Intrinsics.checkExpressionValueIsNotNull(str, "getString(R.string.login_status_error)");
      toast(str);
     } else {
      EditText localEditText = mEdContent;
      if (localEditText == null) {
       Intrinsics.throwUninitializedPropertyAccessException("mEdContent");
      }
      StringCompanionObject localStringCompanion = StringCompanionObject.INSTANCE;
      str = getString(R.string.text_default_group_apply_reason);
      Intrinsics.checkExpressionValueIsNotNull(str, "getString(R.string.text_\u2026fault_group_apply_reason)");
      Object[] localObject = new Object[1];
      localObject[0] = localUserInfo.getName();
      String hint = String.format(str, Arrays.copyOf(localObject, localObject.length));
      Intrinsics.checkExpressionValueIsNotNull(hint, "java.lang.String.format(format, *args)");
      localEditText.setHint((CharSequence)hint);
     }
     getMBtnTitleRight().setOnClickListener((View.OnClickListener)new View.OnClickListener()
     {
      @Override
      public final void onClick(View paramAnonymousView)
      {
       EditText localEditText = LargeTextActivity.access$getMEdContent$p(LargeTextActivity.this);
       String str = localEditText.getText().toString();
       getViewModel().applyGroup(str);
      }
     });
    }
    break;
   default:
    break;
  }
 }

 @Override
 public void initView() {
  View localView = findViewById(R.id.ed_content);
  Intrinsics.checkExpressionValueIsNotNull(localView, "findViewById(R.id.ed_content)");
  mEdContent = (EditText)localView;
  View localView1 = findViewById(R.id.tv_remaining_words);
  Intrinsics.checkExpressionValueIsNotNull(localView1, "findViewById(R.id.tv_remaining_words)");
  mTvRemainingWords = (TextView)localView1;
  getMBtnTitleRight().setEnabled(true);
 }

 @Override
 public void onBackPressed() {
  String str1 = getViewModel().getType();
  if (Intrinsics.areEqual(str1, "change_group_intro")) {
   CharSequence localCharSequence = getViewModel().getModifyContent();
   if (localCharSequence != null && localCharSequence.length() != 0) {
    Intent localIntent = new Intent();
    localIntent.putExtra("extra_group_intro", getViewModel().getModifyContent());
    setResult(-1, localIntent);
   }
  }
  finish();
 }

 @Override
 public void _$_clearFindViewByIdCache() {
  if (_$_findViewCache != null) {
   _$_findViewCache.clear();
  }
 }

 @Override
 public View _$_findCachedViewById(int paramInt) {
  if (_$_findViewCache == null) {
   _$_findViewCache = new HashMap();
  }
  View localView = (View)_$_findViewCache.get(paramInt);
  if (localView == null) {
   localView = findViewById(paramInt);
   _$_findViewCache.put(paramInt, localView);
  }
  return localView;
 }

 public static final class Companion
 {
  public Companion() {
  }

  public Companion(DefaultConstructorMarker marker) {
   this();
  }
 }
}
