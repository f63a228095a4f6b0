package app.net;

import app.log.LogPrinter;
import app.log.ModuleTag;

/**
 * All network logging goes through INSTANCE under ModuleTag.NET.
 */
public final class NetLogger extends LogPrinter {
    public static final NetLogger INSTANCE = new NetLogger();

    public NetLogger() {
        super(ModuleTag.NET);
    }
}
