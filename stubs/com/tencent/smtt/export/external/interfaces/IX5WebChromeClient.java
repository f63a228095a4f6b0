// Stand-in for the X5 web engine (com.tencent.smtt): the chrome-client types the app names.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    /** Tells the engine that the full-screen view it handed out has been hidden. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
