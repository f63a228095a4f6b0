// Stand-in for the WeChat open SDK's PayResp (a pay service, not available here).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.ConstantsAPI;

public class PayResp extends BaseResp {
    public String prepayId;
    public String returnKey;
    public String extData;

    @Override
    public int getType() { return ConstantsAPI.COMMAND_PAY_BY_WX; }
}
