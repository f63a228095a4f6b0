package util;

/** Texts the base screens show for failed requests. */
public final class ApiHelper {
    /** Shown when a request failed for want of a network or a reply ("error", "-1"). */
    public static final String NET_EXCEPTION = "网络异常，请稍后重试";

    private ApiHelper() {
    }
}
