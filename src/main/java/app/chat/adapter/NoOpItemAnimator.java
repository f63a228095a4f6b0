/*
 * Turns off item animation in a RecyclerView. runPendingAnimations finds nothing queued, the end
 * methods have nothing to cancel, and isRunning always reports false. Each override first checks
 * its non-null parameters with Intrinsics, which throws if one of them is null.
 */
package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every animate call reports its holders finished at once and returns false, so RecyclerView
 * schedules no pending animation and items change in place.
 */
public final class NoOpItemAnimator extends RecyclerView.ItemAnimator {

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo info) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(preLayoutInfo, "preLayoutInfo");
        // RecyclerView waits for each holder passed to an animate call to be reported finished.
        // Without this call it would keep treating the holder as animating.
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo info, @NonNull ItemHolderInfo postLayoutInfo) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(postLayoutInfo, "postLayoutInfo");
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        Intrinsics.checkParameterIsNotNull(preLayoutInfo, "preLayoutInfo");
        Intrinsics.checkParameterIsNotNull(postLayoutInfo, "postLayoutInfo");
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        Intrinsics.checkParameterIsNotNull(oldHolder, "oldHolder");
        Intrinsics.checkParameterIsNotNull(newHolder, "newHolder");
        Intrinsics.checkParameterIsNotNull(preLayoutInfo, "preLayoutInfo");
        Intrinsics.checkParameterIsNotNull(postLayoutInfo, "postLayoutInfo");
        dispatchAnimationFinished(oldHolder);
        // When RecyclerView reuses the same holder for a change, the old and new holders are one
        // object, so it is reported only once.
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    /**
     * There is nothing to run, because every animate call returned false and queued nothing.
     */
    @Override
    public void runPendingAnimations() { }

    /**
     * No animation is ever in flight, so only the null check runs.
     */
    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    @Override
    public void endAnimations() { }

    /**
     * This is always false, because every holder is reported finished inside the animate call
     * itself.
     */
    @Override
    public boolean isRunning() {
        return false;
    }
}
