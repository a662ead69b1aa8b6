/*
 * Groups three enums: a BLE link's state, how near the device is, and whether messages are
 * exchanged.
 */
package com.oblevex.justinmobile.obscured;

public class BleStates {

     public enum LinkState {
          RF3_OFF,
          RF3_INI,
          RF3_LINK,
          RF3_LOST
     }

     public enum Proximity{
          NEAR,
          REMOTE
     }

     public enum MessageMode {
          NO_MESSAGES,
          WITH_MESSAGES
     }

}
