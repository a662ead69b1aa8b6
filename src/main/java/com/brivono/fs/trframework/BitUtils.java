package com.brivono.fs.trframework;

public final class BitUtils {
    public static boolean isBitSet(int value, int mask) {
        return (value & mask) == mask;
    }
}
