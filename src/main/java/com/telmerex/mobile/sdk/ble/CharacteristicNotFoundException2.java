package com.telmerex.mobile.sdk.ble;

/**
 * Carries the fixed message only, with no cause and no error code.
 */
public class CharacteristicNotFoundException2 extends CharacteristicInitException {

  public CharacteristicNotFoundException2() {
    super("Characteristic not found");
  }
}
