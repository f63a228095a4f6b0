/*
 * Log printer bound to the MAIN module tag and shared through a static INSTANCE.
 */
package app.config;

import app.log.LogPrinter;
import app.log.ModuleTag;

public final class MainLogTag extends LogPrinter {

    public static final MainLogTag INSTANCE = new MainLogTag();

    public MainLogTag() {
        super(ModuleTag.MAIN);
    }

}
