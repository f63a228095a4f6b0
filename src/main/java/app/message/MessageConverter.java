/*
 * Two-way mapping between a source message type T and the app's Message2; convertToMessage must
 * not return null.
 */
package app.message;

import app.group.model.Message2;

import androidx.annotation.NonNull;

public abstract class MessageConverter<T> {

    @NonNull public abstract Message2 convertToMessage(T data);

    public abstract T applyTo(@NonNull Message2 message);
}
