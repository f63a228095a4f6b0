package image.upload;

/**
 * Receives progress updates for an upload run by ImageUploader.
 */
public interface ProgressListener {

    /**
     * notify image upload progress
     *
     * @param rate upload progress
     */
    void process(double rate);
}
