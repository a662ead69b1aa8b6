/*
 * Generic result type whose only member is an enum of three codes: cancelled, correct and error
 * occurred.
 */
package com.oblevex.justinmobile.obscured;

public class OperationResult<T> {

    /**
     * Result code
     *
     */
    public enum ResultCode {
        CANCELLED,
        CORRECT,
        ERROROCCURRED
    }

}
