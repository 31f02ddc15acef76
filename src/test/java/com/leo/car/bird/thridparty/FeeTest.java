/*
 * Exercises each payment channel against the stubbed SDKs under Robolectric. fee sets the SIM
 * operator and then creates the channel, pay clears the paid flag and calls startPay with a fixed
 * code, name and price, and out captures System.out. Asynchronous channels are driven to
 * completion with PayExample.host, and outcomes are read from toasts, captured output, stub fields
 * and the paid flag.
 */
package com.leo.car.bird.thridparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import com.cooee.shell.pay.CooeePayment;
import com.cooee.shell.sdk.CooeeSdk;
import com.estore.ui.CTEStoreSDKActivity;
import com.leo.car.bird.PayExample;
import com.unicom.dcLoader.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeeTest {

	Activity game;
	boolean paid;
	final PayCallback callback = new PayCallback() {
		@Override
		public void onSuccess() {
			paid = true;
		}
	};

	@Before
	public void setUp() {
		game = Robolectric.setupActivity(Activity.class);
		// These statics outlive a test, so each test starts with no stored screen, MM not set up,
		// set-up answering 100, orders answering 401 and no recorded paycode.
		ShowActivity.sact = null;
		IAPListener.isInitFinish = IAPListener.needPay = false;
		SMSPurchase.initResult = 100;
		SMSPurchase.orderResult = 401;
		SMSPurchase.paycode = null;
	}

	Fee fee(int feeType, String simOperator) {
		shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
		return Fee.create(game, feeType);
	}

	void pay(Fee fee, int payType, String index) {
		paid = false;
		fee.startPay("PAY001", "金币", payType, 200, index, "一袋金币", callback);
	}

	String out(Runnable run) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// Autoflush makes each println reach bytes before toString reads them.
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			// Restoring in finally keeps a failing run from leaving output redirected for later
			// tests.
			System.setOut(old);
		}
		return bytes.toString();
	}

	@Test
	public void startPayStartsNothingForACallbackThatIsNotReady() {
		fee(Fee.IMMEDIATE, "").startPay("PAY001", "金币", 0, 200, "0", "一袋金币", new CheckablePayCallback() {
			@Override
			public boolean checkReady() {
				return false;
			}

			@Override
			public void onSuccess() {
				paid = true;
			}
		});
		assertFalse(paid);
		// Only 0 to 3 are channels; 4 falls to the default branch.
		assertThrows(RuntimeException.class, () -> Fee.create(game, 4));
	}

	@Test
	public void immediateFeeSucceedsAtOnce() {
		// paid is already true when startPay returns, with no looper run.
		pay(fee(Fee.IMMEDIATE, ""), 0, "0");
		assertTrue(paid);
	}

	@Test
	public void altFeeOnlyRecordsTheStart() {
		// The alt channel prints exactly one log line and neither calls back nor toasts.
		assertEquals("计费开始\n", out(() -> pay(fee(Fee.ALT, ""), 0, "0")));
		assertFalse(paid);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void cooeeFeePaysWithTheMappedTypeAndReportsTheCode() {
		Fee fee = fee(Fee.COOEE, "");
		// Creating the channel alone sets up the Cooee SDK with the game as its context.
		assertEquals(game, CooeeSdk.context);
		pay(fee, 5002, "0");
		// Pay type 5002 reaches the order as 2, and the stub's default result -1 ends in a failure
		// toast without success.
		assertEquals(2, CooeePayment.order.getPayType());
		assertFalse(paid);
		assertEquals("计费失败", ShadowToast.getTextOfLatestToast());
		// Result 0 pays and the reported pay code appears in the output; result 7 makes the
		// payment throw.
		CooeePayment.result = 0;
		try {
			assertTrue(out(() -> pay(fee, 5000, "0")).contains("PAY001"));
			assertTrue(paid);
			CooeePayment.result = 7;
			assertThrows(RuntimeException.class, () -> pay(fee, 5001, "0"));
		} finally {
			// CooeePayment.result is static, so later tests need -1 back.
			CooeePayment.result = -1;
		}
		// Pay type 1 is not mapped and throws.
		assertThrows(RuntimeException.class, () -> pay(fee, 1, "0"));
	}

	@Test
	public void showResultToastsCodesTwoToSix() {
		// Codes 2 to 6 show one toast each, so after code c the count is c-1, e.g. 4 after code 5;
		// 7 adds none and 1 throws.
		for (int code = 2; code <= 6; code++) {
			callback.showResult(game, code);
			assertEquals(code - 1, ShadowToast.shownToastCount());
		}
		callback.showResult(game, 7);
		assertEquals(5, ShadowToast.shownToastCount());
		assertThrows(RuntimeException.class, () -> callback.showResult(game, 1));
	}

	@Test
	public void simStateTellsTheCarrier() {
		// Row i holds the operators getSIMState maps to i.
		String[][] groups = {{"46001", "46006", "46009"}, {"46000", "46002", "46004", "46007", "46008"},
				{"46003", "46005", "46011"}};
		for (int state = 0; state < 3; state++) {
			for (String operator : groups[state]) {
				shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator(operator);
				assertEquals(state, UtilsCommon.getSIMState(game));
			}
		}
		for (String operator : new String[] {"", "46010", "31026"}) {
			shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator(operator);
			assertEquals(-1, UtilsCommon.getSIMState(game));
		}
	}

	@Test
	public void chinaMobileOrdersOnceSetUpIsDone() throws Exception {
		// Index 2 with operator 46000 starts ShowActivity; creating it shows a progress dialog,
		// but nothing is ordered until set-up finishes on the looper.
		pay(fee(Fee.MM, "46000"), 0, "2");
		ShowActivity screen = Robolectric.buildActivity(ShowActivity.class,
				shadowOf(game).getNextStartedActivity()).create().get();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
		assertNull(SMSPurchase.paycode);
		PayExample.host();
		assertTrue(screen.isFinishing());
		// After host, index 2 has ordered the third paycode, the default 401 fails with both
		// failure toasts, the screen finishes and sact is cleared.
		assertEquals("YOUR_MM_PAYCODE_03", SMSPurchase.paycode);
		assertTrue(ShadowToast.showedToast("支付失败"));
		assertEquals("计费失败", ShadowToast.getTextOfLatestToast());
		assertFalse(paid);
		assertNull(ShowActivity.sact);
		// The SIM stays 46000 and 104 counts as success, so index 0 orders the first paycode and
		// pays.
		SMSPurchase.orderResult = 104;
		pay(Fee.create(game, Fee.MM), 0, "0");
		assertTrue(PayExample.host().isFinishing());
		assertEquals("YOUR_MM_PAYCODE_01", SMSPurchase.paycode);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(paid);
	}

	@Test
	public void chinaMobileSetUpFailureIsShown() throws Exception {
		// A set-up code other than 100 while a payment waits shows the set-up error and orders
		// nothing.
		SMSPurchase.initResult = 101;
		pay(fee(Fee.MM, "46000"), 0, "0");
		assertTrue(PayExample.host().isFinishing());
		assertEquals("初始化计费失败", ShadowToast.getTextOfLatestToast());
		assertNull(SMSPurchase.paycode);
	}

	@Test
	public void chinaUnicomPaysTheIndexedCode() throws Exception {
		Fee fee = fee(Fee.MM, "46001");
		// With operator 46001, creating the channel already sets up the Unicom SDK.
		assertTrue(Utils.getInstances().initialized);
		try {
			// Index 4 always orders paycode 005; only flag 15 pays, while 2 and 3 end in a failure
			// toast.
			for (int flag : new int[] {15, 2, 3}) {
				Utils.flag = flag;
				pay(fee, 0, "4");
				assertTrue(PayExample.host().isFinishing());
				assertEquals("005", Utils.paycode);
				assertEquals(flag == 15, paid);
				assertEquals(flag == 15 ? "支付成功" : "计费失败", ShadowToast.getTextOfLatestToast());
			}
		} finally {
			// Utils.flag is static, so the stub's default is restored.
			Utils.flag = 2;
		}
	}

	@Test
	public void chinaTelecomPaysOnTheEStoreScreen() throws Exception {
		Fee fee = fee(Fee.MM, "46003");
		try {
			// Result 1 from the eStore screen pays and -1 does not; the result returns through
			// host to the screen that launched it.
			for (int code : new int[] {1, -1}) {
				CTEStoreSDKActivity.resultCode = code;
				pay(fee, 0, "0");
				assertTrue(PayExample.host().isFinishing());
				assertEquals(code == 1, paid);
			}
		} finally {
			CTEStoreSDKActivity.resultCode = -1;
		}
		assertEquals("计费失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownSimFailsAtOnce() throws Exception {
		// An empty operator matches no carrier, so the MM channel fails with both failure toasts.
		pay(fee(Fee.MM, ""), 0, "0");
		assertTrue(PayExample.host().isFinishing());
		assertTrue(ShadowToast.showedToast("支付失败"));
		assertEquals("计费失败", ShadowToast.getTextOfLatestToast());
		assertFalse(paid);
	}

	@Test
	public void touchClosesThePayScreen() {
		pay(fee(Fee.MM, "46000"), 0, "0");
		ShowActivity screen = Robolectric.buildActivity(ShowActivity.class,
				shadowOf(game).getNextStartedActivity()).create().get();
		assertFalse(screen.isFinishing());
		// A single down event on the pay screen finishes it and clears sact.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(screen.isFinishing());
		assertNull(ShowActivity.sact);
	}
}
