package com.telmerex.mobile.sdk.data;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.model.FileDefinitionId;
import com.telmerex.mobile.sdk.model.FileDescriptor;
import com.telmerex.mobile.sdk.model.FileState;
import com.telmerex.mobile.sdk.model.MetadataEntry;
import com.telmerex.mobile.sdk.util.HexCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A key file the SDK holds: either a file (named by its hex file id) or a file definition
 * (named by its definition name), in a project, with its state, flag and metadata.
 */
public class FileHandle {
    /** Database row; 0 until stored. */
    public long recordId;
    public long projectId;
    public String fileName;
    public String defaultName;
    public FileState state = FileState.REQUESTED;
    public boolean active;
    public int metadataVersion;
    public boolean missingSeData;
    public List<MetadataEntry> metadata = new ArrayList<>();

    public boolean isFile() {
        return fileName != null;
    }

    public FileDescriptor toDescriptor() {
        FileDescriptor descriptor = new FileDescriptor();
        if (isFile()) {
            descriptor.fileName = new FileId(HexCodec.decode(fileName));
        } else {
            descriptor.fileDefinitionId = new FileDefinitionId(projectId, defaultName);
        }
        descriptor.fileState = state;
        descriptor.metadataVersion = metadataVersion;
        descriptor.missingSeData = missingSeData;
        return descriptor;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileHandle)) {
            return false;
        }
        FileHandle other = (FileHandle) o;
        return projectId == other.projectId && Objects.equals(fileName, other.fileName) && Objects.equals(defaultName, other.defaultName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, fileName, defaultName);
    }

    @Override
    public String toString() {
        return "File " + projectId + "/" + (isFile() ? fileName : defaultName) + " " + state;
    }
}
