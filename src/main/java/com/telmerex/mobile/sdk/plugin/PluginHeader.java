package com.telmerex.mobile.sdk.plugin;

import com.telmerex.mobile.sdk.common.FileId;

/** The header of a plugin file: the file it is for (or its alias) and the radios it may use. */
public class PluginHeader {
    public FileId fileId;
    public FileId aliasFileId;
    public boolean useAlias;
    /** Bit 0: BLE, bit 1: HCE. */
    public int interfaceFlags;
}
