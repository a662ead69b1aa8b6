/*
 * Serves a byte-command protocol where the first byte picks Open, Close, ReadTag or WriteTag, and
 * a two-state machine (READY, CONNECTED) decides which commands are accepted. Open carries 8 bytes
 * that parseKeyPayload extends with a CRC and encodes into an alphanumeric string used to find a
 * MobileKey through keyProvider. ReadTag and WriteTag then act on that key's tags, subject to each
 * tag's authenticated flag, its access flags and the caller's elevated argument. Close stores a
 * status byte in tag eleven and returns the machine to READY. mobileKey and keyLoaded are shared
 * state set by the constructor or by Open and read by every tag operation.
 */
package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import com.google.common.primitives.UnsignedInteger;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MobileProtocolHandler {

    /**
     * One-byte codes that begin every response processCommand returns, whether built by
     * encodeStatus, encodeResponse or a literal one-byte array.
     */
    public enum Status {
        SUCCESS((byte)0),
        GENERIC_ERROR((byte)1),
        NOT_FOUND((byte)2);

        private byte code;

        Status(byte code) { this.code = code; }

        public final byte getCode() {
            return this.code;
        }
    }

    /**
     * Chosen from the first command byte: 0x00 Open, 0x01 Close, 0x02 ReadTag, 0x03 WriteTag.
     */
    public enum CommandType {
        Open,
        Close,
        ReadTag,
        WriteTag
    }

    /**
     * States of stateMachine; processCommand reads the current one back from sessionContext rather
     * than tracking it itself.
     */
    public enum ConnectionState implements StateType { READY, CONNECTED }

    public enum ConnectionEvent implements EventType { onOpen, onClose }

    public final Logger logger = LoggerHelper.createLogger(MobileProtocolHandler.class);
    public class SessionContext extends StatefulTask {}

    /**
     * Passed to start and to every dispatch, so it carries the machine's current state that
     * processCommand switches on.
     */
    public SessionContext sessionContext;
    public StateMachine<SessionContext> stateMachine;

    /**
     * The constructor uses transport only to decide whether to open the session and preload a key;
     * key lookups go through keyProvider.
     */
    public KeyProvider transport;
    public KeyProvider2 keyProvider;

    /**
     * Null until the constructor or a successful Open loads a key; readKeyTag, writeKeyTag,
     * writeAuditRecord and updateStatusByte throw ApduException while it is null.
     */
    public MobileKey mobileKey = null;
    /**
     * Set true when the constructor loads a key, or taken from findKey's second value on Open;
     * writeKeyTag stores ordinary tags only when it is true.
     */
    public boolean keyLoaded;

    /**
     * Builds the READY/CONNECTED machine with a serial executor, starts it on a fresh context, and
     * for transports other than MobileKeyManager opens the session and loads a key at once.
     */
    public MobileProtocolHandler(KeyProvider transport, KeyProvider2 keyProvider) {
        this.transport = transport;
        this.keyProvider = keyProvider;

        // READY --onOpen--> CONNECTED --onClose--> READY
        StateMachineBuilder<SessionContext> builder = new StateMachineBuilder<>(ConnectionState.READY);
        Transition openTransition = new StateMachineBuilder.TransitionStart(ConnectionEvent.onOpen).to(ConnectionState.CONNECTED);
        Transition closeTransition = new StateMachineBuilder.TransitionStart(ConnectionEvent.onClose).to(ConnectionState.READY);
        closeTransition.build();
        openTransition.chainFrom(new Transition[]{closeTransition});
        this.stateMachine = builder.chainTransitions(new Transition[]{openTransition});
        this.stateMachine.executor = new SerialExecutor2();

        // Initialize the Context for the state machine
        sessionContext = new SessionContext();
        // The machine must be started with sessionContext before any dispatch, since
        // processCommand later reads the state back from this same object.
        this.stateMachine.start(false, sessionContext);

        // Simulate the connection opening
        if (!(transport instanceof MobileKeyManager)) {
            // Moving to CONNECTED here means a later Open command is refused with GENERIC_ERROR; a
            // StateException from the dispatch is ignored.
            try {
                this.stateMachine.dispatch(ConnectionEvent.onOpen, true, sessionContext);
            } catch (StateException e) {
                /* ignored */
            }

            // Try as soon as possible to load the key
            try {
                // If getMobileKey throws, keyLoaded keeps its default false and mobileKey stays
                // null, so tag commands and Close will throw ApduException.
                this.mobileKey = this.keyProvider.getMobileKey();
                this.keyLoaded = true;
            } catch (Exception e) {
                e.getLocalizedMessage();
                mobileKey = null;
            }
        }
    }

    //
    // APDU handling
    //

    public final byte[] processCommand(byte[] commandApdu, boolean elevated) {
        // Dispatch has two levels: the first byte picks the command, then the current state
        // decides whether it is allowed. For example, {0x02, 0x05} in CONNECTED reads tag 0x05,
        // while the same bytes in READY return {0x01}, the GENERIC_ERROR code.
        Status status = Status.GENERIC_ERROR;
        CommandType commandType = CommandType.Open;

        ByteUtils.bytesToHex(commandApdu);

        // An empty array is rejected with ApduException before its first byte is read; unknown
        // first bytes are rejected the same way just below.
        if (commandApdu.length < 1) {
            throw new ApduException("Invalid JustIN Mobile Protocol Command size");
        }

        switch(commandApdu[0]) {	// Command number
            case 0x00:
                commandType = CommandType.Open;
                ByteUtils.bytesToHex(commandApdu);
                break;

            case 0x01:
                commandType = CommandType.Close;
                ByteUtils.bytesToHex(commandApdu);
                break;

            case 0x02:
                commandType = CommandType.ReadTag;
                ByteUtils.bytesToHex(commandApdu);
                break;

            case 0x03:
                commandType = CommandType.WriteTag;
                ByteUtils.bytesToHex(commandApdu);
                break;

            default:
                throw new ApduException("Invalid JustIN Mobile Protocol Command Tag");
        }

        // Close, ReadTag and WriteTag run only in CONNECTED; READY accepts only Open.
        ConnectionState connectionState = (ConnectionState) sessionContext.getState();

        try {
            switch (connectionState) {
                case READY:
                    // Any command other than Open in READY gets the single byte GENERIC_ERROR and
                    // leaves the state unchanged.
                    if (commandType == CommandType.Open) {
                        ByteUtils.bytesToHex(commandApdu);

                        // Open must be exactly 9 bytes: the 0x00 tag plus the 8 key bytes that
                        // parseKeyPayload copies from offsets 1 to 8.
                        if (commandApdu.length != 9) {
                            status = Status.GENERIC_ERROR;
                        } else if (commandApdu[0] != 0x00) {
                            status = Status.GENERIC_ERROR;
                        } else {
                            status = Status.SUCCESS;
                        }

                        byte[] responseApdu;
                        if (status == Status.SUCCESS) {
                            // A NOT_FOUND lookup is still sent back; the response is one status
                            // byte either way.
                            status = parseKeyPayload(commandApdu);
                            responseApdu = encodeStatus(status);
                        } else {
                            responseApdu = encodeResponse(new Pair<Status, byte[]>(status, new byte[0]));
                        }

                        ByteUtils.bytesToHex(responseApdu);
                        // onOpen is dispatched whatever the status, so a malformed or NOT_FOUND
                        // Open still moves the machine to CONNECTED.
                        stateMachine.dispatch(ConnectionEvent.onOpen, false, sessionContext);
                        return responseApdu;
                    } else {
                        byte[] responseApdu = encodeStatus(Status.GENERIC_ERROR);
                        return responseApdu;
                    }
                // Open is refused here; Close, ReadTag and WriteTag each check their length before
                // touching mobileKey.
                case CONNECTED:
                    Pair<Status, byte[]> response;

                    switch (commandType) {
                        case Open:
                            byte[] responseApdu = encodeStatus(Status.GENERIC_ERROR);

                            return responseApdu;

                        case Close:
                            ByteUtils.bytesToHex(commandApdu);

                            // Close must be exactly 2 bytes: 0x01 plus the new status byte that
                            // updateStatusByte stores in tag eleven.
                            if (commandApdu.length != 2) {
                                status = Status.GENERIC_ERROR;
                            } else if (commandApdu[0] != 0x01) {
                                status = Status.GENERIC_ERROR;
                            } else {
                                status = Status.SUCCESS;
                            }

                            byte[] closeResponseApdu;
                            if (status == Status.SUCCESS) {
                                // updateStatusByte throws ApduException when no key is loaded;
                                // otherwise the reply is {0x00}.
                                status = updateStatusByte(commandApdu);

                                closeResponseApdu = new byte[]{Status.SUCCESS.getCode()};
                            } else {
                                closeResponseApdu = new byte[]{status.getCode()};
                            }

                            ByteUtils.bytesToHex(closeResponseApdu);

                            // onClose is dispatched even after a length error, so any Close
                            // returns the machine to READY.
                            stateMachine.dispatch(ConnectionEvent.onClose, false, sessionContext);
                            return closeResponseApdu;

                        case ReadTag:
                            ByteUtils.bytesToHex(commandApdu);

                            // ReadTag is exactly 2 bytes, 0x02 and a one-byte tag id; only a
                            // SUCCESS reply carries the tag bytes after the status byte.
                            if (commandApdu.length != 2) {
                                status = Status.GENERIC_ERROR;
                            } else if (commandApdu[0] != 0x02) {
                                status = Status.GENERIC_ERROR;
                            } else {
                                status = Status.SUCCESS;
                            }

                            byte[] readResponseApdu;
                            if (status == Status.SUCCESS) {
                                response = readKeyTag(commandApdu, elevated);
                                readResponseApdu = encodeResponse(response);
                            } else {
                                readResponseApdu = encodeResponse(new Pair<Status, byte[]>(status, new byte[0]));
                            }

                            ByteUtils.bytesToHex(readResponseApdu);

                            return readResponseApdu;

                        case WriteTag:
                            ByteUtils.bytesToHex(commandApdu);

                            // WriteTag needs at least the 0x03 and the tag byte; everything from
                            // offset 2 on is the value, so {0x03, 0x05} writes an empty array.
                            if (commandApdu.length < 2) {
                                status = Status.GENERIC_ERROR;
                            } else if (commandApdu[0] != 0x03) {
                                status = Status.GENERIC_ERROR;
                            } else {
                                status = Status.SUCCESS;
                            }

                            byte[] writeResponseApdu;
                            if (status == Status.SUCCESS) {
                                status = writeKeyTag(commandApdu, elevated);

                                writeResponseApdu = new byte[]{status.getCode()};
                            }
                            else {
                                writeResponseApdu = new byte[]{status.getCode()};
                            }

                            ByteUtils.bytesToHex(writeResponseApdu);

                            return writeResponseApdu;
                    }
            }
        }
        catch (StateException e) {
            e.getLocalizedMessage();
            throw new ApduException(e.getLocalizedMessage());
        }

        throw new ApduException("Unrecognized JustIN Mobile Protocol Stack status");
    }

    /**
     * Takes command[1..8], appends a CRC-16 (reflected polynomial 0x8408, initial value 0xFFFF,
     * final XOR 0xFFFF) low byte first to make 10 bytes, and encodes those 80 bits as characters
     * of a 62-character alphabet, 6 bits at a time. The resulting string goes to
     * keyProvider.findKey.
     */
    public final Status parseKeyPayload(byte[] command) {
        byte[] keyPayload = new byte[8];

        System.arraycopy(command, 1, keyPayload, 0, 8);

        int[] crcLUT = new int [256];

        //create CRC LUT
        for (int i = 0; i < 256; i++) {
            // Each table entry is its index shifted right 8 times, XORing 0x8408 whenever the bit
            // shifted out is 1; for example, entry 1 ends as 0x1189.
            int crc = i;

            for (int j = 0; j < 8; j++) crc = ((crc & 0x01) == 1) ? ((crc & 0xFFFF) >>> 1) ^ 0x8408 : ((crc & 0xFFFF) >>> 1);

            crcLUT[i] = crc & 0xFFFF;
        }

        //use CRC LUT
        int crc = 0xFFFF;
        for (byte b : keyPayload) {
            // Byte-wise reflected update: the low byte of crc XOR the input byte indexes the
            // table, and & 0xFF maps a negative Java byte into 0..255.
            crc = ((crc & 0xFFFF) >>> 8) ^ crcLUT[(crc ^ b) & 0xFF];
        }

        crc = crc ^ 0xFFFF;

        // Reversing byte order
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        // Low byte first, so payload[8] is crc & 0xFF and payload[9] is crc >>> 8; for example,
        // crc 0x1234 gives 0x34, then 0x12.
        byteBuffer.put((byte) (crc & 0x00FF));
        byteBuffer.put((byte) ((crc >>> 8) & 0x00FF));

        byte[] crcArray = byteBuffer.array();
        byte[] payload = new byte[10];
        System.arraycopy(keyPayload, 0, payload, 0, 8);
        payload[8] = crcArray[0];
        payload[9] = crcArray[crcArray.length - 1];

        StringBuffer resultBuffer = new StringBuffer();
        byte buf;
        ByteCursor inputBuffer = new ByteCursor(payload);
        UnsignedInteger[] outputArray = new UnsignedInteger[1];

        // Every character of the alphanumeric string represents 6 bits
        do {
            // Each outer pass copies up to 6 bits, most significant first, from bit offset
            // inputBuffer.position into the top bits of outputArray[0]. For example, a first byte
            // 0xA4 (10100100) yields 101001 in bits 7..2, which is 0xA4.
            outputArray[0] = UnsignedInteger.fromIntBits(0);
            int countBytes = 0;
            int bitCursorIn = inputBuffer.position;
            int bitUpperLimit = 6;
            int bitCursorOut = 0;
            UnsignedInteger outputArrayIdx = UnsignedInteger.fromIntBits(0);
            UnsignedInteger byteNum = UnsignedInteger.fromIntBits(bitCursorIn >> 3);
            UnsignedInteger bitNum = UnsignedInteger.fromIntBits(bitCursorIn - (bitCursorIn >> 3) * 8);

            do {
                // Iterating every position on input array
                if ((bitCursorIn - inputBuffer.position) >= bitUpperLimit) break;
                if (bitCursorIn >= inputBuffer.data.length * 8) break;

                // byteNum and bitNum split bitCursorIn into a byte index and a bit counted from
                // the most significant end; for example, cursor 13 is byte 1, bit 5, which tests
                // mask 1<<2.
                if ((inputBuffer.data[byteNum.intValue()] & (1<<(7-bitNum.byteValue()))) != 0) {
                    // Set bit at output array
                    buf = (byte)(outputArray[outputArrayIdx.intValue()].intValue() | (1<<(7-bitCursorOut)));
                    outputArray[outputArrayIdx.intValue()] = UnsignedInteger.fromIntBits(buf & 0xFF);
                } else {
                    // Reset bit at output array
                    buf = (byte)(outputArray[outputArrayIdx.intValue()].intValue() & ~(1<<(7-bitCursorOut)));
                    outputArray[outputArrayIdx.intValue()] = UnsignedInteger.fromIntBits(buf & 0xFF);
                }

                // Increment cursor position
                bitCursorIn += 1;
                countBytes += 1;

                // Increment auxiliary variables
                if (bitNum.intValue() == 7) {
                    bitNum = UnsignedInteger.fromIntBits(0);
                    byteNum = byteNum.plus(UnsignedInteger.fromIntBits(1));
                } else bitNum = bitNum.plus(UnsignedInteger.fromIntBits(1));

                if (bitCursorOut == 7) {
                    bitCursorOut = 0;
                    outputArrayIdx = outputArrayIdx.plus(UnsignedInteger.fromIntBits(1));
                } else bitCursorOut += 1;
            } while (true);

            // Recomputed as the number of bits actually taken in this pass, not bytes, and the
            // cursor moves past them.
            countBytes = bitCursorIn - inputBuffer.position;
            inputBuffer.position = bitCursorIn;

            // the last character should be zero filled
            if (countBytes != 6) {
                if (countBytes != 0) {
                    String aux = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                    // Fit the remaining bits to the low end
                    buf = (byte) (outputArray[0].intValue() >> UnsignedInteger.fromIntBits(8 - countBytes).byteValue());
                    resultBuffer.append(aux.charAt(UnsignedInteger.fromIntBits(buf).intValue()));
                }

                break;
            }

            // Six-bit values 60 to 63 do not fit the 62-character alphabet, so their top five bits
            // decide: 11111 (62, 63) gives index 0x3D ('z') and 11110 (60, 61) gives 0x3C ('y'),
            // and inputBuffer.advance() is called before the next pass.
            if ((outputArray[0].intValue() >> 3) == 31) {
                resultBuffer.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(0x3D));
                inputBuffer.advance();
                continue;
            }

            if ((outputArray[0].intValue() >> 3) == 30) {
                resultBuffer.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(0x3C));
                inputBuffer.advance();
                continue;
            }

            // A full group sits in bits 7..2, so >> 2 gives an index from 0 to 59 here.
            resultBuffer.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(UnsignedInteger.fromIntBits(outputArray[0].intValue() >> 2).intValue()));

        } while (true);

        String key = resultBuffer.toString();

        try {
            // Both parts of the pair must be non-null: the first becomes mobileKey and the second
            // keyLoaded. Otherwise NOT_FOUND leaves mobileKey as it was, while an exception clears
            // it.
            Pair<MobileKey, Boolean> key2 = this.keyProvider.findKey(key);

            if (key2.first != null && key2.second != null) {
                this.mobileKey = key2.first;
                this.keyLoaded = key2.second.booleanValue();
                return Status.SUCCESS;

            } else {
                return Status.NOT_FOUND;
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
            mobileKey = null;
            return Status.NOT_FOUND;
        }
    }

    public final byte[] encodeStatus(Status status) {
        return new byte[]{status.getCode()};
    }

    /**
     * Replaces tag eleven's value with the bytes TlvResponse exposes for data and puts the tag
     * back into keyTags; failures in that step, such as a null tag eleven, are swallowed.
     */
    public final void writeAuditRecord(byte[] data) {

        if (mobileKey == null) {
            throw new ApduException("Key wasn't retrieved on initialization");
        }

        // Unlike the errors swallowed below, an empty data array throws.
        if (data.length < 1) {
            throw new ApduException("Invalid audit and opResult size");
        }

        try {
            TagValue tagValue = mobileKey.getKeyTag(new KeyTag(KeyTag.TAG_ELEVEN));
            tagValue.rawValue = (new TlvResponse(data)).rawData;

            // Update key
            mobileKey.keyTags.put(tagValue.tag, tagValue);

        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * command[1] names the tag. An authenticated tag is returned without checking flags; otherwise
     * the tag needs READABLE, plus either elevated or READ_WITHOUT_SECURITY. A missing or
     * unreadable tag gives NOT_FOUND, and missing security gives GENERIC_ERROR.
     */
    public final Pair<Status, byte[]> readKeyTag(byte[] command, boolean elevated) {
        if (mobileKey == null) {
            throw new ApduException("No key is present or requested tag is not valid");
        }

        byte[] tagValue;

        KeyTag keyTag = new KeyTag(new byte[] {command[1]});

        Status status = Status.NOT_FOUND;

        TagValue tag = mobileKey.getKeyTag(keyTag);

        if (tag == null) {
            // encodeResponse reads the byte array only for SUCCESS, so this null yields just the
            // status byte.
            return new Pair<Status, byte[]>(status, null);
        } else if (tag.authenticated) {
            ByteUtils.bytesToHex(tag.tag.bytes);
            tag.getValueHex();
            return new Pair<Status, byte[]>(Status.SUCCESS, tag.rawValue);
        } else {
            if (!tag.accessFlags.contains(TagValue.AccessFlag.READABLE)) {
                ByteUtils.bytesToHex(tag.tag.bytes);
                return new Pair<Status, byte[]>(Status.NOT_FOUND, null);
            } else {

                if (elevated || tag.accessFlags.contains(TagValue.AccessFlag.READ_WITHOUT_SECURITY)) {
                    ByteUtils.bytesToHex(tag.tag.bytes);
                    tag.getValueHex();

                    tagValue = tag.rawValue;
                    return new Pair<Status, byte[]>(Status.SUCCESS, tagValue);
                } else {
                    ByteUtils.bytesToHex(tag.tag.bytes);

                    return new Pair<Status, byte[]>(Status.GENERIC_ERROR, null);
                }
            }
        }

    }

    /**
     * SUCCESS gives the status byte followed by the data, so (SUCCESS, {0xAB, 0xCD}) becomes
     * {0x00, 0xAB, 0xCD}; any other status gives only its code and ignores second.
     */
    public final byte[] encodeResponse(Pair<Status, byte[]> response) {
        byte[] statusCode = new byte[] {response.first.getCode()};

        if (response.first == Status.SUCCESS) {
            byte[] fullResponse = new byte[1 + response.second.length];

            System.arraycopy(statusCode, 0, fullResponse, 0, 1);
            System.arraycopy(response.second, 0, fullResponse, 1, response.second.length);

            return fullResponse;
        }
        return statusCode;
    }

    /**
     * Checks run in this order: a missing tag gives NOT_FOUND, an authenticated tag GENERIC_ERROR,
     * a tag without WRITABLE NOT_FOUND, and missing elevated or WRITE_WITHOUT_SECURITY
     * GENERIC_ERROR. Tag eleven goes to writeAuditRecord; other tags are stored only if keyLoaded
     * is true or the tag is TAG_TEN.
     */
    public final Status writeKeyTag(byte[] command, boolean elevated) {
        if (mobileKey == null) {
            throw new ApduException("No key is present or requested tag is not valid");
        }

        // The tag id is command[1] and the value is the remaining command.length - 2 bytes.
        KeyTag key = new KeyTag(new byte[] {command[1]});
        byte[] data = new byte[command.length - 2];
        System.arraycopy(command, 2, data, 0, command.length - 2);

        Status status = Status.NOT_FOUND;

        if (mobileKey == null) {
            throw new ApduException("Key wasn't retrieved on initialization");
        }

        TagValue tagValue = mobileKey.getKeyTag(key);

        if (tagValue == null) {
            return Status.NOT_FOUND;
        }

        if (tagValue.authenticated) {
            ByteUtils.bytesToHex(tagValue.tag.bytes);

            return Status.GENERIC_ERROR;
        }

        // A tag that is not writable falls through and returns the initial NOT_FOUND.
        if (!tagValue.accessFlags.contains(TagValue.AccessFlag.WRITABLE)) {
            ByteUtils.bytesToHex(tagValue.tag.bytes);
        } else {

            if (!elevated && !tagValue.accessFlags.contains(TagValue.AccessFlag.WRITE_WITHOUT_SECURITY)) {
                ByteUtils.bytesToHex(tagValue.tag.bytes);
                return Status.GENERIC_ERROR;
            } else {

                // Tag eleven is handed to writeAuditRecord, which replaces its whole value, before
                // the keyLoaded check applies.
                if (tagValue.tag.equals(new KeyTag(KeyTag.TAG_ELEVEN))) {
                    writeAuditRecord(data);
                    return Status.SUCCESS;
                }

                // Only written once a key is loaded, except for the legacy audit tag
                if (keyLoaded || key.equals(new KeyTag(KeyTag.TAG_TEN))) {
                    ByteUtils.bytesToHex(tagValue.tag.bytes);
                    ByteUtils.bytesToHex(data);

                    if (tagValue.tag.equals(new KeyTag(KeyTag.TAG_TEN))) {
                        if (mobileKey == null) {
                            throw new ApduException("Key wasn't retrieved on initialization");
                        }

                        // data must be exactly 29 bytes: bytes 0 to 12 become the 0x02 record and
                        // bytes 13 to 28 the 0x01 record.
                        if (command.length - 2 != 29) {   // 16 + Binary TLV enveloped inside 13
                            throw new ApduException("Invalid legacy audit size");
                        }

                        // Tag ten's own value is not changed. Tag eleven is rebuilt as its current
                        // first byte (or 0x00 if empty) followed by the encoded 0x02 and 0x01
                        // records. Any failure here is swallowed and SUCCESS is still returned.
                        try {
                            // destination
                            tagValue = mobileKey.getKeyTag(new KeyTag(KeyTag.TAG_ELEVEN));

                            // Build Binary TLV for legacy audit
                            byte[] binaryAudit = tagValue.rawValue;

                            byte[] binTLV = new byte[13];
                            System.arraycopy(data, 0, binTLV, 0, binTLV.length);
                            TlvRecord binaryTlv = new TlvRecord(0x02, binTLV);

                            byte[] opResult = new byte[16];
                            System.arraycopy(data, binTLV.length, opResult, 0, opResult.length);
                            TlvRecord opResultTlv = new TlvRecord(0x01, opResult);

                            ArrayList<TlvRecord> records = new ArrayList<>();
                            records.add(binaryTlv);
                            records.add(opResultTlv);

                            // Keeping the old first byte preserves the status byte that Close
                            // writes through updateStatusByte.
                            Byte auditStatus = new Byte((byte)0x00);
                            if (binaryAudit.length > 0) {
                                auditStatus = new Byte(binaryAudit[0]);
                            }

                            binaryAudit = ByteUtils.prepend(auditStatus, (new TlvCodec()).encodeTlvs(records));
                            tagValue.rawValue = (new TlvResponse(binaryAudit)).rawData;

                            // Update key
                            mobileKey.keyTags.put(tagValue.tag, tagValue);

                        }
                        catch (Exception e) {
                            e.getLocalizedMessage();
                        }

                        return Status.SUCCESS;
                    }

                    if (tagValue.tag.equals(new KeyTag(KeyTag.TAG_ELEVEN))) {
                        writeAuditRecord(data);
                        return Status.SUCCESS;
                    } else {
                        // Other tags take data as their whole new value; for example, {0x03, 0x05,
                        // 0x01, 0x02} stores {0x01, 0x02} under tag 0x05.
                        tagValue.rawValue = data;
                        status = Status.SUCCESS;
                    }

                    // Update key
                    mobileKey.keyTags.put(tagValue.tag, tagValue);

                } else {
                    // Without a loaded key, writes to other tags return NOT_FOUND and change
                    // nothing.
                    ByteUtils.bytesToHex(tagValue.tag.bytes);
                }
            }
        }

        return status;
    }

    /**
     * Writes command[1] as the first byte of tag eleven, creating a one-byte value when the
     * current one is null or empty. Failures to find or update the tag are swallowed, SUCCESS is
     * returned either way, and a 1-byte command changes nothing.
     */
    public final Status updateStatusByte(byte[] command) {

        if (mobileKey == null) {
            throw new ApduException("No key is present");
        }

        byte newStatus = -1;

        if (command.length > 1) {
            newStatus = command[1];

            try {
                TagValue tagValue = mobileKey.getKeyTag(new KeyTag(KeyTag.TAG_ELEVEN));

                if (tagValue.rawValue != null && tagValue.rawValue.length > 0) {
                    tagValue.rawValue[0] = newStatus;
                } else {
                    tagValue.rawValue = new byte[]{newStatus};
                }
                // Update key
                mobileKey.keyTags.put(tagValue.tag, tagValue);
            }
            catch (Exception e) {
                e.getLocalizedMessage();
            }
        }

        return Status.SUCCESS;
    }
}
