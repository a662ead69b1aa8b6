/*
 * Reports the capacity of the device's data partition as a long result for the info provider
 * framework.
 */
package atd.storage

import android.os.Environment
import android.os.StatFs
import atd.info.InfoProvider
import atd.info.InfoResult
import atd.info.InfoResult.ResultFactories.LongResult
import atd.util.StringDecoder

class StorageInfo : InfoProvider() {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(-927444740607031L)
    }

    /**
     * Uses total bytes, not free or available bytes, so the value does not change as files are
     * written or deleted.
     */
    override fun read(): InfoResult = LongResult.wrap(
        LongResult.create(
            StatFs(Environment.getDataDirectory().path).totalBytes
        )
    )
}
