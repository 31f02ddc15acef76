// Stand-in for the listener of China Mobile's MM SMS SDK (not served by any registry).
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
