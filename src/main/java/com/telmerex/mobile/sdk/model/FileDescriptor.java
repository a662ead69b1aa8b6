package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.common.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/** What the backend and the SDK know of a file: its name or definition, state and metadata version. */
public class FileDescriptor {
    public FileId fileName;
    public FileDefinitionId fileDefinitionId;
    public FileState fileState;
    public int metadataVersion;
    public boolean missingSeData;

    /** The form FileEntry.parse reads ("fileInfo"). */
    public static JSONObject toJson(FileDescriptor descriptor) throws ParseException, JSONException {
        if (descriptor.fileName == null && descriptor.fileDefinitionId == null) {
            throw new ParseException("A file needs a name or a definition");
        }
        JSONObject json = new JSONObject();
        if (descriptor.fileName != null) {
            json.put("fileName", descriptor.fileName.toJson());
        }
        if (descriptor.fileDefinitionId != null) {
            JSONObject definition = new JSONObject();
            definition.put("projectId", descriptor.fileDefinitionId.projectId);
            definition.put("fileDefinitionName", descriptor.fileDefinitionId.fileDefinitionName);
            json.put("fileDefinitionIdentifier", definition);
        }
        json.put("fileStateSdk", descriptor.fileState.name());
        json.put("metadataVersion", descriptor.metadataVersion);
        json.put("missingSeData", descriptor.missingSeData);
        return json;
    }
}
