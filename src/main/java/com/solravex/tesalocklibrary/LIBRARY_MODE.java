/*
 * Enumerates the two library modes, production and test.
 */
package com.solravex.tesalocklibrary;

public enum LIBRARY_MODE {
    PRODUCTION,
    TEST
}
