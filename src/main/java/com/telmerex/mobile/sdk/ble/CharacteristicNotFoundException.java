/*
 * Failure with a fixed message for a characteristic lookup that found nothing.
 */
package com.telmerex.mobile.sdk.ble;

public class CharacteristicNotFoundException extends CharacteristicInitException {

  public CharacteristicNotFoundException() {
    super("Characteristic not found");
  }
}
