/*
 * Holds fixed build constants; ENABLED is parsed from "true" so it is true, and INVALID_POSITION
 * equals RecyclerView.NO_POSITION.
 */
package app.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/** Build constants. */
public final class RecyclerViewConfig {
  public static final String EMPTY_VALUE = "";
  public static final String VERSION_NAME = "4.9.0";
  public static final boolean ENABLED = Boolean.parseBoolean("true");
  public static final int INVALID_POSITION = RecyclerView.NO_POSITION;
  public static final String PACKAGE_NAME = "com.bumptech.glide.integration.recyclerview";
  public static final String BUILD_TYPE = "debug";
}
