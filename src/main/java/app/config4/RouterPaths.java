/*
 * Defines the route strings for the scan page, the result page and the service under the /qr
 * prefix, plus the request code used with the scan page.
 */
package app.config4;

import androidx.annotation.NonNull;

/**
 * QR模块路由常量
 */
public final class RouterPaths {

    // ==================== 扫码页面 ====================
    /**
     * 扫码主页面
     * 路径：/qr/scan
     */
    @NonNull
    public static final String SCAN_PATH = "/qr/scan";

    /**
     * 扫码页面请求码
     */
    public static final int REQUEST_CODE_SCAN = 10001;

    // ==================== 扫码结果页 ====================
    /**
     * 扫码结果展示页
     * 路径：/qr/result
     */
    @NonNull
    public static final String RESULT_PATH = "/qr/result";

    // ==================== 服务接口 ====================
    /**
     * 二维码模块服务接口
     * 路径：/qr/service
     */
    @NonNull
    public static final String SERVICE_PATH = "/qr/service";

    /**
     * A ready-made shared instance; since no constructor is declared, the implicit public one
     * still allows others to be created.
     */
    public static final RouterPaths INSTANCE = new RouterPaths();
}
