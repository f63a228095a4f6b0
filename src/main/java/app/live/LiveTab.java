package app.live;

import app.log.ModuleTag;
import app.log.LogPrinter;

/**
 * Shared logger that tags output with ModuleTag.LIVE; the public constructor still allows more
 * instances.
 */
public final class LiveTab extends LogPrinter {

    public static final LiveTab instance = new LiveTab();

    public LiveTab() {
        super(ModuleTag.LIVE);
    }
}
