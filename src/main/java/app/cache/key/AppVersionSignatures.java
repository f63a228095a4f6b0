/*
 * Produces a cache key tied to the installed app's version code and memoizes it per package name.
 * obtain checks signatureCache first. On a miss, createSignature gets PackageInfo from
 * getPackageInfo, getVersionCode turns it into a string, and that string is wrapped in
 * ObjectCacheKey. The stored key is reused until clearCache empties the map.
 */
package app.cache.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.imageload.f_2;

public final class AppVersionSignatures {

  public static final String LOG_TAG = "AppVersionSignature";
  public static final ConcurrentMap<String, f_2> signatureCache = new ConcurrentHashMap<>();

  @VisibleForTesting
  public static void clearCache() {
    signatureCache.clear();
  }

  @NonNull
  public static f_2 createSignature(@NonNull Context context) {
    return new ObjectCacheKey(getVersionCode(getPackageInfo(context)));
  }

  @NonNull
  public static f_2 obtain(@NonNull Context context) {
    String packageName = context.getPackageName();
    f_2 result = signatureCache.get(packageName);
    // Two threads can both miss here. putIfAbsent keeps whichever key was stored first, and the
    // other caller returns that stored key, so every caller gets one key per package.
    if (result == null) {
      result = createSignature(context);
      f_2 alreadyInCache = signatureCache.putIfAbsent(packageName, result);
      if (alreadyInCache != null) {
        result = alreadyInCache;
      }
    }
    return result;
  }

  @NonNull
  public static String getVersionCode(@Nullable PackageInfo info) {
    // A version code of 42 gives "42". With no PackageInfo, a random UUID gives a key that equals
    // no earlier one.
    return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
  }

  @Nullable
  public static PackageInfo getPackageInfo(@NonNull Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      int flags = 0;
      return packageManager.getPackageInfo(context.getPackageName(), flags);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(LOG_TAG, "Cannot resolve info for" + context.getPackageName(), e);
    }
    return null;
  }

}
