package app.message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.group.model.Message;

import fe.d_2;

import app.util.collections.i0_2;

public abstract class MessageDispatcher<T> {

    public final MutableLiveData<Message> messageData = new MutableLiveData<>();
    @d_2 public final LiveData<Message> newMessageListener = messageData;
    public MessageConverter<T> converter;

    @d_2 public final LiveData<Message> getOnNewMessageListener() {
        return newMessageListener;
    }

    public final void onNewMessage(T messageData) {
        if (converter == null) {
            throw new IllegalArgumentException("You must hava a Adapter !!!! ");
        } else {
            dispatch(converter.convertToMessage(messageData));
        }
    }

    public final void setAdapter(@d_2 MessageConverter<T> messageConvertAdapter) {
        i0_2.checkParameterIsNotNull(messageConvertAdapter, "messageConvertAdapter");
        converter = messageConvertAdapter;
    }

    public abstract void reSendMessage(@d_2 Message message);

    private void dispatch(Message status) {

    }

}
