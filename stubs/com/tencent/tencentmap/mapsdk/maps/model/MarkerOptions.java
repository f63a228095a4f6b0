// Stand-in for the Tencent map SDK's MarkerOptions (the map renderer isn't available here).
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;

    public MarkerOptions() {}

    public MarkerOptions(LatLng position) { this.position = position; }

    public MarkerOptions position(LatLng p) { this.position = p; return this; }
    public MarkerOptions title(String t) { this.title = t; return this; }
    public MarkerOptions snippet(String s) { this.snippet = s; return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
}
