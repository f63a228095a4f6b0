/*
 * Serializable set of public string fields for a bank card, carried in PayResult's extraData
 * field.
 */
package payment;

import java.io.Serializable;

public class BankCardInfo implements Serializable {
	public String channelID;
	public String dayLimit;
	public String bankCodeEn;
	public String singleLimit;
	public String logo;
	public String phoneEnd;
	public String cardLabel;
	public String subTitle;
	public String title;

}
