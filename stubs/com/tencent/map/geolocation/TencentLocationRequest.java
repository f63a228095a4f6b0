// Stand-in for the Tencent location SDK's request (a device service, not available here).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;
    public static final int REQUEST_LEVEL_NAME = 1;
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;
    public static final int REQUEST_LEVEL_POI = 4;

    private long interval = 10000;
    private int requestLevel = REQUEST_LEVEL_GEO;

    public static TencentLocationRequest create() { return new TencentLocationRequest(); }

    public TencentLocationRequest setInterval(long interval) { this.interval = interval; return this; }
    public TencentLocationRequest setRequestLevel(int level) { this.requestLevel = level; return this; }
    public long getInterval() { return interval; }
    public int getRequestLevel() { return requestLevel; }
}
