/*
 * Starts a JD payment from the serialized "param" extra and returns the outcome to its caller as
 * "1" for success or "0" otherwise. onCreate binds a PayUtils to this activity and passes it the
 * order id, merchant, sign data and app id. onActivityResult then parses the JSON result and
 * finishes.
 */
package com.lordefen.guoshi.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lordefen.payrouter.bean.JDPayParam;

public class JdPayActivity extends AppCompatActivity {


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is handled; any other result leaves this activity open.
        if (1024 == resultCode) {
            String result = data.getStringExtra("jdpay_Result");

            // Any payStatus other than "JDP_PAY_SUCCESS" is reported as "0".
            String jdResult = "0";
            JSONObject resultJson = JSON.parseObject(result);
            String payStatus = resultJson.getString("payStatus");
            if(payStatus.equals("JDP_PAY_SUCCESS")){
                jdResult = "1";
            }

            Log.e("jd", "result = " + result + " code = " + jdResult);

            Intent intent = new Intent();
            intent.putExtra("data",jdResult);
            // The caller always gets -1 (RESULT_OK); the outcome travels only in the "data" extra.
            setResult(-1,intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JDPayParam param = (JDPayParam) getIntent().getSerializableExtra("param");
        PayUtils payUtils = new PayUtils();
        payUtils.configActivity(this);
        payUtils.jdPay(param.getOrderId(),param.getMerchant(),param.getSignData(),param.getAppId());
    }
}
