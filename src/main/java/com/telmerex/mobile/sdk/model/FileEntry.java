/*
 * Builds a FileEntry from one JSON object of a sync response: a required fileInfo object becomes
 * the FileDescriptor, targetPlugin must name a PluginType, and an optional metadata.meta array
 * becomes MetadataEntry items in array order. Each meta item may carry at most one of a string,
 * long or base64 value. When an item names a known system parameter and has exactly one value set,
 * that value's kind must match the parameter. A violation or a missing required field throws
 * JSONException, while unknown fileStateSdk or targetPlugin names throw IllegalArgumentException
 * from valueOf.
 */
package com.telmerex.mobile.sdk.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.telmerex.mobile.sdk.common.FileId;
import com.telmerex.mobile.sdk.common.ParseException;

public class FileEntry {
    public FileDescriptor descriptor = new FileDescriptor();
    public PluginType targetPlugin = PluginType.PL1;
    public ArrayList<MetadataEntry> metadataList = new ArrayList<>();
    /**
     * True only when metadata.meta has at least one item; an empty array leaves it false.
     */
    public boolean hasMetadata = false;

    public static FileEntry parse(JSONObject json) throws ParseException, JSONException {
        FileEntry fileEntry = new FileEntry();
        JSONObject fileInfo = json.getJSONObject("fileInfo");
        FileDescriptor descriptor = new FileDescriptor();
        if (fileInfo.has("fileName")) {
            descriptor.fileName = FileId.parse(fileInfo.getJSONObject("fileName"));
        }
        if (fileInfo.has("fileDefinitionIdentifier")) {
            JSONObject definitionJson = fileInfo.getJSONObject("fileDefinitionIdentifier");
            long projectId = definitionJson.getLong("projectId");
            String fileDefinitionName = definitionJson.getString("fileDefinitionName");
            descriptor.fileDefinitionId = new FileDefinitionId(projectId, fileDefinitionName);
        }
        // Required, like metadataVersion below; a missing key throws JSONException.
        descriptor.fileState = FileState.valueOf(fileInfo.getString("fileStateSdk"));
        descriptor.metadataVersion = fileInfo.getInt("metadataVersion");
        if (fileInfo.has("missingSeData")) {
            descriptor.missingSeData = fileInfo.getBoolean("missingSeData");
        }
        fileEntry.descriptor = descriptor;
        fileEntry.targetPlugin = PluginType.valueOf(json.getString("targetPlugin"));
        fileEntry.hasMetadata = false;
        if (json.has("metadata")) {
            // When metadata is present it must hold a meta array, otherwise getJSONObject or
            // getJSONArray throws.
            JSONArray metaArray = json.getJSONObject("metadata").getJSONArray("meta");
            for (int i = 0; i < metaArray.length(); i++) {
                // valid starts true for each item, so items without a known system param are never
                // rejected by the type check.
                boolean valid = true;
                fileEntry.hasMetadata = true;
                JSONObject metaJson = metaArray.getJSONObject(i);
                MetadataEntry entry = new MetadataEntry();
                if (metaJson.has("value")) {
                    JSONObject valueJson = metaJson.getJSONObject("value");
                    MetadataValue value = new MetadataValue();
                    if (valueJson.has("stringValue")) {
                        value.stringValue = valueJson.getString("stringValue");
                    }
                    if (valueJson.has("longValue")) {
                        value.longValue = valueJson.getLong("longValue");
                    }
                    if (valueJson.has("base64BinaryValue")) {
                        value.base64BinaryValue = valueJson.getString("base64BinaryValue");
                    }
                    // Counts how many value kinds are present, e.g. stringValue plus longValue
                    // gives 2 and fails, while exactly one or none passes.
                    int setCount = value.longValue != null ? 1 : 0;
                    if (value.stringValue != null) {
                        setCount++;
                    }
                    if (value.base64BinaryValue != null) {
                        setCount++;
                    }
                    if (setCount > 1) {
                        throw new JSONException("Multiple values set!");
                    }
                    entry.value = value;
                } else {
                    // An item without value gets an empty MetadataValue, which later counts as
                    // zero set values and so skips the type check.
                    entry.value = new MetadataValue();
                }
                if (metaJson.has("systemParamName")) {
                    String paramName = metaJson.getString("systemParamName");
                    boolean known = false;
                    // valueOf is first tried as a probe, so names not in SystemParam are left out
                    // of systemParam instead of failing the whole file.
                    try {
                        SystemParam.valueOf(paramName);
                        known = true;
                    } catch (Exception e) {
                    }
                    // Unknown system parameters are ignored
                    if (known) {
                        SystemParam param = SystemParam.valueOf(metaJson.getString("systemParamName"));
                        entry.systemParam = param;
                        if (param != null) {
                            MetadataValue value = entry.value;
                            if (value != null) {
                                int setCount = value.longValue != null ? 1 : 0;
                                if (value.stringValue != null) {
                                    setCount++;
                                }
                                if (value.base64BinaryValue != null) {
                                    setCount++;
                                }
                                // The value type is only checked when exactly one value is set
                                if (setCount == 1) {
                                    // Each parameter accepts one kind: displayName and description
                                    // a string, icon base64 data, and vcp and both RF interface
                                    // flags a long; e.g. icon with only stringValue set makes
                                    // valid false and throws "Invalid value type for system param
                                    // icon".
                                    switch (param) {
                                        case displayName:
                                            valid = value.stringValue != null;
                                            break;
                                        case icon:
                                            valid = value.base64BinaryValue != null;
                                            break;
                                        case description:
                                            valid = value.stringValue != null;
                                            break;
                                        case vcp:
                                            valid = value.longValue != null;
                                            break;
                                        case rfInterfaceBleEnabled:
                                            valid = value.longValue != null;
                                            break;
                                        case rfInterfaceHceEnabled:
                                            valid = value.longValue != null;
                                            break;
                                        default:
                                            valid = false;
                                            break;
                                    }
                                }
                            }
                        } else {
                            valid = false;
                        }
                        if (!valid) {
                            throw new JSONException("Invalid value type for system param " + entry.systemParam.name());
                        }
                    }
                }
                // customParamName is read independently, so an item may carry a system param, a
                // custom name, both or neither.
                if (metaJson.has("customParamName")) {
                    entry.customParamName = metaJson.getString("customParamName");
                }
                // Items with unknown system param names are still added.
                fileEntry.metadataList.add(entry);
            }
        }
        return fileEntry;
    }
}
