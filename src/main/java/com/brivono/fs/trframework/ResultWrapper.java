package com.brivono.fs.trframework;

/** A step to run on the main thread once a peripheral is connected. */
public interface ResultWrapper {
    void run();
}
