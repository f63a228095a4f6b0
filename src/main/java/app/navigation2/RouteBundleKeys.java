/*
 * Holds the one key for putting route data into a bundle, exposed through a single instance built
 * at class load.
 */
package app.navigation2;

import org.jetbrains.annotations.NotNull;

public final class RouteBundleKeys {


    @NotNull
    public static final String ROUTE_BUNDLE_KEY = "route_bundle";


    public static final RouteBundleKeys INSTANCE;


    private RouteBundleKeys() {
    }

    static {
        RouteBundleKeys instance = new RouteBundleKeys();
        INSTANCE = instance;
    }
}
