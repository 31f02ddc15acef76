/*
 * OnPurchaseListener for an MmPayFee that acts only when init finishes; every other purchase event
 * is ignored.
 */
package com.leo.car.bird.thridparty;

import java.util.HashMap;

import com.zwenyu.woo3d.util.LogUtil;

import mm.purchasesdk.OnPurchaseListener;

class MmPurchaseListener implements OnPurchaseListener {
	
	final MmPayFee owner;

	MmPurchaseListener(MmPayFee owner) {
		this.owner = owner;
	}

	
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
	}

	@Override
	public void onInitFinish(int code) {
		LogUtil.log("移动MM初始化完成  " + code);
		// Only code 100 marks the owner as ready; any other code is only logged and leaves
		// initFinished false.
		if (code == 100) {
			owner.initFinished = true;
		}
	}

	@Override
	public void onQueryFinish(int code, HashMap result) {
	}

	@Override
	public void onUnsubscribeFinish(int code) {
	}

}
