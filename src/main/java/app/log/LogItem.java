/*
 * Mutable record of one log entry: tag, module, description, time, optional trace text and
 * payload, plus display state. String fields start with placeholder text and the tag starts as the
 * INFO tag until set. The fold flag and the two heights carry sizing state, and foldHeight accepts
 * only its first assigned value.
 */
package app.log;

import org.jetbrains.annotations.Nullable;

public final class LogItem {

    /**
     * Defaults to the shared INFO instance, so changing its type or color through LogTag setters
     * affects every item still holding it.
     */
    @Nullable
    public LogTag tag = LogTag.InfoTag.INSTANCE;

    @Nullable
    public String moduleName = "unKnowHost";

    @Nullable
    public String desc = "empty";

    @Nullable
    public String time = "unKnowTime";

    @Nullable
    public String traceInfo;

    @Nullable
    public LogPayload content;

    /**
     * New entries start folded.
     */
    public boolean fold = true;

    public int expandHeight;

    /**
     * -1 marks a height not yet set, and setFoldHeight checks for this value.
     */
    public int foldHeight = -1;

    public boolean collection;

    @Nullable
    public final LogPayload getContent() {
        return this.content;
    }

    public final void setContent(@Nullable LogPayload content) {
        this.content = content;
    }

    @Nullable
    public final LogTag getTag() {
        return this.tag;
    }

    public final void setTag(@Nullable LogTag tag) {
        this.tag = tag;
    }

    @Nullable
    public final String getModuleName() {
        return this.moduleName;
    }

    public final void setModuleName(@Nullable String moduleName) {
        this.moduleName = moduleName;
    }

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    @Nullable
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@Nullable String time) {
        this.time = time;
    }

    @Nullable
    public final String getTraceInfo() {
        return this.traceInfo;
    }

    public final void setTraceInfo(@Nullable String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public final boolean getFold() {
        return this.fold;
    }

    public final void setFold(boolean fold) {
        this.fold = fold;
    }

    public final int getExpandHeight() {
        return this.expandHeight;
    }

    public final void setExpandHeight(int h) {
        this.expandHeight = h;
    }


    /**
     * Returns -1 until setFoldHeight has been called with another value.
     */
    public final int getFoldHeight() {
        return this.foldHeight;
    }

    // Only the first measured height is kept.
    public final void setFoldHeight(int foldHeight) {
        // Example: starting from -1, setFoldHeight(120) stores 120 and a later setFoldHeight(80)
        // is ignored; passing -1 keeps the marker, so the next call still takes effect.
        if(this.foldHeight == -1) {
            this.foldHeight = foldHeight;
        }
    }
    public final boolean getCollection() {
        return this.collection;
    }

    public final void setCollection(boolean collection) {
        this.collection = collection;
    }



}
