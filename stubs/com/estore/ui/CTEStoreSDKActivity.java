// Stand-in for China Telecom's eStore pay screen (a billing service, not served by any registry):
// it sets its result, extras with an int "resultCode" that is unpaid (-1) unless a test sets 0 or 1,
// and closes.
package com.estore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CTEStoreSDKActivity extends Activity {

	public static int resultCode = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("eStore order " + getIntent().getExtras());
		setResult(RESULT_OK, new Intent().putExtra("resultCode", resultCode));
		finish();
	}
}
