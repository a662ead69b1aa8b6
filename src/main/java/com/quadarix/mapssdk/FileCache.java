package com.quadarix.mapssdk;

/** Where a data set keeps its files. */
final class FileCache {
    public final String rootPath;

    public FileCache(String rootPath) {
        this.rootPath = rootPath;
    }
}
