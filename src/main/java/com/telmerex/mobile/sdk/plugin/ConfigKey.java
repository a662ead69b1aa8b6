package com.telmerex.mobile.sdk.plugin;

public enum ConfigKey {
    kDbConfigMagicWord, kDbConfigDataVersion, kDbConfigKeyVersion, kDbConfigKey, kDbConfigIv, kDbConfigTableSecret, kPluginFilesMagicWord, kPluginFilesDataVersion, kPluginFilesKeyVersion, kPluginFilesKey, kPluginFilesIv, kkPluginFilesTableSecret
}
