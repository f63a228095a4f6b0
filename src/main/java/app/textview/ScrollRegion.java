/*
 * Models a visible box over movable content as two Rects and moves the content, and in one mode
 * the box, in response to scroll offsets. Offsets, scroll ranges and 0-1 progress values all come
 * from the gaps between matching edges of the two rects. translateContentX clamps horizontal moves
 * against the box edges; translateContentY goes through scrollClamped, and with isPinned false the
 * part of a move beyond the content's edge is applied to the box too. Sizes are set by moving the
 * right and bottom edges, so left and top positions are kept.
 */
package app.textview;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 描述自动滚动的区域，有不可见的盒子({@link #box}), 还有在盒子中的内容({@link #content}), 内容可以比盒子小，也可以比较大，这个区域就定义了
 * 内容是如何移动的。
 */
public final class ScrollRegion {

    //是否背景是不动的(Pinned)
    public final boolean isPinned;

    //是否是底部的滚动内容
    public final boolean isReversed;

    /**
     * setBox and setContent store the passed Rect itself, so later shifts and resizes here mutate
     * the caller's Rect.
     */
    public @NonNull Rect box;
    public @NonNull Rect content;

    public ScrollRegion(boolean isPinned, boolean isReversed) {
        this.isPinned = isPinned;
        this.isReversed = isReversed;
        this.box = new Rect();
        this.content = new Rect();
    }

    //默认钉住背景，并且反向滚动
    public ScrollRegion() {
        // With isPinned true, translateContentY never enters its box-moving branch.
        this(true, true);
    }


    /**
     * 获取内容的区域
     */
    public final @NonNull Rect getContent() {
        return this.content;
    }

    public final void setContent(@NonNull Rect content) {
        this.content = content;
    }

    /**
     * 获取盒子的区域
     */
    public final @NonNull Rect getBox() {
        return this.box;
    }

    public final void setBox(@NonNull Rect box) {
        this.box = box;
    }

    /*
     * 设置内容实际的大小，当width/hegiht发生变化时设置
     */
    public final void setContentSize(int width, int height) {
        // Left and top stay fixed; left 10 with width 50 gives right 60.
        this.content.right = this.content.left + width;
        this.content.bottom = this.content.top + height;
    }

    /*
     * 设置盒子的大小
     */
    public final void setBoxSize(int width, int height) {
        this.box.right = this.box.left + width;
        this.box.bottom = this.box.top + height;
    }


    /**
     * 盒子相对于内容的横向偏移
     * @return 盒子的横向偏移
     */
    public final int getHorizontalOffset() {
        // Positive once content has moved left of the box; box.left 0 and content.left -30 gives
        // 30.
        return this.box.left - this.content.left;
    }

    public final int getVerticalOffset() {
        // Vertical counterpart: box.top minus content.top.
        return this.box.top - this.content.top;
    }

    /**
     * 横向滚动的内容长度
     */
    public final int horizontalScrollRange() {
        // Zero when content fits; content 300 wide in a 100-wide box gives 200.
        return this.content.width() > this.box.width() ? this.content.width() - this.box.width() : 0;
    }

    /**
     * 纵向滚动的内容长度
     */
    public final int verticalScrollRange() {
        return this.content.height() > this.box.height() ? this.content.height() - this.box.height() : 0;
    }

    /**
     * 盒子的顶部是否与内容的顶部对齐
     */
    public final boolean isAtTopEdge() {
        return this.box.top == this.content.top;
    }


    public final boolean isAtLeftEdge() {
        return this.box.left == this.content.left;
    }

    public final boolean isAtRightEdge() {
        return this.box.right == this.content.right;
    }

    /*
     * 返回内容进度的垂直百分之，如果为0说明在顶边，大于0并且小于1就是在中间
     */
    public final float getVerticalProgress() {
        int range = verticalScrollRange();
        // Dividing only when range is nonzero makes fitting content report 0 rather than NaN;
        // box.top 0, content.top -50, range 200 gives 0.25.
        return range == 0 ? 0f : (this.box.top - this.content.top) / (float) range;
    }
    /*
     * 返回内容进度的横向百分之，如果为0说明在左边，大于0并且小于1就是在中间
     */
    public final float getHorizontalProgress() {
        int range = horizontalScrollRange();
        return range == 0 ? 0f : (this.box.left - this.content.left) / (float) range;
    }

    public final boolean isAtBottomEdge() {
        return this.box.bottom == this.content.bottom;
    }

    public final boolean isAtHorizontalEdge() {
        return isAtLeftEdge() || isAtRightEdge();
    }

    public final boolean isAtVerticalEdge() {
        return isAtTopEdge() || isAtBottomEdge();
    }

    /**
     * 直接搬移内容
     */
    public final void translateContent(int offsetX, int offsetY) {
        // X then Y; the actual distances each call returns are discarded.
        translateContentX(offsetX);
        translateContentY(offsetY);
    }



    /**
     * 垂直方向滚动内容，内容的移动逻辑会依照滚动盒子设置的行为参数进行滚动，并且返回滚
     * 动过的内容的高度。如果内容不高于盒子，则返回0
     * @param offsetY 纵向偏移量
     */
    public final int translateContentY(int offsetY) {
        //如果是不允许滚动的则直接返回0
        if (content.height() <= box.height()) {
            // Content no taller than the box cannot scroll, so nothing moves.
            return 0;
        }

        //不钉住并且反向时，内容到达边缘后盒子也跟着移动
        if (!this.isPinned && this.isReversed) {
            if (content.bottom == box.bottom && offsetY > 0) {
                // Flush bottom edges and a positive offset: content moves the full offset while
                // the box moves at most -box.top; box.top -30 with offset 50 moves the box 30.
                int clamped = Math.min(offsetY, -this.box.top);
                this.shiftRect(this.box, 0, clamped);
                this.shiftRect(this.content, 0, offsetY);
            }

            else if (content.top == box.top && offsetY < 0) {
                // Mirror case with flush top edges and a negative offset, the box move capped at
                // box.top; box.top 20 with offset -50 moves the box -20.
                int clamped = -Math.min(-offsetY, this.box.top);
                this.shiftRect(this.box, 0, clamped);
                this.shiftRect(this.content, 0, offsetY);
            }

            else return scrollClamped(offsetY);
            // Both edge cases report the full offset as moved, whatever the box shift.
            return offsetY;
        }

        return scrollClamped(offsetY);
    }

    /**
     * 移动内容，滞留范围可能不会有更改，它会夹紧输入range，返回移动了的内容纵向宽度
     */
    private int scrollClamped(int positiveOffset) {
        int clamped;
        if (positiveOffset < 0) {
            // Negative offsets are limited by how far content.bottom extends below box.bottom:
            // overhang 30 with offset -50 gives -30.
            int distanceToBottom = (this.content.bottom - this.box.bottom);
            if (positiveOffset + distanceToBottom >= 0) {
                clamped = positiveOffset;
            }
            else  {
                clamped = -distanceToBottom;
            }
        }

        else {
            // Non-negative offsets are limited by the content's overhang above box.top: content 40
            // above with offset 60 gives 40.
            int distanceToTop = (this.content.top - this.box.top);
            if (positiveOffset + distanceToTop <= 0) {
                clamped = positiveOffset;
            }
            else {
                clamped = -distanceToTop;
            }
        }

        // The part of the request the content could not absorb: 60 requested, 40 clamped leaves
        // 20.
        int slack =  (positiveOffset - clamped);

        // Pinned moves content by the clamped amount only; unpinned with slack moves the box by
        // slack and content by the full offset, so their relative shift still equals the clamped
        // amount.
        if (this.isPinned) shiftRect(this.content, 0, clamped);
        else {
            if (slack != 0) {
                this.shiftRect(this.box, 0, slack);
                this.shiftRect(this.content, 0, positiveOffset);
            }
            else this.shiftRect(this.content, 0, clamped);
        }
        // Returns the clamped distance, not the full offset, even when the box moved.
        return clamped;
    }

    /**
     * 水平滚动内容，偏移量会自动夹到矩形框的范围之内，
     * 返回实际的滚动距离，当前的滑动位置请使用horizontalOffset属性
     */
    public final int translateContentX(int offsetX) {
        //如果是不允许滚动的则直接返回0
        if (content.width() <= box.width()) {
            // Content no wider than the box gives 0 and no move.
            return 0;
        }

        //向左移动时，不能超过盒子的右边
        if (offsetX < 0) {
            // Leftward moves stop once content.right reaches box.right: overhang 30 with offset
            // -50 becomes -30.
            int distanceToBottom = (this.content.right - this.box.right);
            if (offsetX + distanceToBottom < 0) offsetX= -distanceToBottom;
        }

        //向右移动时，不能超过盒子的左边
        else {
            int left = this.content.left;
            if (left + offsetX > this.box.left) offsetX = -left;
        }

        // Only content shifts horizontally; the box never moves in X.
        this.shiftRect(this.content, offsetX, 0);
        return offsetX;
    }



    /**
     * 移动一个矩形，offsetX左偏移，或者右偏移，不关心矩形是否合法
     *
     *
     *    left                  right
     *  +-----+<-- offsetX ---> +-----+
     *  |     |                 |     |
     *  |_____|                 |_____|
     *
     */
    private void shiftRect(@NonNull Rect forge, int offsetX, int offsetY) {
        // Shifting both edges on each axis keeps width and height unchanged.
        forge.left += offsetX;
        forge.right += offsetX;
        forge.top += offsetY;
        forge.bottom += offsetY;
    }
}
