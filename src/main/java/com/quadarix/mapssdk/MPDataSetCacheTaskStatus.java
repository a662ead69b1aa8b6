package com.quadarix.mapssdk;

enum MPDataSetCacheTaskStatus {
    EXECUTING, FINISHED, FAILED
}
