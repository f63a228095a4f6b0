/*
 * Overrides buildCashierMainJson to return BaseParams.buildJson("cashier", "main"), letting its
 * JSONException propagate.
 */
package app.cashier;

import org.json.JSONException;
import org.json.JSONObject;

import app.params.BaseParams;

public class CashierMainData extends BaseParams {
    @Override
    public JSONObject buildCashierMainJson() throws JSONException {
        return BaseParams.buildJson("cashier", "main");
    }
}
