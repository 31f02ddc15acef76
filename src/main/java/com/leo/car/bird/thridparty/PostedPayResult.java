/*
 * Runnable that BillingCallback posts to the UI thread. Codes 102 and 104 call onSuccess; every
 * other code goes through mapErrorCode to showResult.
 */
package com.leo.car.bird.thridparty;

class PostedPayResult extends AbstractPayResult {
	
	final BillingCallback owner;
	private final PayCallback callback;
	
	PostedPayResult(BillingCallback owner, MmPayFee fee,
			int code, PayCallback callback) {
		super(fee, code);
		
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (resultCode == 102) {
			callback.onSuccess();
		} else if(resultCode == 104){
			callback.onSuccess();
		}else {
			// The fee is reached through owner.owner, the MmPayFee held by the BillingCallback,
			// and not through the inherited fee field.
			callback.showResult(owner.owner.context, owner.owner.mapErrorCode(resultCode));
		}
	}

}
