/*
 * Uploads one picked image through ImageUploadUtil to a local API server after a password sign-in.
 * It then checks the reported id and key, checks that the bytes the server stored match the file,
 * and checks that progress ends at 1.0.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordefen.guoshi.imdata.ImTestSupport;
import android.os.Looper;


import com.lzy.imagepicker.bean.ImageItem;

import image.upload.ImageUploadUtil;
import image.upload.UploadImageResult;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stop ends
     * it.
     */
    private final ApiServer server = ApiServer.startForApp();

    @After public void stop() {
        server.stop();
    }

    /** Signs in by password through the app's client (the upload token needs a signed-in user). */
    private void signIn() {
        ImTestSupport.freshStore();
        server.createUser("13800000011", "pw123456", "up");
        ImTestSupport.passwordLogin("13800000011", "pw123456");
    }

    @Test public void pickedImageIsUploadedAndItsServerIdReturned() throws Exception {
        ArrayList<ImageItem> picked = ImagePickTest.pick(1, 0);
        signIn();
        AtomicReference<UploadImageResult> done = new AtomicReference<>();
        ArrayList<Double> progress = new ArrayList<>();
        String path = picked.get(0).path;
        // The upload runs on its own thread so that this thread can keep pumping the main looper
        // while it waits for the result and progress callbacks.
        Thread t = new Thread(() -> ImageUploadUtil.INSTANCE.uploadSingleImageJVM(path, done::set, progress::add));
        t.start();
        long end = System.currentTimeMillis() + 20_000;
        // Polls every 20 ms for up to 20 s, idling the main looper each time so that work posted
        // to it can run; on timeout, done stays null.
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        UploadImageResult result = done.get();
        assertTrue(result.status);
        assertTrue(result.serviceID.startsWith("img"));
        assertEquals("images/", result.key.substring(0, 7));
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), server.uploadedFile(result.key));
        // The last progress report must be exactly 1.0.
        assertEquals(1.0, progress.get(progress.size() - 1), 0.0);
    }
}
