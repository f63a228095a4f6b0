package app.network.core;

/**
 * List of response types.
 * <p>
 * What you will get as a response.
 *
 */

public enum ResponseType {
    /**
     * Each constant names the form in which the caller receives the response.
     */
    STRING, JSON_OBJECT, JSON_ARRAY, OK_HTTP_RESPONSE,
    BITMAP, PREFETCH, PARSED
}
