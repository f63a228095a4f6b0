/*
 * Implements AppUpdateCallback by writing each received string to the Android error log under the
 * tag mbc_default, prefixed with "version = ".
 */
package app.update2;

import android.util.Log;

public final class UpdatePresenter implements AppUpdateCallback {

    public final UpdateResultView view;

    public UpdatePresenter(UpdateResultView iview) {
        this.view = iview;
    }

    @Override
    public void updateApp(String s) {
        Log.e("mbc_default", "version = " + s);
    }
}
