package api;

import app.net.ServerUrls;

/**
 * IM calls named from the contact list.
 */
public final class ApiUrls {
    /** {} → result.applyCount: friend requests still waiting. */
    public static final String GET_APPLY_LIST_COUNT = ServerUrls.MESSAGE_API_URL + "/applyCount";

    private ApiUrls() {
    }
}
