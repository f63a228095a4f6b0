/*
 * One entry of ParamsResult's parameters list, holding three string identifiers: localId, serverId
 * and key. Values arrive by JSON parsing in ImageUploader.requestUploadInfo; the getters, setters
 * and public fields all reach the same three fields, and toString prints all three.
 */
package image.upload;

public class ImageUploadParams {

    public String localId;

    public String serverId;

    public String key;

    public String getKey() {
        return key;
    }

    public String getLocalId() {
        return localId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return "ImageUploadParams{" +
                "localId='" + localId + '\'' +
                ", serverId='" + serverId + '\'' +
                ", key='" + key + '\'' +
                '}';
    }

}
