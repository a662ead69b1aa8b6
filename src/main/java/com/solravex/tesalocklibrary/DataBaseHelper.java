/*
 * Keeps lock sites and site opening reports in a local SQLite database through OrmLite, at schema
 * version 6. The static helpers each open their own DataBaseHelper, do one job and close it, and
 * exceptions are printed rather than thrown. The DAO getters create their objects on first use and
 * close() clears them, so a closed helper builds new ones when next asked. syncSiteFromJson
 * decides from the JSON "type" and "app_id" values whether to create, update, revive or ignore a
 * site.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class DataBaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "lockDB.db";
    /**
     * Raising this value makes onUpgrade run on existing databases, passing the stored version as
     * oldVersion.
     */
    private static final int DATABASE_VERSION = 6;

    public Dao<DatabaseSite, Integer> siteDao = null;
    public Dao<DatabaseSiteOpeningReport, Integer> reportDao = null;

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Inserts or updates the site described by the JSON object in the local database if required
     * @return the cards of the sites that were created or updated
     */
    public static ArrayList<SiteCard> syncSiteFromJson(Context context, JSONObject jsonObject) {
        // The helper is closed after the try, so it is also closed when an exception ends the sync
        // early and the list collected so far is returned.
        DataBaseHelper dbHelper = new DataBaseHelper(context);
        ArrayList<SiteCard> sitesCreated = new ArrayList<>();
        try {
            SimpleDateFormat sdf = DatabaseSite.dateTimeFormat;
            boolean updated = false;

            // The lookup includes deleted rows, so a deleted site is found and updated in place
            // instead of being created twice.
            String remoteId = jsonObject.getString("site_id");
            DatabaseSite newSite = dbHelper.findSite(remoteId, false);

            boolean isPartial = false;
            // A "type" of "1" marks the JSON as partial and "0" as visible; any other value, or no
            // type, gives neither.
            try {
                if (jsonObject.has("type") && !jsonObject.isNull("type"))
                    isPartial = jsonObject.getString("type").equals("1");
            } catch (Exception e){
                isPartial = false;
            }

            boolean isVisible = false;
            try {
                if (jsonObject.has("type") && !jsonObject.isNull("type"))
                    isVisible = jsonObject.getString("type").equals("0");
            } catch (Exception e){
                isVisible = false;
            }

            boolean ignoreAppId = false;
            // A missing or unreadable app_id counts the same as "-1": the site is ignored when
            // new, and a deleted site is not revived.
            try {
                ignoreAppId = jsonObject.getString("app_id").equals("-1");
            } catch (Exception e) {
                ignoreAppId = true;
            }

            // A new row is created only from a full notification with a usable app_id. For
            // example, type "1" for an unknown site returns an empty list. An existing site is
            // updated only by a newer notification, and once deleted only by a visible one with a
            // usable app_id.
            if (newSite == null && !isPartial && !ignoreAppId) {
                newSite = new DatabaseSite(context, jsonObject);
                updated = true;
            } else if (newSite != null && newSite.isNewerNotification(jsonObject) && !(newSite.getIsDeleted() && (!isVisible || ignoreAppId)))
                updated = newSite.updateFromJson(context, jsonObject, isPartial);

            // Because && binds tighter than ||, a site is saved when it was updated, or when the
            // JSON is visible and the site is not deleted. A deleted site revived by a visible
            // update is saved and marked visible.
            if (newSite != null && ((isVisible && !newSite.getIsDeleted() || updated))) {
                if (isVisible)
                    newSite.markVisible();

                // markVisible runs before the save so that the visible state is written with the
                // row.
                dbHelper.getSiteDao().createOrUpdate(newSite);
                sitesCreated.add(new SiteCard(newSite));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        dbHelper.close();

        return sitesCreated;
    }

    /**
     * Returns null both when no site is pending and when the query fails; the finally block closes
     * the helper in either case.
     */
    public static DatabaseSite loadPendingCrossScriptSite(Context context) {
        DatabaseSite pending = null;

        DataBaseHelper dbHelper = new DataBaseHelper(context);

        try {
            pending = dbHelper.findPendingCrossScriptSite();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            dbHelper.close();
        }

        return pending;
    }

    /**
     * The DAO is created only on first use; close() clears it, so it is fetched again after the
     * helper is reopened.
     */
    public final Dao<DatabaseSite, Integer> getSiteDao() throws SQLException {
        if (siteDao == null)
            siteDao = this.getDao(DatabaseSite.class);

        return siteDao;
    }

    @Override
    public final void close() {
        siteDao = null;
        reportDao = null;
        super.close();
    }

    public final Dao<DatabaseSiteOpeningReport, Integer> getReportDao() throws SQLException {
        if (reportDao == null)
            reportDao = this.getDao(DatabaseSiteOpeningReport.class);

        return reportDao;
    }

    /**
     * Finds a site that has a cross script link but has not loaded it yet. With limit 1 and no
     * ordering, which one comes back is not fixed when several match.
     */
    public final DatabaseSite findPendingCrossScriptSite() throws SQLException {
        List<DatabaseSite> sites = getSiteDao().queryBuilder()
                .limit(1L)
                .where()
                .eq("hasLoadedCrossScript", false)
                .and()
                .isNotNull("crossScriptLink")
                .query();

        if (sites.size() > 0)
            return sites.get(0);

        return null;
    }

    /**
     * A failure to create either table is only printed, so the database can open with a table
     * missing.
     */
    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DatabaseSite.class);
            TableUtils.createTable(connectionSource, DatabaseSiteOpeningReport.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The steps are cumulative and each is gated on the
     * old version, so a version 1 database runs all of them in order. A new schema change needs a
     * DATABASE_VERSION bump plus a new "if (oldVersion < N)" step. A downgrade does nothing.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Nothing runs for a downgrade because oldVersion must be lower. For example, a version 3
        // database runs the steps for versions 4, 5 and 6.
        if (oldVersion < newVersion) {
            if (oldVersion < 2)
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN ota_key TEXT DEFAULT NULL");

            if (oldVersion < 3)
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN cross_scr BLOB DEFAULT NULL");

            if (oldVersion < 4) {
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN crossScriptLink TEXT DEFAULT NULL");
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN hasLoadedCrossScript INTEGER DEFAULT 0");
            }

            // This step creates the reports table through OrmLite rather than raw SQL. A failure
            // here is printed and the later steps still run.
            if (oldVersion < 5) {
                try {
                    TableUtils.createTable(connectionSource, DatabaseSiteOpeningReport.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            if (oldVersion < 6) {
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN deleted INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN full_notification_timestamp INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE sites ADD COLUMN partial_notification_timestamp INTEGER DEFAULT 0");
            }
        }
    }

    /**
     * Empties both tables, then removes one key from each of two private preference files. An
     * SQLException while clearing the tables skips the preference removal, and apply() writes the
     * changes in the background.
     */
    public final void clearAllData(Context context) {
        try {
            TableUtils.clearTable(getSiteDao().getConnectionSource(), DatabaseSite.class);
            TableUtils.clearTable(getReportDao().getConnectionSource(), DatabaseSiteOpeningReport.class);
            SharedPreferences.Editor e = context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE).edit();
            e.remove("S4ZcuyI3w7wnub14t");
            e.apply();

            e = context.getSharedPreferences("8%6JOtEYkWkTbe&!4", Context.MODE_PRIVATE).edit();
            e.remove("lb69N9Wn3$wzy%*FX");
            e.apply();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when the query fails, so callers cannot tell a failure from having no
     * reports.
     */
    public static ArrayList<DatabaseSiteOpeningReport> getAllReports(Context context) {
        DataBaseHelper dbHelper = new DataBaseHelper(context);

        ArrayList<DatabaseSiteOpeningReport> reports = new ArrayList<>();

        try {
            reports.addAll(dbHelper.getReportDao().queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        dbHelper.close();

        return reports;
    }

    public static void deleteReports(Context context, ArrayList<DatabaseSiteOpeningReport> reports) {
        DataBaseHelper dbHelper = new DataBaseHelper(context);

        // The first failed delete stops the loop. Rows deleted before it stay deleted, and the
        // rest stay in the table.
        try {
            for (DatabaseSiteOpeningReport r : reports) {
                dbHelper.getReportDao().delete(r);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        dbHelper.close();
    }

    /**
     * Get the cards of the sites that are neither deleted nor hidden
     */
    public final ArrayList<SiteCard> getVisibleSiteCards() throws SQLException {
        ArrayList<SiteCard> siteCards = new ArrayList<>();

        // Deleted rows are filtered out in SQL, but hidden sites are filtered out in Java after
        // loading, since the hidden state is read through getIsHidden.
        List<DatabaseSite> sites = getSiteDao().queryBuilder()
                .where()
                .eq("deleted", false)
                .query();

        for (DatabaseSite site : sites)
            if (!site.getIsHidden())
                siteCards.add(new SiteCard(site));

        return siteCards;
    }

    public final DatabaseSite findSite(String remoteId, boolean excludeDeleted) throws SQLException {

        // With excludeDeleted false, a deleted site can be returned; syncSiteFromJson relies on
        // this.
        Where<DatabaseSite, Integer> q = getSiteDao().queryBuilder()
                .limit(1L)
                .where()
                .eq("remote_id", remoteId);

        if (excludeDeleted)
            q = q.and()
                    .eq("deleted", false);

        List<DatabaseSite> sites = q.query();

        if (sites.size() > 0)
            return sites.get(0);

        return null;
    }

    /**
     * The lookup uses the local row id stored in the card, not the remote id; it returns null when
     * that row no longer exists.
     */
    public final LockInfo getSiteCredentials(SiteCard siteCard) throws SQLException {
        List<DatabaseSite> sites = getSiteDao().queryBuilder()
                .limit(1L)
                .where()
                .eq("id", siteCard.siteId)
                .query();

        if (sites.size() > 0)
            return new LockInfo(sites.get(0).getRemoteId(), sites.get(0).getOpenKey(), sites.get(0).getCrossScript());

        return null;
    }

    /**
     * createOrUpdate inserts a new row or updates the existing one. A failure is only printed, so
     * the caller is not told that nothing was saved.
     */
    public final void saveSite(DatabaseSite site) {
        try {
            getSiteDao().createOrUpdate(site);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
