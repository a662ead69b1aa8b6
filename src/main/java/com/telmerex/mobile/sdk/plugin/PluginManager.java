package com.telmerex.mobile.sdk.plugin;

import android.content.Context;

import com.telmerex.mobile.sdk.error.MessageTransport;
import com.telmerex.mobile.sdk.plugindb.EncryptedPluginTable;
import com.telmerex.mobile.sdk.plugindb.PlainPluginTable;
import com.telmerex.mobile.sdk.plugindb.PluginDatabase;
import com.telmerex.mobile.sdk.plugindb.PluginTable;
import com.telmerex.mobile.sdk.storage2.PluginStorageException;
import com.telmerex.mobile.sdk.storage2.StorageBlock;
import com.telmerex.mobile.sdk.model.RecordData;
import com.telmerex.mobile.sdk.util.HexCodec;

/**
 * Owns the plugin config, index, content and data tables and routes config reads and writes
 * through the codec and the message transport. setup() must run before any other method, because
 * format and the tables stay null until then.
 */
public class PluginManager
{
    /* The current encryption state */
    public boolean encrypted;
    /* The underlying plug in table, for the configuration */
    public PluginTable configTable = null;
    /* The underlying plug in table, opened read only */
    public PluginTable indexTable = null;
    /* The underlying plug in table, for the contents */
    public PluginTable contentTable = null;
    /* The underlying plug in table, for the data */
    public PluginTable dataTable = null;
    /* The currently active table */
    public PluginTable currentTable = null;
    /* The codec for table names and records */
    public PluginCodec format=null;
    /* The underlying message transport */
    public MessageTransport transport=null;
    /* The lock shared by the file tables */
    public Object tableLock=null;
    /* The context from the caller, used in database functions */
    public Context context;
    /* The lock for the configuration table */
    public Object configLock;
    /* The database for the configuration */
    public PluginDatabase configDb;
    /* The database for the index */
    public PluginDatabase indexDb;
    /* The database for the contents */
    public PluginDatabase filesDb;
    /* The readonly index database */
    public PluginDatabase readOnlyDb;

    /**
     * Constructor
     * @param context  - the application cotnext
     */
    public PluginManager(Context context)
    {
        this.context = context;
        this.tableLock = new Object();
        // The config table gets its own lock, while the three file tables share tableLock.
        this.configLock = new Object();
    }

    /**
     * Method to setup the handle
     * @param encrypted if run encrypted
     * @throws DatabaseException
     */
    public final void setup(boolean encrypted)
                    throws DatabaseException
    {
        try
        {
            // Fixed here for the life of the manager. readBlock uses it to choose name or index
            // lookup.
            this.encrypted = encrypted;
            if(encrypted)
            {
                // Tables and codec must exist before openDatabases(), which calls format.getDbTag
                // and open() on each table.
                this.configTable = new EncryptedPluginTable(this.configLock);
                this.contentTable = new EncryptedPluginTable(this.tableLock);
                this.dataTable = new EncryptedPluginTable(this.tableLock);
                this.indexTable = new EncryptedPluginTable(this.tableLock);
                this.format = new EncryptedPluginCodec();
            }
            else
            {
                this.configTable = new PlainPluginTable(this.configLock);
                this.contentTable = new PlainPluginTable(this.tableLock);
                this.dataTable = new PlainPluginTable(this.tableLock);
                this.indexTable = new PlainPluginTable(this.tableLock);
                this.format = new PlainPluginCodec();
            }

            /* Setup the table */
            this.currentTable = this.dataTable;
            // The config table is opened but not created here, only the three file tables are.
            openDatabases();
            this.dataTable.createTable();
            this.contentTable.createTable();
            this.indexTable.createTable();
        }catch(Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Returns the name the codec uses for a config key
     * @param key the key to transform
     * @return the key's name
     */
    public final String readString(ConfigKey key) throws DatabaseException
    {
        try{ return this.format.getConfigKey(key); }
        catch (Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Reads a string back form the configuration table
     * @param key the key to fetch
     * @return the key's value
     */
    public final String readText(ConfigKey key) throws DatabaseException
    {
        try
        {
            // getLength is passed as the transport command. The block must hold UTF-8 text.
            byte[] data = readBlock(key,true,this.format.getLength(key));
            try{ return new String(data,"UTF-8"); }
            catch (Exception e){ throw new PluginStorageException(e); }
        }catch(Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Method to open up all the databases
     * @throws DatabaseException
     */
    public final void openDatabases() throws DatabaseException
    {
        try
        {
            // Each of the four handles is a process-wide singleton, created once under the class
            // lock and shared by every manager. Three of them use the files tag but stay separate
            // instances.
            String dbName = this.format.getDbTag(PluginCodec.DbId.DB_PLUGIN_CONFIG);
            synchronized (PluginDatabase.class)
            {
                if (PluginDatabase.configInstance == null)
                    PluginDatabase.configInstance = new PluginDatabase(this.context, dbName);
                this.configDb = PluginDatabase.configInstance;
            }
            /* The files database, for encrypted support */
            dbName = this.format.getDbTag(PluginCodec.DbId.DB_PLUGIN_FILES);
            synchronized (PluginDatabase.class)
            {
                if (PluginDatabase.filesInstance == null)
                    PluginDatabase.filesInstance = new PluginDatabase(this.context, dbName);
                this.filesDb = PluginDatabase.filesInstance;
            }
            /* The files database, for reader compatibility */
            dbName = this.format.getDbTag(PluginCodec.DbId.DB_PLUGIN_FILES);
            synchronized (PluginDatabase.class)
            {
                if (PluginDatabase.indexInstance == null)
                    PluginDatabase.indexInstance = new PluginDatabase(this.context, dbName);
                this.indexDb = PluginDatabase.indexInstance;
            }
            /* The readonly database */
            dbName = this.format.getDbTag(PluginCodec.DbId.DB_PLUGIN_FILES);
            synchronized (PluginDatabase.class)
            {
                if (PluginDatabase.readOnlyInstance == null)
                    PluginDatabase.readOnlyInstance = new PluginDatabase(this.context, dbName);
                this.readOnlyDb = PluginDatabase.readOnlyInstance;
            }

            /* Open the database */
            this.configTable.open(this.configDb.getWritableDatabase());
            /* Open the database */
            this.contentTable.open(this.filesDb.getWritableDatabase());
            /* Open the database */
            this.dataTable.open(this.indexDb.getWritableDatabase());
            /* Open the database */
            this.indexTable.open(this.readOnlyDb.getReadableDatabase());

        }catch(Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Method to migrate the files from the first to second release
     * @return false if reading the version or the migration failed, true otherwise
     */
    public final boolean migrateFiles()
    {
        /* Get the data version configuration key */
        ConfigKey key = ConfigKey.kDbConfigDataVersion;
        /* The encrypted codec, used for the old table names */
        PluginCodec format = new EncryptedPluginCodec();
        /* The stored data version */
        int oldVersion;

        /* Try it just in case */
        try
        {
            /* Read the version value */
            byte[] version = readBlock(key,true, this.format.getOffset(key));
            /* Try to decode it into a number */
            try{ oldVersion = HexCodec.toInt(version); }
            catch (Exception e){ throw new PluginStorageException(e); }

        }catch(Exception e){ return false; }

        /* Migrate the files given the old version and the new version */
        if(oldVersion==1)
        {
            // Only a stored version of 1 triggers conversion. Any other readable version skips
            // straight to returning true.
            try
            {
                /* Wrap the entire conversion in a transaction to allow roll backs */
                try
                {
                    /* Get the old file table */
                    String oldFileTable =
                        format.getTableName(PluginCodec.TableId.TABLE_PLUGIN_FILES);
                    // The returned tag is not used.
                    format.getDbTag(PluginCodec.DbId.DB_PLUGIN_CONFIG);
                    /* Get the path of the data database */
                    String newDataTable = this.dataTable.getDatabasePath();
                    /* Attach the data database to the configTable table */
                    this.configTable.attachDatabase(newDataTable);

                    /* Transaction wrap the file sub selects to be sure they both
                     * are completed*/
                    this.configTable.beginTransaction();
                    /* Get the old file names, which were hex,
                       and replace them with the converted names */
                    for(String name:this.configTable.getFileNames(oldFileTable))
                    {
                        /* Get the new value */
                        String hexName = hexToBytes(name);
                        /* Sanity check */
                        if(hexName==null){ throw new
                                        PluginStorageException("" +
                                        "Error during base64 conversion " +
                                        "from old file names");
                        }
                        /* Replace them with the correct name */
                        this.configTable.renameFile(oldFileTable, name, hexName);
                    }

                    /* Transfer the old contents into the new system */
                    String query =
                                    String.format("INSERT INTO filesDb.%s " +
                                                    "SELECT id, val0, val1, " +
                                                    "val2, val3, 0 AS " +
                                                    "val4, record, id AS " +
                                                    "mainfile FROM %s",
                                                    this.format.getTableName(
                                                        PluginCodec.TableId.TABLE_PLUGIN_FILES),
                                                    oldFileTable);
                    /* Execute the query */
                    this.configTable.execute(query);
                    /* Drop the old file table */
                    this.configTable.dropTable(oldFileTable);
                    /* Write the new data version number into configTable table */
                    writeInt(key, 2);
                    /* commit */
                    this.configTable.commit();
                }
                catch(Exception e){
                    // Rollback undoes the renames, the copy, the drop and the version write
                    // together. The finally block still ends the transaction.
                    this.configTable.rollback();
                    throw new PluginStorageException("Error during conversion",e);
                }
                finally { this.configTable.endTransaction(); }

            }catch(Exception e){ return false; }
        }
        /* Always return true at least up until this point */
        return true;
    }

    /**
     * Encrypts a message and sends it through the transport
     * @param data the data to write
     * @param command the command
     */
    public final void writeMessage(RecordData data, int command)
                    throws DatabaseException
    {
        try
        {
            /* Encrypt the message with the underlying format */
            this.format.encrypt(data);
            /* Send it through the transport */
            this.transport.send(command, data);
        }catch (Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Writes a file entry into the files table of the current table
     * @param fileName the key
     * @param fileValue the value
     */
    public final void writeFileEntry(String fileName, String fileValue)
                    throws DatabaseException
    {
        PluginCodec.TableId id = PluginCodec.TableId.TABLE_PLUGIN_FILES;
        try
        {
            String table = this.format.getTableName(id);
            // Goes to currentTable, which setup() points at the data table, not the config table.
            this.currentTable.putFileEntry(table, fileName, fileValue);
        }catch (Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Writes an integer value for a config key
     * @param config the key
     * @param value the values
     */
    public final void writeInt(ConfigKey config,int value)
                    throws DatabaseException
    {
        try
        {
            int offset = this.format.getOffset(config);
            byte[] data;

            // The value is hex-encoded before the codec builds the config block.
            try{ data = HexCodec.toBytes(value); }
            catch (Exception e) { throw new PluginStorageException(e); }

            /* Write the value, sending it through the transport */
            writeBlock(this.format.encodeConfig(config, data),true,offset);

        }catch (Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Writes a String value for a config key
     * @param config the key
     * @param userValue the values
     */
    public final void writeText(ConfigKey config, String userValue)
                    throws DatabaseException
    {
        try
        {
            // getLength is passed on as the offset argument of writeBlock.
            int offset = this.format.getLength(config);
            byte[] data;

            try{ data = userValue.getBytes("UTF-8");}
            catch (Exception e) { throw new PluginStorageException(e); }

            /* Write the value, sending it through the transport */
            writeBlock(this.format.encodeConfig(config, data),true, offset);

        }catch (Exception e){ throw new DatabaseException(e); }
    }


    /**
     * Method to write a given block to the configuration table
     * @param block the block
     * @param send whether to send it over the transport or not
     * @param command the command reference in the case it must be sent
     */
    public final void writeBlock(StorageBlock block,boolean send, int command)
                    throws DatabaseException
    {
        PluginCodec.TableId id = PluginCodec.TableId.TABLE_PLUGIN_CONFIG;
        try
        {
            String table = this.format.getTableName(id);
            /* Write it to the transport if requested */
            if(send){ writeMessage(block,command); }
            /* Write it to the database */
            this.configTable.writeBlock(table, block);

        }catch (Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Method to write a given block to the configuration table
     * @param block the block
     */
    public final void writeBlock(StorageBlock block) throws DatabaseException
    {
        // Writes locally only. The data version fills the unused command argument.
        writeBlock(block, false, this.format.getDataVersion());
    }

    /**
     * Returns the block stored for a given config key
     * @param config the key
     * @param block whether the data is received through the transport
     * @param command the command reference (offset reference) used with the transport
     * @return the block data
     */
    public final byte[] readBlock(ConfigKey config, boolean block, int command)
                    throws DatabaseException
    {
        PluginCodec.TableId id = PluginCodec.TableId.TABLE_PLUGIN_CONFIG;
        StorageBlock data;

        try{
            String table = this.format.getTableName(id);
            /* Encrypted tables are looked up by name, plain ones by index */
            if(this.encrypted){
                // Encrypted config blocks are found by file name, plain ones by the row index from
                // getConfigLength.
                String name = this.format.getFileName(config);
                data = this.configTable.readBlockByName(table, name);
            }else{
                int start = this.format.getConfigLength(config);
                data = this.configTable.readBlockByIndex(table, start);
            }
            /* return the data immediately if it is not received through the transport */
            if(!block) return data.getData();
            // The stored block is handed to the transport and decrypted, and its data is read only
            // after both steps.
            return encodeMessage(data, command);

        }catch(Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Returns the block stored for a given config key
     * @param config the key
     * @return the block data
     */
    public final byte[] readBlock(ConfigKey config) throws DatabaseException
    {
        return readBlock(config, false, this.format.getDataVersion());
    }

    /**
     * Receives a message through the transport and decrypts it
     * @param data the message data
     * @param command the command
     */
    public final byte[] encodeMessage(RecordData data, int command)
                    throws DatabaseException
    {
        try
        {
            // The same object goes through receive and then decrypt, so the order matters.
            this.transport.receive(command, data);
            this.format.decrypt(data);
            return data.getData();
        }
        catch(Exception e){ throw new DatabaseException(e); }
    }

    /**
     * Convert a hex string to bytes and encode them with the codec
     * @param hex a string representing the bvalue in hex format
     * @return a string id, or null on failure
     */
    public final String hexToBytes(String hex)
    {
        try
        {
            int len = hex.length();
            byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2)
            {
                data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                                + Character.digit(hex.charAt(i+1), 16));
            }
            return HexCodec.encode(data);
        }
        catch (Exception e){ return null; }
    }

    /**
     * Method to check if the table exists
     * @param type
     * @throws DatabaseException
     */
    public final boolean exists(PluginCodec.TableId type)
    throws DatabaseException
    {
        try
        {
            String table = this.format.getTableName(type);
            // Only the config id is checked against the config table. Every other id is looked up
            // in currentTable.
            if(type==PluginCodec.TableId.TABLE_PLUGIN_CONFIG)
                return this.configTable.exists(table);
            return this.currentTable.exists(table);
        }
        catch(Exception e){ throw new DatabaseException(e); }
    }
}
