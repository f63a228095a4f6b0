/*
 * Extends ServerUrls with one shared instance and a fixed absolute HTTPS endpoint string for the
 * splash ad init request.
 */
package app.splash;

import app.net.ServerUrls;
import org.jetbrains.annotations.NotNull;

/**
 * the request url of splash ad.
 */
public final class SplashAdRequest extends ServerUrls {

    public static final SplashAdRequest instance = new SplashAdRequest();

    @NotNull
    public static final String adInitUrl =
            "https://ads.example/OperatAdvert/services/app/adinit";
}
