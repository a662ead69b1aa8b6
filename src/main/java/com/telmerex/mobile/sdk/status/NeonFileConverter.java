package com.telmerex.mobile.sdk.status;

import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.file.SubFileRecord;
import com.telmerex.mobile.sdk.model.MetadataEntry;
import com.telmerex.mobile.sdk.model.MetadataValue;

/** Makes the public views of the SDK's files. */
public final class NeonFileConverter {
    public static TelmerexNeonFile convertFile(FileHandle handle) {
        NeonFileImpl file = new NeonFileImpl();
        file.projectId = handle.projectId;
        file.fileId = handle.fileName;
        file.fileDefinitionName = handle.isFile() ? null : handle.defaultName;
        file.state = TelmerexNeonFileState.valueOf(handle.state.name());
        file.active = handle.active;
        for (MetadataEntry entry : handle.metadata) {
            MetadataValue value = entry.value;
            String text = value == null ? null : value.stringValue != null ? value.stringValue
                    : value.longValue != null ? value.longValue.toString() : null;
            file.metaData.put(entry.name(), new NeonFileImpl.MetaValue(text));
        }
        return file;
    }

    public static TelmerexNeonSubFile convertSubFile(SubFileRecord record) {
        return new NeonFileImpl.SubFile(record.index, record.data);
    }
}
