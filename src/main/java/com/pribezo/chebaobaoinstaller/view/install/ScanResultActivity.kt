/*
 * A deprecated screen that looks up the account behind a scanned code and lets the user install
 * against it. The scan text comes from the "data" extra into a lazily built ScanResultVM, which
 * the layout binds through mBinding.vm. The layout reads viewModel.statusObservable: every failure
 * path sets it to 2, and an account with step exactly 1 sets it to 0. A rescan can be received
 * here. The buttons re-enter input, clear the device ID, or start the install.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityScanResultBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.util.sys.SoftInputUtil

@Deprecated("")
class ScanResultActivity : CbbBaseActivity<ActivityScanResultBinding>() {

    override fun getLayoutRes(): Int = R.layout.activity_scan_result

    /**
     * A valid rescan only calls loadData again. The new scan text is not handed to viewModel,
     * which keeps the string from the launching Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val scan_result = AppData.getScanResultFromIntent(data)
        if(resultCode== Activity.RESULT_OK&&scan_result.isNotEmpty()){
            if(!AppData.validateScanResult(scan_result)){
                showtoast("识别失败，\n请扫描正确的易迹二维码")
                viewModel.statusObservable.set(2)
            }else{
                loadData()
            }
        }
    }
    /**
     * Being lazy, it reads the Intent only on first use from initView, after the Intent is
     * available. A missing extra is passed on as null.
     */
    val viewModel:ScanResultVM by lazy {
        ScanResultVM(intent.getStringExtra("data"))
    }

    override fun initView() {
        mBinding.vm = viewModel
        mBinding.presenter = this
    }

    /**
     * doOnError sets the status to 2 on a failed request before safeSubscribeBy sees the error.
     * The user is stored before the step is checked, so the layout shows it even when the account
     * is rejected.
     */
    override fun loadData() {
        viewModel.getUserInfo()
                .netWorkHandler(this)
                .doOnError(){
                    viewModel.statusObservable.set(2)
                }
                .safeSubscribeBy(onSuccess = {
                    viewModel.scanUserInfo.set(it.user)
                    // step below 1: registration incomplete; above 1: a device is already bound
                    if((it.user.step?: 0) < 1){
                        showtoast("该账号尚未完善注册信息\n请完善后安装")
                        viewModel.statusObservable.set(2)
                    }else if(1<(it.user.step?: 0)){
                        showtoast("该账号已经绑定过设备")
                        viewModel.statusObservable.set(2)
                    }else{
                        viewModel.statusObservable.set(0)
                    }
                })
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mReinputBtn->{
                viewModel.statusObservable.set(0)
            }
            // Both rebind buttons only clear the entered device ID. The status is left unchanged.
            R.id.mRebindBtn,R.id.mRebindBtn1->{
                viewModel.inputDeviceID.set("")
            }
            R.id.mInstallBtn->{
                // The keyboard is hidden, using the install button as its anchor view, before the
                // install request starts.
                SoftInputUtil.hideSoftInput(this@ScanResultActivity, findViewById<TextView>(R.id.mInstallBtn))
                viewModel
                        .install()
                        .netWorkHandler(this@ScanResultActivity)
                        .safeSubscribeBy(onSuccess = {
                        })
            }
            else->{

            }

        }
    }
}
