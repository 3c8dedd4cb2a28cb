/*
 * Bottom sheet that lets the user pick an account kind. Each row starts WithdrawActivity on the
 * given activity with request code 153, sets "isAlipy" to false for wx or true for ali, then
 * closes.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.app.Activity
import android.content.Intent
import android.support.design.widget.BottomSheetDialog

import com.pribezo.chebaobaoinstaller.R
import kotlinx.android.synthetic.main.dialog_withdraw.*

class WithdrawDialog(context: Activity) : BottomSheetDialog(context) {

    init {
        setContentView(R.layout.dialog_withdraw)
        wx.setOnClickListener {
            context.startActivityForResult(Intent(context, WithdrawActivity::class.java).apply {
                // No "flag" extra is sent, so WithdrawActivity treats isShare as false when it is
                // opened from here.
                putExtra("isAlipy",false)
            }, 153)
            dismiss()
        }
        ali.setOnClickListener {
            context.startActivityForResult(Intent(context, WithdrawActivity::class.java).apply {
                putExtra("isAlipy",true)
            }, 153)
            dismiss()
        }
    }
}
