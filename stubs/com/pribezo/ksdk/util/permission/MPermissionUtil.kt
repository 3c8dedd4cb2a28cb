// Stand-in for the maker's ksdk library (not served by any registry): runtime permission requests; the activity's onRequestPermissionsResult must forward to MPermissionUtil.onRequestPermissionsResult.
package com.pribezo.ksdk.util.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

object MPermissionUtil {

    // Listeners waiting for a system answer, by request code.
    private val pending = HashMap<Int, OnPermissionAdapter>()

    @JvmStatic
    fun requestPermissionsResult(activity: Activity?, requestCode: Int, permissions: Array<String>, listener: OnPermissionAdapter) {
        if (activity == null) return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted()
            return
        }
        pending[requestCode] = listener
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    /** Returns true when the result belonged to a request made here. */
    @JvmStatic
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
        val listener = pending.remove(requestCode) ?: return false
        if (permissions.isNotEmpty() && grantResults.size == permissions.size &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            listener.onPermissionGranted()
        }
        return true
    }

    @JvmStatic
    fun startAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
