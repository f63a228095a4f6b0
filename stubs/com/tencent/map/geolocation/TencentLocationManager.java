// Stand-in for the Tencent location SDK's manager (a device service, not available here): fixes come
// from Android's own LocationManager (last known fix at once, then updates at the request's
// interval), with the address from Geocoder when it has one. Callbacks run on the main thread.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, LocationListener> active = new HashMap<>();

    private TencentLocationManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new TencentLocationManager(context);
        return instance;
    }

    /** 0: started; 1: the device has no location service. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return 1;
        removeUpdates(listener);
        // Every fix is passed on with ERROR_OK, and a source that fails just sends nothing,
        // whereas the real SDK calls the listener with a non-zero error code and a reason.
        LocationListener relay = location -> listener.onLocationChanged(wrap(location), TencentLocation.ERROR_OK, "OK");
        active.put(listener, relay);
        Location last = null;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                // Only the request's interval is used, with no minimum distance, whereas the real
                // SDK also uses the request level to decide how much address a fix carries.
                lm.requestLocationUpdates(provider, request.getInterval(), 0f, relay, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: that source gives nothing
            }
        }
        if (last != null) {
            Location fix = last;
            main.post(() -> { if (active.get(listener) == relay) relay.onLocationChanged(fix); });
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener relay = active.remove(listener);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (relay != null && lm != null) lm.removeUpdates(relay);
    }

    private TencentLocation wrap(Location l) {
        Address a = null;
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (found != null && !found.isEmpty()) a = found.get(0);
            }
        } catch (Exception ignored) {
            // no address for this fix
        }
        return new Fix(l, a);
    }

    private static final class Fix implements TencentLocation {
        private final Location l;
        private final Address a;
        private final Bundle extra = new Bundle();

        Fix(Location l, Address a) {
            this.l = l;
            this.a = a;
            com.alibaba.fastjson.JSONObject subnation = new com.alibaba.fastjson.JSONObject();
            if (a != null) {
                subnation.put("nation", a.getCountryName());
                subnation.put("province", a.getAdminArea());
                subnation.put("city", a.getLocality());
                subnation.put("district", a.getSubLocality());
            }
            com.alibaba.fastjson.JSONObject details = new com.alibaba.fastjson.JSONObject();
            details.put("subnation", subnation);
            com.alibaba.fastjson.JSONObject resp = new com.alibaba.fastjson.JSONObject();
            resp.put("details", details);
            extra.putString("resp_json", resp.toJSONString());
        }

        private static String s(String v) { return v == null ? "" : v; }

        @Override public String getProvider() { return l.getProvider(); }
        @Override public double getLatitude() { return l.getLatitude(); }
        @Override public double getLongitude() { return l.getLongitude(); }
        @Override public float getAccuracy() { return l.getAccuracy(); }
        @Override public String getNation() { return a == null ? "" : s(a.getCountryName()); }
        @Override public String getProvince() { return a == null ? "" : s(a.getAdminArea()); }
        @Override public String getCity() { return a == null ? "" : s(a.getLocality()); }
        @Override public String getDistrict() { return a == null ? "" : s(a.getSubLocality()); }
        /**
         * Always empty here, whereas the real fix carries the town when the request asks for
         * address details.
         */
        @Override public String getTown() { return ""; }
        @Override public String getStreet() { return a == null ? "" : s(a.getThoroughfare()); }
        @Override public Bundle getExtra() { return extra; }
    }
}
