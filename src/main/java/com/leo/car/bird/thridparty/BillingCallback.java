/*
 * Receives billing events for an MmPayFee, but only the finish event does anything: it records
 * stats, clears the fee's payInProgress flag and posts the code to the UI thread, where a
 * PostedPayResult handles it.
 */
package com.leo.car.bird.thridparty;

import android.app.Activity;

import com.leo.car.bird.stats.BillingStats;

import java.util.HashMap;

class BillingCallback {
	
	final MmPayFee owner;

	private final PayCallback callback;

	BillingCallback(MmPayFee owner, PayCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	// 结果投递到界面线程处理
	public void onBillingFinish(int code)
	{
		// The post goes through the decor view of owner.context, so that context must be an
		// Activity or the cast throws.
		BillingStats.onPayFinish();
		owner.payInProgress = false;
		
		((Activity) owner.context).getWindow().getDecorView()
				.post(new PostedPayResult(this, this.owner, code, callback));
	}

	public void onInitFinish(int code) {
	}

	public void onQueryFinish(int code, HashMap result) {
	}

	public void onUnsubscribeFinish(int code) {
	}

}
