/*
 * Sorts the SIM by operator code into the carrier numbers listed below; any unlisted code, an
 * empty one included, gives -1.
 */
package com.leo.car.bird.thridparty;

import android.content.Context;
import android.telephony.TelephonyManager;

class UtilsCommon {

	// 1 移动, 0 联通, 2 电信, -1 未知
	static int getSIMState(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// String.valueOf turns a null operator into "null", which reaches default instead of
		// throwing in the switch.
		switch (String.valueOf(tm.getSimOperator())) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return 1;
		case "46001":
		case "46006":
		case "46009":
			return 0;
		case "46003":
		case "46005":
		case "46011":
			return 2;
		default:
			return -1;
		}
	}
}
