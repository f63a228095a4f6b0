// Stand-in for the lzy image picker's settings singleton (the library isn't served): the settings
// the app sets, read by the stand-in ImageGridActivity.
package com.lzy.imagepicker;

import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * This stub keeps only the settings the app sets, while the library's singleton also holds the
 * crop output size, the focus frame and the list of selected images.
 */
public class ImagePicker {
    /** Result code of the grid screen when images were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Intent extra holding the chosen ArrayList<ImageItem>. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle = false;
    private boolean freeCrop = false;
    private FreeCropImageView.CropMode freeCropMode = FreeCropImageView.CropMode.FREE;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public ImageLoader getImageLoader() { return imageLoader; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public boolean isMultiMode() { return multiMode; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public int getSelectLimit() { return selectLimit; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public boolean isShowCamera() { return showCamera; }
    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isCrop() { return crop; }
    public void setCrop(boolean crop) { this.crop = crop; }
    public boolean isSaveRectangle() { return saveRectangle; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public boolean isFreeCrop() { return freeCrop; }
    public FreeCropImageView.CropMode getFreeCropMode() { return freeCropMode; }

    public void setFreeCrop(boolean freeCrop, FreeCropImageView.CropMode mode) {
        this.freeCrop = freeCrop;
        this.freeCropMode = mode;
    }
}
