/*
 * A Fee that charges nothing: pay calls onSuccess at once on the calling thread and ignores the
 * price and codes.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;

class ImmediatePayFee extends Fee {

	ImmediatePayFee(Context context) {
		super(context);
	}

	@Override
	public void pay(String payCode, String chargeName, int payType,
			int price, String payId, String payDesc, PayCallback payCallback) {
		payCallback.onSuccess();
	}

}
