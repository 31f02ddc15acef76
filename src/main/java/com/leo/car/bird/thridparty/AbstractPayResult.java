/*
 * Runnable base that keeps an MmPayFee and the raw result code for a subclass's run() to act on.
 */
package com.leo.car.bird.thridparty;

abstract class AbstractPayResult implements Runnable {

	final MmPayFee fee;
	protected int resultCode = 0;

	public AbstractPayResult(MmPayFee fee, int code) {
		this.fee = fee;
		this.resultCode = code;
	}

}
