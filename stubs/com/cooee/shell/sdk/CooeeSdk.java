// Stand-in for the Cooee SDK's set-up (not served by any registry): it keeps the context it was given.
package com.cooee.shell.sdk;

import android.content.Context;

public class CooeeSdk {

	public static Context context;

	public static void initCooeeSdk(Context context) {
		CooeeSdk.context = context;
	}
}
