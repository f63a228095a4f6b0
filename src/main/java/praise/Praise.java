/*
 * Holds the animation state of one praise. The start position, end point, maximum scale and
 * interpolator index are given at creation. The current position, progress fraction, alpha, scale
 * and a transform matrix change as the praise runs, and subclasses draw with that matrix. The
 * constructor puts the current position at the start, sets alpha to 255 and creates a new identity
 * matrix. reset restores these values, so a pooled praise can run again.
 */
package praise;

import android.graphics.Matrix;
import android.graphics.PointF;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Praise implements PraiseDrawable {
    @NotNull
    public PointF endPointF;
    public float maxScale;
    /**
     * The factory picks this with random.nextInt(4), so it falls in 0 to 3.
     */
    public int interpolatorIndex;
    public float mX;
    /**
     * Paint-style alpha from 0 to 255, and opaque at 255 after construction or reset.
     */
    public int alpha;
    /**
     * Final and changed in place, so every reader of getMatrix sees the same instance, and reset
     * returns it to identity.
     */
    @NotNull
    public final Matrix matrix;
    /**
     * Progress value; reset sets it back to 0.
     */
    public float mFraction;
    public float startX;
    public float startY;

    @NotNull
    public final PointF getEndPointF() {
        return this.endPointF;
    }

    public final void setEndPointF(@NotNull PointF endPointF) {
        Intrinsics.checkParameterIsNotNull(endPointF, "<set-?>");
        this.endPointF = endPointF;
    }

    public final float getMaxScale() {
        return this.maxScale;
    }

    public final void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public final int getInterpolatorIndex() {
        return this.interpolatorIndex;
    }

    public final void setInterpolatorIndex(int interpolatorIndex) {
        this.interpolatorIndex = interpolatorIndex;
    }

    public final float getMX() {
        return this.mX;
    }

    public final void setMX(float mX) {
        this.mX = mX;
    }

    public final float getMY() {
        return this.mY;
    }

    public final void setMY(float mY) {
        this.mY = mY;
    }

    public float mY;
    /**
     * Neither the constructor nor reset sets this, so it keeps its last value and starts at 0.
     */
    public float scale;

    public final int getAlpha() {
        return this.alpha;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @NotNull
    public final Matrix getMatrix() {
        return this.matrix;
    }

    public final float getMFraction() {
        return this.mFraction;
    }

    public final void setMFraction(float mFraction) {
        this.mFraction = mFraction;
    }

    public final float getStartX() {
        return this.startX;
    }

    public final void setStartX(float startX) {
        this.startX = startX;
    }

    public final float getStartY() {
        return this.startY;
    }

    public final void setStartY(float startY) {
        this.startY = startY;
    }

    /**
     * Restores position, fraction, alpha and matrix only; scale, endPointF, maxScale and
     * interpolatorIndex keep their current values.
     */
    public final void reset() {
        this.mX = this.startX;
        this.mY = this.startY;
        this.mFraction = 0.0F;
        this.alpha = 255;
        this.matrix.reset();
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public Praise(float startX, float startY, @NotNull PointF endPointF, float maxScale, int interpolatorIndex) {
        Intrinsics.checkParameterIsNotNull(endPointF, "endPointF");
        this.startX = startX;
        this.startY = startY;
        this.endPointF = endPointF;
        this.maxScale = maxScale;
        this.interpolatorIndex = interpolatorIndex;
        this.mX = startX;
        this.mY = startY;
        this.alpha = 255;
        this.matrix = new Matrix();
    }

    // Default-argument form: bit 0x10 of the mask makes interpolatorIndex default to 0
    public Praise(float startX, float startY, PointF endPointF, float maxScale, int interpolatorIndex, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, and the marker is not used; for example, mask 16 with an
        // interpolatorIndex of 3 still yields 0.
        this(startX, startY, endPointF, maxScale, (mask & 16) != 0 ? 0 : interpolatorIndex);
    }
}
