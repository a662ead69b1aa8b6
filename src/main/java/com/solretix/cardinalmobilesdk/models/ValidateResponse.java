package com.solretix.cardinalmobilesdk.models;

/** The outcome of a 3-D Secure validation, handed to a CardinalValidateReceiver; no caller reads its fields yet. */
public class ValidateResponse {
}
