/*
 * Picks a payment channel and starts payments on it. create maps the channel constants 0 to 3 to
 * one subclass each and keeps the Context for it. startPay silently drops the request when a
 * CheckablePayCallback reports not ready; otherwise it passes every argument unchanged to the
 * subclass's pay.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;

public abstract class Fee {

	public static final int MM = 0;
	public static final int COOEE = 1;
	public static final int IMMEDIATE = 2;
	public static final int ALT = 3;

	final Context context;

	Fee(Context context) {
		this.context = context;
	}

	// 游戏按渠道创建计费
	public static Fee create(Context context, int feeType) {
		switch (feeType) {
		case MM:
			return new MmPayFee(context);
		case COOEE:
			return new CooeePayFee(context);
		case IMMEDIATE:
			return new ImmediatePayFee(context);
		case ALT:
			return new AltPayFee(context);
		default:
			// Any other number, e.g. 4, throws.
			throw new RuntimeException("错误的计费渠道：" + feeType);
		}
	}

	public void startPay(String payCode, String chargeName, int payType,
			int price, String payId, String payDesc, PayCallback callback) {
		if (callback instanceof CheckablePayCallback
				&& !((CheckablePayCallback) callback).checkReady()) {
			return;
		}
		pay(payCode, chargeName, payType, price, payId, payDesc, callback);
	}

	protected abstract void pay(String payCode, String chargeName, int payType,
			int price, String payId, String payDesc, PayCallback callback);
}
