// Stand-in for the Cooee pay service (a billing service, not served by any registry): it keeps the
// last order and answers it through the order's notify with `result`, unpaid (-1) unless a test sets 0.
package com.cooee.shell.pay;

import android.content.Context;

public class CooeePayment {

	public static int result = -1;
	public static CooeePaymentInfo order;
	private static final CooeePayment instance = new CooeePayment();

	public static CooeePayment getInstance() {
		return instance;
	}

	public void startPayService(Context context, CooeePaymentInfo paymentInfo) {
		System.out.println("CooeePayment order " + paymentInfo);
		order = paymentInfo;
		paymentInfo.getNotify().paymentResult(result, paymentInfo);
	}
}
