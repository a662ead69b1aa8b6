package com.telmerex.mobile.sdk.data;

/** Finds a file by its project and file definition name. */
public class FileNameKey {
    public final long projectId;
    public final String fileDefinitionName;

    public FileNameKey(long projectId, String fileDefinitionName) {
        this.projectId = projectId;
        this.fileDefinitionName = fileDefinitionName;
    }

    public boolean matches(FileHandle handle) {
        return handle.projectId == projectId && fileDefinitionName.equals(handle.defaultName);
    }

    @Override
    public String toString() {
        return projectId + "/" + fileDefinitionName;
    }
}
