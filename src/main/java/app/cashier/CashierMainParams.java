/*
 * Overrides buildCashierMainJson to return the result of BaseParams.buildJson with "cashier" and
 * "main".
 */
package app.cashier;

import org.json.JSONException;
import org.json.JSONObject;

import app.params.BaseParams;

public class CashierMainParams extends BaseParams {

    @Override
    public JSONObject buildCashierMainJson() throws JSONException {
        return BaseParams.buildJson("cashier", "main");
    }
}
