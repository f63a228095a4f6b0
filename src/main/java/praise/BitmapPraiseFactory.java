package praise;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.IntegerRes;

import app.price.R;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import kotlin.random.Random;
import kotlin.random.RandomKt;

@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0015\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001:\u0001\u001fB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0018\u001a\u00020\u0019H\u0014J\u0012\u0010\u001a\u001a\u00020\u000e2\b\b\u0001\u0010\u001b\u001a\u00020\u0006H\u0002J\b\u0010\u001c\u001a\u00020\u000eH\u0002J\b\u0010\u001d\u001a\u00020\u001eH\u0014R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR-\u0010\u000b\u001a\u001e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r0\fj\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\r`\u000f\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0011\u0010\u0012\u001a\u00020\u0013\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006 ", d2 = {"Lcom/lordefen/livemodule/praise/BitmapPraiseFactory;",
        "Lcom/lordefen/livemodule/praise/BasePraiseFactory;", "resources", "Landroid/content/res/Resources;",
        "(Landroid/content/res/Resources;)V", "index", "", "getIndex", "()I", "setIndex", "(I)V", "mBitmapPool",
        "Ljava/util/ArrayList;", "Ljava/lang/ref/WeakReference;", "Landroid/graphics/Bitmap;",
        "Lkotlin/collections/ArrayList;", "getMBitmapPool", "()Ljava/util/ArrayList;", "random",
        "Lkotlin/random/Random;", "getRandom", "()Lkotlin/random/Random;", "resourcesIds", "", "generatePraise",
        "Lcom/lordefen/livemodule/praise/Praise;", "getBitmap", "resourceId", "getRandomBitmap", "onRelease", "",
        "BitmapPraise", "livemodule_release"}, k = 1, mv = {1, 1, 15})
public final class BitmapPraiseFactory extends BasePraiseFactory {
    public final Resources resources;

    public int index;

    public final int[] resourceIds;
    @NotNull
    public final Random random;

    @NotNull
    public final ArrayList<WeakReference<Bitmap>> mBitmapPool;

    // Cycles through the resource ids, reusing cached bitmaps while they are still referenced
    private final Bitmap nextBitmap() {
        if (this.index >= this.resourceIds.length) {
            this.index = 0;
        }

        Bitmap bitmap;
        if (this.index >= this.mBitmapPool.size()) {
            bitmap = this.decodeBitmap(this.resourceIds[this.index]);
            this.mBitmapPool.add(new WeakReference<>(bitmap));
            this.index++;
            return bitmap;
        } else {
            bitmap = this.mBitmapPool.get(this.index).get();
            if (bitmap != null) {
                this.index++;
                return bitmap;
            } else {
                Bitmap decoded = this.decodeBitmap(this.resourceIds[this.index]);
                this.mBitmapPool.set(this.index, new WeakReference<>(decoded));
                Bitmap cached = this.mBitmapPool.get(this.index++).get();
                if (cached == null) {
                    Intrinsics.throwNpe();
                }

                return cached;
            }
        }
    }

    @Override
    @NotNull
    public Praise createPraise() {
        if (super.get_startPointF() == null) {
            PointF startPoint = new PointF((float)this.getBoundWidth() / 2.0F, (float)this.getBoundHeight());
            super.set_startPointF(startPoint);
        }

        PointF endPoint = super.get_endPointF();
        if (endPoint == null) {
            int bound = this.getBoundWidth() - (int)(this.getPraiseRadius() * 1.5 + 1);
            float endX = (float)Random.Default.nextInt(0, bound);
            endPoint = new PointF(endX, 0.0F);
        }

        PointF startPointF = super.get_startPointF();
        if (startPointF == null) {
            Intrinsics.throwNpe();
        }

        float startX = startPointF.x;

        startPointF = super.get_startPointF();
        if (startPointF == null) {
            Intrinsics.throwNpe();
        }

        float startY = startPointF.y;
        int interpolatorIndex = this.random.nextInt(4);
        Bitmap bitmap = this.nextBitmap();
        return new BitmapPraise(startX, startY, endPoint, 1.5F, interpolatorIndex, bitmap);
    }

    @Override
    public void onRelease() {
        this.mBitmapPool.clear();
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @NotNull
    public final ArrayList<WeakReference<Bitmap>> getMBitmapPool() {
        return this.mBitmapPool;
    }

    @NotNull
    public final Random getRandom() {
        return this.random;
    }

    // Decodes the resource sampled down to roughly the praise radius
    private final Bitmap decodeBitmap(@IntegerRes int resourceId) {
        BitmapFactory.Options ops = new BitmapFactory.Options();
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(this.resources, resourceId, ops);
        int outHeight = ops.outHeight;
        int outWidth = ops.outWidth;
        int sampleSize;
        if (outHeight > outWidth) {
            sampleSize = outHeight / this.getPraiseRadius();
        } else {
            sampleSize = outWidth / this.getPraiseRadius();
        }

        ops.inSampleSize = sampleSize;
        ops.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(this.resources, resourceId, ops);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "BitmapFactory.decodeReso\u2026sources, resourceId, ops)");
        return bitmap;
    }

    public BitmapPraiseFactory(@NotNull Resources resources) {
        super();
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.resources = resources;
        this.random = RandomKt.Random(4);
        this.mBitmapPool = new ArrayList<>();
        int[] ids = new int[]{R.drawable.laud_1, R.drawable.laud_2, R.drawable.laud_3, R.drawable.laud_4, R.drawable.laud_5, R.drawable.laud_6, R.drawable.laud_7, R.drawable.laud_8, R.drawable.laud_9, R.drawable.laud_10, R.drawable.laud_11, R.drawable.laud_12, R.drawable.laud_13, R.drawable.laud_14, R.drawable.laud_15, R.drawable.laud_16, R.drawable.laud_17, R.drawable.laud_18, R.drawable.laud_19, R.drawable.laud_20, R.drawable.laud_21, R.drawable.laud_22, R.drawable.laud_23, R.drawable.laud_24};
        this.resourceIds = ids;
    }

    public static final class BitmapPraise extends Praise {
        public final Bitmap bitmap;

        @Override
        public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
            Intrinsics.checkParameterIsNotNull(canvas, "canvas");
            Intrinsics.checkParameterIsNotNull(paint, "paint");
            canvas.drawBitmap(this.bitmap, this.getMatrix(), paint);
        }

        public BitmapPraise(float startX, float startY, @NotNull PointF endPointF, float maxScale, int interpolatorIndex, @NotNull Bitmap bitmap) {
            super(startX, startY, endPointF, maxScale, interpolatorIndex);
            Intrinsics.checkParameterIsNotNull(endPointF, "endPointF");
            Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
            this.bitmap = bitmap;
        }
    }
}
