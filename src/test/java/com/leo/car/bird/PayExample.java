/*
 * Runs one payment end to end under Robolectric, taking channel, SIM operator, pay index and pay
 * type from system properties, then prints every shown toast and whether onSuccess ran. host
 * alternates between idling the main looper and launching each activity the app started, so posted
 * SDK answers and pay screens all run before the results are read.
 */
package com.leo.car.bird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.leo.car.bird.thridparty.Fee;
import com.leo.car.bird.thridparty.PayCallback;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * One payment as the game starts it, with Robolectric as Android:
 * mvn test -Dtest=PayExample -Dfee=mm -Dsim=46000 -Dindex=0 -DpayType=5000
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

	@Test
	public void pay() throws Exception {
		// A one-element array lets the anonymous callback set a flag that the test reads
		// afterwards.
		boolean[] paid = {false};
		Activity game = Robolectric.setupActivity(Activity.class);
		String sim = System.getProperty("sim", "46000");
		// The value none gives an empty operator, which getSIMState maps to -1.
		shadowOf(game.getSystemService(TelephonyManager.class)).setSimOperator("none".equals(sim) ? "" : sim);
		// An unknown fee name gives index -1, which fails with ArrayIndexOutOfBoundsException on
		// the next line rather than reaching Fee.create's own error.
		int fee = Arrays.asList("mm", "cooee", "immediate", "alt").indexOf(System.getProperty("fee", "mm"));
		// Price is fixed at 200, payType defaults to 5000, and the index property is passed as
		// payId.
		Fee.create(game, new int[] {Fee.MM, Fee.COOEE, Fee.IMMEDIATE, Fee.ALT}[fee])
				.startPay("PAY001", "金币", Integer.getInteger("payType", 5000), 200,
						System.getProperty("index", "0"), "一袋金币", new PayCallback() {
							@Override
							public void onSuccess() {
								paid[0] = true;
							}
						});
		host();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
		}
		System.out.println("onSuccess() called: " + paid[0]);
	}

	/** Android's part: runs the main looper, launches each started activity, and hands a result back to the one that asked. */
	@SuppressWarnings("unchecked")
	public static Activity host() throws Exception {
		Activity last = null;
		for (Intent intent;;) {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// With no pending launch, return once the looper is idle; otherwise run its queued
			// tasks, which may start more activities.
			if (intent == null) {
				if (shadowOf(Looper.getMainLooper()).isIdle()) {
					return last;
				}
				shadowOf(Looper.getMainLooper()).idle();
				continue;
			}
			System.out.println("launch " + intent.getComponent().getShortClassName());
			Activity activity = Robolectric.buildActivity(
					(Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
			// An activity that set a result, such as the eStore screen, hands it to last, which
			// stays the caller; otherwise the new activity becomes last.
			if (shadowOf(activity).getResultIntent() != null) {
				shadowOf(last).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
			} else {
				last = activity;
			}
		}
	}
}
