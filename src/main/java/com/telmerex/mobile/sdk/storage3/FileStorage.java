package com.telmerex.mobile.sdk.storage3;

import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.model.RecordData;
import com.telmerex.mobile.sdk.records.FileRecord;
import com.telmerex.mobile.sdk.records.KeyRecord;
import com.telmerex.mobile.sdk.records.LcMessage;
import com.telmerex.mobile.sdk.storage.StorageException;

import java.util.ArrayList;
import java.util.List;

/** Tables of records (keys, files, messages) that the SDK keeps. */
public interface FileStorage {
    void beginTransaction() throws StorageException;

    void commit() throws StorageException;

    void endTransaction() throws StorageException;

    int countRows(String table) throws StorageException;

    void dropTable(String table) throws StorageException;

    int deleteMarkedRows(String table) throws StorageException;

    void createIndex(String table) throws StorageException;

    void createTable(String table) throws StorageException;

    void enableAutoVacuum() throws StorageException;

    int markOldestRows(String table, int count) throws StorageException;

    boolean tableExists(String tableName) throws StorageException;

    void removeById(String table, long id) throws StorageException;

    long createBlankRecord() throws StorageException;

    List<Integer> loadFileIds(String table) throws StorageException;

    List<LcMessage> loadLcMessages(String table) throws StorageException;

    KeyRecord loadKeyRecord(String table, int id) throws StorageException;

    void updateLcMessage(String table, LcMessage record) throws StorageException;

    void saveRecord(String table, RecordData record) throws StorageException;

    void updateFileRecord(String table, FileRecord record) throws StorageException;

    ArrayList<FileRecord> loadFileRecords(String table) throws StorageException;

    long saveFile(FileHandle sdkFile) throws StorageException;

    KeyRecord loadUnsupported(String table, String val0) throws StorageException;

    void storeUnsupported(String table, String filename) throws StorageException;
}
