package tools;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.DensityUtil;

import kotlin.Metadata;

/**
 * 屏幕边界参数，用于表示View边界的偏移量
 */
@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0007\n\u0002\b\b\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0016\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0012J\u000e\u0010\u0014\u001a\u00020\u00062\u0006\u0010\u0011\u001a\u00020\u0006J\u000e\u0010\u0015\u001a\u00020\u00062\u0006\u0010\u0011\u001a\u00020\u0006J\u000e\u0010\u0016\u001a\u00020\u00062\u0006\u0010\u0011\u001a\u00020\u0006J\u000e\u0010\u0017\u001a\u00020\u00062\u0006\u0010\u0013\u001a\u00020\u0012J\u000e\u0010\u0018\u001a\u00020\u00062\u0006\u0010\u0013\u001a\u00020\u0006R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\u0004R\u000e\u0010\n\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001a"},
        d2 = {"Lcom/example/mainmodule/debug/BoundBox;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "bottomBound", "", "getContext", "()Landroid/content/Context;", "setContext", "leftBound", "rightBound", "screenHeight", "screenWidth", "topBound", "checkBounds", "", "x", "", "y", "checkStickBound", "checkXBounds", "checkXBoundsWithOutMargin", "checkYBounds", "checkYBoundsWithOutMargin", "Companion", "mainmodule_release"}
)
public final class ScreenBounds {
    public int leftBound;
    public int topBound;
    public int rightBound;
    public int bottomBound;
    public int screenWidth;
    public int screenHeight;
    @NonNull
    public Context context;
    public static final ScreenBounds.Companion Companion = new ScreenBounds.Companion((DefaultConstructorMarker)null);

    @NonNull
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@NonNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    public final boolean checkBounds(float x, float y) {
        return x >= (float)this.leftBound && x <= (float)this.rightBound && y >= (float)this.topBound && y <= (float)this.bottomBound;
    }

    public final int checkXBounds(int x) {
        return x < this.leftBound ? this.leftBound : (x > this.rightBound ? this.rightBound : x);
    }

    public final int checkYBounds(float y) {
        return y <= (float)this.topBound ? this.topBound : (y >= (float)this.bottomBound ? this.bottomBound : (int)y);
    }

    public final int checkStickBound(int x2) {
        return 0 <= x2 && this.leftBound >= x2 ? 0 : (x2 >= this.screenWidth / 2 ? this.screenWidth : 0);
    }

    public final int checkXBoundsWithOutMargin(int x) {
        return x < 0 ? 0 : (x > this.screenWidth ? this.screenWidth : x);
    }

    public final int checkYBoundsWithOutMargin(int y) {
        return y < 0 ? 0 : (y > this.screenHeight ? this.screenHeight : y);
    }

    public ScreenBounds(@NonNull Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.screenWidth = DensityUtil.getScreenWidth(context);
        this.screenHeight = DensityUtil.getScreenHeight(context);
        this.leftBound = DensityUtil.dp2px(12);
        this.topBound = DensityUtil.dp2px(12);
        this.rightBound = this.screenWidth - DensityUtil.dp2px(12);
        this.bottomBound = this.screenHeight - DensityUtil.dp2px(12);
        this.context = context;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void checkIntersect(@NonNull View view1, @NonNull View view2) {
            Intrinsics.checkParameterIsNotNull(view1, "view1");
            Intrinsics.checkParameterIsNotNull(view2, "view2");
        }
    }

}
