/*
 * Shares a link by email or by SMS through system intents, and is registered with ARouter under
 * the /share/other path. Each method builds the message text from its arguments and starts an
 * activity for result from the caller's activity, so any reply arrives in that activity's
 * onActivityResult.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.sharerouter.service.OtherShareService;

import app.res.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/share/other")
public final class OtherShareProvider implements OtherShareService {

    @Override public void init(@Nullable Context context) {

    }

    @Override public void shareUrlToEmail(@NonNull Activity activity, @NonNull String title,
            @NonNull String url, @NonNull String desc) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        // The email body is desc, a space, then url: for desc "Read" and url "u" the text is "Read
        // u", while title becomes the subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        StringBuilder sb = new StringBuilder();
        sb.append(desc);
        sb.append(" ");
        sb.append(url);
        String content = sb.toString();
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // The intent is shown in a chooser titled from a string resource, using request code 1.
        activity.startActivityForResult(
                Intent.createChooser(intent, activity.getString(R.string.share_text_choose_share_type)),
                1);
    }

    @Override public void shareUrlToSMS(@NonNull Activity activity, @NonNull String title,
            @NonNull String url) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Title and url are joined with no separator, so "Hi" and "u" give "Hiu".
        StringBuilder sb = new StringBuilder();
        sb.append(title);
        sb.append(url);
        String message = sb.toString();
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent("android.intent.action.VIEW", uri);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.putExtra("sms_body", message);
        // Intent.setType clears the data URI, so the activity is matched by the VIEW action and
        // this MIME type, and the text travels in sms_body; the request code is 16.
        it.setType("vnd.android-dir/mms-sms");
        activity.startActivityForResult(it, 16);
    }
}
