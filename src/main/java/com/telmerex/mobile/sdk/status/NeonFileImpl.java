package com.telmerex.mobile.sdk.status;

import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValue;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;

import java.util.LinkedHashMap;
import java.util.Map;

/** The public view of a key file, made from the SDK's file handle. */
public class NeonFileImpl implements TelmerexNeonFile {
    public long projectId;
    public String fileId;
    public String fileDefinitionName;
    public TelmerexNeonFileState state;
    public boolean active;
    public final Map<String, TelmerexNeonFileMetaValue> metaData = new LinkedHashMap<>();

    static final class MetaValue implements TelmerexNeonFileMetaValue {
        final String stringValue;

        MetaValue(String stringValue) {
            this.stringValue = stringValue;
        }

        @Override
        public String getStringValue() {
            return stringValue;
        }

        @Override
        public String toString() {
            return String.valueOf(stringValue);
        }
    }

    static final class SubFile implements TelmerexNeonSubFile {
        final int index;
        final byte[] data;

        SubFile(int index, byte[] data) {
            this.index = index;
            this.data = data;
        }
    }

    @Override
    public long getLcProjectId() {
        return projectId;
    }

    @Override
    public boolean hasFileId() {
        return fileId != null;
    }

    @Override
    public String getFileId() {
        return fileId;
    }

    @Override
    public boolean hasFileDefinitionName() {
        return fileDefinitionName != null;
    }

    @Override
    public String getFileDefinitionName() {
        return fileDefinitionName;
    }

    @Override
    public TelmerexNeonFileState getFileState() {
        return state;
    }

    @Override
    public boolean isActivated() {
        return active;
    }

    /** The description from the metadata, or the file's name. */
    @Override
    public String getDescription() {
        TelmerexNeonFileMetaValue description = metaData.get("description");
        if (description != null && description.getStringValue() != null) {
            return description.getStringValue();
        }
        return hasFileId() ? fileId : fileDefinitionName;
    }

    @Override
    public Map<String, TelmerexNeonFileMetaValue> getMetaData() {
        return metaData;
    }

    @Override
    public String toString() {
        return getDescription() + " (" + state + (active ? ", active)" : ")");
    }
}
