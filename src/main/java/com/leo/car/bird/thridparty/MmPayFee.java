/*
 * Hands each payment to ShowActivity, whose SDK setup runs once in the constructor.
 * MmPurchaseListener sets initFinished and BillingCallback clears payInProgress.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;

public class MmPayFee extends Fee {

	boolean initFinished = false;
	boolean payInProgress = false;
	
	@Override
	protected void pay(String payCode, String chargeName, int payType, int price,
			String chargeIndex, String payDesc, PayCallback callback) {
		ShowActivity.start(context, payCode, chargeName, payType, price, chargeIndex, payDesc,
				callback);
	
	}

	

	MmPayFee(Context context) {
		super(context);
		ShowActivity.initPay(context);
		}

	/**
	 * Maps a raw billing code to a showResult status: 102 gives 1, 401 gives 4 and every other
	 * code gives 2.
	 */
	int mapErrorCode(int errorCode) {
		switch (errorCode) {
		case 102:
			return 1;
		case 401:
			return 4;
		default:
			return 2;
		}
	}

}
