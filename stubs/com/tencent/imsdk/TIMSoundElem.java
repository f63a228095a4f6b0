/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;
    private long dataSize;
    private String uuid;

    public TIMSoundElem() { type = TIMElemType.Sound; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public long getDataSize() { return path != null && new File(path).exists() ? new File(path).length() : dataSize; }

    public String getUuid() { return uuid; }

    void setUuid(String uuid) { this.uuid = uuid; }

    /** Copies the sent sound file to {@code target}. */
    public void getSoundToFile(String target, TIMCallBack callback) {
        IMCloud.runAsync(() -> {
            try {
                Files.copy(new File(path).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
                IMCloud.post(callback::onSuccess);
            } catch (IOException | RuntimeException e) {
                IMCloud.post(() -> callback.onError(6004, "sound file missing: " + path));
            }
        });
    }
}
