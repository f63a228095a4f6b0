// Stand-in for the Alipay SDK's PayTask (a billing service, not available here): every payment is
// answered unpaid ("6001", the user cancelled), as the real SDK does when no payment is made. Test
// code alone may set another answer through setTestResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) { this.activity = activity; }

    /** For tests only: the resultStatus the next payments get (null: unpaid). */
    public static void setTestResultStatus(String status) { testResultStatus = status; }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus;
        if (status == null || orderInfo == null || orderInfo.isEmpty()) status = "6001";
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "unpaid" : "");
        return result;
    }

    public String getVersion() { return "stand-in"; }
}
