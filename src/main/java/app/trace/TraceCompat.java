package app.trace;

/**
 * Trace 调用的 no-op 实现，所有方法均为空操作。
 */
public final class TraceCompat {
  /**
   * Constant false; every begin and end method here is empty, so format arguments are never turned
   * into strings.
   */
  public static final boolean ENABLED = false;
  public static final int MAX_SECTION_NAME_LENGTH = 127;

  /**
   * Does nothing; tracing is disabled.
   *
   * @param sectionName The name of the code section.
   */
  public static void beginSection(String sectionName) {
  }

  /**
   * Does nothing; tracing is disabled.
   *
   * @param format The format string for the section name.
   * @param arg1   The first format argument.
   */
  public static void beginSectionFormat(String format, Object arg1) {
  }

  /**
   * Does nothing; tracing is disabled.
   *
   * @param format The format string for the section name.
   * @param arg1   The first format argument.
   * @param arg2   The second format argument.
   */
  public static void beginSectionFormat(String format, Object arg1, Object arg2) {
  }

  /**
   * Does nothing; tracing is disabled.
   *
   * @param format The format string for the section name.
   * @param arg1   The first format argument.
   * @param arg2   The second format argument.
   * @param arg3   The third format argument.
   */
  public static void beginSectionFormat(String format, Object arg1, Object arg2, Object arg3) {
  }

  /** Shortens names longer than {@link #MAX_SECTION_NAME_LENGTH}. */
  public static String truncateSectionName(String sectionName) {
    // A null name throws NullPointerException.
    if (sectionName.length() <= MAX_SECTION_NAME_LENGTH) {
      return sectionName;
    }
    // Longer names keep only the first 126 characters, e.g. a 200-character name returns 126.
    return sectionName.substring(0, MAX_SECTION_NAME_LENGTH - 1);
  }

  /**
   * Does nothing; tracing is disabled.
   */
  public static void endSection() {
  }
}
