// Stand-in for the maker's ksdk library (not served by any registry): an app folder per StorageType, under the external files dir (the cache dir when there is none), created on demand.
package com.pribezo.ksdk.util.storage

import com.pribezo.ksdk.SdkKit
import java.io.File

object StorageUtil {

    @JvmStatic
    fun getDirectoryByDirType(type: StorageType): String {
        val context = SdkKit.context
        val dir = context.getExternalFilesDir(type.dirName) ?: File(context.cacheDir, type.dirName)
        dir.mkdirs()
        return dir.absolutePath
    }
}
