package app.common;

import android.os.Build;

import java.util.Locale;

/**
 * The phone maker, for picking a push channel. Read from Build.MANUFACTURER (Honor counts as
 * Huawei, Redmi as Xiaomi).
 */
public final class RomDetector {
    private RomDetector() {
    }

    private static String maker() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static boolean isXiaoMi() {
        return maker().contains("xiaomi") || maker().contains("redmi");
    }

    public static boolean isHuaWei() {
        return maker().contains("huawei") || maker().contains("honor");
    }

    public static boolean isMeizu() {
        return maker().contains("meizu");
    }

    public static boolean isOppo() {
        return maker().contains("oppo");
    }

    public static boolean isVivo() {
        return maker().contains("vivo");
    }
}
