/*
 * Runs the login screen and binds it to a LoginVM. On start it fetches system info into AppData
 * without waiting for it. Pressing login runs the view model's request through netWorkHandler; on
 * success it opens the three-tab main screen and closes itself. The reset-password and register
 * buttons open their screens with request code 153, and any launched screen that comes back with
 * RESULT_OK also closes this one.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityLoginBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.view.account.PasswrodBakActivity
import com.pribezo.chebaobaoinstaller.view.register.RegisterActivity
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : CbbBaseActivity<ActivityLoginBinding>() {

    val viewModel: LoginVM by lazy { LoginVM() }

    override fun initView() {
        mBinding.vm = viewModel

        // The subscriber body is empty, so the only effect is AppData.systemInfo being set in
        // doOnSuccess, and the login button does not wait for this request.
        RequestProvider.appRequest.getSystemInfo()
                .async()
                .transformData()
                .doOnSuccess {
                    AppData.systemInfo = it
                }
                .safeSubscribeBy { }

        // login
        mLoginBtn.setOnClickListener {
            // login() with no arguments falls back to its defaults, the current account and
            // password fields, and the block runs only when the returned Single succeeds.
            viewModel.login().netWorkHandler(this).safeSubscribeBy {
                startActivityForResult(Main1Activity::class.java, 153)
                // Finishing after the launch means Back from the main screen does not come back to
                // the login form.
                finish()
            }
        }

        // reset password
        reset_btn.setOnClickListener {
            startActivityForResult(PasswrodBakActivity::class.java, 153)
        }

        // register
        register_btn.setOnClickListener {
            startActivityForResult(RegisterActivity::class.java, 153)
        }
    }

    // Starts the given screen for a result, or as a new task when not called from an activity
    private fun startActivityForResult(target: Class<*>, code: Int) {
        val context: Context = this
        val intent = Intent(context, target)
        if (context is Activity) {
            context.startActivityForResult(intent, code, null)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so a RESULT_OK from the reset-password, register or main
        // screen, all launched with 153, closes the login screen.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_login
}
