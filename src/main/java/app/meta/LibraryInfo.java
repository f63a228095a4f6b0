/*
 * Holds fixed module identity and build settings as public static constants.
 */
package app.meta;

/** Build constants of the OkHttp integration module. */
public final class LibraryInfo {

  public static final String  moduleName    = "com.bumptech.glide.integration.okhttp";
  public static final String  buildVariant  = "debug";

  /**
   * This is a method call, not a literal, so callers read it at run time instead of inlining it.
   */
  public static final boolean enabled       = Boolean.parseBoolean("true");
  public static final String  version       = "4.9.0";

  public static final String  emptyValue    = "";
  public static final int     unsetValue    = -1;

}
