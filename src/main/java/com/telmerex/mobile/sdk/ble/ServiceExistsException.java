/*
 * Wraps a cause under a fixed message that the service already exists.
 */
package com.telmerex.mobile.sdk.ble;

public class ServiceExistsException extends BleLibException {

  public ServiceExistsException(Throwable cause) {
    super("Service already exists", cause);
  }
}
