/*
 * Feedback screen: the binding puts the typed text into FeedbackVM, and the submit button sends it
 * through the shared AppRequest. netWorkHandler ties the request to this activity; on success a
 * toast is shown and the screen closes.
 */
package com.pribezo.chebaobaoinstaller.view.account

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityFeedbackBinding
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast

class FeedbackActivity : CbbBaseActivity<ActivityFeedbackBinding>() {

    /**
     * Built on first use, when initView binds it, with the shared appRequest.
     */
    val viewModel: FeedbackVM  by lazy {
        FeedbackVM(RequestProvider.appRequest)
    }

    override fun loadData() {

    }

    override fun getLayoutRes(): Int = R.layout.activity_feedback


    override fun initView() {
        mBinding.vm = viewModel
        mBinding.mSubmitBtn.setOnClickListener {
            // Empty or null text returns early, which also keeps feedback() from reaching its !!
            // with null.
            if (viewModel.feedbackContent.get().isNullOrEmpty()) {
                return@setOnClickListener
            }
            val feedbackLiveData = viewModel.feedback()
            feedbackLiveData.netWorkHandler(this).safeSubscribeBy {
                showtoast("反馈提交成功")
                finish()
            }
        }
    }
}
