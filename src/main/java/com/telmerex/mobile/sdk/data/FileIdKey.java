package com.telmerex.mobile.sdk.data;

/** Finds a file by its project and hex file id. */
public class FileIdKey {
    public final long projectId;
    public final String fileId;

    public FileIdKey(long projectId, String fileId) {
        this.projectId = projectId;
        this.fileId = fileId;
    }

    public boolean matches(FileHandle handle) {
        return handle.projectId == projectId && fileId.equalsIgnoreCase(handle.fileName);
    }

    @Override
    public String toString() {
        return projectId + "/" + fileId;
    }
}
