// Stand-in for China Mobile's MM SMS purchase SDK (a billing service, not served by any registry).
// Set-up answers `initResult` (100, done) and an order answers `orderResult` (401, unpaid; 102 or
// 104 only when a test sets it), each posted to the main looper as the SDK answers later.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SMSPurchase {

	public static int initResult = 100;
	public static int orderResult = 401;
	public static String paycode;
	private static final SMSPurchase instance = new SMSPurchase();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static SMSPurchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		handler.post(() -> listener.onInitFinish(initResult));
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		System.out.println("SMSPurchase order " + paycode);
		SMSPurchase.paycode = paycode;
		handler.post(() -> listener.onBillingFinish(orderResult, new HashMap()));
	}
}
