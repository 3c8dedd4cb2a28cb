// Replacement for the maker's media library (not served by any registry): a real Qiniu UploadManager fixed to the
// server replacement (stubs/server) through the JVM proxy setting, with Qiniu's upload logging and reporting off.
package com.pribezo.chebaobao.manager.media

import com.qiniu.android.collect.Config
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager

object MediaManager {
    /** Any host name works: the proxy setting sends it to the server replacement, which takes the form upload at "/". */
    const val UPLOAD_HOST = "upload.chebaobao.local"

    val uploadManager: UploadManager by lazy {
        Config.isRecord = false
        Config.isUpload = false
        UploadManager(
            Configuration.Builder()
                .zone(FixedZone(arrayOf(UPLOAD_HOST)))
                .useHttps(false)
                .putThreshhold(Int.MAX_VALUE) // always the form upload, never the resumable one
                .build()
        )
    }
}
