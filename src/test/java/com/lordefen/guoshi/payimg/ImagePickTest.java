/*
 * Runs the image picker the chat screen uses against an in-process media store. Images is a
 * content provider registered under the MediaStore authority. pick() fills it with three small
 * files, opens the picker through ImagePickerManager, and launches the grid activity from the
 * captured intent. It then taps the given cells and reads back the result list. The tests check
 * the selection limit, the order of results, and the mode flags the manager leaves on the shared
 * ImagePicker.
 */
package com.lordefen.guoshi.payimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import imagemodule.ImagePickerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImagePickTest {

    /** The device's image store, holding the given files (newest first, as the query asks). */
    public static class Images extends ContentProvider {
        /**
         * The list is static so the provider instance Robolectric creates can read the files the
         * test put there. pick() empties and refills it on every call.
         */
        static final ArrayList<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Row values are written by position against whatever projection the picker asks for.
            // The dates count down from 1000: a.png gets 1000, b.png 999, c.png 998, so list order
            // is also newest-first order.
            MatrixCursor c = new MatrixCursor(projection);
            long t = 1000;
            for (File f : files) {
                c.addRow(new Object[] {f.getName(), f.getAbsolutePath(), f.length(), 4, 4, "image/png", t--});
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static File image(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Four bytes are enough for each file to exist with a nonzero length, which the
            // picker's results are checked against.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        return f;
    }

    /** Opens the picker the way the chat screen does and picks images in the grid; returns the grid's answer. */
    static ArrayList<ImageItem> pick(int count, int... cells) throws Exception {
        Images.files.clear();
        Images.files.add(image("a.png"));
        Images.files.add(image("b.png"));
        Images.files.add(image("c.png"));
        // Registering under MediaStore.AUTHORITY routes the picker's media queries to Images, not
        // to an empty store.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePickerManager.init();
        ImagePickerManager.openPickerView(caller, count, ImagePickerManager.SourceType.ALBUM, 7);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ImageGridActivity> c = Robolectric.buildActivity(ImageGridActivity.class, started).setup();
        ImageGridActivity grid = c.get();
        ViewGroup frame = grid.findViewById(android.R.id.content);
        // The grid's views are found by position: the first child of the content frame is a
        // LinearLayout holding the done button and then the grid.
        LinearLayout content = (LinearLayout) frame.getChildAt(0);
        Button done = (Button) content.getChildAt(0);
        GridView cellsView = (GridView) content.getChildAt(1);
        for (int cell : cells) {
            // Each tap passes the cell index as both position and id, with no view.
            cellsView.performItemClick(null, cell, cell);
        }
        // In single-pick mode the grid finishes on the first tap, so done is pressed only if the
        // grid is still open. Either way it must end with RESULT_CODE_ITEMS.
        if (!grid.isFinishing()) done.performClick();
        assertTrue(grid.isFinishing());
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(grid).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) shadowOf(grid).getResultIntent()
                .getSerializableExtra("extra_result_items");
        return items;
    }

    @Test public void albumPickReturnsTheChosenImagesUpToTheLimit() throws Exception {
        // limit 2: the third tap is refused
        ArrayList<ImageItem> items = pick(2, 2, 0, 1);
        assertEquals(2, items.size());
        assertEquals("c.png", items.get(0).name);
        assertEquals("a.png", items.get(1).name);
        assertTrue(new File(items.get(1).path).exists());
        // A limit of 2 leaves the shared picker in multi mode with the camera cell off.
        assertFalse(ImagePicker.getInstance().isShowCamera());
        assertTrue(ImagePicker.getInstance().isMultiMode());
    }

    @Test public void singlePickReturnsAtOnce() throws Exception {
        ArrayList<ImageItem> items = pick(1, 1);
        assertEquals(1, items.size());
        assertEquals("b.png", items.get(0).name);
        // A limit of 1 leaves the picker in single mode, which is why one tap alone returns b.png.
        assertFalse(ImagePicker.getInstance().isMultiMode());
    }
}
