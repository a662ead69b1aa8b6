package com.telmerex.mobile.sdk.plugin;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.error.MessageTransport;
import com.telmerex.mobile.sdk.model.RecordData;
import com.telmerex.mobile.sdk.plugindb.PluginTable;
import com.telmerex.mobile.sdk.storage2.StorageBlock;
import com.telmerex.mobile.sdk.storage2.StorageRecord;

/**
 * Names and records of the plugin databases, stored as they are. A config value's index and
 * command number is its key's position; the magic words mark a database as the SDK's.
 */
public class PlainPluginCodec extends PluginCodec {
    protected MessageTransport transport;
    protected PluginTable table;

    @Override
    public int getDataVersion() {
        return 2;
    }

    @Override
    public int getOffset(ConfigKey key) {
        return key.ordinal();
    }

    @Override
    public int getLength(ConfigKey key) {
        return key.ordinal();
    }

    @Override
    public int getConfigLength(ConfigKey key) throws DatabaseException {
        return key.ordinal();
    }

    @Override
    public String getConfigKey(ConfigKey key) throws DatabaseException {
        switch (key) {
            case kDbConfigMagicWord:
                return "TELMEREX-PLUGIN-CONFIG";
            case kPluginFilesMagicWord:
                return "TELMEREX-PLUGIN-FILES";
            default:
                return key.name();
        }
    }

    @Override
    public StorageBlock encodeConfig(ConfigKey key, byte[] data) throws DatabaseException {
        return new StorageBlock(getFileName(key), key.ordinal(), data);
    }

    @Override
    public StorageRecord buildRecord(long id, FileId recordId, FileId mainId, byte[] data) throws DatabaseException {
        return new StorageRecord(id, recordId, mainId, data);
    }

    @Override
    public StorageRecord buildRecord(FileId recordId, FileId mainId, byte[] data) throws DatabaseException {
        return new StorageRecord(0, recordId, mainId, data);
    }

    @Override
    public String getFileName(ConfigKey key) throws DatabaseException {
        return key.name();
    }

    @Override
    public String getTableName(TableId id) throws DatabaseException {
        return id == TableId.TABLE_PLUGIN_CONFIG ? "plugin_config" : "plugin_files";
    }

    @Override
    public void attach(MessageTransport transport, PluginTable table) {
        this.transport = transport;
        this.table = table;
    }

    @Override
    public void encrypt(RecordData data) throws DatabaseException {
    }

    @Override
    public void decrypt(RecordData data) throws DatabaseException {
    }
}
