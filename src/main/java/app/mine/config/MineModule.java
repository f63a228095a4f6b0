package app.mine.config;

import app.log.LogPrinter;

import app.log.ModuleTag;

public final class MineModule extends LogPrinter {

    /**
     * Shared printer. The constructor is public, so extra instances with the same tag are still
     * possible.
     */
    public static final MineModule INSTANCE = new MineModule();

    public MineModule() {
        super(ModuleTag.MINE);
    }

}
