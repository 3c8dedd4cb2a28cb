/*
 * Shows the two withdrawal account options and opens WithdrawSetedActivity for the tapped one,
 * passing the type through the "isAlipy" extra. A WithdrawSettingVM bound to the layout reads the
 * cached profile. When the child screen closes, `notifyChange` makes the bindings re-read it.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.content.Intent
import android.widget.RelativeLayout

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawSettingBinding

class WithdrawSettingActivity: CbbBaseActivity<ActivityWithdrawSettingBinding>() {
    /**
     * Created with the activity, so it exists before `initView` binds it.
     */
    val vm=WithdrawSettingVM()
    override fun initView() {
        mBinding.vm=vm
        findViewById<RelativeLayout>(R.id.aliLayout).setOnClickListener {
            val intent= Intent(this, WithdrawSetedActivity::class.java)
            intent.putExtra("isAlipy",true)
            // Both options use request code 153. `onActivityResult` does not check it.
            startActivityForResult(intent, 153)
        }
        findViewById<RelativeLayout>(R.id.wxLayout).setOnClickListener {
            val intent= Intent(this, WithdrawSetedActivity::class.java)
            intent.putExtra("isAlipy",false)
            startActivityForResult(intent, 153)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any request and result code, including a back press. This is enough because the
        // VM's getters re-read AppData on each call.
        vm.notifyChange()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_withdraw_setting
    }
}
