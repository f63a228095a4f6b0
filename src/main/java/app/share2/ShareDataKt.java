/*
 * Writes four pending-share fields and a title_share flag into the preferences cache, and removes
 * the same five keys. Both functions take the cache as a receiver but only null-check it; every
 * read and write goes to PrefsCache.INSTANCE.
 */
package app.share2;

import app.prefs.PrefsCache;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Stores and clears the pending share data in the preferences cache.
 */
public final class ShareDataKt {
    public static final void setShareData(@NotNull PrefsCache receiver,
                                          @NotNull String title,
                                          @NotNull String url,
                                          @NotNull String image,
                                          @NotNull String desc) {
        // Each check throws on a null argument before any write happens, so a null field never
        // leaves a partly stored record.
        Intrinsics.checkParameterIsNotNull(receiver, "$this$setShareData");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(desc, "desc");
        PrefsCache.INSTANCE.putString("set_share_title", title);
        PrefsCache.INSTANCE.putString("set_share_url", url);
        PrefsCache.INSTANCE.putString("set_share_image", image);
        PrefsCache.INSTANCE.putString("set_share_desc", desc);
        PrefsCache.INSTANCE.putBoolean("title_share", true);
    }

    public static final void removeShareData(@NotNull PrefsCache receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$this$removeShareData");
        // Removes exactly the keys that setShareData writes, so afterwards no pending-share field
        // or flag remains.
        PrefsCache.INSTANCE.remove("set_share_title");
        PrefsCache.INSTANCE.remove("set_share_url");
        PrefsCache.INSTANCE.remove("set_share_image");
        PrefsCache.INSTANCE.remove("set_share_desc");
        PrefsCache.INSTANCE.remove("title_share");
    }


}
