package com.telmerex.mobile.sdk.reader;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.core.FileStore;
import com.telmerex.mobile.sdk.plugin.PluginHeader;
import com.telmerex.mobile.sdk.plugin.TagLookupException;

import java.util.HashMap;
import java.util.Map;

/** The reader side of the SDK: the plugin files readers may ask for, by file id. */
public class ReaderDriver {
    public final FileStore storage;
    private final Map<FileId, PluginHeader> headers = new HashMap<>();
    private boolean running;

    public ReaderDriver(FileStore storage) {
        this.storage = storage;
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
        headers.clear();
    }

    public synchronized void addFile(PluginHeader header) {
        headers.put(header.fileId, header);
        storage.registerFile(header.fileId);
    }

    /** The header of the file; with alias, also files that have it as their alias. */
    public synchronized PluginHeader findFile(FileId fileId, boolean alias) throws TagLookupException {
        if (!running) {
            throw new TagLookupException("Reader driver not started");
        }
        PluginHeader header = headers.get(fileId);
        if (header == null && alias) {
            for (PluginHeader candidate : headers.values()) {
                if (fileId.equals(candidate.aliasFileId)) {
                    return candidate;
                }
            }
        }
        if (header == null) {
            throw new TagLookupException("No file " + fileId);
        }
        return header;
    }
}
