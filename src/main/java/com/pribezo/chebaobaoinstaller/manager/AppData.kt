package com.pribezo.chebaobaoinstaller.manager

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pribezo.chebaobaoinstaller.model.AdResp
import com.pribezo.chebaobaoinstaller.model.SystemInfo
import com.pribezo.chebaobaoinstaller.model.UserInfo
import com.youth.banner.loader.ImageLoader

object AppData {
    /** Where uploaded images are served; the upload answers only their key. */
    var DEFAUTL_QINIU_DOMAIN = "http://qiniu.chebaobao.local/"

    var loginUserInfo: UserInfo? = null
    var systemInfo: SystemInfo? = null
    var ads: AdResp? = null

    /** Loads the banner's images. */
    val imageLoader = object : ImageLoader() {
        override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
            Glide.with(context).load(path).into(imageView)
        }
    }

    /**
     * The scanner's text, or "" when the intent holds no successful scan.
     */
    fun getScanResultFromIntent(data: Intent?): String =
        if (data?.getIntExtra("result_type", -1) == 1) data.getStringExtra("result_string") ?: "" else ""

    /**
     * A customer's code starts with the customer's 11-digit phone, ended by a comma when more
     * follows.
     */
    fun validateScanResult(s: String): Boolean = s.substringBefore(',').matches(Regex("1\\d{10}"))
}
