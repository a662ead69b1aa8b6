/*
 * Collects log entries into packages for the current session and sends them to a log endpoint
 * built from the API key. Unsent packages are written to a per-key log directory for later upload.
 * init must run first: it creates the session, the first package and the upload URL, and until
 * then logEntry ignores entries. A full package is posted at once and replaced. flush closes the
 * current package, writes pending packages to storage, uploads every stored file and ends the
 * session. Whenever the config disables logging, stored logs are purged instead.
 */
package com.quadarix.mapssdk;

import android.content.Context;

import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class LogManager
{

    private static final String TAG = "ao";

    /**
     * Packages not yet confirmed as sent or stored; it can hold null after flush, and the write
     * loop skips null entries.
     */
    private List<LogPackage>    pendingPackages;
    private LogPackage          currentPackage;
    private SessionData         session;
    private LoggingConfig       config;
    private String              uploadUrl;

    /**
     * Created lazily in getInstance without locking.
     */
    private static LogManager   instance;


    public static LogManager getInstance()
    {
        if ( instance == null ) {
            instance = new LogManager();
        }
        return instance;
    }

    private LogManager() {

        uploadUrl = null;
        pendingPackages = new ArrayList<>();
        // A fresh config has eventLoggingEnabled false, so nothing is persisted or uploaded until
        // setConfig supplies one that enables it.
        config = new LoggingConfig();
    }

    /**
     * Checks run in order: storage ready, logging allowed (otherwise purge), upload URL set, API
     * key set. Only then is each file in the log directory read and posted. Each request's
     * callback deletes its file on 200 and purges all logs on 403; other statuses leave the file
     * for a later attempt.
     */
    private void uploadPackages() {
        if (!CacheHelper.isInitialized()) {
            dbglog.LogW(TAG, "FileManager is not initialized - skipping upload");
            return;
        }

        if (config == null || !config.eventLoggingEnabled) {
            dbglog.LogW(TAG, "Logging is not enabled, purging logs");
            purgeLogs();
            return;
        }

        if (uploadUrl == null || uploadUrl.isEmpty()) {
            return;
        }

        if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - skipping upload");
            return;
        }

        // find log files from storage and send them to the server
        CacheHelper.getInstance();
        File[] files = CacheHelper.getDirectory(getLogDirectory()).listFiles();

        for (File f : files) {

            CacheHelper.getInstance();
            // Files that read as null are skipped without sending a request.
            LogPackage pkg = CacheHelper.readObject(f.getName(), getLogDirectory(), LogPackage.class );

            if (pkg != null) {

                ApiRequest.Builder requestbuilder = new ApiRequest.Builder(uploadUrl);
                requestbuilder.method = ApiRequest.HttpMethod.POST;
                requestbuilder.contentType = ApiRequest.ContentType.JSON;
                requestbuilder.body = pkg.toJson2();


                HttpClient.send(requestbuilder.build(), (call, url1, statusCode, responseBody) -> {

                    if (statusCode != 200) {
                        if (statusCode == 403) {
                            // We are forbidden from sending, so we
                            // shouldn't keep any more logs.
                            purgeLogs();
                        }
                    } else {

                        // This package was sent successfully, so we remove it
                        // from storage as well.
                        CacheHelper.getInstance();
                        // f is captured by the lambda, so the file deleted is the one this request
                        // was built from.
                        CacheHelper.delete(f.getName(), getLogDirectory());
                    }
                });
            }
        }
    }

    /**
     * Deletes every file in the current API key's log directory; it is skipped when storage is not
     * ready or the key is empty, since the directory path depends on the key.
     */
    private static void purgeLogs()
    {
        if (!CacheHelper.isInitialized()) {
            return;
        }

        if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - cannot remove logs");
            return;
        }

        CacheHelper.getInstance();
        File[] files = CacheHelper.getDirectory(getLogDirectory()).listFiles();

        for (File f : files) {
            CacheHelper.getInstance();
            CacheHelper.delete(f.getName(), getLogDirectory());
        }
    }

    /**
     * True if any stored package carries the current API key; files that fail to parse as JSON are
     * deleted along the way.
     */
    private static boolean hasOldLogs()
    {
        if (!CacheHelper.isInitialized()) {
            return false;
        }

        if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - cannot find old logs");
            return false;
        }

        CacheHelper.getInstance();
        File[] files = CacheHelper.getDirectory(getLogDirectory()).listFiles();

        for (File f : files) {
            LogPackage pkg;

            try {
                CacheHelper.getInstance();
                pkg = CacheHelper.readObject(f.getName(), getLogDirectory(), LogPackage.class);
            } catch (JsonSyntaxException e) {
                CacheHelper.getInstance();
                CacheHelper.delete(f.getName(), getLogDirectory());
                continue;
            }

            if (pkg != null && pkg.apiKey != null && pkg.apiKey.equals(QuadaRix.getAPIKey())) {
                return true;
            }
        }
        return false;
    }

    private static String getLogDirectory() {
        // One directory per API key, e.g. key abc gives the relative path abc/logs, so different
        // keys keep separate log files.
        return QuadaRix.getAPIKey() + File.separator + "logs";
    }

    /**
     * Stamps the close time on the current package, queues it, and writes each queued package to a
     * file named by its session id. The queue is cleared only if every entry was written, and a
     * null entry counts as unwritten. It then uploads stored files and ends the session, after
     * which logEntry drops entries until init runs again.
     */
    public final void flush( ) {

        if (currentPackage != null) {
            currentPackage.sessionData.closedAt = DateUtils.currentTimestamp();
        }
        pendingPackages.add( currentPackage );

        if (!CacheHelper.isInitialized()) {
            dbglog.LogW(TAG, "FileManager is not initialized - skipping persisting");
        } else if (config == null || !config.eventLoggingEnabled) {
            // We have been disabled since upload, skip persisting.
        } else if (QuadaRix.getAPIKey().isEmpty()) {
            dbglog.LogW(TAG, "API key is not set - skipping persisting");
        } else {
            int originalSize = pendingPackages.size();

            int writes = 0;
            for (LogPackage pkg : pendingPackages) {
                if (pkg != null ) {
                    CacheHelper.getInstance();
                    File f = CacheHelper.writeObject(pkg.sessionId, getLogDirectory(), pkg );

                    if ( f != null ) {
                        if ( f.exists() ) {
                            writes++;
                        }
                    }
                }
            }
            if (writes == originalSize) {
                pendingPackages.clear();
            }
        }
        uploadPackages();

        currentPackage = null;
    }


    /**
     * When the package reaches 2000 entries or 60 seconds since it started, it is stamped, queued,
     * posted, and a new package for the same session begins; the check only runs as entries
     * arrive.
     */
    public final void logEntry(LogEntry entry ) {

        // if flushed entries, don't accept more
        if ( null == currentPackage ) {
            return;
        }

        currentPackage.addEntry(entry );

        if ( currentPackage.isFull() ) {
            currentPackage.packageEnd = System.currentTimeMillis();
            pendingPackages.add( currentPackage );
            sendPackage( currentPackage );
            currentPackage = new LogPackage( session , QuadaRix.getAPIKey() );
        }
    }


    /**
     * A null context leaves the manager inactive.
     */
    public final void init(Context context) {

        if ( context == null ) {
            return;
        }

        session = new SessionData( context );
        session.startedAt = DateUtils.currentTimestamp();
        session.sessionUuid = UUID.randomUUID().toString();

        currentPackage = new LogPackage( session, QuadaRix.getAPIKey() );

        String apiKey = QuadaRix.getAPIKey();
        // An empty key yields an empty URL, which uploadPackages and sendPackage treat as nothing
        // to send.
        uploadUrl = apiKey.isEmpty() ? apiKey : "https://api.quadarix.com/" + apiKey + "/api/logPackage";

        // If we started after a crash there may be logs still present from the last session.
        // So we try to upload to make room.
        if (hasOldLogs()) {
            uploadPackages();
        }
    }

    /**
     * The config is stored even when null; a null or disabling config purges stored logs at once,
     * and persisting and sending are skipped while it stays that way.
     */
    public final void setConfig(LoggingConfig config) {

        this.config = config;
        if (config == null) {
            dbglog.LogW(TAG, "New LoggingConfig is null - assuming logging not allowed");
            purgeLogs();
        } else if (!config.eventLoggingEnabled) {
            dbglog.LogW(TAG, "New LoggingConfig does not allow logging, purging logs");
            purgeLogs();
        }
    }

    /**
     * Posts one package. Statuses 200, 403, 412 and 451 drop it from the queue and purge stored
     * logs. Any other status tries to write it to storage and drops it from the queue once the
     * file exists.
     */
    private void sendPackage( LogPackage pkg ) {

        if (config == null || !config.eventLoggingEnabled) {
            purgeLogs();
            return;
        }

        if (uploadUrl == null || uploadUrl.isEmpty()) {
            return;
        }

        ApiRequest.Builder requestbuilder = new ApiRequest.Builder(uploadUrl);
        requestbuilder.method = ApiRequest.HttpMethod.POST;
        requestbuilder.contentType = ApiRequest.ContentType.JSON;
        requestbuilder.body = pkg.toJson2();


        HttpClient.send(requestbuilder.build(), (call, url, statusCode, responseBody) -> {

            if (statusCode == 200 || statusCode == 403 || statusCode == 412 || statusCode == 451) {
                // Remove the package from the buffer even if the request failed
                // to prevent sending it on every sent package.
                pendingPackages.remove(pkg);
                // We yank all logs if we send successfully as well, for the case
                // that part of the loggers resending failed, we still want all logs.
                purgeLogs();
                return;
            }

            // For any other status the package is written to storage whenever storing is allowed.
            if ( !CacheHelper.isInitialized() ) {
                dbglog.LogW(TAG, "FileManager is not initialized - skipping persisting");
            } else if (config == null || !config.eventLoggingEnabled) {
                // We have been disabled since upload, skip persisting.
            } else if (QuadaRix.getAPIKey().isEmpty()) {
                dbglog.LogW(TAG, "API key is not set - skipping persisting");
            } else {
                CacheHelper.getInstance();
                File f = CacheHelper.writeObject(pkg.sessionId, getLogDirectory(), pkg );

                if ( f != null ) {
                    if ( f.exists() ) {
                        pendingPackages.remove(pkg);
                    }
                }
            }
        });
    }



    /**
     * Joins as filter,query when both strings are non-empty, e.g. a and b give a,b. With only the
     * filter non-empty, the filter is used alone; otherwise the query object is appended through
     * its toString.
     */
    public static String buildQueryString( MPQuery query, MPFilter filter )
    {
        final StringBuilder queryString = new StringBuilder();

        String queryOrId = query.toQueryString();
        String filterCategories = filter.toQueryString();

        if (filterCategories.length() == 0 || queryOrId.length() == 0 ) {
            if (filterCategories.length() != 0) {
                queryString.append(filterCategories);
            } else {
                queryString.append(query);
            }
        } else {
            queryString.append(filterCategories).append(",").append(queryOrId);
        }

        return queryString.toString();
    }


    /**
     * Active from init until flush; a full package is replaced immediately, so the session stays
     * active across package boundaries.
     */
    public final boolean isSessionActive()
    {
        return ( null != currentPackage );
    }


}
