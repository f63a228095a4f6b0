// Stand-in for the Meizu push SDK's notification settings (a push service, not available here): the
// notification styles take it; none of its settings is read here.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
