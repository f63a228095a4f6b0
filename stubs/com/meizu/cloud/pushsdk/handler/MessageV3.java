// Stand-in for the Meizu push SDK's message (a push service, not available here): the title and the
// expanded style a pushed notification carries.
package com.meizu.cloud.pushsdk.handler;

public class MessageV3 {
    private final String title;
    private final NotificationStyle notificationStyle;

    public MessageV3(String title, NotificationStyle notificationStyle) {
        this.title = title;
        this.notificationStyle = notificationStyle;
    }

    public String getTitle() {
        return title;
    }

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }

    public static class NotificationStyle {
        private final String expandableText;
        private final String expandableImageUrl;

        public NotificationStyle(String expandableText, String expandableImageUrl) {
            this.expandableText = expandableText;
            this.expandableImageUrl = expandableImageUrl;
        }

        public String getExpandableText() {
            return expandableText;
        }

        public String getExpandableImageUrl() {
            return expandableImageUrl;
        }
    }
}
