/*
 * Base for receivers that hold an Android Context, a BLE service and a ConnectionState shared with
 * their owner. Subclasses supply the BroadcastReceiver. stop() clears the running and connected
 * flags, then unregisters that receiver and swallows any failure.
 */
package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.model.MobileKey;

public abstract class BaseReceiver implements ReceiverContract {

     public Context context;

     public boolean enabled;

     public JustinBleService bleService;

     /**
      * Shared with whoever passed it in, so stop() changes flags that other holders also read.
      */
     public ConnectionState state;

     /**
      * Left null by the constructor; a subclass must assign and register it before stop() can
      * unregister it.
      */
     public BroadcastReceiver receiver;

     public MobileKey mobileKey;

     public BaseReceiver(Context context, JustinBleService ConnectableService, ConnectionState state){
          this.enabled = true;
          this.context = context;

          this.bleService = ConnectableService;
          this.state = state;

     }

     public void stop(){
          this.state.setRunning(false);
          this.state.setConnected(false);
          this.unregisterReceiverSafely();
     }

     /**
      * Returns true once the context has unregistered the receiver, or false when that call
      * throws, for example because the receiver was never registered.
      */
     public final boolean unregisterReceiverSafely(){
          try {
               this.context.unregisterReceiver(this.receiver);
               return true;
          }catch (Exception ex){
               return false;
          }
     }
}
