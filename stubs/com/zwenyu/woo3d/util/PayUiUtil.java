// Stand-in for the game engine's UI hook after a payment (the engine is not in this repository): it does nothing here.
package com.zwenyu.woo3d.util;

import android.content.Context;

public class PayUiUtil {

	public static void onPayResult(Context context) {
	}
}
