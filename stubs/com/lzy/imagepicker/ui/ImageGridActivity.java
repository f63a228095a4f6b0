// Stand-in for the lzy image picker's grid screen (the library isn't served): lists the device's
// images from MediaStore, newest first, lets the user choose up to ImagePicker's selectLimit (one tap
// returns at once in single mode) or take a photo when showCamera is set, and returns the chosen
// images as an ArrayList<ImageItem> under "extra_result_items" with result code 1004.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shows all device images in one flat three-column grid, unlike the library's screen, which also
 * offers a folder list, preview and a crop step; the folders built here are used only by
 * getFolders.
 */
public class ImageGridActivity extends Activity {
    public static final int REQUEST_CAMERA = 1001;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageFolder> folders = new ArrayList<>();
    /**
     * The selection lives only in this activity, whereas the library keeps it in the ImagePicker
     * singleton, so the picker's selected-images list is never filled here.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private GridView grid;
    private Button done;
    private File takeImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(v -> returnSelected());
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new GridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Queries MediaStore synchronously on the main thread, whereas the library loads through a
        // LoaderManager off it.
        loadImages();
        updateDone();
    }

    /** Reads the device's images from MediaStore and groups them by folder. */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        LinkedHashMap<String, ImageFolder> byDir = new LinkedHashMap<>();
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = c.getString(0);
                item.path = c.getString(1);
                item.size = c.getLong(2);
                item.width = c.getInt(3);
                item.height = c.getInt(4);
                item.mimeType = c.getString(5);
                item.addTime = c.getLong(6);
                if (item.path == null || item.size <= 0) continue;
                images.add(item);
                File dir = new File(item.path).getParentFile();
                String dirPath = dir == null ? "/" : dir.getAbsolutePath();
                ImageFolder folder = byDir.get(dirPath);
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.name = dir == null ? "/" : dir.getName();
                    folder.path = dirPath;
                    folder.cover = item;
                    byDir.put(dirPath, folder);
                }
                folder.images.add(item);
            }
        }
        folders.addAll(byDir.values());
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    public List<ImageItem> getImages() { return images; }

    public List<ImageFolder> getFolders() { return folders; }

    private int offset() { return picker.isShowCamera() ? 1 : 0; }

    private void onCellClick(int position) {
        if (position < offset()) {
            takePicture();
            return;
        }
        ImageItem item = images.get(position - offset());
        if (!picker.isMultiMode()) {
            selected.clear();
            selected.add(item);
            returnSelected();
            return;
        }
        // At the limit a further tap is silently ignored, whereas the library shows a toast.
        if (selected.contains(item)) selected.remove(item);
        else if (selected.size() < picker.getSelectLimit()) selected.add(item);
        updateDone();
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
    }

    private void takePicture() {
        File dir = getExternalFilesDir("camera");
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(takeImageFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = takeImageFile.getAbsolutePath();
            item.name = takeImageFile.getName();
            item.size = takeImageFile.length();
            item.mimeType = "image/jpeg";
            item.addTime = System.currentTimeMillis() / 1000;
            selected.clear();
            selected.add(item);
            returnSelected();
        }
    }

    private void updateDone() {
        done.setText("Done " + selected.size() + "/" + (picker.isMultiMode() ? picker.getSelectLimit() : 1));
        done.setEnabled(!selected.isEmpty());
    }

    private void returnSelected() {
        if (selected.isEmpty()) return;
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(selected));
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override public int getCount() { return images.size() + offset(); }
        @Override public Object getItem(int position) { return position < offset() ? null : images.get(position - offset()); }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : 240;
            if (position < offset()) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setLayoutParams(new GridView.LayoutParams(size, size));
                return camera;
            }
            ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            iv.setLayoutParams(new GridView.LayoutParams(size, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageItem item = images.get(position - offset());
            iv.setBackgroundColor(selected.contains(item) ? Color.BLUE : Color.TRANSPARENT);
            iv.setPadding(4, 4, 4, 4);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, iv, size, size);
            }
            return iv;
        }
    }
}
