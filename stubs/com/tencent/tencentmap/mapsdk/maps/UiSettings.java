// Stand-in for the Tencent map SDK's UiSettings (the map renderer isn't available here).
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private int logoPosition;
    private int logoSize;

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
    public void setZoomControlsEnabled(boolean enabled) { this.zoomControlsEnabled = enabled; }
    public void setLogoPosition(int position) { this.logoPosition = position; }
    public void setLogoSize(int size) { this.logoSize = size; }
    public int getLogoPosition() { return logoPosition; }
    public int getLogoSize() { return logoSize; }
}
