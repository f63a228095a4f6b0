// Stand-in for SimpleCropView's SaveCallback (the library isn't served): told where the crop was saved.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri uri);
}
