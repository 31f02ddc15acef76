// Stand-in for the Cooee pay SDK's result listener (not served by any registry).
package com.cooee.shell.pay;

public interface CooeePaymentResultNotify {

	void paymentResult(int payResult, CooeePaymentInfo paymentInfo);
}
