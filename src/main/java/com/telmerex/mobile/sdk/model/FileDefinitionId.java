/*
 * Holds the project id and definition name that FileEntry.parse reads from
 * fileDefinitionIdentifier JSON.
 */
package com.telmerex.mobile.sdk.model;

public class FileDefinitionId {
    public String fileDefinitionName;
    public long projectId;

    public FileDefinitionId(long projectId, String fileDefinitionName) {
        this.projectId = projectId;
        this.fileDefinitionName = fileDefinitionName;
    }
}
