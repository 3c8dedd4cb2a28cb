/*
 * Routes startup: with saved credentials it tries a login and opens the main screen on success or
 * the login screen on failure, and otherwise opens the login screen directly; every path finishes
 * this activity.
 */
package com.pribezo.chebaobaoinstaller.view.view

import android.content.Intent

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivitySplashBinding
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.view.main.LoginActivity
import com.pribezo.chebaobaoinstaller.view.main.LoginVM
import com.pribezo.chebaobaoinstaller.view.main.Main1Activity
import com.pribezo.ksdk.common.safeSubscribeBy

class SplashActivity : CbbBaseActivity<ActivitySplashBinding>() {
    val loginvm = LoginVM()

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun initView() {
        // Without stored credentials go straight to the login screen
        if (loginvm.usernameSp.isNullOrEmpty() || loginvm.passwordSp.isNullOrEmpty()) {
            startActivityForResult(Intent(this, LoginActivity::class.java), 153, null)
            // Finishing removes the splash from the back stack, so Back does not return here.
            finish()
        } else {
            // The login outcome picks the next screen: doOnError sends failures to LoginActivity,
            // and onSuccess opens Main1Activity.
            loginvm.login()
                .netWorkHandler(this)
                .doOnError {
                    startActivityForResult(Intent(this, LoginActivity::class.java), 153, null)
                    finish()
                }
                .safeSubscribeBy(onSuccess = {
                    startActivityForResult(Intent(this, Main1Activity::class.java), 153, null)
                    finish()
                })

        }
    }

}
