/*
 * Worker thread that chooses which stored mobile key is active. It lists the keys from the SDK and
 * deactivates all of them when there are two or more. It then walks the same list and activates
 * the first key whose label equals label and whose card number equals description. On a match it
 * posts the door unlock session, logs, records a success metric and stops. With no match, or a
 * null label or description, no key is activated.
 */
package ag.app.android.Service.Key.AssaAbloy;

import android.util.Log;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class KeyListingThread extends Thread {
    private final KeyChainService service;
    private final String label;
    private final String description;

    public KeyListingThread(KeyChainService service, String label, String description) {
        super();
        this.service = service;
        this.label = label;
        this.description = description;
    }

    public final void run() {
        try {
            List mobileKeys = service.mobileKeysApi.getMobileKeys().listMobileKeys();

            if (mobileKeys != null && !mobileKeys.isEmpty()) {
                /* disable all keys first */
                if (mobileKeys.size() > 1) {
                    Log.i("wstest", "disabling keys");
                    final Iterator disableIterator = mobileKeys.iterator();

                    while (disableIterator.hasNext()) {
                        MobileKey key = (MobileKey) disableIterator.next();
                        Log.i("wstest", "Disabling key: " + key.toString());
                        service.logger.logI("Disabling key: " + key);
                        // The MobileKeys handle is fetched again on each pass; a failed
                        // deactivation is logged and the loop goes on to the next key.
                        MobileKeys mobileKeys2 = service.mobileKeysApi.getMobileKeys();
                        MobileKey mobileKey = key;

                        try {
                            mobileKeys2.deactivateKey(mobileKey);
                        } catch (MobileKeysException e) {
                            service.logger.logE("Key deactivation failed");
                        }
                    }
                }

                Log.i("wstest", "enabling keys");
                // Iterates the list fetched at the start, not a new listing taken after the
                // deactivations.
                Iterator enableIterator = mobileKeys.iterator();

                while (enableIterator.hasNext()) {
                    MobileKey key = (MobileKey) enableIterator.next();

                    try {
                        Log.i("wstest", "key: " + service.gson.toJson(key));
                        // description is compared with the card number, and a null label or
                        // description makes every key fail the match.
                        if (label != null && description != null && label.equals(key.getLabel()) && description.equals(key.getCardNumber())) {
                            // Activates through the service's mobileKeys field, while listing and
                            // deactivation go through mobileKeysApi.getMobileKeys().
                            service.mobileKeys.activateKey(key);
                            Log.d("wstest", "Activate Key: " + key);
                            service.postDoorUnlockSession();
                            service.logger.logI("Activating keys: " + key);

                            // A one-entry map sends the count 1 under the success metric name.
                            service.logger.withMetricI(new HashMap<String, Integer>() {{
                                put("KeySuccessfullyActivatedForBooking", 1);
                            }});

                            // Only the first matching key is activated.
                            break;
                        }
                    } catch (MobileKeysException e) {
                        // A failed activation is logged and the search moves on to the next key.
                        service.logger.logE("Key activation failed" + e.getCauseMessage());

                    }
                }
            }
        } catch (MobileKeysException e) {
            // If the keys cannot be listed, the thread ends without changing any key.
            e.printStackTrace();
        }
    }
}
