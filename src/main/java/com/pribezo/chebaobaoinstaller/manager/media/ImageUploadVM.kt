/*
 * Uploads a local image by first requesting an upload token, then putting the file through the
 * media upload manager with that token, and reports the outcome as a Single.
 */
package com.pribezo.chebaobaoinstaller.manager.media

import com.pribezo.chebaobao.manager.media.MediaManager
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.network.ApiException
import io.reactivex.Single

class ImageUploadVM : BaseViewModel() {


    /**
     * Unwraps the response to its success field, which upload then uses as the token.
     */
    fun getUploadToken() = RequestProvider.appRequest.getQiniuToken().async()
        .map {
            it.success
        }

    // Emits the uploaded image URL paired with the local path
    fun upload(path:String):Single<Pair<String,String>> {
        // Errors from the token request are passed on to this emitter by doOnError.
        return Single.create<Pair<String, String>> { emiter ->
            getUploadToken().map { token ->
                MediaManager.uploadManager.put(path, null, token, { s, responseInfo, jsonObject ->
                    if (responseInfo?.isOK == true) {
                        emiter.onSuccess(AppData.DEFAUTL_QINIU_DOMAIN + jsonObject?.get("key") to path)
                    } else {
                        // A null or non-OK response info fails the upload.
                        emiter.onError(ApiException(message = "上传失败"))
                    }


                }, null)
            }.doOnError { emiter.onError(it) }.safeSubscribeBy() {}
        }

    }
}
