/*
 * Takes one payment through the SDK chosen by UtilsCommon.getSIMState. start copies the payment
 * into static fields and launches this activity, unless an instance is already live in sact.
 * onCreate then picks a branch by SIM state and places the order. Every result path reports to
 * MobclickAgent, calls the stored callback, dismisses the shared progress dialog and finishes the
 * activity. It also clears sact so the next start is accepted. initPay must run first so the
 * SMSPurchase or Utils SDK is set up.
 */
package com.leo.car.bird.thridparty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Toast;

import com.estore.ui.CTEStoreSDKActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.unicom.dcLoader.Utils;

import java.util.UUID;

import mm.sms.purchasesdk.SMSPurchase;

public class ShowActivity extends Activity
{
	/**
	 * Created in onCreate for SIM state 1; any message it handles counts as a successful payment.
	 */
	public static Handler mHandlerUpdate = null;
	public static SMSPurchase purchase;
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";
	public static IAPListener mListener = null;
	/**
	 * These static fields hold the current payment: start fills them, and onCreate and payAgain
	 * read them; a start call that arrives while sact is set leaves them unchanged.
	 */
	public static String payId;
	public static String chargeName;
	public static int payType;
	public static int price;
	public static String chargeIndex;
	public static String payDesc;
	public static Context ct;
	public static PayCallback callback;
	/**
	 * Shared by all instances and created only in the state 1 branch; dismissProgressDialog copes
	 * with it being null.
	 */
	private static ProgressDialog mProgressDialog;
	
	/**
	 * Holds the live instance from onCreate until a result path, a touch or showInitError finishes
	 * it; while it is non-null, start does nothing.
	 */
	public static Context sact=null;

	
	public static void start(Context context, String paycode, String payName, int aPayType, int aPrice, String aChargeIndex, String aPayDesc, PayCallback payCallback)
	{
		// While an instance is live the whole call is ignored, so that caller's callback gets no
		// reply.
		if(sact==null){
			ct = context;

			payId = paycode;
			chargeName = payName;
			payType = aPayType;
			price = aPrice;
			chargeIndex = aChargeIndex;
			payDesc = aPayDesc;
			callback = payCallback;

			ct.startActivity(new Intent(ct, ShowActivity.class));
			MobclickAgent.onEvent(ct, "startPay");
		}
	}
	/**
	 * sact is cleared first because start would otherwise ignore the request; it then starts again
	 * with the stored fields.
	 */
	public static void payAgain() {
		dismissProgressDialog();

		if(sact!=null){
			((Activity) sact).finish();
			sact = null;		
		}

		start(ct, payId, chargeName, payType, price, chargeIndex, payDesc, callback);
	}

	/**
	 * Shows an init-failure toast and closes the live instance; the stored callback gets no
	 * result.
	 */
	public static void showInitError() {

		dismissProgressDialog();

		Toast.makeText(ct, "初始化计费失败", Toast.LENGTH_SHORT).show();

		if(sact!=null){
			((Activity) sact).finish();
			sact = null;
		}
	}

	
	/**
	 * Sets up only the SDK the SIM state picks: state 1 makes an IAPListener and starts
	 * SMSPurchase with the app id and key, and state 0 starts the Utils SDK; other states set up
	 * nothing.
	 */
	public static void initPay(Context context)
	{
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		System.out.println("initPay");
		if(UtilsCommon.getSIMState(context) == 1)
		{
			System.out.println("initPay SIM_TYPE_CMCC");
			mListener = new IAPListener(context);
			purchase = SMSPurchase.getInstance();
			purchase.setAppInfo(APPID, APPKEY,1);
			purchase.smsInit(context, mListener);	
		}
		else if(UtilsCommon.getSIMState(context) == 0)
		{
			System.out.println("initPay SIM_TYPE_UNICOM");
			Utils.getInstances().initSDK(context, 0);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before any branch so that every result path can finish this instance, and so start
		// refuses new requests until then.
		sact = this;
		
		System.out.println("onCreate init");
		MobclickAgent.onEvent(ct, "ReadyPay");

		if(UtilsCommon.getSIMState(ct) == 2)//电信支付
		{
			Intent intent = new Intent();
			intent.setClass(this,CTEStoreSDKActivity.class);  
			 //appcode是支付的appcode
			Bundle bundle = new Bundle();
			bundle.putString("appcode", "YOUR_ESTORE_APP_CODE");
			//channelId是渠道编号
			bundle.putString("channelId", "BIRD");
			bundle.putBoolean("ScreenHorizontal", true);
			bundle.putString("chargeName", chargeName);
			bundle.putInt("priceType", 0);
			// Integer division drops the remainder, so a price of 250 is sent as "2".
			bundle.putString("price", price/100+"");
			// A new id for each order: a random UUID with its dashes removed, 32 hex characters.
			String requestId = UUID.randomUUID().toString().replaceAll("-", "");
			bundle.putString("requestId", requestId);
			intent.putExtras(bundle);
			// The outcome arrives in onActivityResult with request code 0.
			startActivityForResult(intent, 0);
		}
		else if(UtilsCommon.getSIMState(ct)== 1)//移动断点计费
		{
			System.out.println("onCreate init SIM_TYPE_CMCC");
			// For this branch a successful payment is handled here: toast, stats, onSuccess and
			// then close.
			mHandlerUpdate = new Handler() 
			{
				@Override
				public void handleMessage(Message msg)
				{
					Toast.makeText(ct, "支付成功", Toast.LENGTH_SHORT).show();
					MobclickAgent.onEvent(ct, "PaySccess");
	    			callback.onSuccess();
					
					dismissProgressDialog();
					if(sact!=null){
						((Activity) sact).finish();
						sact = null;		
					}
				}
			};

			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);//ture只显示圈圈不显示百分比
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMessage("正在初始化计费，请稍后...");
			// If SDK init is not done, only the dialog is shown and IAPListener.needPay is set; no
			// order is placed from this method.
			if (!IAPListener.isInitFinish)
			{
				if(!mProgressDialog.isShowing())
				{	mProgressDialog.show();  }
				
				IAPListener.needPay = true;
			}

			else
			{
				if(!mProgressDialog.isShowing())
				{	mProgressDialog.show();  }
				
				// Init is done, so a listener bound to this activity is made and the order is
				// placed at once.
				mListener = new IAPListener(this);
				purchase = SMSPurchase.getInstance();
				//断点计费接口
				String[] mmPayCodes = new String[]{
						"YOUR_MM_PAYCODE_01",
						"YOUR_MM_PAYCODE_02",
						"YOUR_MM_PAYCODE_03",
						"YOUR_MM_PAYCODE_04",
						"YOUR_MM_PAYCODE_05",
						"YOUR_MM_PAYCODE_06",
						"YOUR_MM_PAYCODE_07",
						"YOUR_MM_PAYCODE_08",
						"YOUR_MM_PAYCODE_09",
						"YOUR_MM_PAYCODE_10",
				};
				// chargeIndex must parse to 0 through 9: a non-number throws NumberFormatException
				// and an index outside the ten codes throws ArrayIndexOutOfBoundsException.
				String currPaycode = mmPayCodes[Integer.parseInt(chargeIndex)];

				purchase.smsOrder(this, currPaycode, mListener);
			}
		}
		else if(UtilsCommon.getSIMState(ct)== 0)//联通
		{
			//根据index去计费
			String [] lianTongpayIDs = new String []{
					"001",
					"002",
					"003",
					"004",
					"005",
					"006",
					"007",
					"008",
					"009",
					"010"
			};
			// Uses the same 0 to 9 index rule to pick one of ten ids; this branch creates no
			// progress dialog.
			Utils.getInstances().pay(this,lianTongpayIDs[Integer.parseInt(chargeIndex)],
			 new Utils.UnipayPayResultListener() {
				
				@Override
				public void PayResult(String paycode, int flag, String desc) {
					// Flags 9 and 15 count as success; flag 2 and every other flag take the same
					// failure path, ending in showResult(ct, 2).
					if(flag == 9 || flag == 15)//支付成功
					{
						Toast.makeText(ct, "支付成功", Toast.LENGTH_SHORT).show();
						MobclickAgent.onEvent(ct, "PaySccess");
		    			callback.onSuccess();
						
						dismissProgressDialog();
						if(sact!=null){
							((Activity) sact).finish();
							sact = null;		
						}
					}
					else if(flag == 2)
					{
						MobclickAgent.onEvent(ct, "PayFaild");
						Toast.makeText(ct, "支付失败", Toast.LENGTH_SHORT).show();
		    			callback.showResult(ct, 2);
						dismissProgressDialog();
						if(sact!=null){
							((Activity) sact).finish();
							sact = null;		
						}
					}
					else //其他失败情况
					{
						MobclickAgent.onEvent(ct, "PayFaild");
						Toast.makeText(ct, "支付失败", Toast.LENGTH_SHORT).show();
		    			callback.showResult(ct, 2);
						dismissProgressDialog();
						if(sact!=null){
							((Activity) sact).finish();
							sact = null;		
						}
					}
				}
			});
		}
		
		else
		{
			// Any other SIM state fails at once and reports status 2 to the callback.
			MobclickAgent.onEvent(ct, "PayFaild");

			Toast.makeText(ct, "支付失败", Toast.LENGTH_SHORT).show();
			callback.showResult(ct, 2);
			dismissProgressDialog();

			if(sact!=null){
				((Activity) sact).finish();
				sact = null;		
			}
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// A touch on this activity drops the payment: it closes without telling the callback.
		if(sact!=null){
			dismissProgressDialog();
			((Activity) sact).finish();
			sact = null;
		}
		
		return super.onTouchEvent(event);
	}
	
	public static void dismissProgressDialog() 
	{
		// Does nothing if no dialog was ever created or it is already hidden.
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{	mProgressDialog.dismiss(); }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 支付请求返回的数据Bundle
		Bundle bundle = data.getExtras();
		// 获得处理结果码
		int payResultCode = bundle.getInt("resultCode");
		// Codes 0 and 1 from the store activity count as success; any other code reports status 2.
		if(payResultCode == 0 || payResultCode ==1)
		{
			//支付成功
			MobclickAgent.onEvent(ct, "PaySccess");
			callback.onSuccess();
			
			dismissProgressDialog();
			if(sact!=null){
				((Activity) sact).finish();
				sact = null;		
			}	
		}
		else
		{
			MobclickAgent.onEvent(ct, "PayFaild");

			Toast.makeText(ct, "支付失败", Toast.LENGTH_SHORT).show();
			callback.showResult(ct, 2);

			dismissProgressDialog();

			if(sact!=null){
				((Activity) sact).finish();
				sact = null;		
			}	
		}
	}
	
}
