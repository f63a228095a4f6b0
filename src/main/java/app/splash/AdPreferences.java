/*
 * Saves splash ad details into a PrefsCache in one call: the ad id and seconds go through the
 * cache's editor, the path and url through putString, and apply runs last.
 */
package app.splash;

import app.prefs.PrefsCache;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AdPreferences {

    public static final void updateADInfo(@NotNull PrefsCache $this$updateADInfo, int adId,
            int seconds, @NotNull String url, @NotNull String path) {
        // Intrinsics throws before any write if the cache, url or path is null.
        Intrinsics.checkParameterIsNotNull($this$updateADInfo, "$this$updateADInfo");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(path, "path");
        $this$updateADInfo.getEditor().putInt("adId", adId);
        $this$updateADInfo.getEditor().putInt("adSeconds", seconds);
        $this$updateADInfo.putString("adPath", path);
        $this$updateADInfo.putString("adUrl", url);
        $this$updateADInfo.getEditor().apply();
    }
}
