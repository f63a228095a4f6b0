/*
 * Serializable payment result; payStatus defaults to the cancel code, so an instance never filled
 * in reads as cancelled.
 */
package payment;

import java.io.Serializable;
import java.util.List;

public class PayResult implements Serializable {
	public static final long serialVersionUID = 1L;
	public String payStatus = "JDP_PAY_CANCEL";
	public BankCardInfo extraData;
	public String realNameStatus;
	public String queryStatus;
	public String extraMsg;
	public String errorCode;
	public String authName;
	public List<Object> payWayInfoList;

}
