/*
 * Drives the QR scanning screen under Robolectric by feeding it camera preview frames drawn with
 * ZXing, and checks that the result screen shows the text it is given. frame draws a code into the
 * luma plane of an NV21 buffer. The scan test opens the screen through the router and triggers
 * surface creation by hand. It then reads the camera the screen holds and sends an empty frame
 * followed by a coded one. The screen must finish only after the second, with the decoded text as
 * its result.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation2.Router;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordefen.qrmodule.qrcode.ScanActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    /** A camera preview frame (NV21) showing the QR code of the text. */
    static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 holds width*height luma bytes followed by a half-resolution interleaved chroma
        // plane, so a 4x2 image takes 8 + 4 = 12 bytes; filling everything with 128 makes the
        // chroma neutral before the luma is overwritten.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only the luma plane is written, one byte per pixel in row order: a set module
                // becomes 0 (black) and a clear one 255 (white).
                nv21[y * width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return nv21;
    }

    @Test public void scanReturnsTheCodeReadFromTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent open = new Intent(page, Router.getNavigateDestination("/qr/scan"));
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, open).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        SurfaceHolder holder = ((SurfaceView) content.getChildAt(0)).getHolder();
        // Robolectric's SurfaceView never creates a surface on its own, so each registered
        // callback gets surfaceCreated by hand; the camera field is read only after this.
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) content.getChildAt(0)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        Field f = ScanActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        // Frames are sized from the camera's own preview size, so their dimensions agree with what
        // the screen expects.
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A frame of all zero bytes carries no code, so the screen must stay open.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(!scan.isFinishing());
        shadowOf(camera).invokePreviewCallback(frame("hello pear", size.width, size.height));
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("hello pear", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }

    @Test public void resultScreenShowsPlainText() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Router.getNavigateDestination("/qr/result")).putExtra("txt", "plain words");
        Activity result = Robolectric.buildActivity(Router.getNavigateDestination("/qr/result").asSubclass(Activity.class), open).setup().get();
        TextView text = (TextView) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("plain words", text.getText().toString());
    }
}
