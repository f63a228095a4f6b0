/*
 * Holds a log entry's structured content as three nullable strings (a type label, JSON text and
 * exception text), none of them checked or derived.
 */
package app.log;

import org.jetbrains.annotations.Nullable;

public final class LogPayload {

    @Nullable
    public String type;

    @Nullable
    public String json;

    @Nullable
    public String exception;

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getJson() {
        return this.json;
    }

    public final void setJson(@Nullable String json) {
        this.json = json;
    }

    @Nullable
    public final String getException() {
        return this.exception;
    }

    public final void setException(@Nullable String exception) {
        this.exception = exception;
    }

}
