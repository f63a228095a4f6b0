/*
 * Pools Praise objects for reuse and holds the bounds, radius and start and end points that
 * subclasses read when they build new praises. getPraise takes the oldest pooled praise, or calls
 * createPraise when the pool is empty. recyclePraise resets a praise and returns it to the pool
 * unless 30 are already held. init sets the bounds, a default start point and the radius, and
 * release empties the pool before calling the subclass's onRelease.
 */
package praise;

import android.graphics.PointF;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePraiseFactory {
    public int boundWidth;

    public int boundHeight;

    /**
     * Set by init to a fifth of the width; initWithOutStartPoint leaves it unchanged, so it stays
     * 0 if never set.
     */
    public int praiseRadius;

    // Recycled praises, kept up to 30 entries
    public final ArrayList<Praise> mPraisePool = new ArrayList<>(30);
    @Nullable
    public PointF _startPointF;
    @Nullable
    public PointF _endPointF;

    public final int getBoundWidth() {
        return this.boundWidth;
    }

    public final void setBoundWidth(int boundWidth) {
        this.boundWidth = boundWidth;
    }

    public final int getBoundHeight() {
        return this.boundHeight;
    }

    public final void setBoundHeight(int boundHeight) {
        this.boundHeight = boundHeight;
    }

    public final int getPraiseRadius() {
        return this.praiseRadius;
    }

    public final void setPraiseRadius(int praiseRadius) {
        this.praiseRadius = praiseRadius;
    }

    @Nullable
    public final PointF get_startPointF() {
        return this._startPointF;
    }

    public final void set_startPointF(@Nullable PointF startPointF) {
        this._startPointF = startPointF;
    }

    @Nullable
    public final PointF get_endPointF() {
        return this._endPointF;
    }

    public final void set_endPointF(@Nullable PointF endPointF) {
        this._endPointF = endPointF;
    }

    public final void setStartPointF(@NotNull PointF pointF) {
        Intrinsics.checkParameterIsNotNull(pointF, "pointF");
        this._startPointF = pointF;
    }

    public final void setEndPointF(@NotNull PointF endPointF) {
        Intrinsics.checkParameterIsNotNull(endPointF, "endPointF");
        this._endPointF = endPointF;
    }

    @NotNull
    public abstract Praise createPraise();

    public abstract void onRelease();

    public final void init(int boundWidth, int boundHeight) {
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
        // Bottom centre of the bounds; for example, 400x800 gives a start of (200, 800) and a
        // radius of 80.
        this._startPointF = new PointF((float) boundWidth / 2.0F, (float) boundHeight);
        this.praiseRadius = boundWidth / 5;
    }

    /**
     * Leaves the start point and radius as they were, so createPraise may find a null start point.
     */
    public final void initWithOutStartPoint(int boundWidth, int boundHeight) {
        this.boundWidth = boundWidth;
        this.boundHeight = boundHeight;
    }

    public final void release() {
        this.mPraisePool.clear();
        this.onRelease();
    }

    @NotNull
    public final Praise getPraise() {
        Praise praise;
        if (!this.mPraisePool.isEmpty()) {
            // Takes from the front, so praises are reused in the order they were recycled.
            Praise recycled = this.mPraisePool.remove(0);
            Intrinsics.checkExpressionValueIsNotNull(recycled, "mPraisePool.removeAt(0)");
            praise = recycled;
        } else {
            Praise created = this.createPraise();
            praise = created;
        }

        return praise;
    }

    public final void recyclePraise(@NotNull Praise praise) {
        Intrinsics.checkParameterIsNotNull(praise, "praise");
        // A full pool drops the praise without resetting it.
        if (this.mPraisePool.size() >= 30) {
            return;
        }
        // Reset before pooling, so a reused praise starts again from its start point with full
        // alpha.
        praise.reset();
        this.mPraisePool.add(praise);
    }
}
