// Stand-in for the JD pay SDK's cashier screen (a billing service, not available here): it takes no
// payment and answers at once: an order without id, merchant or signature fails
// (JDP_PAY_FAIL), any other is left unpaid (JDP_PAY_CANCEL).
package app.jdpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class JdPayCashierActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        boolean complete = !TextUtils.isEmpty(in.getStringExtra("orderId"))
                && !TextUtils.isEmpty(in.getStringExtra("merchant"))
                && !TextUtils.isEmpty(in.getStringExtra("signData"));
        String status = complete ? "JDP_PAY_CANCEL" : "JDP_PAY_FAIL";
        setResult(JdAuthorizer.JDPAY_RESULT_CODE,
                new Intent().putExtra(JdAuthorizer.JDPAY_RESULT, "{\"payStatus\":\"" + status + "\"}"));
        finish();
    }
}
