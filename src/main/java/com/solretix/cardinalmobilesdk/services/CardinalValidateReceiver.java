package com.solretix.cardinalmobilesdk.services;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;

/** Told the outcome of a 3-D Secure validation, with the server's JWT when there is one. */
public interface CardinalValidateReceiver {
    void onValidated(ValidateResponse result, String serverJWT);
}
