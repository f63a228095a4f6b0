/*
 * Base class that turns incoming messages of type T into the app's Message2 form. A converter set
 * through setAdapter converts each message passed to onNewMessage, and the result is handed to
 * dispatch, so setAdapter must run before the first onNewMessage. Subclasses supply resending.
 */
package app.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.group.model.Message2;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class MessageDispatcher<T> {

    /**
     * Backing store for messages; newMessageListener is this same object viewed read-only, so
     * observers of either one see the same values.
     */
    public final MutableLiveData<Message2> messageData = new MutableLiveData<>();
    @NonNull public final LiveData<Message2> newMessageListener = messageData;
    public MessageConverter<T> converter;

    @NonNull public final LiveData<Message2> getOnNewMessageListener() {
        return newMessageListener;
    }

    public final void onNewMessage(T messageData) {
        // Throws IllegalArgumentException when setAdapter has not been called yet.
        if (converter == null) {
            throw new IllegalArgumentException("You must hava a Adapter !!!! ");
        } else {
            dispatch(converter.convertToMessage(messageData));
        }
    }

    public final void setAdapter(@NonNull MessageConverter<T> messageConvertAdapter) {
        // Kotlin runtime check that throws if the argument is null.
        Intrinsics.checkParameterIsNotNull(messageConvertAdapter, "messageConvertAdapter");
        converter = messageConvertAdapter;
    }

    public abstract void reSendMessage(@NonNull Message2 message);

    private void dispatch(Message2 status) {

    }

}
