/*
 * Four TLV tag classes, each with a byte code from 0 to 3.
 */
package com.oblevex.justinmobile.obscured;

public enum TagClass {
	Universal((byte)0),
	Application((byte)1),
	ContextSpecific((byte)2),
	Private((byte)3);

	private final byte code;

	TagClass(byte code) {
		this.code = code;
	}

	public final byte getCode() {
		return code;
	}
}
