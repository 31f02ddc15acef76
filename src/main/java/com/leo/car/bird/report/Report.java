/*
 * Logs a payment-success line with its pay code, through one shared instance.
 */
package com.leo.car.bird.report;

import com.zwenyu.woo3d.util.LogUtil;

public class Report {

	public static final Report instance = new Report();

	public void onPaySuccess(String payCode) {
		LogUtil.log("支付成功上报：" + payCode);
	}
}
