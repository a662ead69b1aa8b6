package com.solravex.tesalocklibrary;

/** The library was registered in another environment (mode) than the one now selected. */
public class EnvironmentChangedException extends RuntimeException {
    public final LIBRARY_MODE registered;
    public final LIBRARY_MODE current;

    public EnvironmentChangedException(LIBRARY_MODE registered, LIBRARY_MODE current) {
        super("Registered in " + registered + ", now in " + current);
        this.registered = registered;
        this.current = current;
    }
}
