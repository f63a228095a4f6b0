// Stand-in for the Tencent map SDK's map model (the renderer isn't available here): keeps camera,
// markers and the my-location layer; a snapshot draws the markers as dots around the camera target
// on a plain background.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    public interface SnapshotReadyCallback { void onSnapshotReady(Bitmap snapshot); }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean indoorEnabled;
    private int mapType;

    TencentMap(View view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { this.mapType = type; }
    public void setIndoorEnabled(boolean enabled) { this.indoorEnabled = enabled; }
    public CameraPosition getCameraPosition() { return camera; }
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }
    public Location getMyLocation() { return myLocation; }
    public InfoWindowAdapter getInfoWindowAdapter() { return infoWindowAdapter; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { this.infoWindowAdapter = adapter; }
    public void setOnCameraChangeListener(OnCameraChangeListener listener) { this.cameraChangeListener = listener; }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    public void setLocationSource(LocationSource source) { this.locationSource = source; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource == null) return;
        // The fix is only stored for getMyLocation, and no location dot is drawn, where the real
        // map would draw one.
        if (enabled) locationSource.activate(location -> myLocation = location);
        else locationSource.deactivate();
    }

    public void snapshot(SnapshotReadyCallback callback) { snapshot(callback, Bitmap.Config.ARGB_8888); }

    public void snapshot(SnapshotReadyCallback callback, Bitmap.Config config) {
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : 256;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : 256;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xE0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // Pixels per degree are 256 × 2^zoom / 360, about 728 at zoom 10, so a marker 0.1° east of
        // the target lands about 73 px right of centre. Latitude is scaled the same way, without
        // the Mercator stretch of the real map, and tilt and bearing are ignored.
        double scale = Math.pow(2, camera.zoom) * 256 / 360.0;
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            float x = (float) (w / 2.0 + (p.longitude - camera.target.longitude) * scale);
            float y = (float) (h / 2.0 - (p.latitude - camera.target.latitude) * scale);
            canvas.drawCircle(x, y, 8, paint);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }
}
