/*
 * Serializable payment request carrying four public string fields, exposed through bean-style
 * getters and setters.
 */
package payment;

import java.io.Serializable;

public class PayRequest implements Serializable {
	public String merchant;
	public String thirdAppKey;
	public String orderId;
	public String signData;

	/**
	 * getKey and getThirdAppKey both read thirdAppKey, so callers may use either name.
	 */
	public String getKey() {
		return this.thirdAppKey;
	}

	public String getMerchant() {
		return this.merchant;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public String getSignData() {
		return this.signData;
	}

	public String getThirdAppKey() {
		return this.thirdAppKey;
	}

	/**
	 * setKey and setThirdAppKey write the same field, so whichever runs last wins.
	 */
	public void setKey(String thirdAppKey) {
		this.thirdAppKey = thirdAppKey;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSignData(String signData) {
		this.signData = signData;
	}

	public void setThirdAppKey(String thirdAppKey) {
		this.thirdAppKey = thirdAppKey;
	}
}
