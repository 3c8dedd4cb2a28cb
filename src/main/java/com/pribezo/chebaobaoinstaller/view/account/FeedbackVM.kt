/*
 * View model that holds the bound feedback text and turns it into a request Single.
 */
package com.pribezo.chebaobaoinstaller.view.account

import android.databinding.ObservableField

import com.pribezo.chebaobaoinstaller.manager.AppRequest
import com.pribezo.chebaobaoinstaller.model.FeedbackReq
import com.pribezo.ksdk.base.viewmodel.BaseViewModel

import io.reactivex.Single

class FeedbackVM(val appRequest: AppRequest) : BaseViewModel() {

    val feedbackContent = ObservableField<String>("")

    fun feedback(): Single<*> {
        // The !! throws if the field was set to null, so callers check it first.
        return appRequest.feedback(FeedbackReq(feedbackContent.get()!!))
    }

}
