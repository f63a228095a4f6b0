package imagemodule;

import app.net.ServerUrls;

import fe.d_2;

public final class UploadTokenService extends ServerUrls {

  public static final UploadTokenService INSTANCE = new UploadTokenService();

  /**
   * Compile-time constant, so callers inline it; changing it means recompiling them.
   */
  @d_2 public static final String UPLOAD_TOKEN_URL = "https://pro-storage.example/getUploadImageToken";
}
