/*
 * Groups two sets of constants: four int states (1, 2, 4, 5) and four string codes ("0" to "3"),
 * which are compared by their own types.
 */
package app.live.dialog;

import org.jetbrains.annotations.NotNull;

public final class BidStatus {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_FIVE = 5;
    public static final int STATE_FOUR = 4;
    @NotNull
    public static final String STATE_CODE_ZERO = "0";
    @NotNull
    public static final String STATE_CODE_ONE = "1";
    @NotNull
    public static final String STATE_CODE_TWO = "2";
    @NotNull
    public static final String STATE_CODE_THREE = "3";
}
