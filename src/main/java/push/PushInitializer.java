/*
 * Starts push setup by creating a new BaseRequest and calling its initPush.
 */
package push;

public final class PushInitializer {

    public static void initPush() {
        new BaseRequest().initPush();
    }
}
