package tabs;

import app.log.LogPrinter;
import app.log.ModuleTag;

public final class MineTab extends LogPrinter {
    /**
     * Shared instance. The public constructor still allows more instances, each tagged MINE.
     */
    public static final MineTab instance = new MineTab();

    public MineTab() {
        super(ModuleTag.MINE);
    }
}
