/*
 * Base for image uploaders: uploadImage stores the completion and progress listeners, then calls
 * the subclass's startUpload, which can read both from the fields. requestUploadInfo is a separate
 * step that posts local ids to the upload-token endpoint and parses the string reply into an
 * ImageUploadInfoResult. Listeners are plain fields, so a second uploadImage call replaces those
 * of the first.
 */
package image.upload;

import app.common.CommonScope;
import app.common.JsonUtilsKt;
import app.net.ApiClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class ImageUploader {

    @Nullable
    public OnUploadCompleteListener completeListener;

    @Nullable
    public ProgressListener progressListener;

    @Nullable
    public final OnUploadCompleteListener getCompleteListener() {
        return this.completeListener;
    }

    @Nullable
    public final ProgressListener getProgressListener() {
        return this.progressListener;
    }

    public final void setCompleteListener(@Nullable OnUploadCompleteListener uploadCompleteListener) {
        this.completeListener = uploadCompleteListener;
    }

    public final void setProgressListener(@Nullable ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public abstract void startUpload(@NotNull String filePath);

    public final void uploadImage(@NotNull String filePath, @Nullable OnUploadCompleteListener uploadCompleteListener, @Nullable ProgressListener progressListener) {
        // Listeners are stored before startUpload so a subclass reporting during startUpload
        // already sees them; the reverse order would reach the previous or null listeners.
        setCompleteListener(uploadCompleteListener);
        setProgressListener(progressListener);
        startUpload(filePath);
    }

    @Nullable
    public final ImageUploadInfoResult requestUploadInfo(@NotNull String... vararg) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // The whole vararg array goes under the single key "localIds", so all ids travel in one
        // request.
        paramMap.put("localIds", vararg);
        String post = ApiClient.getInstance().generatePost("https://uploads.example/getUploadImageToken", 1, paramMap);

        // The response carries the upload token, so only its length is logged
        CommonScope.INSTANCE.i("getUploadInfo", post == null ? "no response" : "response length " + post.length());

        // The parsed value is returned unchanged and the method is marked Nullable, so callers
        // must check for null before reading code or result.
        ImageUploadInfoResult result = JsonUtilsKt.safeParseObject(post, ImageUploadInfoResult.class);
        return result;
    }
}
