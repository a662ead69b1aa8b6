/*
 * Drives a Bluetooth LE session through connection, service discovery and a read of a
 * protocol-version characteristic, then hands the link to the handler that ProtocolHandlers builds
 * for that version. GATT broadcast intents arrive in onIntent, which updates connectionState and
 * turns them into events on protocolState. The state machine built in createStateMachine and
 * populated in setupStates runs the matching actions. The version string travels from onIntent to
 * the HANDLE_PROTOCOL_VERSION action through protocolState.label, and errors travel as a
 * JustinException in its error field.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * bleKey session handler. Establishes a connection with a device and then get the needed service
 * and characteristics to handle the underlying protocol.
 */
public class GattConnectionHandler extends BaseBleSession {
  public final Logger logger;

  {
    TagNames.tagFor(GattConnectionHandler.class);
    logger = new Logger();
  }

  public GattConnectionHandler(@NonNull final Context ctx, @NonNull final JustinBleService service,
      @NonNull final DeviceDescriptor descriptor) {
    super(ctx, service, descriptor);
  }

  @Override
  public final void onIntent(@NonNull final Intent intent) {
    final String action = intent.getAction();
    if (action != null) {

      logger.v("onIntent: " + action + ", state: " + this.protocolState.getState());
      switch (action) {
        case "com.oblevex.bluetooth.ACTION_GATT_CONNECTED":
          this.handler.removeCallbacksAndMessages(null); // connected, drop pending handler callbacks
          this.connectionState.setConnected(true);
          break;
        case "com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED":
          this.connectionState.setConnected(false);
          // A drop counts as an error only while a session is in progress; code 406 is stored
          // before the event so actions run after the transition can read it. A drop while already
          // IDLE is silent.
          if (this.protocolState.getState() != BleStateMachine.ConnectionState.IDLE) {
            logger.d("handleConnectionStateChange");
            this.protocolState.error = new JustinException(406);
            this.protocolState.sendEvent(BleStateMachine.ConnectionEvent.disconnect);
          }
          break;
        case "com.oblevex.bluetooth.ACTION_GATT_SERVICES_DISCOVERED":
          // Discovery is acted on only while the session is both running and connected; a
          // broadcast arriving in any other combination is only logged.
          if (!this.connectionState.isRunning() || !this.connectionState.isConnected()) {
            logger.w(String
                .format("Triggered connectedWithServices when running: %s and connected: %s",
                    this.connectionState.isRunning(), this.connectionState.isConnected()));
          } else {
            logger.d("stateMachine.getState(): " + this.protocolState.getState().name());
            this.protocolState.sendEvent(BleStateMachine.ConnectionEvent.connectedWithServices);
          }
          break;
        case "com.oblevex.bluetooth.ACTION_DATA_AVAILABLE":
          // The reply is expected as six characters: a two-character prefix and a four-character
          // version, e.g. "010001" splits into "01" and "0001".
          final String protocolVersion = intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
          logger.v("Protocol version: " + protocolVersion);
          if (this.protocolState.getState() == BleStateMachine.ConnectionState.READ_PROTOCOL_INFO) {
            // A six-character reply with a prefix other than "01" sends no event and leaves the
            // machine in READ_PROTOCOL_INFO; any other length sends unexpectedResponse.
            if (protocolVersion.length() == 6) {
              final String versionPrefix = protocolVersion.substring(0, 2);
              final String protocolVersionValue = protocolVersion.substring(2);
              if (versionPrefix.compareTo("01") == 0) {
                final byte[] versionBytes = HexUtils.hexToBytes(protocolVersionValue);
                ByteUtils.reverse(versionBytes);
                final String reversedVersion = ByteUtils.bytesToHex(versionBytes);
                // Kept on protocolState so the HANDLE_PROTOCOL_VERSION action can validate it
                // after the receivedProtocolInfo transition.
                this.protocolState.label = reversedVersion;

                logger.v("Successfully obtained protocol version");
                this.protocolState.sendEvent(BleStateMachine.ConnectionEvent.receivedProtocolInfo);
              }
            } else {
              this.protocolState.sendEvent(BleStateMachine.ConnectionEvent.unexpectedResponse);
            }
          } else {
            logger.e("Received protocol version but was not expected");
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public final void setupStates() {
    final StateMachine stateMachine = this.stateMachine;
    stateMachine.on(BleStateMachine.ConnectionState.IDLE, new IdleStateCallback());

    // Reports the stored error through fail, or a generic 400 when none was stored. Code 409
    // always passes true as the last argument, 406 passes true only while an enabled activeTask
    // exists, and every other code passes false.
    stateMachine.onAnyState(new StateAction<StatefulTask>() {
      @Override
      public void execute(@NonNull final StatefulTask stateMachine) {
        final JustinException e = protocolState.error;

        if (e != null) {
          switch (e.errorCode) {
            case 406:
              if (activeTask != null && activeTask.enabled) {
                fail(e, true, true);
              } else {
                fail(e, true, false);
              }
              break;
            case 409:
              fail(e, true, true);
              break;
            default:
              fail(e, true, false);
              break;
          }
        } else {
          fail(new JustinException(400), true, false);
        }
      }
    });

    // Registered through the handler registry as a STATE_LEAVE action for CONNECTING, unlike the
    // other actions here, which are registered with on(...).
    stateMachine.handlers.register(StateHandlerRegistry.HandlerType.STATE_LEAVE,
        BleStateMachine.ConnectionState.CONNECTING, null, new ConnectingLeaveCallback());
    stateMachine.on(BleStateMachine.ConnectionState.CONNECTED_WITH_SERVICES, new StateAction<LabeledRecord>() {
      @Override
      public void execute(@NonNull final LabeledRecord stateMachine) throws Exception {
        logger.d("Start reading the protocol version");
        // Moves straight on from CONNECTED_WITH_SERVICES to READ_PROTOCOL_INFO through the
        // readProtocolInfo transition chained in createStateMachine.
        stateMachine.postEvent(BleStateMachine.ConnectionEvent.readProtocolInfo);
      }
    });

    stateMachine.on(BleStateMachine.ConnectionState.READ_PROTOCOL_INFO, new StateAction<LabeledRecord>() {
      @Override
      public void execute(@NonNull final LabeledRecord stateMachine) throws Exception {
        final BleStateMachine.ConnectionEvent disconnect = BleStateMachine.ConnectionEvent.disconnect;
        logger.d("Sending protocol version read request");
        // A null list from the service is treated as empty, which falls into the error branch
        // below.
        final List<BluetoothGattService> gattServices = Optional
            .fromNullable(GattConnectionHandler.this.bleService.getSupportedGattServices()).or(new ArrayList<BluetoothGattService>());

        // Exactly one supported service is expected; zero or several lead to error 409 and a
        // disconnect.
        if (gattServices.size() == 1) {
          final BluetoothGattCharacteristic version = gattServices.get(0)
              .getCharacteristic(UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));
          // The value is expected later as ACTION_DATA_AVAILABLE in onIntent, which accepts it
          // only in READ_PROTOCOL_INFO. A refused read disconnects without setting an error, so
          // the catch-all reports 400.
          if (GattConnectionHandler.this.bleService.readCharacteristic(version)) {
            logger.d("Reading protocol version");
          } else {
            stateMachine.sendEvent(disconnect);
          }
        } else {
            logger.e("Unable to get protocol version");
            stateMachine.error = new JustinException(409);
            stateMachine.sendEvent(disconnect);
        }
      }
    });
    stateMachine.on(BleStateMachine.ConnectionState.HANDLE_PROTOCOL_VERSION, new StateAction<LabeledRecord>() {
      @Override
      public void execute(@NonNull final LabeledRecord stateMachine) throws Exception {
        final BleStateMachine.ConnectionEvent disconnect = BleStateMachine.ConnectionEvent.disconnect;
        logger.v("Protocol version read");
        String protocolVersion = protocolState.label;
        logger.d("Version read from characteristic: " + protocolVersion);
        // An empty label, or one not in ProtocolHandlers.supportedVersions, is rejected with 412
        // below.
        boolean errorOccurred = TextUtils.isEmpty(protocolState.label) || !ProtocolHandlers.isSupportedVersion(protocolState.label);
        if (errorOccurred) {
          logger.e("Version read from characteristic is incorrect.");
        }
        // The receiver is unregistered whether or not the version is valid, before any protocol
        // handler takes over the link.
        unregisterReceiver();

        if (!errorOccurred) {
          // createHandler returns null for any version it has no case for. Its switch and
          // supportedVersions must stay in step, otherwise a version passes the check above and
          // still disconnects here.
          activeTask = ProtocolHandlers.createHandler(protocolState.label, GattConnectionHandler.this.context, GattConnectionHandler.this.bleService,
              GattConnectionHandler.this.internalCallback, GattConnectionHandler.this.connectionState);
          if (activeTask == null) {
            stateMachine.sendEvent(disconnect);
            return;
          }
          activeTask.start(mobileKey);
        } else {
          stateMachine.error = new JustinException(412);
          logger.e(stateMachine.error.getMessage());
          stateMachine.sendEvent(disconnect);
        }
      }
    });
  }

  @Override
  public final void createStateMachine() {
    // Builds the machine only once; later calls keep the existing machine and any actions already
    // registered on it.
    if (this.stateMachine != null)
      return;

    final BleStateMachine.ConnectionState initial = BleStateMachine.ConnectionState.IDLE;

    final StateMachineBuilder<LabeledRecord> builder = new StateMachineBuilder<>(initial);

    // Chain: connectedWithServices leads to CONNECTED_WITH_SERVICES, readProtocolInfo to
    // READ_PROTOCOL_INFO, and receivedProtocolInfo to HANDLE_PROTOCOL_VERSION. A disconnect
    // transition back to IDLE is attached at each of these three levels, which is what every
    // sendEvent(disconnect) in setupStates relies on.
    final Transition protocolHandling = StateMachineBuilder
        .startTransition(BleStateMachine.ConnectionEvent.connectedWithServices)
        .to(BleStateMachine.ConnectionState.CONNECTED_WITH_SERVICES)
        .chainFrom(StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.readProtocolInfo)
            .to(BleStateMachine.ConnectionState.READ_PROTOCOL_INFO)
            .chainFrom(StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.receivedProtocolInfo)
                .to(BleStateMachine.ConnectionState.HANDLE_PROTOCOL_VERSION)
                .chainFrom(StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.disconnect)
                    .to(initial)),
                StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.disconnect)
                    .to(initial)),
            StateMachineBuilder.startTransition(BleStateMachine.ConnectionEvent.disconnect)
                .to(initial));
    this.stateMachine = builder.chainTransitions(protocolHandling);
    this.stateMachine.executor = new SerialExecutor();
  }
}
