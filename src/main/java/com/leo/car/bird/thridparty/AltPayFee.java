/*
 * A Fee whose pay only records a payment start in BillingStats, so the callback never receives
 * success or any result.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;

import com.leo.car.bird.stats.BillingStats;

public class AltPayFee extends Fee {

	AltPayFee(Context context) {
		super(context);
	}

	@Override
	protected void pay(String payCode, String chargeName, int payType,
			int price, String payId, String payDesc, PayCallback callback) {
		BillingStats.onPayStart();
	}

}
