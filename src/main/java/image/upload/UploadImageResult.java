/*
 * Outcome of one upload handed to OnUploadCompleteListener: a status flag, a service id and a key.
 * Status is false and both strings are null until a setter runs. toString reports status and
 * serviceID but leaves out key.
 */
package image.upload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadImageResult {
    public boolean status;
    @Nullable
    public String serviceID;
    @Nullable
    public String key;

    @Nullable
    public final String getKey() {
        return this.key;
    }

    @Nullable
    public final String getServiceID() {
        return this.serviceID;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setKey(@Nullable String key) {
        this.key = key;
    }

    public final void setServiceID(@Nullable String serviceID) {
        this.serviceID = serviceID;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    @NotNull
    public String toString() {
        return "UploadImageResult(status=" + this.status + ", serviceID=" + this.serviceID + ")";
    }

}
