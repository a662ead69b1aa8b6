package com.brivono.fs.trframework;

public final class ByteUtils
{
    /** Byte order value for little endian reads. */
    private static final int LITTLE_ENDIAN = 0;

    /**
     * True only when every bit of mask is set: (0b0110, 0b0100) is true and (0b0110, 0b0101) is
     * false. A mask of 0 is always true.
     */
    public static final boolean hasFlag(int input, int mask) {
        return (input & mask) == mask;
    }

    /**
     * Accepts 0..255 and throws otherwise, e.g. 256 gives "Data out of bounds, 256 > 255".
     */
    public static final void writeUInt8(byte[] bytes, int offset, int value) throws IllegalArgumentException {
        final int MIN_VALUE = 0x00;
        final int MAX_VALUE = 0xFF;

        if (value < MIN_VALUE) {
            throw new IllegalArgumentException(ByteUtils.describeOutOfBounds(value, MIN_VALUE, '<'));
        }

        if (value > MAX_VALUE) {
            throw new IllegalArgumentException(ByteUtils.describeOutOfBounds(value, MAX_VALUE, '>'));
        }

        int result = 0;
        int newValue = value;

        // Saves the first 8 bits to the result (byte 0)
        int singleMask = 0xFF;
        result |= (newValue & singleMask);

        bytes[offset] = (byte)result;
    }

    /**
     * Accepts 0..65535 and always writes to indexes 0 and 1, low byte first: 0x1234 gives {0x34,
     * 0x12}.
     */
    public static final void writeUInt16(byte[] bytes, int value) throws IllegalArgumentException {
        final int MIN_VALUE = 0x00;
        final int MAX_VALUE = 0xFFFF;

        if (value < MIN_VALUE) {
            throw new IllegalArgumentException(ByteUtils.describeOutOfBounds(value, MIN_VALUE, '<'));
        }

        if (value > MAX_VALUE) {
            throw new IllegalArgumentException(ByteUtils.describeOutOfBounds(value, MAX_VALUE, '>'));
        }

        {
            int result = 0;
            int tempValue = value;

            // Saves the first 8 bits to the result (byte 0)
            int singleMask = 0xFF << (0 * 8);
            result |= tempValue & singleMask;

            bytes[0] = (byte)(result >> (0 * 8));
        }

        {
            int result = 0;
            int tempValue = value;

            // Saves 8 bits (byte 1) to the internal result
            int singleMask = 0xFF << (1 * 8);
            result |= (tempValue & singleMask);

            // Saves 8 bits (byte 1) to the external result
            bytes[1] = (byte)(result >> (8 * 1));
        }

    }

    /**
     * Order 0 reads low byte first and any other order reads high byte first: {0x34, 0x12} gives
     * 0x1234 or 0x3412. The 0xFF mask undoes Java's signed bytes, so 0xFF reads as 255, not -1.
     */
    public static final int readUInt16(int order, byte[] bytes, int offset) {
        int result = 0;

        int singleMask = 0xFF;

        if (order == LITTLE_ENDIAN) {
            // Save 8 bits (byte 0)
            result |= (bytes[offset + 0] & singleMask) << (0 * 8);
            // Save 8 bits (byte 1)
            result |= (bytes[offset + 1] & singleMask) << (1 * 8);
        } else {
            // Save 8 bits (byte 1)
            result |= (bytes[offset + 1] & singleMask) << (0 * 8);
            // Save 8 bits (byte 0)
            result |= (bytes[offset + 0] & singleMask) << (1 * 8);
        }

        return result;
    }

    /**
     * Always high byte first, whatever the order elsewhere: {0x01, 0x02, 0x03} gives 0x010203.
     */
    public static final int readUInt24(byte[] bytes, int offset) {
        byte[] data = new byte[3];
        System.arraycopy(bytes, offset, data, 0, 3);

        int result = 0;

        int singleMask = 0xFF;

        // Save 8 bits (byte 2)
        result |= (data[2] & singleMask) << (0 * 8);
        // Saves 8 bits (byte 1)
        result |= (data[1] & singleMask) << (1 * 8);
        // Save 8 bits (byte 0)
        result |= (data[0] & singleMask) << (2 * 8);

        result &= 0xFFFFFF;

        return result;
    }

    /**
     * High byte first, returned as a long so values above 0x7FFFFFFF stay positive: {0xFF, 0, 0,
     * 0} gives 4278190080.
     */
    public static final long readUInt32(byte[] bytes, int offset) {
        long result = 0;

        long singleMask = 0xFFL;

        // Save 8 bits (byte 3)
        result |= ((bytes[offset + 3] & singleMask) << (0 * 8));

        // Saves 8 bits (byte 2)
        result |= ((bytes[offset + 2] & singleMask) << (1 * 8));

        // Save 8 bits (byte 1)
        result |= ((bytes[offset + 1] & singleMask) << (2 * 8));

        // Save 8 bits (byte 0)
        result |= ((bytes[offset + 0] & singleMask) << (3 * 8));

        result &= 0xFFFFFFFFL;

        return result;
    }

    /**
     * Six BCD bytes: second, minute, hour, day, then two bytes for milliseconds, so 0x01 0x23
     * gives 1 * 100 + 23 = 123.
     */
    public static long readBcdTimestamp(byte[] bytes, int offset) {

        int second = decodeBcdByte(bytes, offset + 0);
        int minute = decodeBcdByte(bytes, offset + 1);
        int hour = decodeBcdByte(bytes, offset + 2);
        int day = decodeBcdByte(bytes, offset + 3);

        // Four BCD digits spread over two bytes
        int millisecond = decodeBcdByte(bytes, offset + 4 + 0) * 100 + decodeBcdByte(bytes, offset + 4 + 1);

        return DateFormatter.makeTimestamp(millisecond, day, hour, minute, second);
    }

    /**
     * Reads a time value expressed as 16ths of minutes.
     *
     * @param bytes An array containing the data to examine
     * @param offset The initial position in the array
     * @return A long value, whole number, expressed in milliseconds
     */
    public static final long readTimeMillis(byte[] bytes, int offset) {
        long result = 0;

        // Each unit is 3.75 seconds, so 32 gives 32 / 16 * 60000 = 120000 ms.
        long seconds = readUInt16(LITTLE_ENDIAN, bytes, offset);  // Represented as 16ths of minute!

        long milliseconds = (long) ((seconds / 16.0) * 60 * 1000); // convert to whole number of milliseconds

        long days = readUInt16(LITTLE_ENDIAN, bytes, offset + 2);

        // Done in long because days is long, so 65535 days does not overflow int arithmetic.
        milliseconds = milliseconds + (days * 24 * 60 * 60 * 1000);

        result = DateFormatter.getBaseTimeMillis() + milliseconds;

        DateFormatter.formatDate(result);
        AppLogHolder.ensureStarted();

        return result;
    }

    /**
     * 0x59 gives 59. Nibbles above 9 are not rejected: 0x1A gives 1 * 10 + 10 = 20.
     */
    public static final int decodeBcdByte(byte[] value, int offset) {
        int nibble2 = 0;
        int multiplier2 = 10;
        int mask2 = 0xF0;
        nibble2 = (value[offset] & mask2) >> 4;
        nibble2 = nibble2 * multiplier2;

        int nibble1 = 0;
        int multiplier1 = 1;
        int mask1 = 0x0F;
        nibble1 = (value[offset] & mask1) >> 0;
        nibble1 = nibble1 * multiplier1;

        return nibble2 + nibble1;
    }

    /**
     * Returns an error message indicating that a value is out of bounds.
     *
     * @param value The actual value which was determined to be out of bounds, or within bounds
     * @param boundary The defined boundary value
     * @param relationship The type of relationship which was tested against the boundary
     * @return Information about the value which was out of bounds
     */
    public static final String describeOutOfBounds(long value, long boundary, char relationship)
    {
        String errorMessage = "Data out of bounds, "
                + String.valueOf(value)
                + " "
                + relationship
                + " "
                + String.valueOf(boundary);

        return errorMessage;
    }

    private ByteUtils() {
    }
}
