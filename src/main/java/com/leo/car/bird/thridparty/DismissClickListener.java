/*
 * Dialog button handler that dismisses the dialog for any button pressed.
 */
package com.leo.car.bird.thridparty;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	
	final MmPayFee owner;

	DismissClickListener(MmPayFee owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
