package app.net;

import java.util.LinkedHashMap;

/**
 * One recorded HTTP exchange for the debug log viewer: the general fields (Url, Method, Status),
 * request headers, request body text, response headers and response body text.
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

    public LinkedHashMap<String, String> getRequestGeneral() { return requestGeneral; }

    public LinkedHashMap<String, String> getRequestHeader() { return requestHeader; }

    public String getRequestBody() { return requestBody; }

    public LinkedHashMap<String, String> getResponseHeader() { return responseHeader; }

    public String getResponseBody() { return responseBody; }
}
