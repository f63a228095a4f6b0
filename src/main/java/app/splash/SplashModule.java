/*
 * A LogPrinter built with ModuleTag.SPLASH, with a shared instance for splash code to use.
 */
package app.splash;

import app.log.LogPrinter;
import app.log.ModuleTag;

public final class SplashModule extends LogPrinter {

    public static final SplashModule instance = new SplashModule();

    public SplashModule() {
        super(ModuleTag.SPLASH);
    }
}
