/*
 * Provides a shared LogPrinter tagged with ModuleTag.WEB_VIEW for logging from the web module.
 */
package web.router;

import app.log.LogPrinter;
import app.log.ModuleTag;

public final class WebModule extends LogPrinter {
    public static final WebModule INSTANCE = new WebModule();

    public WebModule() {
        super(ModuleTag.WEB_VIEW);
    }
}
