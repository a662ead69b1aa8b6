/*
 * Checked failure that can carry an ATT error code. Only the constructor taking an AttErrorCode
 * sets one, so the other constructors leave getErrorCode returning null.
 */
package com.telmerex.mobile.sdk.ble;

public class AttException extends CharacteristicInitException {

  private AttErrorCode errorCode;

  public AttException(String message) {
    super(message);
  }

  public AttException(Throwable cause) {
    super(cause);
  }

  public AttException(AttErrorCode errorCode) {
    super("ATT Error:" + errorCode.toString());
    this.errorCode = errorCode;
  }

  public final AttErrorCode getErrorCode() {
    return errorCode;
  }
}
