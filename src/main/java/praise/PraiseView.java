/*
 * Keeps two parallel lists: praises in flight and their start times. addPraises fills them, and
 * onDraw advances them on each frame from the wall clock, setting position, scale and alpha.
 * Praises added before the view has a size are counted and launched later from onSizeChanged.
 */
package praise;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The rising likes of a live room: each praise from BitmapPraiseFactory floats from the bottom
 * centre to its end point at the top, growing to its scale and fading out, then goes back to the
 * factory's pool. Nothing moves while the view is not showing (the room is in the background).
 */
public class PraiseView extends View {
    /**
     * Flight time in milliseconds; after this a praise is taken off and recycled.
     */
    private static final long DURATION = 3000;
    /**
     * A praise's interpolatorIndex, taken modulo the array length, picks how it eases along its
     * path.
     */
    private static final Interpolator[] INTERPOLATORS = {new LinearInterpolator(),
            new AccelerateInterpolator(), new DecelerateInterpolator(), new AccelerateDecelerateInterpolator()};

    private final BitmapPraiseFactory factory;
    private final ArrayList<Praise> flying = new ArrayList<>();
    /**
     * Start time of each praise, at the same index as in flying; the two lists are always added to
     * and removed from together.
     */
    private final ArrayList<Long> startedAt = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showing = true;
    /**
     * Praises asked for while the view had no width or height; onSizeChanged launches them once
     * the size is real.
     */
    private int pending;

    public PraiseView(Context context) {
        this(context, null);
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        factory = new BitmapPraiseFactory(context.getResources());
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        if (showing) invalidate();
    }

    public void addSinglePraise() {
        addPraises(1);
    }

    /** Likes from the rest of the room arrive in batches; each one rises. */
    public void addPraises(int count) {
        if (getWidth() == 0 || getHeight() == 0) {
            pending += count;
            return;
        }
        factory.init(getWidth(), getHeight());
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            Praise praise = factory.getPraise();
            flying.add(praise);
            // Praises of one batch leave one after another.
            startedAt.add(now + i * 150L);
        }
        invalidate();
    }

    public int getFlyingCount() {
        return flying.size();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pending > 0 && w > 0 && h > 0) {
            int count = pending;
            pending = 0;
            addPraises(count);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While hidden, no praise moves and no new frame is requested. Because fractions come from
        // the wall clock, praises whose time ran out in the meantime are removed on the first draw
        // after setShowing(true).
        if (!showing) return;
        long now = System.currentTimeMillis();
        Iterator<Praise> praises = flying.iterator();
        Iterator<Long> starts = startedAt.iterator();
        while (praises.hasNext()) {
            Praise praise = praises.next();
            long start = starts.next();
            float fraction = (now - start) / (float) DURATION;
            // A praise whose staggered start is still ahead, such as the third of a batch at now +
            // 300 ms, is not drawn this frame.
            if (fraction < 0) continue;
            // Removing through both iterators keeps the lists aligned; the finished praise goes
            // back to the factory's pool.
            if (fraction >= 1) {
                praises.remove();
                starts.remove();
                factory.recyclePraise(praise);
                continue;
            }
            float moved = INTERPOLATORS[praise.interpolatorIndex % INTERPOLATORS.length].getInterpolation(fraction);
            praise.mFraction = fraction;
            praise.mX = praise.startX + (praise.endPointF.x - praise.startX) * moved;
            praise.mY = praise.startY + (praise.endPointF.y - praise.startY) * moved;
            // Scale grows four times as fast as the flight and stops at maxScale: with maxScale
            // 1.2 it is 0.48 at fraction 0.1 and stays 1.2 from fraction 0.25 on.
            praise.scale = Math.min(praise.maxScale, fraction * 4 * praise.maxScale);
            // Alpha fades linearly with the flight; at fraction 0.5 it is 127.
            praise.alpha = (int) (255 * (1 - fraction));
            praise.matrix.reset();
            praise.matrix.postScale(praise.scale, praise.scale);
            praise.matrix.postTranslate(praise.mX, praise.mY);
            paint.setAlpha(praise.alpha);
            praise.draw(canvas, paint);
        }
        // Another frame is requested only while praises remain, so an empty view stops redrawing.
        if (!flying.isEmpty()) postInvalidateOnAnimation();
    }
}
