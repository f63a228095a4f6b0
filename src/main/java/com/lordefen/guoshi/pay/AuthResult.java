/*
 * Parses the map an Alipay authorisation call returns. It copies resultStatus, result and memo,
 * then splits result on "&" and picks the alipay_open_id, auth_code and result_code values out of
 * its key=value pairs. With removeBrackets true, one leading and one trailing double quote are
 * stripped from each picked value. A field stays null when the map is null, its key is missing or
 * result is null; the getters just return the fields.
 */
package com.lordefen.guoshi.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay authV2 answer: resultStatus and the result string's result_code, auth_code and
 * alipay_open_id ("key=value" pairs joined by "&amp;").
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        // For example, result_code="200"&auth_code="abc" with removeBrackets true yields
        // resultCode 200 and authCode abc; pairs with other keys are ignored.
        for (String value : result.split("&")) {
            // A later pair with the same key overwrites an earlier one.
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Only one quote at each end is removed, so "x" becomes x. An empty or null value passes
     * through unchanged, as does everything when remove is false.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Drops the first header.length() characters; callers pass data starting with the key, which
     * leaves the text after '='.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
