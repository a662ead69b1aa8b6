/*
 * Holds the protocol version strings the session accepts and maps each one to the session class
 * that speaks it. It also builds the intent filter for the GATT broadcasts the session listens
 * for. GattConnectionHandler first checks a version with isSupportedVersion, then calls
 * createHandler with the same string.
 */
package com.oblevex.justinmobile.obscured;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;

/**
 * Factory for creating/analysing protocol handlers
 */
public class ProtocolHandlers {
  public final static Logger logger;

  static {
    TagNames.tagFor(ProtocolHandlers.class);
    logger = new Logger();
  }

  /**
   * Four-character versions as stored in protocolState.label; each entry needs a matching case in
   * createHandler.
   */
  public final static String[] supportedVersions = {"0100", "0200"};

  public static boolean isSupportedVersion(@NonNull final String version) {
    final int size = supportedVersions.length;
    // Scans from the end, which does not change the result; matching ignores case, unlike the
    // switch in createHandler.
    for (int i = size - 1; i >= 0; i--) {
      final String supportedVersion = supportedVersions[i];

      if (supportedVersion.equalsIgnoreCase(version)) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  public static BaseReceiver createHandler(@NonNull final String version, final Context context, final JustinBleService service,
      final SessionCallback internalCallback, final ConnectionState connectionState) {
    // Exact, case-sensitive match on the string; any other version falls through to return null.
    switch (version) {
      case "0100":
        logger.d("Start LockSession protocol for " + version);
        return new BleKeySession(context, service, internalCallback, connectionState);
      case "0200":
        logger.d("Start LockSession2 protocol for " + version);
        return new BleKeySession2(context, service, internalCallback, connectionState);
      default:
    }
    return null;
  }

  @NonNull
  public static IntentFilter createIntentFilter() {
    final IntentFilter intentFilter = new IntentFilter();

    // Includes the four actions onIntent handles plus two that its switch ignores through the
    // default branch.
    intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_CONNECTED");
    intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED");
    intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED");
    intentFilter.addAction("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR");
    intentFilter.addAction("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE");
    intentFilter.addAction("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED");
    return intentFilter;
  }
}
