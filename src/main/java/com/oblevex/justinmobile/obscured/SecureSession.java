/*
 * Holds a three-state machine and the byte helpers used around it: checksum, pad and AES encrypt.
 * The machine starts in READY, and openSessStep1 moves it to AUTH_STEP_1. Chained after that step,
 * openSessError returns to READY and openSessCompleted leads to IN_SESSION. encrypt uses
 * sessionKey, which must be assigned before the call, with an all-zero 16-byte IV.
 */
package com.oblevex.justinmobile.obscured;

import java.security.SecureRandom;
import java.util.Arrays;

public class SecureSession {

    public final Logger logger = LoggerHelper.createLogger(SecureSession.class);
    public StateMachine<SessionState2> stateMachine;
    public SessionState2 sessionState;

    public byte[] sessionKey;
    public byte[] challenge;
    public byte[] nonce;
    public byte[] iv;
    public SecureRandom random;
    public MobileProtocolHandler transport;

    public enum SessionStatus implements StateType {
        READY,
        AUTH_STEP_1,
        IN_SESSION
    }

    public enum SessionEvent implements EventType {
        openSessStep1, openSessCompleted, openSessError
    }

    public SecureSession(MobileProtocolHandler transport) {
        super();
        final StateMachineBuilder<SessionState2> builder = new StateMachineBuilder<SessionState2>(SessionStatus.READY);
        final Transition authStep = new StateMachineBuilder.TransitionStart(SessionEvent.openSessStep1)
                .to(SessionStatus.AUTH_STEP_1);
        final Transition errorTransition = new StateMachineBuilder.TransitionStart(SessionEvent.openSessError)
                .to(SessionStatus.READY);
        errorTransition.end();
        final StateMachineBuilder.TransitionStart completedStart =
                new StateMachineBuilder.TransitionStart(SessionEvent.openSessCompleted);
        authStep.chainFrom(new Transition[]{
                errorTransition,
                new Transition(completedStart.stateId, SessionStatus.IN_SESSION, true)
        });
        this.stateMachine = builder.chainTransitions(new Transition[]{authStep});
        stateMachine.executor = new SerialExecutor2();
        this.sessionState = new SessionState2();

        stateMachine.start(false, sessionState);
        this.transport = transport;

        this.iv = new byte[16];
        Arrays.fill(iv, (byte) 0x00);
        random = new SecureRandom();
    }

    /**
     * Folds each byte in as its low nibble, then its high nibble, into a 16-bit value that starts
     * at 0x6363. The result is returned low byte first, so empty input gives {0x63, 0x63}.
     */
    public final byte[] checksum(byte[] data) {
        int c = 0x6363;
        for (int i = 0; i < data.length; i++) {
            int q;
            q = (c ^ data[i]) & 0xF;
            c = (c >> 4) ^ (q * 0x1081);
            // The shift sign-extends negative bytes, but the 0xF mask keeps only the high nibble.
            q = (c ^ (data[i] >> 4)) & 0xF;
            c = (c >> 4) ^ (q * 0x1081);
        }
        c = c & 0xFFFF;
        return new byte[]{(byte) (c & 0xFF), (byte) ((c >> 8) & 0xFF)};
    }

    /**
     * Always appends at least one byte: 0x80, then zeros up to the next multiple of 16. For
     * example, 5 bytes become 16 with 0x80 at index 5, and 16 bytes become 32 with 0x80 at index
     * 16.
     */
    public final byte[] pad(byte[] source) {
        if (source.length % 16 != 0) {
            byte[] target = new byte[source.length + (16 - source.length % 16)];
            Arrays.fill(target, (byte) 0x00);
            System.arraycopy(source, 0, target, 0, source.length);
            target[source.length] = (byte) 0x80;
            return target;
        } else {
            byte[] target = new byte[16];
            Arrays.fill(target, (byte) 0x00);
            target[0] = (byte) 0x80;
            return ByteUtils.concat(source, target);
        }
    }

    /**
     * Any exception from AesCipher is rethrown as ApduException with a fixed message, dropping the
     * original cause.
     */
    public final byte[] encrypt(byte[] data) {
        try {
            return AesCipher.encryptAes(data, sessionKey, iv);
        } catch (Exception e) {
            throw new ApduException("SSP Error - encrypt error");
        }
    }

    public class SessionState2 extends StatefulTask {

    }

}
