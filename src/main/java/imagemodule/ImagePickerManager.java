package imagemodule;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.isseiaoki.simplecropview.FreeCropImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import image.upload.GlideImageLoader;

@Metadata(
        bv = {1, 0, 3},
        d1 = {
                "\u00000\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0001\u0010B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0003\u001a\u00020\u0004J&\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\tJ&\u0010\r\u001a\u00020\u00042\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\t\u00a8\u0006\u0011"},
        d2 = {"Lcom/lordefen/imagemodule/ImagePickerManager;", "", "()V",  "init", "", "openPickerView", "activity", "Landroid/app/Activity;", "count", "", "sourceType", "Lcom/lordefen/imagemodule/ImagePickerManager$SourceType;", "requestCode", "openPickerViewWithFragment", "fragment", "Landroidx/fragment/app/Fragment;", "SourceType", "imagemodule_release"},
        k = 1,
        mv = {1, 1, 15}
)
public final class ImagePickerManager {
    public static final ImagePickerManager INSTANCE = new ImagePickerManager();

    public static void init() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setImageLoader(new GlideImageLoader());// 设置图片加载器
        imagePicker.setShowCamera(true);// 显示拍照按钮
        imagePicker.setCrop(false);// 允许裁剪
        imagePicker.setFreeCrop(false, FreeCropImageView.CropMode.FREE);// 自由裁剪
        imagePicker.setSaveRectangle(true);// 是否按矩形区域保存
        imagePicker.setSelectLimit(9);// 选中数量限制
    }


    /**
     * @param count      选中图片的数量
     * @param sourceType 数据选择的来源
     */
    public static void openPickerView(@NonNull Activity activity, int count, @NonNull ImagePickerManager.SourceType sourceType, int requestCode) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(sourceType, "sourceType");
        ImagePicker imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setSelectLimit(count);// 设置选择个数
        imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setMultiMode(count > 1);// 设置选择模式
        imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setShowCamera(sourceType == ImagePickerManager.SourceType.CAMERA);//是否显示拍照按钮
        Intent activityIntent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(activityIntent, requestCode);
    }

    /**
     * 以fragment方式调用
     * @param count      选中图片的数量
     * @param sourceType 数据选择的来源
     */
    public static void openPickerViewWithFragment(
            @NonNull Fragment fragment, int count, @NonNull SourceType sourceType, int requestCode) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(sourceType, "sourceType");
        ImagePicker imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setSelectLimit(count);// 设置选择个数
        imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setMultiMode(count > 1);// 设置选择模式

        imagePicker = ImagePicker.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(imagePicker, "ImagePicker.getInstance()");
        imagePicker.setShowCamera(sourceType == ImagePickerManager.SourceType.CAMERA);//是否显示拍照按钮
        Intent activityIntent = new Intent(fragment.getActivity(), ImageGridActivity.class);
        fragment.startActivityForResult(activityIntent, requestCode);
    }

    public enum SourceType {
        ALBUM,
        CAMERA;

        private SourceType() {
        }
    }
}
