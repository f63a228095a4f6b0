package ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.ColorUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 屏幕适配工具类
 */
@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\t\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012J\u0006\u0010\u0013\u001a\u00020\u0004J\u0016\u0010\u0014\u001a\u00020\u00042\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018J\u0016\u0010\u0019\u001a\u00020\u00042\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u001a\u001a\u00020\u0018J\u000e\u0010\u001b\u001a\u00020\u00182\u0006\u0010\u0015\u001a\u00020\u0016J\u0006\u0010\u001c\u001a\u00020\u0004J\u0012\u0010\u001d\u001a\u00020\u001e2\b\b\u0001\u0010\u001f\u001a\u00020\u0018H\u0002J\u0016\u0010 \u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u001f\u001a\u00020\u0018J\u001a\u0010!\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u00102\b\b\u0001\u0010\"\u001a\u00020\u0018H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\t\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\nR\u0012\u0010\u000b\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\nR\u000e\u0010\f\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006#"},
        d2 = {"Lcom/lordefen/commonsdk/ui/UIUtil;", "", "()V", "STANDER_HORIZONTAL", "", "STANDER_HORIZONTAL_DP", "STANDER_VERTICAL", "STANDER_VERTICAL_DP", "mHorizontalScale", "mNoncompatDensity", "Ljava/lang/Float;", "mNoncompatScaleDensity", "mVerticalScale", "applyDensity", "", "activity", "Landroid/app/Activity;", "application", "Landroid/app/Application;", "getHorizontalScale", "getPixelSizeFromDp", "context", "Landroid/content/Context;", "dp", "", "getScalePixelSize", "pixel", "getStatusBarHeight", "getVerticalScale", "isLightColor", "", "color", "setStatusBarColor", "setStatusBarTextColor", "statusBarColor", "commonsdk_release"}
)
public final class UIUtil {
    public static final UIUtil INSTANCE;
    public static final float STANDER_HORIZONTAL;
    public static final float STANDER_VERTICAL;
    public static final float STANDER_HORIZONTAL_DP;
    public static final float STANDER_VERTICAL_DP;
    public static float mHorizontalScale;
    public static float mVerticalScale;
    public static Float mNoncompatScaleDensity;
    public static Float mNoncompatDensity;

    private final boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5D;
    }

    public final void applyDensity(@NotNull final Activity activity, @NotNull final Application application) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(application, "application");
        Resources resources = application.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "application.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (mNoncompatDensity == null) {
            mNoncompatDensity = Float.valueOf(displayMetrics.density);
            mNoncompatScaleDensity = Float.valueOf(displayMetrics.scaledDensity);
            application.registerComponentCallbacks((ComponentCallbacks) (new ComponentCallbacks() {
                public void onConfigurationChanged(@NotNull Configuration newConfig) {
                    Intrinsics.checkParameterIsNotNull(newConfig, "newConfig");
                    if (newConfig.fontScale > ((float) 0)) {
                        Resources resources = application.getResources();
                        Intrinsics.checkExpressionValueIsNotNull(resources, "application.resources");
                        UIUtil.mNoncompatScaleDensity = resources.getDisplayMetrics().scaledDensity;
                    }

                }

                public void onLowMemory() {
                }
            }));
        }

        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        //横屏时和竖屏时处理不一样
        float targetDensity = widthPixels < heightPixels ? (float) widthPixels / 375.0F : (float) heightPixels / 375.0F;
        Float scaleDensity = mNoncompatScaleDensity;
        if (mNoncompatScaleDensity == null) {
            Intrinsics.throwNpe();
        }

        float targetScaleDensity = scaleDensity.floatValue() / mNoncompatDensity.floatValue() * targetDensity;
        int targetDensityDpi = (int) (targetDensity * (float) 160);
        Resources activityResources = activity.getResources();
        Intrinsics.checkExpressionValueIsNotNull(activityResources, "activity.resources");
        DisplayMetrics activityDisplayMetrics = activityResources.getDisplayMetrics();
        Log.e("UIUtil", "targetDensity " + targetDensity + " ");
        Log.e("UIUtil", "activity " + activity);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        int resourcesHash = System.identityHashCode(activity.getResources());
        Resources modifiedResources = activity.getResources();
        Intrinsics.checkExpressionValueIsNotNull(modifiedResources, "activity.resources");
        Log.e("UIUtil", "after modify " + resourcesHash + " " + modifiedResources.getDisplayMetrics().density);
    }

    public final float getHorizontalScale() {
        return UIUtil.mHorizontalScale;
    }

    public final float getPixelSizeFromDp(@NotNull Context context, int dp) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        float dpValue = (float) dp;
        return dpValue * resources.getDisplayMetrics().density;
    }

    public final float getScalePixelSize(@NotNull Context context, int pixel) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (UIUtil.mNoncompatDensity == null) {
            Log.e("UIUtil", "未获取到屏幕像素信息");
            return 1.0F;
        } else {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            Log.e("UIUtil", resources.getDisplayMetrics().density + " " + UIUtil.mNoncompatDensity);
            Resources currentResources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(currentResources, "context.resources");
            float scale = (float) pixel / currentResources.getDisplayMetrics().density;
            float pixelSize = scale * UIUtil.mNoncompatDensity.floatValue();
            return pixelSize;
        }
    }

    public final int getStatusBarHeight(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return (int) this.getScalePixelSize(context, context.getResources().getDimensionPixelSize(resourceId));
    }

    public final float getVerticalScale() {
        return UIUtil.mVerticalScale;
    }

    public final void setStatusBarColor(@NotNull Activity activity, int statusBarColor) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        StatusBarTinter tinter = new StatusBarTinter(activity);
        tinter.setStatusBarTintEnabled(true);
        tinter.setStatusBarTintResource(statusBarColor);
        if (Build.VERSION.SDK_INT >= 23) {
            this.setStatusBarTextColor(activity, activity.getColor(statusBarColor));
        }

    }

    @RequiresApi(23)
    public final void setStatusBarTextColor(@NotNull Activity activity, @ColorInt int statusBarColor) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "activity.window.decorView");
        int flags = this.isLightColor(statusBarColor) ? 8192 : 0;
        decorView.setSystemUiVisibility(flags);
    }

    private UIUtil() {
    }

    static {
        UIUtil instance = new UIUtil();
        INSTANCE = instance;
        STANDER_HORIZONTAL = 1334.0F;
        STANDER_VERTICAL = 750.0F;
        STANDER_HORIZONTAL_DP = 375.0F;
        STANDER_VERTICAL_DP = 667.0F;
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        mHorizontalScale = (float) system.getDisplayMetrics().widthPixels / 1334.0F;
        Resources system1 = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system1, "Resources.getSystem()");
        mVerticalScale = (float) system1.getDisplayMetrics().heightPixels / 750.0F;
    }
}
