/*
 * Logs the start and the end of a billing attempt through stateless static calls.
 */
package com.leo.car.bird.stats;

import com.zwenyu.woo3d.util.LogUtil;

public class BillingStats {

	public static void onPayStart() {
		LogUtil.log("计费开始");
	}

	public static void onPayFinish() {
		LogUtil.log("计费结束");
	}
}
