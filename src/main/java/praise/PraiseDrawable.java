/*
 * Lets a praise paint itself on a canvas with the caller's paint.
 */
package praise;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public interface PraiseDrawable {
    void draw(@NotNull Canvas canvas, @NotNull Paint paint);
}
