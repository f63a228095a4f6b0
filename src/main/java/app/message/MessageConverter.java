package app.message;

import app.group.model.Message;

import fe.d_2;

public abstract class MessageConverter<T> {

    @d_2 public abstract Message convertToMessage(T data);

    public abstract T applyTo(@d_2 Message message);
}
