package picker;

import android.content.Context;

/** Size helpers for screens that lay out views in code. */
public final class PickerUtils {
    private PickerUtils() {
    }

    /** Converts density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
