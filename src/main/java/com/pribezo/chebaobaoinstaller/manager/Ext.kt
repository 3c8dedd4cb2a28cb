/*
 * Extensions that open web pages, bind ad lists to a single image view or a rotating banner, and
 * request runtime permissions with follow-up dialogs. Both ad views send clicks to onAdClick,
 * which starts ShareActivity with the clicked ad. rxrequestPermission requests one permission and
 * calls onGrant or onDenied. After a denial it may show showPermissionDialog: on a plain denial
 * the dialog's positive button runs the request again, and on a permanent denial the button opens
 * the app settings.
 */
package com.pribezo.chebaobaoinstaller.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.pribezo.chebaobaoinstaller.model.AdInfo
import com.pribezo.chebaobaoinstaller.view.share.ShareActivity
import com.pribezo.ksdk.SdkKit
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.util.permission.MPermissionUtil
import com.pribezo.ksdk.view.ratio.RatioImageView
import com.pribezo.ksdk.web.WebManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import com.youth.banner.Banner

/**
 * A null URL does nothing; otherwise a WebManager is built on this context with the URL and
 * opened.
 */
fun Context.openWeb(u: String?) {
    if (u != null) {
        WebManager.Build(this).run {
            setUrl(u)
            open()
        }
    }
}

/**
 * Hides the view when the list is null or too short for index (a 2-item list with index 2 is
 * hidden). Otherwise it loads that ad's image center-cropped and wires its click.
 */
fun RatioImageView.setup(data: List<AdInfo>?, index: Int = 0) {
    if (data == null || data.size <= index) {
        visibility = View.GONE
        return
    }
    val adinfo = data[index]
    Glide.with(context)
        .load(adinfo.image_url).apply(RequestOptions.centerCropTransform())
        .into(this)
    setOnClickListener { adinfo.onAdClick() }
}

/**
 * Acts only when use_post_url or open_in_app is nonzero; with both at zero a click does nothing.
 * The whole AdInfo travels to ShareActivity as the "data" extra.
 */
fun AdInfo.onAdClick() {
    if (use_post_url != 0 || open_in_app != 0) {
        val context = SdkKit.context
        val intent = Intent(context, ShareActivity::class.java)
        intent.putExtra("data", this)
        // Started for a result only when SdkKit.context is an Activity, so that activity receives
        // the result.
        if (context is Activity) {
            context.startActivityForResult(intent, 153, null)
        } else {
            // Starting from a non-activity context requires a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, null)
        }
    }
}

/**
 * A null list leaves the banner untouched. Image URLs are mapped in list order, so the click
 * position indexes the same data list. Slides change every 3000 ms.
 */
fun Banner.setup(data: List<AdInfo>?) {
    if (data == null) {
        return
    }
    setImageLoader(AppData.imageLoader)
        .setDelayTime(3000)
        .setImages(data.map { it.image_url })
        .setOnBannerListener { position -> data[position]?.onAdClick() }
        .start()

}

/**
 * A null activity shows nothing. builderApply runs first so callers can set the title, content and
 * positive action. In never-ask mode the settings action and button text are set after it and
 * override the caller's.
 */
fun showPermissionDialog(
    activity: Activity?,
    positiveText: String = "允许",
    showAsNeverAsk: Boolean = false, builderApply: (MaterialDialog.Builder.() -> Unit) = {}
) {
    if (activity == null) {
        return
    }

    MaterialDialog.Builder(activity).run {
        builderApply()
        // Permission was denied for good: the positive button opens the app settings
        if (showAsNeverAsk) {
            onPositive { _, _ ->
                MPermissionUtil.startAppSettings(activity)
            }
        }
        positiveText(if (showAsNeverAsk) "前往设置" else positiveText)
            .negativeText("取消")
            .show()

    }

}


/**
 * Checks run in order: granted, then denied but still askable, then denied for good. With empty
 * title and content no dialog appears and only onDenied fires.
 */
fun Activity.rxrequestPermission(
    title: String, content: String, array: String,
    onDenied: () -> Unit = {}, onGrant: () -> Unit = {}
) {
    RxPermissions(this).requestEach(array)
        .doOnError { onDenied() }
        .safeSubscribeBy {
            when {
                it.granted -> onGrant()

                it.shouldShowRequestPermissionRationale -> {
                    onDenied()
                    // Denied once: explain and offer to ask again
                    if (title.isNotEmpty() || content.isNotEmpty())
                        // The positive button repeats the whole request with the same callbacks,
                        // so each denial can lead to another dialog and request.
                        showPermissionDialog(this, builderApply = {
                            title(title)
                                .content(content)
                                .onPositive { _, _ ->
                                    rxrequestPermission(title, content, array, onDenied, onGrant)
                                }

                        })
                }


                else -> {
                    onDenied()
                    if (title.isNotEmpty() || content.isNotEmpty())
                        showPermissionDialog(this, showAsNeverAsk = true, builderApply = {
                            title(title)
                                .content(content)
                        })


                }

            }

        }
}
