package com.brivono.fs.trframework;

/** Decides what a scan does with a peripheral it sees. */
public interface UUPeripheralFilter {

    enum Result {
        /** Report it. */
        Discover,
        /** Skip this sighting. */
        IgnoreOnce,
        /** Skip the address for the rest of the scanner's life (until cleared). */
        IgnoreForever
    }

    Result filter(UUPeripheral peripheral);
}
