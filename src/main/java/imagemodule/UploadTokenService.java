/*
 * Holds the endpoint used to request an image upload token, alongside the inherited server URLs,
 * through one shared instance.
 */
package imagemodule;

import app.net.ServerUrls;

import androidx.annotation.NonNull;

public final class UploadTokenService extends ServerUrls {

  public static final UploadTokenService INSTANCE = new UploadTokenService();

  @NonNull public static final String UPLOAD_TOKEN_URL = "https://pro-storage.example/getUploadImageToken";
}
