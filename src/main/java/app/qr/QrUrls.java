/*
 * Holds the URL prefixes for user and group QR pages; each ends in a "user-" or "group-" argument
 * value, so an identifier must be appended to form a full address.
 */
package app.qr;

import androidx.annotation.NonNull;

/**
 * QR 业务用到的URL前缀。
 */
public final class QrUrls {
    public static final QrUrls INSTANCE = new QrUrls();

    @NonNull
    public static final String userQrUrl = "https://progs.app.example/PMCoreClient/qrPage.html?argument=user-";

    @NonNull
    public static final String groupQrUrl = "https://progs.app.example/PMCoreClient/qrPage.html?argument=group-";
}
