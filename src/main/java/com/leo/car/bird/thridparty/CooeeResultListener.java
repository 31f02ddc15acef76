/*
 * One listener per payment. A Cooee result of 0 reports the payCode to Report and then calls
 * onSuccess. Any other result is mapped by the owning CooeePayFee and shown through
 * callback.showResult with the fee's context.
 */
package com.leo.car.bird.thridparty;

import com.cooee.shell.pay.CooeePaymentInfo;
import com.cooee.shell.pay.CooeePaymentResultNotify;
import com.leo.car.bird.report.Report;

class CooeeResultListener implements CooeePaymentResultNotify {
	
	final CooeePayFee owner;
	
	private final String payCode;
	private final PayCallback callback;

	CooeeResultListener(CooeePayFee owner, String payCode, PayCallback payCallback) {
		this.owner = owner;
		this.payCode = payCode;
		this.callback = payCallback;
	}

	@Override
	public void paymentResult(int payResult, CooeePaymentInfo pi) {
		if (payResult == 0) {
			Report.instance.onPaySuccess(payCode);
			callback.onSuccess();
		} else {
			// mapCooeeResult throws for codes outside -2..3, so such a result ends as an exception
			// here and not as a message.
			callback.showResult(owner.context, owner.mapCooeeResult(payResult));
		}

	}

}
