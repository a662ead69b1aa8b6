// Stand-in for the entry point of the Cardinal 3-D Secure SDK (vendored as com.solretix.cardinalmobilesdk), an outside
// payment-authentication service that can't be had here: it sets up a session for the server's token and answers a bank's
// challenge as not passed, unless a test's own call says the guest passes it.
package com.solretix.cardinalmobilesdk;

import android.app.Activity;

import com.solretix.cardinalmobilesdk.models.ValidateResponse;
import com.solretix.cardinalmobilesdk.services.CardinalInitService;
import com.solretix.cardinalmobilesdk.services.CardinalValidateReceiver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public final class Cardinal {
    private static final Cardinal INSTANCE = new Cardinal();

    /** Whether the guest passes the bank's challenge; false unless a test sets it. */
    public boolean challengePassed;

    private String serverJwt;

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    /** Opens a session for the server's token; the service gets the session's id. */
    public void init(String serverJwt, CardinalInitService service) {
        this.serverJwt = serverJwt;
        service.onSetupCompleted(UUID.nameUUIDFromBytes(serverJwt.getBytes(StandardCharsets.UTF_8)).toString());
    }

    /**
     * Runs the challenge of a transaction; the receiver gets its outcome, with a token signed for the
     * session only when the guest passed it.
     */
    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        String jwt = challengePassed && serverJwt != null
                ? Base64.getEncoder().encodeToString((serverJwt + "." + transactionId + "." + payload).getBytes(StandardCharsets.UTF_8)) : null;
        receiver.onValidated(new ValidateResponse(), jwt);
    }
}
