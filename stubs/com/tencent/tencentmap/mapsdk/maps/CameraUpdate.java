// Stand-in for the Tencent map SDK's CameraUpdate (the map renderer isn't available here).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) { this.position = position; }
}
