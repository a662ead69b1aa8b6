/*
 * Downloads a site's header logo, stores the decoded image as a private app file and updates the
 * stored site record. The response handler checks that the site still exists in the database,
 * writes the base64 payload to the file named by the logo site, marks the header as loaded and
 * saves the site. It then broadcasts a one-card list so receivers refresh. Database, JSON and file
 * errors are only logged.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.util.Base64;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class SiteLogoDownloadTask extends SiteLogoRequest {
    public final DatabaseSite site;
    public final Context context;

    @Override
    public final void onPostExecute(Object o) {
        JSONObject res = (JSONObject) o;
        super.onPostExecute(res);
        // The broadcast list holds just the logo site, and it is sent even when no image was
        // written.
        ArrayList<SiteCard> siteCards = new ArrayList<>();
        siteCards.add(new SiteCard(site));
        DataBaseHelper helper = new DataBaseHelper(context);
        try {
            // The site is read again from the database, so a site that is no longer stored gets no
            // file and no save.
            DatabaseSite storedSite = helper.findSite(site.getRemoteId(), true);
            if (res.has("img") && storedSite!=null) {
                // the image arrives as a data URI, the payload follows the comma
                String[] img = res.getString("img").split(",");
                FileOutputStream out = context.openFileOutput(site.getHeaderLogo(), Context.MODE_PRIVATE);
                out.write(Base64.decode(img[1], Base64.DEFAULT));
                out.close();
                storedSite.markHeaderLoaded();
                storedSite.setHeaderLogo(site.getHeaderLogo());
                helper.saveSite(storedSite);
            }
            TESALockLib.broadcastCards(context, siteCards);
        } catch (SQLException|JSONException|FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * requestSite goes to the request; logoSite supplies the file name and remote id.
     */
    SiteLogoDownloadTask(DatabaseSite requestSite, DatabaseSite logoSite, Context context) {
        super(requestSite);
        site = logoSite;
        this.context = context;
    }
}
