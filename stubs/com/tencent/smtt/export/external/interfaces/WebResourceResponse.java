// Stand-in for the X5 web engine (com.tencent.smtt): a response handed to or from the page; sdk.WebView
// turns it into Android's android.webkit.WebResourceResponse and back.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;
    private int statusCode = 200;
    private String reasonPhrase = "OK";

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public WebResourceResponse(String mimeType, String encoding, int statusCode, String reasonPhrase, InputStream data) {
        this(mimeType, encoding, data);
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
    }

    public String getMimeType() { return mimeType; }

    public String getEncoding() { return encoding; }

    public InputStream getData() { return data; }

    public int getStatusCode() { return statusCode; }

    public String getReasonPhrase() { return reasonPhrase; }
}
