/*
 * Screen where an installer confirms a device ID for a user identified by a scan result. On start
 * it loads that user through getInstallUserInfo into the view model. The confirm button opens
 * InstallEnterPhoneActivity only after the two typed IDs match and are non-empty and a user with a
 * positive id_2 is loaded. An OK result from that screen closes this one.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivitySelfInstallBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.web.WebManager

class SelfInstallActivity : CbbBaseActivity<ActivitySelfInstallBinding>() {
    override fun getLayoutRes() = R.layout.activity_self_install

    /**
     * Built on first use, which is the binding in initView, from the "data" extra that carries the
     * raw scan string.
     */
    val viewModel by lazy {
        ScanResultVM(intent.getStringExtra("data"))
    }

    override fun initView() {
        mBinding.vm = viewModel

        RequestProvider.appRequest.getInstallUserInfo(viewModel.scanPhone)
            .async()
            .transformData()
            .safeSubscribeBy {
                viewModel.scanUserInfo.set(it.user)
            }

        findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
            val id1 = viewModel.deviceId
            val id2 = viewModel.repeartDeviceId
            if (id1 != id2) {
                showtoast("请输入相同的设备ID")
                return@setOnClickListener
            }
            if (id1.isNullOrEmpty()) {
                showtoast("请输入设备ID")
                return@setOnClickListener
            }
            // Elvis binds tighter than <=, so this reads (id_2 ?: 0) <= 0: a null id_2 counts as 0
            // and is rejected, as is a user not yet loaded by the request above.
            if (viewModel.scanUserInfo.get() == null || viewModel.scanUserInfo.get()!!.id_2 ?: 0 <= 0) {
                showtoast("获取用户信息失败，请重新扫码")
                return@setOnClickListener
            }

            val installIntent = Intent(this, InstallEnterPhoneActivity::class.java)
            // Copies every incoming extra first, so the next line can overwrite "data" with just
            // the phone instead of the full scan string.
            installIntent.putExtras(this@SelfInstallActivity.intent)
            installIntent.putExtra("data", viewModel.scanPhone)
            installIntent.putExtra("deviceid", id1)
            installIntent.putExtra("user", viewModel.scanUserInfo.get())
            // request code 153; the result closes this screen on success
            startActivityForResult(installIntent, 153, null)
        }
        findViewById<TextView>(R.id.guide).setOnClickListener {
            WebManager.Build(this).apply {
                url = AppData.systemInfo?.SHOP_INSTALL_GUIDE
                setLightBar(true)
                setWithProgressBar(false)
            }.open()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result finishes this screen; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) finish()
    }
}
