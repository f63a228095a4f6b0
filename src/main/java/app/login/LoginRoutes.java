/*
 * Route paths, a login type and an action name as static constants that can be read without the
 * shared instance; as compile-time strings they are inlined into callers.
 */
package app.login;

import org.jetbrains.annotations.NotNull;

public final class LoginRoutes {

    public static final LoginRoutes instance = new LoginRoutes();

    @NotNull
    public static final String loginTypePhone = "phone";

    @NotNull
    public static final String loginPath = "/login/login";

    @NotNull
    public static final String servicePath = "/login/service";

    @NotNull
    public static final String forgetPath = "/login/forget";

    @NotNull
    public static final String refreshLoginStatusAction = "refreshLoginStatus";
}
