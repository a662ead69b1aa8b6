package com.telmerex.mobile.sdk.plugin;

import com.telmerex.mobile.sdk.error.MessageTransport;
import com.telmerex.mobile.sdk.plugindb.PluginTable;
import com.telmerex.mobile.sdk.storage2.StorageBlock;
import com.telmerex.mobile.sdk.storage2.StorageRecord;
import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.model.RecordData;

/**
 * Codec contract that maps config keys, tables and databases to names, offsets and records, and
 * encrypts or decrypts transport messages. PluginManager picks a plain or encrypted
 * implementation.
 */
public abstract class PluginCodec
{
    /**
     * Logical database ids. getDbTag turns them into the physical database names.
     */
    public enum DbId
    {
        DB_PLUGIN_CONFIG,
        DB_PLUGIN_FILES,
    }
    /**
     * Logical table ids. Each codec subclass supplies the real table name through getTableName.
     */
    public enum TableId
    {
        TABLE_PLUGIN_CONFIG,
        TABLE_PLUGIN_FILES,
    }

    /**
     * Returns the reference fo rthe data version
     * @return the data version
     */
    public abstract int getDataVersion();

    /**
     * Returns the offset for the binary block
     * @param key the key
     * @return the offset for the block
     */
    public abstract int getOffset(ConfigKey key);

    /**
     * Returns the length for the binary block
     * @param key the key
     * @return the length for the block
     */
    public abstract int getLength(ConfigKey key);

    /**
     * Method to get the proper length of a field
     * @param key - the id of the field
     * @return the length of the field
     */
    public abstract int getConfigLength(ConfigKey key) throws DatabaseException;

    /**
     * Method to get the proper name for a config key
     * @param key the key to transform
     * @return the transformed key
     */
    public abstract String getConfigKey(ConfigKey key) throws DatabaseException;

    /**
     * Method to encode the arguments in the right data structure
     * @param key the storage key
     * @param data the storage data
     */
    public abstract StorageBlock encodeConfig(ConfigKey key,byte[] data)
                    throws DatabaseException;

    /**
     * Method to build the new file storage records
     * @param id the associated file id
     * @param recordId the record id
     * @param mainId the main id
     * @param data the data
     * @return the record
     * @throws DatabaseException
     */
    public abstract StorageRecord buildRecord(
        long id,
        FileId recordId,
        FileId mainId,
        byte[] data) throws DatabaseException;

    /**
     * Method to build the new file storage records
     * @param recordId the record id
     * @param mainId the main id
     * @param data the data
     * @return the record
     * @throws DatabaseException
     */
    public abstract StorageRecord buildRecord(
                    FileId recordId,
                    FileId mainId,
                    byte[] data) throws DatabaseException;

    /**
     * Method to transform a key into a file
     * @param key the key to transform
     * @return the file name reference
     */
    public abstract String getFileName(ConfigKey key) throws DatabaseException;

    /**
     * Returns the human readable name of a table
     * @param id the id to transform
     * @return the human readable name
     */
    public abstract String getTableName(TableId id) throws DatabaseException;

    /**
     * Returns the tag of a database
     * @param id the id to transform
     * @return the database tag
     */
    public final String getDbTag(DbId id) throws DatabaseException{
        // This method is final, so every codec variant opens the same databases. A null id throws
        // NullPointerException from the switch before any case is reached.
        switch(id){
            case DB_PLUGIN_CONFIG:
                return "FHEH";
            case DB_PLUGIN_FILES:
                return "FIZF";
            // Only reachable if a constant is added to DbId without a case here.
            default:
                throw new DatabaseException("ID not found");
        }
    }

    /**
     * Method to attach the message transport to the codec
     * @param transport the message transport
     * @param table the plug in table
     */
    public abstract void attach(MessageTransport transport, PluginTable table);

    /**
     * Method to encrypt a message for transport
     * @param data the message data
     */
    public abstract void encrypt(RecordData data) throws DatabaseException;

    /**
     * Method to decrypt a message from transport
     * @param data the message data
     */
    public abstract void decrypt(RecordData data) throws DatabaseException;
}
