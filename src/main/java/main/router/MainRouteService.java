/*
 * Routes start requests received through the MainService interface, registered under the
 * "/main/service" route, to the Navigator. Each start method checks its JSONObject argument and
 * then passes it unchanged to the Navigator call with the same name, which picks a web or native
 * screen and a new or the current task stack.
 */
package main.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.mainrouter.MainService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;

@Route(path = "/main/service")
public final class MainRouteService implements MainService {

    @Override
    public void startWebActivityWithNewStack(@NotNull JSONObject data) {
        // A null data throws here, before the Navigator is reached.
        Intrinsics.checkParameterIsNotNull(data, "data");
        Navigator.startWebActivityWithNewStack(data);
    }

    @Override
    public void startWebActivityWithCurrentStack(@NotNull JSONObject data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Navigator.startWebActivityWithCurrentStack(data);
    }

    @Override
    public void startNativeActivityWithNewStack(@NotNull JSONObject data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Navigator.startNativeActivityWithNewStack(data);
    }

    @Override
    public void startNativeActivityWithCurrentStack(@NotNull JSONObject data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Navigator.startNativeActivityWithCurrentStack(data);
    }

    @Override
    public void init(@NotNull Context context) {
        // Only the argument is checked; no setup happens here.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
