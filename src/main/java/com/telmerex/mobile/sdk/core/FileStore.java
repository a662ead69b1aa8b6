package com.telmerex.mobile.sdk.core;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.data.FileHandle;
import com.telmerex.mobile.sdk.data.FileIdKey;
import com.telmerex.mobile.sdk.data.FileNameKey;
import com.telmerex.mobile.sdk.model.FileDescriptor;
import com.telmerex.mobile.sdk.model.FileEntry;
import com.telmerex.mobile.sdk.model.FileState;
import com.telmerex.mobile.sdk.storage.StorageException;
import com.telmerex.mobile.sdk.util.HexCodec;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The key files the SDK holds (from the backend), and the folder where plugin files are kept. */
public class FileStore {
    /** The folder of plugin files. */
    public String path;
    private final List<FileHandle> files = new ArrayList<>();
    private final List<FileId> registered = new ArrayList<>();

    public synchronized List<FileHandle> getAllFiles() {
        return new ArrayList<>(files);
    }

    public synchronized FileHandle findFile(FileIdKey key) throws StorageException {
        for (FileHandle handle : files) {
            if (key.matches(handle)) {
                return handle;
            }
        }
        throw notFound(key.toString());
    }

    public synchronized FileHandle findFile(FileNameKey key) throws StorageException {
        for (FileHandle handle : files) {
            if (key.matches(handle)) {
                return handle;
            }
        }
        throw notFound(key.toString());
    }

    private static StorageException notFound(String what) {
        return new StorageException(ErrorFactory.create(ErrorCode.FILE_NOT_FOUND.getCode(), "File not found: " + what, null));
    }

    public synchronized List<FileDescriptor> getFileDescriptors() throws StorageException {
        List<FileDescriptor> descriptors = new ArrayList<>(files.size());
        for (FileHandle handle : files) {
            descriptors.add(handle.toDescriptor());
        }
        return descriptors;
    }

    /** Takes a file as the backend describes it: new files are added, known ones updated, removed ones dropped. */
    public synchronized void store(FileEntry entry) throws StorageException {
        FileDescriptor descriptor = entry.descriptor;
        FileHandle incoming = new FileHandle();
        if (descriptor.fileName != null) {
            incoming.fileName = HexCodec.encode(descriptor.fileName.getBytes());
            incoming.projectId = descriptor.fileDefinitionId != null ? descriptor.fileDefinitionId.projectId : 0;
        } else if (descriptor.fileDefinitionId != null) {
            incoming.defaultName = descriptor.fileDefinitionId.fileDefinitionName;
            incoming.projectId = descriptor.fileDefinitionId.projectId;
        } else {
            throw new StorageException(ErrorFactory.create(ErrorCode.FILE_INVALID.getCode(), "File without name", null));
        }
        int index = files.indexOf(incoming);
        if (descriptor.fileState == FileState.REMOVED) {
            if (index >= 0) {
                files.remove(index);
            }
            return;
        }
        FileHandle handle = index >= 0 ? files.get(index) : incoming;
        handle.state = descriptor.fileState;
        handle.metadataVersion = descriptor.metadataVersion;
        handle.missingSeData = descriptor.missingSeData;
        if (entry.hasMetadata) {
            handle.metadata = new ArrayList<>(entry.metadataList);
        }
        if (index < 0) {
            files.add(handle);
        }
    }

    public synchronized void remove(FileHandle handle) {
        files.remove(handle);
    }

    /** Notes a plugin file that readers may ask for. */
    public synchronized void registerFile(FileId fileId) {
        if (!registered.contains(fileId)) {
            registered.add(fileId);
        }
    }

    /** The plugin files that readers may ask for. */
    public synchronized java.util.ArrayList<FileId> getFileIds() {
        return new java.util.ArrayList<>(registered);
    }

    public byte[] readFile(String folder, String name) throws IOException {
        return Files.readAllBytes(new File(folder, name).toPath());
    }
}
