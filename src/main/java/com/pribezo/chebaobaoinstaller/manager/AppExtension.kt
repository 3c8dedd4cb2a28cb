/*
 * Extension helpers for RxJava Single requests, date formatting, image picker results and Glide
 * image binding. A request usually passes through transformData, which turns a non-200 status into
 * an ApiException. It then goes through netWorkHandler, which applies async and toastError, and
 * also lifecycle binding and loading handling when an activity is given. toastError sends failures
 * to toastWithError, which picks a toast message by exception type.
 */
package com.pribezo.chebaobaoinstaller.manager

import android.app.Activity
import android.content.Intent
import android.databinding.BindingAdapter
import android.graphics.Bitmap
import android.widget.ImageView
import com.pribezo.chebaobaoinstaller.model.BaseResponse
import com.pribezo.ksdk.base.BaseActivity
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.dp2px
import com.pribezo.ksdk.common.handleLoading
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.network.ApiException
import com.pribezo.ksdk.network.IgnoreException
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.NoSuchElementException

/**
 * Created on first access and shared by getYmd; the pattern gives a four-digit year, then
 * two-digit month and day.
 */
val simpleDataFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

inline fun <T : BaseResponse> Single<T>.transformData() = map {
    // A status of 200 passes the response through unchanged; any other status, such as 404,
    // becomes an ApiException carrying that status and msg.
    if (it.status != 200) throw ApiException(it.status, it.msg)
    else it
}

/**
 * The default filter accepts every error, so operator replaces any failure; when filter returns
 * false, the original error is rethrown downstream.
 */
inline fun <T> Single<T>.handlerError(crossinline filter: (Throwable) -> Boolean = { true },
                                      crossinline operator: (Throwable) -> SingleSource<out T>): Single<T> = onErrorResumeNext {
    if (filter(it)) operator(it)
    else throw it
}

/**
 * Any success value is replaced by 1. An empty source (NoSuchElementException) runs doOnEmpty and
 * also yields 1; other errors are rethrown.
 */
inline fun Single<*>.ignoreElementAndHoldEmpty(crossinline doOnEmpty: () -> Unit): Single<*> = map { 1 }
        .onErrorReturn {
            if (it is NoSuchElementException) doOnEmpty()
            else throw it
            1
        }

// For a CompositeException, report the last inner error when it carries a message
inline fun <T> Single<T>.toastError(): Single<T> = doOnError {
    // If the last inner error's message is null or empty, the whole CompositeException is passed
    // on, and toastWithError's else branch handles it.
    if (it is CompositeException && !it.exceptions.last().message.isNullOrEmpty()) toastWithError(it.exceptions.last())
    else toastWithError(it)
}

fun toastWithError(it: Throwable) {
    // All four network exception types share one message, an ApiException shows its own message,
    // and an IgnoreException shows nothing.
    when (it) {
        is HttpException,
        is ConnectException,
        is UnknownHostException,
        is SocketTimeoutException -> showtoast("网络不给力")
        is ApiException -> showtoast("${it.message}")
        is IgnoreException -> {
        }// ignore
        else -> showtoast("其他错误")// 这里需根据实际进行抓取和处理
    }
}


fun <T> Single<T>.netWorkHandler(baseActivity: BaseActivity<*>? = null): Single<T> {

    // Without an activity, only async and error toasting apply.
    if (baseActivity == null)
        return this
                .async()
                .toastError()

    return this
            .async()
            .toastError()
            .bindToLifecycle(baseActivity)
            .handleLoading(baseActivity)

}

fun Date.getYmd(): String = simpleDataFormat.format(this)

/**
 * requestCode is not read. Each selected item adds one path: the compressed path first, else the
 * cropped path, else the original path.
 */
fun getSelectImagesFromResult(requestCode: Int, resultCode: Int, data: Intent?): List<String> = if (resultCode == Activity.RESULT_OK) {
    val list = ArrayList<String>()
    for (it in PictureSelector.obtainMultipleResult(data)) {
        if (it.isCompressed) {
            list.add(it.compressPath)
        } else if (it.isCut) {
            list.add(it.cutPath)
        } else {
            list.add(it.path)
        }
    }
    list
} else {
    // A cancelled or failed result gives an empty list rather than null.
    emptyList()
}

/**
 * With requireAll = false, either attribute may be set alone; a null url leaves the view
 * untouched.
 */
@BindingAdapter(value = ["app:imageUrl", "app:radiusCorner"], requireAll = false)
fun bindImageUrl(v: ImageView, url: String? = null, radiusCorner: Int = 0) {
    url?.let {
        if (radiusCorner > 0) {
            // radiusCorner is in dp and is converted to pixels. A FIT_CENTER view gets FitCenter,
            // and any other scale type gets CenterCrop.
            val option = MultiTransformation<Bitmap>(RoundedCornersTransformation(dp2px(radiusCorner), 0),
                    if (v.scaleType == ImageView.ScaleType.FIT_CENTER) FitCenter() else CenterCrop())
            Glide
                    .with(v)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(
                            option

                    ))
                    .into(v)
        } else {
            // A radius of zero or less loads the image with no rounding, only the fit or crop
            // transform.
            Glide
                    .with(v)
                    .load(url)
                    .apply(if (v.scaleType == ImageView.ScaleType.FIT_CENTER) RequestOptions.fitCenterTransform() else RequestOptions.centerCropTransform())
                    .into(v)
        }
    }
}
