// Stand-in for the Tencent location SDK's fix (a device service, not available here).
package com.tencent.map.geolocation;

import android.os.Bundle;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    String getProvider();
    double getLatitude();
    double getLongitude();
    float getAccuracy();
    String getNation();
    String getProvince();
    String getCity();
    String getDistrict();
    String getTown();
    String getStreet();
    /** Holds "resp_json": {"details":{"subnation":{...}}} as the location service answers. */
    Bundle getExtra();
}
