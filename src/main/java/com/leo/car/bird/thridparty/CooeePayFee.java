/*
 * Sends payments through the Cooee payment service. The constructor sets up the Cooee SDK once.
 * Each pay call builds a CooeePaymentInfo from its arguments and attaches a new
 * CooeeResultListener. Later that listener turns Cooee's result code into this package's status
 * codes through mapCooeeResult.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;

import com.cooee.shell.pay.CooeePayment;
import com.cooee.shell.pay.CooeePaymentInfo;
import com.cooee.shell.sdk.CooeeSdk;

class CooeePayFee extends Fee {
	
	CooeePayFee(Context context) {
		super(context);
		CooeeSdk.initCooeeSdk(this.context);
	}

	/**
	 * Turns Cooee codes into the codes that PayCallback.showResult reads, so -1 becomes 2 and 3
	 * becomes 6; any code outside -2..3 throws.
	 */
	int mapCooeeResult(int cooeeCode) {
		switch (cooeeCode) {
		case -2:
			return 4;
		case -1:
			return 2;
		case 0:
			return 1;
		case 1:
			return 5;
		case 2:
			return 3;
		case 3:
			return 6;
		default:
			throw new RuntimeException("错误的计费结果返回码: " + cooeeCode);
		}
	}

	/**
	 * Only 5000, 5001 and 5002 are accepted, mapped in order to 0, 1 and 2; any other type throws
	 * before payment starts.
	 */
	private int mapPayType(int payType) {
		switch (payType) {
		case 5000:
			return 0;
		case 5001:
			return 1;
		case 5002:
			return 2;
		default:
			throw new RuntimeException("错误的计费类型：" + payType);
		}
	}

	@Override
	public void pay(String payCode, String chargeName, int payType, int price,
			String payId, String payDesc, PayCallback payCallback) {
		CooeePaymentInfo paymentInfo = new CooeePaymentInfo();
		paymentInfo.setPrice(price);
		paymentInfo.setPayDesc(payDesc);
		paymentInfo.setPayId(payId);
		paymentInfo.setPayType(mapPayType(payType));
		paymentInfo.setNotify(new CooeeResultListener(this, payCode,
				payCallback));
		CooeePayment.getInstance().startPayService(context, paymentInfo);
	}
}
