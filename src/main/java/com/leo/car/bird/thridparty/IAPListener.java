/*
 * Turns MM SMS SDK results into actions on ShowActivity's static state. Set-up result 100 marks
 * the SDK ready and, if a pay screen set needPay while waiting, retries that payment; any other
 * result while a payment waits shows the set-up error. Billing codes 102 and 104 post message 0 to
 * ShowActivity's update handler; every other code takes the failure path.
 */
package com.leo.car.bird.thridparty;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zwenyu.woo3d.util.LogUtil;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

public class IAPListener implements OnSMSPurchaseListener {

	public static boolean isInitFinish = false;
	// 支付界面在等初始化完成
	public static boolean needPay = false;

	// 结果都在 ShowActivity 的界面上处理
	public IAPListener(Context context) {
	}

	@Override
	public void onInitFinish(int code) {
		LogUtil.log("移动MM初始化完成  " + code);
		if (code == 100) {
			isInitFinish = true;
			if (needPay) {
				needPay = false;
				ShowActivity.payAgain();
			}
		} else if (needPay) {
			needPay = false;
			ShowActivity.showInitError();
		}
	}

	@Override
	public void onBillingFinish(int code, HashMap result) {
		if (code == 102 || code == 104) {
			ShowActivity.mHandlerUpdate.sendEmptyMessage(0);
			return;
		}
		MobclickAgent.onEvent(ShowActivity.ct, "PayFaild");
		Toast.makeText(ShowActivity.ct, "支付失败", Toast.LENGTH_SHORT).show();
		ShowActivity.callback.showResult(ShowActivity.ct, 2);
		ShowActivity.dismissProgressDialog();
		if (ShowActivity.sact != null) {
			((Activity) ShowActivity.sact).finish();
			ShowActivity.sact = null;
		}
	}
}
