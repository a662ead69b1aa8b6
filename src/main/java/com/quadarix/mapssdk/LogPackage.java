/*
 * Gson-serialized batch of log entries for one session, stamped with the API key and its creation
 * time. Entries are added until isFull reports 2000 entries or one minute since creation. toJson2
 * produces the body that is posted or stored.
 */
package com.quadarix.mapssdk;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class LogPackage {

    @SerializedName( "sessionId" )
    public String                sessionId;

    @SerializedName( "packageStart" )
    private long                packageStart;

    @SerializedName( "packageEnd" )
    public long                 packageEnd;

    @SerializedName( "apiKey" )
    public String               apiKey;

    @SerializedName( "entries" )
    private List<LogEntry>      entries;

    @SerializedName( "sessionData" )
    public SessionData          sessionData;


    public LogPackage(SessionData sessionData, String apiKey) {
        // Initial capacity matches the 2000-entry limit in isFull, so the list need not grow
        // before the package is full.
        this.entries = new ArrayList<>( 2000 );
        this.sessionData = sessionData;
        // The id is the creation time in milliseconds as a string; LogManager also uses it as the
        // stored file name.
        this.sessionId = String.valueOf(System.currentTimeMillis() );
        this.packageStart = System.currentTimeMillis();
        this.apiKey = apiKey;
    }



    public final void addEntry(LogEntry entry ) {
        entries.add( entry );
    }


    public final boolean isFull()
    {
        // Example: 150 entries in a package created 61,000 ms ago count as full, because the time
        // limit is reached.
        boolean countReached = ( entries.size() >= 2000 );
        boolean timeReached = ( ( System.currentTimeMillis() - packageStart ) >= 60000L );
        return ( countReached ||  timeReached );

    }


    public final String toJson2()
    {
        Gson gson = new Gson();
        return gson.toJson( this );
    }
}
