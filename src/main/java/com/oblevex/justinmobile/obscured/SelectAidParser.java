package com.oblevex.justinmobile.obscured;

import java.util.Arrays;
import java.util.Objects;

// Parses an ISO-7816-4 SELECT_AID packet into a stack status

public class SelectAidParser {
    public final Logger logger = LoggerHelper.createLogger(SelectAidParser.class);

    /**
     * Each code is four hex digits. Only STACK_0100 counts as success.
     */
    public enum StackStatus
    {
        STACK_UNKNOWN("FFFF"),
        STACK_0100("0100");

        private final String code;

        StackStatus(String code) {
            this.code = code;
        }

        /**
         * Returns the text 0100, which the parser converts to the bytes 01 00.
         */
        public static String getSuccessCode() {
            return STACK_0100.code;
        }

        public final byte[] toBytes() {
            // SW1 is 0x90 for STACK_0100 and 0x6F for any other stack
            return this == STACK_0100
                    ? new byte[]{ (byte) 0x90, (byte) 0x00 }
                    : new byte[]{ (byte) 0x6F, (byte) 0x00};
        }
    }

    /**
     * Parses a "SELECT_AID" packet and returns the stack status found in its last two bytes.<br>
     * On error detection, it returns STACK_UNKNOWN.
     *
     * @param data ISO-7816 APDU packet data<br>
     *             SELECT_AID packet structure:<br>
     *                [ CLA:00, INS:A4, P1:04, P2:00, LC:1..x, Data:LC ]
     * @return StackStatus enum
     */
    public final StackStatus parse(byte[] data) {
        // Any malformed input, including a null array, gives STACK_UNKNOWN instead of an
        // exception.
        try {
            return parseSelectAid(data);
        } catch (Exception e) {
            e.getLocalizedMessage();
            Objects.requireNonNull(logger);
            return StackStatus.STACK_UNKNOWN;
        }
    }

    /**
     * Throws a RuntimeException naming the first bad field. The checks run in order: length, CLA,
     * INS, P1, P2, Lc, total size.
     */
    public final StackStatus parseSelectAid(byte[] data) {
        // Check min length (header of 5 bytes)
        if (data.length >= 5) {

            // CLA
            if (data[0] == (byte) 0x00) {

                // INS: SELECT
                if (data[1] == (byte) 0xA4) {

                    // P1
                    if (data[2] == (byte) 0x04) {

                        // P2
                        if (data[3] == (byte) 0x0) {

                            // Lc - Data Field Size (min 1 byte)
                            int lc = (data[4] & 0xFF);
                            // The mask keeps Lc in 0..255, so a byte 0x80 counts as 128. Lc 0 is
                            // rejected.
                            if (lc >= 1) {

                                // Check length == must be 5 (header) + lc
                                if (data.length == 5 + lc) {

                                    // Example: with Lc 7 the packet is 5 + 7 = 12 bytes, and bytes
                                    // 10 and 11 are compared.
                                    byte[] last2bytes = new byte[2];
                                    System.arraycopy(data, data.length - 2, last2bytes, 0, 2);

                                    StackStatus stackStatus = StackStatus.STACK_0100;
                                    String successCode = StackStatus.getSuccessCode();
                                    // Compare the last two bytes with the success stack code
                                    if (Arrays.equals(last2bytes, HexUtils.hexToBytes(successCode))) {
                                        Objects.requireNonNull(logger);
                                        return stackStatus;
                                    }

                                    ByteUtils.bytesToHex(last2bytes);
                                    Objects.requireNonNull(logger);
                                    return StackStatus.STACK_UNKNOWN;
                                } else
                                    throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID packet length");
                            } else
                                throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID Lc byte");
                        } else
                            throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID P2 byte");
                    } else
                        throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID P1 byte");
                } else
                    throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID packet");
            } else
                throw new RuntimeException("Invalid ISO-7816-4 SELECT_AID packet");

        } else {
            throw new RuntimeException("Invalid ISO-7816-4 packet length");
        }
    }
}
