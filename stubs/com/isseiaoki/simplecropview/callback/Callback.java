// Stand-in for SimpleCropView's base callback (the library isn't served).
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError(Throwable e);
}
