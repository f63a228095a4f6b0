/*
 * Opens the map screen in chat mode with a simulated GPS fix, then checks that pressing send
 * finishes it with the fix's coordinates and a saved snapshot image. Location permissions are
 * granted, the GPS provider is enabled and the fix is set before the activity is built, so the
 * screen can read the fix when it starts.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.lordefen.tencentmapmodule.TencentMapActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @Test public void sendMyLocationReturnsTheFixAndASnapshot() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The shadow location manager takes this fix as the GPS provider's location, giving the
        // screen 39.9, 116.4 to report back.
        shadowOf(lm).simulateLocation(fix);

        // The "flag" and "type" extras put the screen in the mode where its send-position button
        // is shown, which the visibility check confirms.
        Intent open = new Intent(app, TencentMapActivity.class).putExtra("flag", 0).putExtra("type", "chat");
        TencentMapActivity map = Robolectric.buildActivity(TencentMapActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View send = map.findViewById(tencentmap.R.id.sendPosition);
        assertEquals(View.VISIBLE, send.getVisibility());
        // The send handler is called directly with the button. Idling afterwards lets queued work,
        // including writing the snapshot, finish before the result is read.
        map.execute(send);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        // The coordinates are compared with a 1e-9 tolerance, and the "path" extra must name a
        // file that is not empty.
        assertEquals(39.9, result.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.4, result.getDoubleExtra("longitude", 0), 1e-9);
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
    }
}
