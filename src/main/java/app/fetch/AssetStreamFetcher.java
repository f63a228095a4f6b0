package app.fetch;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an {@link InputStream} to load an asset using an
 * {@link android.content.res.AssetManager} from a file in the assets directory.
 */
public class AssetStreamFetcher extends AssetFetcher<InputStream> {
  public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override
  public InputStream openResource(AssetManager assetManager,
      String assetPath) throws IOException {
    // A missing asset path makes this throw an IOException rather than return null.
    return assetManager.open(assetPath);
  }

  @Override
  public void closeResource(InputStream inputStream) throws IOException {
    // Closes the stream returned by openResource.
    inputStream.close();
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }
}
