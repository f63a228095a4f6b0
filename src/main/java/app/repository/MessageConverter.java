/*
 * Two-way converter between Message2 and a type T; either direction may yield null, and convertTo
 * also takes from and to strings.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.group.model.Message2;

public abstract class MessageConverter<T> {
    @Nullable
    public abstract T applyTo(@NotNull Message2 message);

    @Nullable
    public abstract Message2 convertTo(T t, @NotNull String from, @NotNull String to);
}
