/*
 * Final BaseRecord subclass whose only addition is a public, mutable label string.
 */
package com.oblevex.justinmobile.obscured;

public final class LabeledRecord extends BaseRecord {

    public String label;
}
