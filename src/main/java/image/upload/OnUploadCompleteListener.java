/*
 * Callback that ImageUploader keeps in completeListener and hands an UploadImageResult.
 */
package image.upload;

import org.jetbrains.annotations.NotNull;

public interface OnUploadCompleteListener {

    /**
     * @param imageUploadResult {@link UploadImageResult}
     */
    void onComplete(@NotNull UploadImageResult imageUploadResult);
}
