package com.telmerex.mobile.sdk.api.types;

/** A part of a key file that a reader reads or writes on its own. */
public interface TelmerexNeonSubFile {
}
