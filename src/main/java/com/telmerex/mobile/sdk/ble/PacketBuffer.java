package com.telmerex.mobile.sdk.ble;

import java.nio.ByteBuffer;

/**
 * Buffer holding packet data together with its length and format.
 */
public final class PacketBuffer {

  /**
   * Element buffer which can be used by the characteristic.
   */
  public ByteBuffer buffer = null;
  /***
   * Indicator of available bytes.
   */
  public int length    = Short.MAX_VALUE;
  public int format    = 0x7FFF;

  /**
   * Method to read out if the stored or received data is valid. PacketBuffer is not
   * synchronized!
   * @return True if the length is set, the format is 16 and a buffer is present.
   */
  public final boolean isValid() {
    boolean bufferOk = false;
    // Length and format both start at 0x7FFF, so a new buffer stays invalid until length is set
    // and format is 16.
    if (length != 0x7FFF && format == 16 && buffer != null) {
      bufferOk = true;
    }
    return bufferOk;
  }
}
