package app.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import fe.d_2;
import fe.e_2;

import app.util.collections.i0_2;

/**
 * Every animate call returns false, so RecyclerView schedules no pending animation and items
 * change in place.
 */
public final class NoOpItemAnimator extends RecyclerView.ItemAnimator {

    @Override
    public boolean animateDisappearance(@d_2 RecyclerView.ViewHolder viewHolder, @d_2 ItemHolderInfo preLayoutInfo, @e_2 ItemHolderInfo info) {
        // Only the non-null parameters are checked; the nullable info may be null.
        i0_2.checkParameterIsNotNull(viewHolder, "viewHolder");
        i0_2.checkParameterIsNotNull(preLayoutInfo, "preLayoutInfo");
        return false;
    }

    @Override
    public boolean animateAppearance(@d_2 RecyclerView.ViewHolder viewHolder, @e_2 ItemHolderInfo info, @d_2 ItemHolderInfo postLayoutInfo) {
        i0_2.checkParameterIsNotNull(viewHolder, "viewHolder");
        i0_2.checkParameterIsNotNull(postLayoutInfo, "postLayoutInfo");
        return false;
    }

    @Override
    public boolean animatePersistence(@d_2 RecyclerView.ViewHolder viewHolder, @d_2 ItemHolderInfo preLayoutInfo, @d_2 ItemHolderInfo postLayoutInfo) {
        i0_2.checkParameterIsNotNull(viewHolder, "viewHolder");
        i0_2.checkParameterIsNotNull(preLayoutInfo, "preLayoutInfo");
        i0_2.checkParameterIsNotNull(postLayoutInfo, "postLayoutInfo");
        return false;
    }

    @Override
    public boolean animateChange(@d_2 RecyclerView.ViewHolder oldHolder, @d_2 RecyclerView.ViewHolder newHolder, @d_2 ItemHolderInfo preLayoutInfo, @d_2 ItemHolderInfo postLayoutInfo) {
        i0_2.checkParameterIsNotNull(oldHolder, "oldHolder");
        i0_2.checkParameterIsNotNull(newHolder, "newHolder");
        i0_2.checkParameterIsNotNull(preLayoutInfo, "preLayoutInfo");
        i0_2.checkParameterIsNotNull(postLayoutInfo, "postLayoutInfo");
        return false;
    }

    /**
     * Nothing is ever queued, so there is nothing to start.
     */
    @Override
    public void runPendingAnimations() { }

    /**
     * The item still must not be null, though nothing is stopped.
     */
    @Override
    public void endAnimation(@d_2 RecyclerView.ViewHolder item) {
        i0_2.checkParameterIsNotNull(item, "item");
    }

    @Override
    public void endAnimations() { }

    @Override
    public boolean isRunning() {
        return true;
    }
}
