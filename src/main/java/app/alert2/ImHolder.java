package app.alert2;

import app.log.LogPrinter;
import app.log.ModuleTag;

public final class ImHolder extends LogPrinter{

  public static final ImHolder INSTANCE = new ImHolder();

  public ImHolder(){
    super(ModuleTag.IM);
  }
}
