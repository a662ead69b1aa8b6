/*
 * Final BaseRecord subclass adding public, mutable response and label fields.
 */
package com.oblevex.justinmobile.obscured;

public final class ProfileRecord extends BaseRecord {

    public TlvResponse response;
    public String label;
}
