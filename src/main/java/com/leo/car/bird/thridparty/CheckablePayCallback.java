/*
 * A PayCallback that also says through checkReady() whether it can go ahead.
 */
package com.leo.car.bird.thridparty;

public abstract class CheckablePayCallback extends PayCallback
{

  public abstract boolean checkReady();
}
