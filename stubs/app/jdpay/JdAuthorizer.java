// Stand-in for the JD pay SDK's authoriser (a billing service, not available here): author() opens
// the stand-in cashier, which answers every order unpaid, the way the SDK reports a payment the user
// left: result code 1024 with "jdpay_Result" = {"payStatus":"JDP_PAY_CANCEL"}.
package app.jdpay;

import android.app.Activity;
import android.content.Intent;

public class JdAuthorizer {
    public static final int JDPAY_REQUEST_CODE = 100;
    public static final int JDPAY_RESULT_CODE = 1024;
    public static final String JDPAY_RESULT = "jdpay_Result";

    public void author(Activity activity, String orderId, String merchant, String appId, String signData) {
        Intent intent = new Intent(activity, JdPayCashierActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("merchant", merchant)
                .putExtra("appId", appId)
                .putExtra("signData", signData);
        activity.startActivityForResult(intent, JDPAY_REQUEST_CODE);
    }
}
