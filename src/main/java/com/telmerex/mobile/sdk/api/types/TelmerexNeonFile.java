package com.telmerex.mobile.sdk.api.types;

import java.util.Map;

/** A key file: in a project, named by file id or by definition name, with its state and metadata. */
public interface TelmerexNeonFile {
    long getLcProjectId();

    boolean hasFileId();

    String getFileId();

    boolean hasFileDefinitionName();

    String getFileDefinitionName();

    TelmerexNeonFileState getFileState();

    boolean isActivated();

    String getDescription();

    Map<String, TelmerexNeonFileMetaValue> getMetaData();
}
