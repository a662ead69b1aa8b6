/*
 * Holds two thread-shared flags, running and connected, both false at construction. Each read or
 * write goes straight to an AtomicBoolean, so callers on different threads see the latest value
 * without locking.
 */
package com.oblevex.justinmobile.obscured;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectionState {

     public final Logger logger;

     /**
      * Cleared together with running by BaseReceiver.stop().
      */
     public final AtomicBoolean connected;

     public final AtomicBoolean running;

     public ConnectionState() {
          this.logger = LoggerHelper.createLogger(ConnectionState.class);
          this.connected = new AtomicBoolean();
          this.running = new AtomicBoolean();
     }

     public final boolean isConnected() {
          return this.connected.get();
     }

     public final boolean isRunning() {
          return this.running.get();
     }

     public final void setConnected(boolean b) {
          this.connected.set(b);
     }

     public final void setRunning(boolean b) {
          this.running.set(b);
     }

}
