/*
 * Turns a Tencent location into readable address text. Both methods read the raw JSON response
 * stored in the location's extra bundle and use details.subnation.mergedaddr when it is present.
 * Otherwise they build the text by joining the nation, province, district, town and street fields
 * with no separator. A null location yields a fixed fallback text.
 */
package tencentmap;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocation;

public class LocationUtils {

    /**
     * Returns mergedname and mergedaddr joined by a slash, e.g. A and B give "A/B"; a null
     * mergedname prints as "null".
     */
    public static String getAddress(TencentLocation tencentLocation) {
        if (tencentLocation == null){
            return "很遗憾";
        }

        // Requires the extra bundle to hold resp_json with details and subnation objects present;
        // if either level is absent, the chained call after it fails.
        JSONObject jsonObject = JSON.parseObject(tencentLocation.getExtra().getString("resp_json"))
                .getJSONObject("details")
                .getJSONObject("subnation");
        String mergedName = jsonObject.getString("mergedname");
        String mergedaddr = jsonObject.getString("mergedaddr");
        StringBuffer stringBuffer = new StringBuffer();
        // Only a null mergedaddr falls back to joining the fields; an empty one still returns
        // mergedname followed by a slash.
        if (mergedaddr != null) {
            return stringBuffer.append(mergedName).append("/").append(mergedaddr).toString();
        } else if (tencentLocation != null) {
            StringBuffer sb = new StringBuffer();
            // Null or empty parts are skipped, so a location with only nation X and district Y
            // gives "XY".
            if (!TextUtils.isEmpty(tencentLocation.getNation())) {
                sb.append(tencentLocation.getNation());
            }

            String province = "";
            if (!TextUtils.isEmpty(tencentLocation.getProvince())) {
                province = tencentLocation.getProvince();
                sb.append(province);
            }

            if(!TextUtils.isEmpty(tencentLocation.getCity()) && !"".equals(province)) {
                sb.append("");
            }

            if (!TextUtils.isEmpty(tencentLocation.getDistrict())) {
                sb.append(tencentLocation.getDistrict());
            }

            if (!TextUtils.isEmpty(tencentLocation.getTown())) {
                sb.append(tencentLocation.getTown());
            }

            if (!TextUtils.isEmpty(tencentLocation.getStreet())) {
                sb.append(tencentLocation.getStreet());
            }
            return sb.toString();
        } else {
            return "很遗憾";
        }
    }

    /**
     * Same lookup as getAddress, but returns mergedaddr alone, without the mergedname prefix.
     */
    public static String getPosition(TencentLocation tencentLocation) {
        if (tencentLocation == null) {
            return "很遗憾";
        }

        JSONObject jsonObject = JSON.parseObject(tencentLocation.getExtra().getString("resp_json"))
                .getJSONObject("details")
                .getJSONObject("subnation");
        jsonObject.getString("mergedname");
        String mergedaddr = jsonObject.getString("mergedaddr");
        // An empty mergedaddr is returned as is; only null reaches the field join below.
        if (mergedaddr != null) {
            return mergedaddr;
        } else if (tencentLocation != null) {
            StringBuffer sb = new StringBuffer();
            if (!TextUtils.isEmpty(tencentLocation.getNation())) {
                sb.append(tencentLocation.getNation());
            }

            String province = "";
            if (!TextUtils.isEmpty(tencentLocation.getProvince())) {
                province = tencentLocation.getProvince();
                sb.append(province);
            }

            if (!TextUtils.isEmpty(tencentLocation.getCity()) && !"".equals(province)) {
                sb.append("");
            }

            if (!TextUtils.isEmpty(tencentLocation.getDistrict())) {
                sb.append(tencentLocation.getDistrict());
            }

            if (!TextUtils.isEmpty(tencentLocation.getTown())) {
                sb.append(tencentLocation.getTown());
            }

            if (!TextUtils.isEmpty(tencentLocation.getStreet())) {
                sb.append(tencentLocation.getStreet());
            }

            return sb.toString();
        } else {
            return "很遗憾";
        }
    }
}
