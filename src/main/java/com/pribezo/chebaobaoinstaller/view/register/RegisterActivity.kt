/*
 * Drives a registration screen. The view model and this activity are bound to the layout as data
 * and presenter, and the captcha button starts its countdown only after a successful send. The
 * terms phrase becomes a link that opens an agreement page. On submit, onClick checks the repeated
 * password, that both passwords match, and the agreement flag, in that order, then registers.
 */
package com.pribezo.chebaobaoinstaller.view.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityRegisterBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.handlerError
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.view.main.Main1Activity
import com.pribezo.ksdk.common.colorFor
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.network.ApiException
import com.pribezo.ksdk.network.IgnoreException
import com.pribezo.ksdk.view.textview.span.ClickSpan
import com.pribezo.ksdk.web.WebManager

import io.reactivex.Single

class RegisterActivity : CbbBaseActivity<ActivityRegisterBinding>() {

	override fun getLayoutRes(): Int = R.layout.activity_register

	val viewModel by lazy { RegisterVM(RequestProvider.appRequest) }

	override fun initView() {
		mBinding.vm = viewModel
		mBinding.presenter = this
		mBinding.mCaptchaLayout.setOnClickListener {
			viewModel.captchaAbility.sendCaptcha(viewModel.phoneString.get())
				.handlerError({
					it is ApiException
				}) {
					mBinding.mAccountEt.error = it.message
					return@handlerError Single.error(IgnoreException())
				}.netWorkHandler(this).safeSubscribeBy(
					onSuccess = {
						mBinding.mCaptchaLayout.start()
					}
				)
		}
		interceptHyperLink(mBinding.mTermsTv, "用户服务协议") {
			WebManager.Build(this).apply {
				// Falls back to the host-based page when systemInfo or its URL is null.
				url = AppData.systemInfo?.SHOP_AGREEMENT_URL
					?: (RequestProvider.APP_HOST + "user_service_term.html")
				lightBar = true
			}.open()
		}
	}

	@SuppressLint("CheckResult")
	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.mBtn -> {
				// isNullOrEmpty also rejects a field that was never set.
				if (viewModel.passwordRepeatString.get().isNullOrEmpty()) {
					"请确认填写密码".showtoast()
					return
				}
				if (viewModel.passwordRepeatString.get() != viewModel.passwordString.get()) {
					"两次密码输入不一致".showtoast()
					return
				}
				// Comparing to false lets a null agreement value pass this check.
				if (viewModel.agreement.get() == false) {
					"请同意用户条款".showtoast()
					return
				}
				viewModel.register()
					.netWorkHandler(this)
					.safeSubscribeBy(onSuccess = {
						"注册成功".showtoast()
						startActivityForResult(Intent(this, Main1Activity::class.java), 153, null)
						setResult(Activity.RESULT_OK)
						finish()
					})
			}
		}
	}

	// Makes the first occurrence of [string] in the text view clickable.
	private fun interceptHyperLink(textview: TextView, string: String, clickListener: (v: View?) -> Unit) {
		// Without this movement method, taps never reach the click span.
		textview.movementMethod = LinkMovementMethod.getInstance()
		val text = textview.text
		val spannableStringBuilder = SpannableStringBuilder(text)
		// If the phrase is absent, indexOf gives -1 and the text is left unchanged. If the
		// six-character phrase starts at index 4, the span covers indices 4 to 10.
		val firstIndex = text.toString().indexOf(string)
		if (firstIndex >= 0) {
			val span = object : ClickSpan(colorFor(R.color.colorAccent)) {
				override fun onClick(widget: View?) {
					clickListener.invoke(widget)
				}
			}
			spannableStringBuilder.setSpan(span, firstIndex, firstIndex + string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			textview.text = spannableStringBuilder
		}
	}


}
