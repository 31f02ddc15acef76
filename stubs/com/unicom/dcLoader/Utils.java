// Stand-in for China Unicom's pay SDK (a billing service, not served by any registry): it keeps
// whether it was set up and the last paycode, and answers a payment with `flag`, unpaid (2) unless
// a test sets 9 or 15, posted to the main looper.
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Utils {

	public static int flag = 2;
	public static String paycode;
	public boolean initialized;
	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, int mode) {
		initialized = true;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		System.out.println("Unicom pay " + paycode);
		Utils.paycode = paycode;
		new Handler(Looper.getMainLooper()).post(() -> listener.PayResult(paycode, flag, null));
	}

	public interface UnipayPayResultListener {

		void PayResult(String paycode, int flag, String desc);
	}
}
