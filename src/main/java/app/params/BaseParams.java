package app.params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the request parameter builders (app.cashier): each builds its JSON with buildJson.
 */
public abstract class BaseParams {

    public abstract JSONObject buildCashierMainJson() throws JSONException;

    /** A JSON object holding {@code value} under {@code key}. */
    public static JSONObject buildJson(String key, String value) throws JSONException {
        return new JSONObject().put(key, value);
    }
}
