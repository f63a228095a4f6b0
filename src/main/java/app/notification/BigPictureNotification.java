/*
 * Gives a push notification an expanded large-image style. The image comes from the message's
 * expandable image URL, loaded through the base class. If anything is unavailable, the builder's
 * style is left untouched.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigPictureNotification extends BaseNotification {

    public BigPictureNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyStyle(Notification.Builder builder, MessageV3 messageV3) {
        // On an unsupported platform the method returns before touching the builder.
        if (!MinSdkChecker.isSupportNotificationBuild())
            return;
        Bitmap bigPicture = null;
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
        // A missing notification style, or images turned off in the base class, skips loading
        // entirely.
        if (messageV3.getNotificationStyle() != null && !isImageDisabled()) {
            if (!TextUtils.isEmpty(messageV3.getNotificationStyle().getExpandableImageUrl())) {
                bigPicture = loadImage(messageV3.getNotificationStyle().getExpandableImageUrl());
            }
            // An empty URL or a null result from loadImage leaves bigPicture null, so no style is
            // set and the builder keeps its previous style.
            if (bigPicture != null) {
                bigPictureStyle.setBigContentTitle(messageV3.getTitle());
                bigPictureStyle.bigPicture(bigPicture);
                builder.setStyle(bigPictureStyle);
            }
        }
    }
}
