/*
 * Constant keys for storing a tourist's name and avatar, plus a "$" separator string. All are
 * reachable through a single instance built when the class loads.
 */
package app.login2;

import org.jetbrains.annotations.NotNull;

public final class TouristConstants {


    @NotNull
    public static final String SEPARATOR = "$";
    @NotNull
    public static final String TOURIST_NAME_KEY = "touristName";
    @NotNull
    public static final String TOURIST_AVATAR_KEY = "touristAvatar";

    /**
     * Assigned once in the static block, and the private constructor prevents other instances.
     */
    public static final TouristConstants INSTANCE;

    private TouristConstants() {
    }

    static {
        TouristConstants instance = new TouristConstants();
        INSTANCE = instance;
    }
}
