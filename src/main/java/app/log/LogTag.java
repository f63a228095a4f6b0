package app.log;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\r\b\u0016\u0018\u00002\u00020\u0001:\u0005\f\r\u000e\u000f\u0010B\u0005¢\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001a\u0010\t\u001a\u00020\u0004X\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u0006\"\u0004\b\u000b\u0010\b¨\u0006\u0011"},
        d2 = {"Lcom/lordefen/commonsdk/log/LogTag;", "", "()V", "color", "", "getColor", "()Ljava/lang/String;", "setColor", "(Ljava/lang/String;)V", "type", "getType", "setType", "ALL", "COLLECTION", "DEBUG", "ERROR", "INFO", "commonsdk_release"}
)
public class LogTag {

    @NotNull
    public String type = "DEFAULT";
    @NotNull
    public String color = "#9fcede";

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    public final void setColor(@NotNull String color) {
        Intrinsics.checkParameterIsNotNull(color, "<set-?>");
        this.color = color;
    }

    public static final class ErrorTag extends LogTag {

        public static final ErrorTag INSTANCE;

        static {
            ErrorTag tag = new ErrorTag();
            INSTANCE = tag;
            tag.setType("ERROR");
            tag.setColor("#f06b70");
        }
    }

    public static final class CollectionTag extends LogTag {

        public static final CollectionTag INSTANCE;

        static {
            CollectionTag tag = new CollectionTag();
            INSTANCE = tag;
            tag.setType("COLLECTION");
            tag.setColor("#FFEA00");
        }
    }

    public static final class InfoTag extends LogTag {

        public static final InfoTag INSTANCE = new InfoTag();

        static {
            INSTANCE.setType("INFO");
            INSTANCE.setColor("#68a0ce");
        }
    }

    public static final class DebugTag extends LogTag {

        public static final DebugTag INSTANCE;

        static {
            DebugTag tag = new DebugTag();
            INSTANCE = tag;
            tag.setType("DEBUG");
            tag.setColor("#00FC0D");
        }
    }

    public static final class AllTag extends LogTag {
        public static final AllTag INSTANCE;

        static {
            AllTag tag = new AllTag();
            INSTANCE = tag;
            tag.setType("ALL");
            tag.setColor("#9fcede");
        }
    }
}
