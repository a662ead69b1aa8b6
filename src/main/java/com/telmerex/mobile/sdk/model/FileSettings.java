package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.common.FileId;

/** How readers may use a file: read, write, whether authentication is needed, and if it is a default. */
public class FileSettings {
    public final FileId fileId;
    public final boolean canRead;
    public final boolean canWrite;
    public final boolean authRequired;
    /** Readers may use the file at all. */
    public boolean accessAllowed;
    /** The file readers get when they name none. */
    public boolean isDefault;
    /** The file readers of the file's app get when they name no file. */
    public boolean isAppDefault;

    public FileSettings(FileId fileId, boolean canRead, boolean canWrite, boolean authRequired) {
        this.fileId = fileId;
        this.canRead = canRead;
        this.canWrite = canWrite;
        this.authRequired = authRequired;
        this.accessAllowed = canRead || canWrite;
    }
}
