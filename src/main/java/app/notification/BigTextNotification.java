/*
 * Gives a push notification an expanded long-text style. It takes the title and the expandable
 * text from the message.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigTextNotification extends BaseNotification {

    public BigTextNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyStyle(Notification.Builder builder, MessageV3 messageV3) {
        // Returns without changing the builder when the platform check fails.
        if (!MinSdkChecker.isSupportNotificationBuild())
            return;

        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.setBigContentTitle(messageV3.getTitle());
        final CharSequence text = messageV3.getNotificationStyle().getExpandableText();
        bigTextStyle.bigText(text);
        // Replaces any style the builder already had with the big-text style.
        builder.setStyle(bigTextStyle);
    }
}
