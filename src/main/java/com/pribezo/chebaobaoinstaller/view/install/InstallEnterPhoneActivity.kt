/*
 * Collects a phone number and a captcha, then binds a device to that phone and registers the
 * device's installation for a user. The view model is seeded from the "data" intent extra and
 * bound to the layout, which fills the phone and captcha fields read here. Tapping the captcha
 * layout requests an install captcha for the phone and starts its countdown. The next-step button
 * runs a chain of token fetch, phone bind and car install, where each step starts only after the
 * previous one succeeds.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityInstallEnterphoneBinding
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.InstallDeviceReq
import com.pribezo.chebaobaoinstaller.model.UserInfo
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.view.captcha.CaptchaLayout

class InstallEnterPhoneActivity : CbbBaseActivity<ActivityInstallEnterphoneBinding>() {
    /**
     * Read lazily from the launching intent and passed unchanged to every step of the bind chain.
     */
    val deviceId by lazy { intent.getStringExtra("deviceid") }
    /**
     * Nullable, so if the "user" extra is absent, car_id and user_id go into the install request
     * as null.
     */
    val userinfo: UserInfo? by lazy { intent.getParcelableExtra<UserInfo>("user") }
    override fun getLayoutRes(): Int {
        return R.layout.activity_install_enterphone
    }

    val viewmodel by lazy {
        InstallEnterPhoneVM(intent.getStringExtra("data"))
    }

    override fun initView() {
        mBinding.vm = viewmodel
        findViewById<CaptchaLayout>(R.id.mCaptchaLayout).setOnClickListener {
            RequestProvider.appRequest.sendInstallCaptcha(viewmodel.phoneString.get())
                .async()
                .netWorkHandler(this)
                .doOnError {
                    showtoast("请求验证码失败")
                }
                .safeSubscribeBy {
                    // The countdown starts only when the captcha request succeeds; on error the
                    // user sees only the toast.
                    findViewById<CaptchaLayout>(R.id.mCaptchaLayout).start()
                }
        }
        findViewById<TextView>(R.id.mNextStepBtn).setOnClickListener {
            // Only the captcha is checked for emptiness here; the phone field is not checked
            // before the requests.
            if (viewmodel.captchaString.get().isNullOrEmpty()) {
                showtoast("请输入验证码")
            } else {
                val appRequest = RequestProvider.appRequest
                // fetch a token for the device, bind the phone with it, then register the installation
                appRequest.getGpsToken(deviceId).async()
                    .flatMap {
                        // The access_token from the previous step is sent as "bearer <token>"
                        // together with the phone, the captcha and the device id.
                        appRequest.putBind(
                            "bearer ${it.access_token}",
                            viewmodel.phoneString.get(),
                            viewmodel.captchaString.get(),
                            deviceId
                        ).async()
                    }.flatMap {
                        // transformData is applied only to this final response, before the shared
                        // network handler and subscriber.
                        appRequest.installCar(
                            InstallDeviceReq(
                                userinfo?.car_id,
                                deviceId,
                                user_id = userinfo?.id,
                                type = 4
                            )
                        ).async().transformData()
                    }
                    .netWorkHandler(this)
                    .safeSubscribeBy {
                        startActivityForResult(Intent(this, BindSuccessActivity::class.java), 153, null)
                        // RESULT_OK is set before finish so the caller can tell that the binding
                        // succeeded.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
            }
        }
    }
}
