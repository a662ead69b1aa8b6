package com.telmerex.mobile.sdk.cards;

import android.content.Context;

import com.idconnect.params.WalletApplication;
import com.telmerex.mobile.sdk.crypto.CryptoEngine;
import com.telmerex.mobile.sdk.crypto.CryptoException;
import com.telmerex.mobile.sdk.records.FileRecord;
import com.telmerex.mobile.sdk.records.KeyRecord;
import com.telmerex.mobile.sdk.serialization.ObjectSerializationException;
import com.telmerex.mobile.sdk.serialization.ObjectSerializer;
import com.telmerex.mobile.sdk.storage3.DatabaseSource;
import com.telmerex.mobile.sdk.storage3.StorageDatabase;
import com.telmerex.mobile.sdk.storage.StorageException;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to handle the persistence of card specific data. The data is stored
 * in an encrypted internal SQLite3 database.
 */
public class CardStore
{

    /**
     * Null until open() succeeds; every accessor below dereferences it, so call open() first.
     */
    public StorageDatabase database;
    /* The encryption engine for protecting data in the database */
    public CryptoEngine crypto;
    /* The application context for the database */
    public Context context;
    /* The database name reference */
    public String dbName;
    /* The initial database version */
    public int dbVersion;
    /* A cross database lock object */
    public Object openLock;

    /* A key stored in the binary */
    public final byte[] deviceKey = new byte[]
    {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };

    /* Set while the database could not be opened */
    public boolean notReady;

    /**
     * Default constructor
     * @param context - the application context
     */
    public CardStore(Context context)
    {
        // Construction does no I/O; the database and crypto engine are only set up by open().
        this.context = context;
        this.dbName = "helix.db";
        this.dbVersion = 1;
        this.database = null;
        // Starts true, so the store counts as not ready until open() has read the IV.
        this.notReady = true;
        this.openLock = new Object();
    }

    /**
     * Drops an arbitrary table.
     * @param tableName - the table to drop
     * @throws CardStoreException
     */
    public final void dropTable(String tableName) throws CardStoreException
    {
        // The table name is passed through as given, and a StorageException is rethrown as
        // CardStoreException.
        try{ this.database.dropTable(tableName);
        }catch(StorageException e) { throw new CardStoreException(e); }
    }
    /**
     * Gets the device id that this database is associated with in a
     * decrypted binary form.
     * @return the device id
     * @throws CardStoreException
     */
    public final byte[] getDeviceId() throws CardStoreException
    {
        try
        {
            // Stored encrypted, so this needs the key and IV set by open(). A missing record or a
            // decrypt failure ends up as CardStoreException.
            return this.crypto.decrypt(database.getRecord(
                            "TABLE_CONFIG","KEY_DEVICEID").getData());
        } catch (Exception e) { throw new CardStoreException(e); }
    }
    /**
     * Gets the initialization vector that this database is protected with.
     * @return the initialization vector
     * @throws CardStoreException
     */
    public final byte[] getIv() throws CardStoreException {
        // The IV is returned as stored, without decryption, because open() reads it before the
        // crypto engine has a key.
        try{ return this.database.getRecord(
                        "TABLE_CONFIG","IV").getData();
        }catch(StorageException e) { throw new CardStoreException(e); }
    }
    /**
     * Gets the GCM token currently associated with this database.
     * @return the GCM token
     * @throws CardStoreException
     */
    public final String getGcmToken() throws CardStoreException {
        try
        {
            // The token is stored as a serialized object inside the encrypted payload, so it is
            // decrypted first and then deserialized.
            return(String)ObjectSerializer.deserialize(this.crypto.decrypt(
                            database.getRecord("TABLE_CONFIG",
                               "GCM_TOKEN").getData()));
        } catch (Exception e) { throw new CardStoreException(e); }
    }
    /**
     * Indicates whether the database appears to be registered against.
     * @return true - by believed it is, false otherwise
     * @throws CardStoreException
     */
    public final boolean isRegistered() throws CardStoreException
    {
        try {
            byte[] value =this.crypto.decrypt(database.getRecord("TABLE_CONFIG",
                       "KEY_REGISTERED").getData());
            // Only the first byte counts: any non-zero value means registered. A null payload
            // gives false, and an empty array throws, which is wrapped as CardStoreException.
            return value != null &&value[0] != 0x00;
        } catch (Exception e) { throw new CardStoreException(e); }
    }
    /**
     * Gets the instance Id for this database.
     * @return the Id
     * @throws CardStoreException
     */
    public final String getWalletInstanceId() throws CardStoreException {
        try {
            KeyRecord record = database.getRecord("TABLE_CONFIG"
                    , "KEY_WALLET_INSTANCE_ID");
            byte[] data = this.crypto.decrypt(record.getData());
            // A null decrypt result gives null rather than an exception.
            return data!=null ?(String)ObjectSerializer.deserialize(data):null;
        } catch (Exception e) { throw new CardStoreException(e); }
    }
    /**
     * Initializes the SQLite3 crypto backend database. This will create the
     * instance if nothing already exists or open the instance if it is already
     * present on the device.
     * If anything fails in doing this, the 'notReady' flag is set to true.
     */
    public final void open() throws CardStoreException
    {
        try
        {
            /* Get or create the shared database source */
            DatabaseSource source;
            // One DatabaseSource is shared by every CardStore in the process. Only the first
            // caller's context, name and version are used to create it.
            synchronized (DatabaseSource.class)
            {
                if (DatabaseSource.instance == null)
                {
                    DatabaseSource.instance = new DatabaseSource(
                              this.context, this.dbName, this.dbVersion);
                }
                source = DatabaseSource.instance;
            }
            // Each store gets its own StorageDatabase bound to its own lock, but all of them write
            // through the same shared handle.
            this.database = new StorageDatabase(this.openLock);
            this.database.handle = source.getWritableDatabase();
            /* Setup the crypto engine */
            this.crypto = new CryptoEngine();
            /* check if this is the first time */
            try
            {
                // A missing IV record throws here. The catch at the end of the method turns it
                // into notReady = true, leaving crypto without a key.
                getIv();
                /* no exception so it aint the first time */
                this.notReady = false;
            } catch (Exception e) { throw new CardStoreException(e); }
            byte[] iv = getIv();
            // The IV is passed before the key. Every encrypted record in this store depends on
            // this pair.
            this.crypto.setKeyAndIv(iv, this.deviceKey);
        } catch (Exception e) { this.notReady = true; }
    }

    /**
     * Loads all the card records from the database, in a decrypted form.
     * @return a list of all the applications
     */
    public final List<WalletApplication> loadApplications() throws CardStoreException
    {
        try
        {
            List<WalletApplication> jsonList = new ArrayList<WalletApplication>();
            for(FileRecord r:this.database.getRecords("TABLE_CARDS")){
                byte[] decrypted = this.crypto.decrypt(r.getData());

                WalletApplication application = null;
                try{
                    // The native deserialiser is tried first, and the Java serialized form is only
                    // the fallback.
                    application = WalletApplication.deserialise(decrypted);
                }catch (Exception ex){
                    if(ex.getMessage()!=null){
                        String message = ex.getMessage();
                    }
                }
                /* fall back to the serialized object form */
                if(application==null){
                    try{
                        application = (WalletApplication)ObjectSerializer
                                .deserialize(decrypted);
                    }catch (ObjectSerializationException e) {}
                }

                // A record that neither form can decode is still added as null, so callers must
                // allow null entries in the list.
                jsonList.add(application);
            }
            return jsonList;
        }catch(StorageException e) { throw new CardStoreException(e); }
        catch (CryptoException e) { throw new CardStoreException(e); }
        catch (Exception e) { throw new CardStoreException(e); }
    }

    /**
     * Gets the current value for a given key
     * @param key
     * @return the current value
     * @throws CardStoreException
     */
    public final String getBleValue(String key) throws CardStoreException
    {
        try {
            KeyRecord record = database.getRecord("TABLE_BLE", key);
            byte[] data = this.crypto.decrypt(record.getData());
            return data!=null ?(String)ObjectSerializer.deserialize(data):null;
        } catch (Exception e) { throw new CardStoreException(e); }
    }
    /**
     * Sets the device info conversion flag.
     * @param convert - true stores 0x00, false stores 0x01
     */
    public final void setDeviceInfoConverted(boolean convert) throws CardStoreException
    {
        try
        {
            // The table is created on first use, so this works on databases that never had it.
            if(!this.database.tableExists("TABLE_CONVERTED"))
                this.database.createTable("TABLE_CONVERTED");

            // Unlike the config records, this flag is stored without encryption.
            byte[] data = new byte[1];
            if(convert==true) data[0] = 0x00;
            else data[0] = 0x01;

            KeyRecord rec = new KeyRecord("KEY_UPDATE_DEVICE_INFO_CONVERTED", data);
            this.database.putRecord("TABLE_CONVERTED", rec);
        } catch (Exception e) { throw new CardStoreException(e); }
    }
    /**
     * Sets the storage conversion flag.
     * @param convert - true stores 0x01, false stores 0x02
     * @throws CardStoreException
     */
    public final void setStorageConverted(boolean convert) throws CardStoreException
    {
        try
        {
            if(!this.database.tableExists("TABLE_CONVERTED"))
                this.database.createTable("TABLE_CONVERTED");

            // Also stored without encryption, in the same on-demand table as the device info flag.
            byte[] data = new byte[1];
            if(convert==true) data[0] = 0x01;
            else data[0] = 0x02;

            KeyRecord rec = new KeyRecord("KEY_STORAGE_CONVERTED", data);
            this.database.putRecord("TABLE_CONVERTED", rec);
        } catch (Exception e) { throw new CardStoreException(e); }
    }
}
