package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Class handling all Firebase messages related to the TESA locks
 */
public abstract class FireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Obtain client ID and calculate it's SHA-1 hash
     *
     * @param context the context to check from
     * @return the client ID hash
     * @throws ClientIdException thrown for errors in obtaining the ID
     */
    public static byte[] getClientIdHash(Context context) throws ClientIdException {
        // A missing client ID is an error. A missing SHA-1 provider instead yields an empty array,
        // which callers receive as a valid result.
        String clientId = DeviceUtils.getClientId(context);
        if (clientId == null) {
            throw new ClientIdException("Client ID is not found. This library requires internet connection");
        }
        byte[] hash;
        // The UTF-8 bytes are hashed, giving a 20-byte digest.
        byte[] clientIdBytes = clientId.getBytes(Charset.forName("UTF-8"));

        try {
            hash = sha1(clientIdBytes);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            hash = new byte[0];
        }
        return hash;
    }

    /**
     * Subtract one list from another
     *
     * @param subtracted source list
     * @param other      negative list
     * @return new list with cards in "subtracted" but not in "other"
     */
    private ArrayList<SiteCard> subtractCards(ArrayList<SiteCard> subtracted, ArrayList<SiteCard>
            other) {
        ArrayList<SiteCard> result = new ArrayList<>();
        // Cards match by siteId value only. A card with a null siteId never matches, so it always
        // stays in the result.
        for (SiteCard cSC : subtracted) {
            boolean found = false;
            for (SiteCard oSC : other) {
                if (cSC.siteId != null && oSC.siteId != null && cSC.siteId
                        .intValue() == oSC.siteId
                        .intValue()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                result.add(cSC);
            }
        }
        return result;
    }

    /**
     * Check whether the library holds the details for the site
     *
     * @param context the context from where is called
     * @return true if a registration ID is saved locally
     */
    public static boolean isRegistered(Context context) {
        return DeviceUtils.getRegistrationId(context) != null;
    }

    /**
     * Returns the 20-byte SHA-1 digest of the whole array.
     */
    public static byte[] sha1(byte[] data) throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(data, 0, data.length);
        return md.digest();
    }

    /**
     * These lifecycle overrides are final, so subclasses can only supply the card callbacks,
     * onNonTESAMessageReceived and onNewToken.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public final void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
    }

    @Override
    public final void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public final void onSendError(String msgId, Exception exception) {
        super.onSendError(msgId, exception);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        boolean isHandled = false;
        try {
            JSONObject data = new JSONObject(remoteMessage.getData());
            boolean handled = true;
            // A message counts as a site update only when it carries both site_id and site_name.
            if (data.has("site_id")
                    && data.has("site_name")) {
                // The snapshot is taken before syncing, so comparing it with the later list
                // reveals deletions and additions.
                ArrayList<SiteCard> oldCards = TESALockLib.getAvailableCards(getBaseContext());
                ArrayList<SiteCard> changedCards = DataBaseHelper.syncSiteFromJson(getBaseContext(),
                        data);
                if (changedCards.size() > 0) {
                    onCardsChanged(changedCards);
                }
                ArrayList<SiteCard> newCards = TESALockLib.getAvailableCards(getBaseContext());
                // Deleted means old minus new and added means new minus old, both compared by
                // siteId.
                onCardsDeleted(subtractCards(oldCards, newCards));
                onCardsAdded(subtractCards(newCards, oldCards));
                // refresh any remaining site
                TESALockLib.refreshCardsRemotely(getBaseContext(), null);
            } else if (DatabaseSite.isCleanDbRequested(data)) {
                TESALockLib.refreshCardsRemotely(getBaseContext(), null);
            } else {
                handled = false;
            }
            // Every parsed message is logged, whether it is a TESA message or not.
            NotificationLogger.writeLog(this, data.toString());
            isHandled = handled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including one thrown from sync or from a callback, also routes the
        // message to onNonTESAMessageReceived.
        if (!isHandled) {
            onNonTESAMessageReceived(remoteMessage);
        }
    }

    /**
     * Called when a message is received that is not recognized as a TESA-related message.
     *
     * @param remoteMessage the received message
     */
    public void onNonTESAMessageReceived(RemoteMessage remoteMessage) {

    }

    /**
     * Called when cards have been deleted.
     *
     * @param deleted array of the deleted cards
     */
    public abstract void onCardsDeleted(ArrayList<SiteCard> deleted);

    /**
     * Called when cards could have changed.
     *
     * @param updated array of data about the changed cards
     */
    public abstract void onCardsChanged(ArrayList<SiteCard> updated);

    /**
     * Called when new cards are added
     *
     * @param added array of the added cards
     */
    public abstract void onCardsAdded(ArrayList<SiteCard> added);

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Every refreshed token is persisted.
        TESALockLib.saveToken(FireBaseMessagingService.this, token);
    }
}
