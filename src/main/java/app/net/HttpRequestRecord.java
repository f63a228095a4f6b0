package app.net;

import java.util.LinkedHashMap;

/**
 * One HTTP exchange as the debug screens list it: general facts (Url, Method, Status), the
 * request headers and body, the response headers and body.
 */
public final class HttpRequestRecord {
    private final LinkedHashMap<String, String> requestGeneral;
    private final LinkedHashMap<String, String> requestHeader;
    private final String requestBody;
    private final LinkedHashMap<String, String> responseHeader;
    private final String responseBody;

    public HttpRequestRecord(LinkedHashMap<String, String> requestGeneral, LinkedHashMap<String, String> requestHeader,
                             String requestBody, LinkedHashMap<String, String> responseHeader, String responseBody) {
        this.requestGeneral = requestGeneral;
        this.requestHeader = requestHeader;
        this.requestBody = requestBody;
        this.responseHeader = responseHeader;
        this.responseBody = responseBody;
    }

    public LinkedHashMap<String, String> getRequestGeneral() {
        return requestGeneral;
    }

    public LinkedHashMap<String, String> getRequestHeader() {
        return requestHeader;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public LinkedHashMap<String, String> getResponseHeader() {
        return responseHeader;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
