package web;

import bridge.ResponseCallback;

/** A web page asks for a picture; the host answers through the bridge callback. */
public interface OnCaptureListener {
    void capture(ResponseCallback function);
}
