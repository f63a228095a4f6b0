/*
 * Shared logger instance whose output is tagged with the image module tag.
 */
package imagemodule;

import app.log.LogPrinter;
import app.log.ModuleTag;

public final class ImageFileType extends LogPrinter {

  public static final ImageFileType INSTANCE = new ImageFileType();

  public ImageFileType() {
    super(ModuleTag.IMAGE);
  }
}
