package util;

import app.log.LogPrinter;
import app.log.ModuleTag;

/** Static log calls of the older screens and the push receiver, through LogPrinter. */
public final class AppLogger {
    private static final LogPrinter printer = new LogPrinter(ModuleTag.DEFAULT);

    private AppLogger() {
    }

    public static void e(String location, String extra) {
        printer.e(location, extra);
    }

    public static void e(String location) {
        printer.e(location, "");
    }

    public static void d(String location) {
        printer.d(location, "");
    }
}
