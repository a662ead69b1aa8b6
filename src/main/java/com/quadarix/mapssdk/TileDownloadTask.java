/*
 * Runs a dataset's bulk tile download as a sync task. In the background it marks itself executing,
 * notifies the started listener and downloads the dataset's tile source into the tiles folder
 * under the file cache root. It ends as FINISHED or FAILED and then notifies the finished
 * listener.
 */
package com.quadarix.mapssdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

class TileDownloadTask extends SyncTask {

    private static final String logTag = "bm";
    private final MPDataSetCache dataSet;


    public TileDownloadTask(@NonNull MPDataSetCache dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public final void runSync(final OnSyncTaskStartedListener onSyncTaskStartedListener, @Nullable final OnSyncTaskFinishedListener onSyncTaskFinishedListener) {

        // runSync returns at once; every status change and both listener calls happen in this
        // background task or in the download callback.
        TaskRunner.runInBackground(() -> {

            TileDownloadTask.this.setStatus(MPDataSetCacheTaskStatus.EXECUTING);
            if (onSyncTaskStartedListener != null) {
                onSyncTaskStartedListener.onStarted();
            }


            FileCache fc = TileDownloadTask.this.dataSet.getFileCache();
            StringBuilder tmpStrBuilder = new StringBuilder();
            tmpStrBuilder.append(fc.rootPath);
            tmpStrBuilder.append(File.separator);
            tmpStrBuilder.append("tiles");
            String path = tmpStrBuilder.toString();


            // Without a tile source the task fails immediately, still calling the finished
            // listener so callers are not left waiting.
            if (TileDownloadTask.this.dataSet.getTileSource() != null) {
                CacheHelper.getInstance().downloadTiles(TileDownloadTask.this.dataSet.getTileSource(), path, error -> {
                    if (error == null) {
                        TileDownloadTask.this.setStatus(MPDataSetCacheTaskStatus.FINISHED);
                    } else {
                        TileDownloadTask.this.setStatus(MPDataSetCacheTaskStatus.FAILED);
                    }
                    if (onSyncTaskFinishedListener != null) {
                        onSyncTaskFinishedListener.onFinished();
                    }
                });
            } else {
                TileDownloadTask.this.setStatus(MPDataSetCacheTaskStatus.FAILED);
                if (onSyncTaskFinishedListener != null) {
                    onSyncTaskFinishedListener.onFinished();
                }
            }
        });
    }
}
