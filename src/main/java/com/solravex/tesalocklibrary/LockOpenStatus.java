package com.solravex.tesalocklibrary;

/** How a lock answered an open command. */
enum LockOpenStatus {
    OPEN_OK,
    OPEN_FAILED,
    POWER_FAIL,
    TIMED_OUT
}
