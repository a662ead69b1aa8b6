/*
 * Reacts to a SEOS credential-status push after the base class has parsed it. handleMessage logs
 * the status and, for the four lifecycle statuses, posts an endpoint refresh on EventBus. ISSUING
 * also reports progress 75. ISSUED writes a credential health entry into the current user's
 * endpoint health cache in KeyDb for each message guest id that matches an active booking, then
 * sends a metric, progress 100 and a key-issued event. REVOKING and REVOKED get only the refresh.
 */
package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.Key.AssaAbloy.CredentialStatusUpdated;
import ag.app.android.Event.Key.AssaAbloy.KeyIssuedMessage;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.KeyChain.CredentialHealthCache;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;
import ag.app.android.Model.User.User;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class SeosCredentialStatusHandler extends BaseSeosHandler implements Handler {

    @Inject
    public AGLogger logger;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public KeyDb keyDb;

    @Inject
    public Gson gson;

    public SeosCredentialStatusHandler(String message, AeroGuestApplication aeroGuestApplication) {
        super(message, aeroGuestApplication);

        preferences = aeroGuestApplication.component.preferences();
        logger = aeroGuestApplication.component.providesLoggerProvider.get();
        bookingsDb = aeroGuestApplication.component.bookingsDbProvider.get();
        keyDb = aeroGuestApplication.component.keyDbProvider.get();
        gson = aeroGuestApplication.component.provideGsonProvider.get();
    }

    @Override
    public void handleMessage() {
        logger.logI("Credential status: " + seosMessage.getCredentialStatus() + " Credential: " + seosMessage.getLabel());

        // Any other status, known or not, gets only the log line above; a null status throws here
        // because equals is called on it.
        if (seosMessage.getCredentialStatus().equals("ISSUING") ||
                seosMessage.getCredentialStatus().equals("REVOKING") ||
                seosMessage.getCredentialStatus().equals("ISSUED") ||
                seosMessage.getCredentialStatus().equals("REVOKED")) {
            EventBus.getDefault().post(new UpdateEndpointMessage());


            // There are no REVOKING or REVOKED cases, so those statuses end with the
            // UpdateEndpointMessage already posted.
            switch (seosMessage.getCredentialStatus()) {
                case "ISSUING":
                    EventBus.getDefault().post(new CredentialStatusUpdated(75));
                    break;
                case "ISSUED":

                    // With no current user the cache update is skipped, but the metric and both
                    // events below are still posted.
                    User currentUser = preferences.getCurrentUser();
                    Log.d("roomkeytest", "findAllCredentialsToCache");
                    if (currentUser != null) {
                        Log.d("roomkeytest", "findAllCredentialsToCache - user != null");
                        EndpointHealthCache endpointHealthCache = keyDb.getEndpointHealthCache(currentUser.getUserId());

                        // A user with no stored cache starts from an empty one; either way its
                        // endpoint id is then set to the message's.
                        if (endpointHealthCache == null) {
                            endpointHealthCache = new EndpointHealthCache();
                        }
                        Log.d("roomkeytest", "findAllCredentialsToCache endpointHealthCache: " + endpointHealthCache.ToString());
                        endpointHealthCache.setEndpointId(seosMessage.getEndpointId());
                        Log.d("roomkeytest", "findAllCredentialsToCache endpointHealthCache: " + endpointHealthCache.ToString());
                        final List<ReservationModel> reservationList = bookingsDb.getActiveBookingList(currentUser.getUserId());
                        if (seosMessage.getGuests() != null && !seosMessage.getGuests().isEmpty()) {
                            if (!reservationList.isEmpty()) {
                                // Every guest id is checked against every active booking. Example:
                                // guests g1 and g2 with bookings for g1 and g3 give one entry for
                                // g1 and one store. A guest matching two bookings has its entry
                                // rebuilt and the cache stored twice.
                                for (String guestId : seosMessage.getGuests()) {
                                    for (ReservationModel reservation : reservationList) {
                                        String endpointGuestId = reservation.getGuestId(preferences.getCurrentUser().getUserId());
                                        if (endpointGuestId.equals(guestId)) {
                                            String userId = currentUser.getUserId();
                                            if (endpointHealthCache.getCredentialHealthCaches() == null) {
                                                //New object
                                                endpointHealthCache.setCredentialHealthCaches(new HashMap<>());
                                            }
                                            EndpointHealth endpointHealth = new EndpointHealth("ActiveKeychainWithIssuedCredential", 100,
                                                    seosMessage.getInvitationCode(),
                                                    seosMessage.getEndpointId(),
                                                    seosMessage.getCredentialId(),
                                                    seosMessage.getLabel(),
                                                    seosMessage.getDescription(), 1);

                                            Map<String, CredentialHealthCache> credentialHealthCaches = endpointHealthCache.getCredentialHealthCaches();

                                            // The map is keyed by guest id, so a guest already in
                                            // the cache has its entry replaced rather than added
                                            // again; 100 and the status text mark the credential
                                            // as issued.
                                            credentialHealthCaches.put(guestId, new CredentialHealthCache(100, seosMessage.getCredentialId(), "ActiveKeychainWithIssuedCredential", seosMessage.getLabel(), seosMessage.getDescription()));
                                            endpointHealthCache.setCredentialHealthCaches(credentialHealthCaches);
                                            Log.d("roomkeytest", "cacheCurrentEndpointHealth endpointHealthCache: " + endpointHealthCache.ToString());
                                            Log.d("wstest", "cacheCurrentEndpointHealth endpointHealthCache: " + gson.toJson(endpointHealthCache));

                                            // Stored inside the loop, so KeyDb is written once per
                                            // matching guest and booking pair.
                                            keyDb.storeEndpointHealthCache(userId, endpointHealthCache);


                                        }
                                    }


                                }


                            }
                        }
                    }


                    // The metric is sent on every ISSUED message, whether or not any cache entry
                    // was written.
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("KeyIssued", 1);
                    }});

                    EventBus.getDefault().post(new CredentialStatusUpdated(100));
                    EventBus.getDefault().post(new KeyIssuedMessage(seosMessage.getDescription()));
                    break;
            }
        }
    }
}
