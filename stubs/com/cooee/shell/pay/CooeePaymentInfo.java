// Stand-in for the Cooee pay SDK's order (not served by any registry): what the caller sets, read back by CooeePayment.
package com.cooee.shell.pay;

public class CooeePaymentInfo {

	private int price;
	private String payDesc;
	private String payId;
	private int payType;
	private CooeePaymentResultNotify notify;

	public void setPrice(int price) {
		this.price = price;
	}

	public void setPayDesc(String payDesc) {
		this.payDesc = payDesc;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getPayType() {
		return payType;
	}

	public void setNotify(CooeePaymentResultNotify notify) {
		this.notify = notify;
	}

	public CooeePaymentResultNotify getNotify() {
		return notify;
	}

	@Override
	public String toString() {
		return payId + " (" + payDesc + ", " + price + ", type " + payType + ")";
	}
}
