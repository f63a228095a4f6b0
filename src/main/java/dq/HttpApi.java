/*
 * Builds the group endpoint URLs and parses a reply string into HttpResponse with fastjson.
 */
package dq;

import com.alibaba.fastjson.JSON;

/** The older modules' group endpoints and reply parser. */
public final class HttpApi {
    public static final String ALL_GROUPS = "https://gateway.example/api/v0100/my/groups";

    /**
     * Appends the id as given, e.g. "g1" gives ".../groups/g1".
     */
    public static String GROUP_DETAIL(String groupId) {
        return "https://gateway.example/api/v0100/groups/" + groupId;
    }

    public static HttpResponse getHttpResult(String json) {
        return JSON.parseObject(json, HttpResponse.class);
    }
}
