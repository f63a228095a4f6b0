// Stand-in for the Tencent map SDK's Marker (the map renderer isn't available here).
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final LatLng position;
    private String title;
    private String snippet;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setInfoWindowEnable(boolean enable) { this.infoWindowEnable = enable; if (!enable) infoWindowShown = false; }
    /**
     * Only sets a flag and draws nothing, whereas the real map shows the info window above the
     * marker.
     */
    public void showInfoWindow() { if (infoWindowEnable) infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
}
