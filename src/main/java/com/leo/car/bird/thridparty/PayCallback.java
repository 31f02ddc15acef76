/*
 * The caller's handler for a payment outcome. Subclasses supply onSuccess, and showResult gives
 * every fee the same way to show a failure.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;
import android.widget.Toast;

import com.zwenyu.woo3d.util.PayUiUtil;

public abstract class PayCallback 
{
	public void showResult(Context context, int payCode)
	{
		// PayUiUtil is told before the switch, so even a code that throws, such as 1, has already
		// notified it; codes 2 to 6 show a toast and 7 shows nothing.
		PayUiUtil.onPayResult(context);
		switch (payCode)
		{
		case 2:
			Toast.makeText(context, "计费失败", Toast.LENGTH_SHORT).show();
			return;
		case 3:
			Toast.makeText(context, "已经计过费", Toast.LENGTH_SHORT).show();
			return;
		case 4:
			Toast.makeText(context, "用户取消", Toast.LENGTH_SHORT).show();
			return;
		case 5:
			Toast.makeText(context, "免费", Toast.LENGTH_SHORT).show();
			return;
		case 6:
			Toast.makeText(context, "无相应计费指令", Toast.LENGTH_SHORT).show();
			return;
		case 7:
			return;
		}
		throw new RuntimeException("错误的计费结果状态码：" + payCode);
	}
	
	public abstract void onSuccess();
}
