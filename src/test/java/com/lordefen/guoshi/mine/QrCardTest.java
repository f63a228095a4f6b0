/*
 * Checks that the QR dialog draws a code that decodes to the signed-in user's own QR content and
 * shows their nickname. setUp signs a user in through MineSupport against a fresh test server.
 * decode is shared with MineTabTest: it reads an ImageView's bitmap back into text with ZXing.
 */
package com.lordefen.guoshi.mine;

import static com.lordefen.guoshi.imdata.ImTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lordefen.guoshi.R;
import com.lordefen.minemodule.myinfo.activity.QrCodeDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.repository.IMRepository;
import standin.ApiServer;

/** My QR card and the QR dialog show a code that reads back as the user's own QR content (jobs 26, 27). */
@RunWith(RobolectricTestRunner.class)
public class QrCardTest {
    private ApiServer server;

    @Before
    public void setUp() {
        server = ApiServer.startForApp();
        MineSupport.signIn(server, "13800000002", "secret1", "扫码人");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Copies the ARGB pixels row by row with stride w into one array (for a 200 by 200 bitmap,
     * 40,000 ints), then converts them to luminance, binarizes them and reads the QR code. The
     * cast throws if the view holds no BitmapDrawable, and ZXing throws if no code is found.
     */
    static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void qrDialogShowsMyQrCode() throws Exception {
        QrCodeDialogActivity dialog = Robolectric.buildActivity(QrCodeDialogActivity.class).setup().get();
        ImageView image = dialog.findViewById(R.id.qr_image);
        // The code is drawn after the screen starts, so the test polls until a bitmap is set.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(IMRepository.INSTANCE.getCurrentUser().getQrCode(), decode(image));
        assertEquals("扫码人", ((TextView) dialog.findViewById(R.id.qrcode_nickname)).getText().toString());
    }
}
