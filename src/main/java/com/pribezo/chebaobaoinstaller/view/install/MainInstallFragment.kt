/*
 * Home screen of the installer, with three card buttons, a top banner and a bottom image. The scan
 * card asks for camera permission and then opens ScanActivity with request code 111; the
 * store-info and referral cards open their activities with code 153. On start the ad request runs:
 * the ads are cached in AppData, then bound to the banner and the bottom image. Only code 111 is
 * handled on return. The scanned string is base64-decoded, checked with
 * AppData.validateScanResult, and passed under "data" to SelfInstallActivity.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v7.widget.CardView
import android.view.View
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseFragment
import com.pribezo.chebaobaoinstaller.databinding.ActivityMain2Binding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.setup
import com.pribezo.chebaobaoinstaller.view.referral.RedPaperActivity
import com.pribezo.chebaobaoinstaller.view.store.StoreInfoActivity
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.decodeFromBase64
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.util.permission.MPermissionUtil
import com.pribezo.ksdk.util.permission.OnPermissionAdapter
import com.pribezo.ksdk.view.ratio.RatioImageView
import com.youth.banner.Banner

class MainInstallFragment : CbbBaseFragment<ActivityMain2Binding>() {
    override fun getLayoutRes(): Int  =  (R.layout.activity_main2)

    /**
     * Sets the three click listeners and starts the ad request, which runs each time the view is
     * initialised.
     */
    override fun initView() {
        // scanning needs the camera permission; the scan result comes back with request code 111
        view!!.findViewById<CardView>(R.id.install_btn).setOnClickListener(View.OnClickListener {
            MPermissionUtil.requestPermissionsResult(activity, 1, arrayOf(Manifest.permission.CAMERA)
                    , (object : OnPermissionAdapter() {
                override fun onPermissionGranted() {
                    startActivityForResult(Intent(activity, ScanActivity::class.java),111)
                }
            }))
        })
        // Every launch except the scan uses code 153, and onActivityResult ignores that code, so
        // those screens' results are dropped.
        view!!.findViewById<CardView>(R.id.setting_btn).setOnClickListener(View.OnClickListener {
            val mIntent = Intent(activity, StoreInfoActivity::class.java)
            startActivityForResult(mIntent, 153)
        })
        view!!.findViewById<CardView>(R.id.account).setOnClickListener(View.OnClickListener {
            val mIntent = Intent(activity, RedPaperActivity::class.java)
            startActivityForResult(mIntent, 153)
        })

        // doOnSuccess stores the ads in AppData before the subscriber runs, so the subscriber
        // reads the fresh cache. A null ads object or slot is passed to setup as null.
        RequestProvider.appRequest.getAd().async()
                .doOnSuccess { AppData.ads = it }
                .safeSubscribeBy(onSuccess = {

                    view!!.findViewById<Banner>(R.id.banner).setup(  AppData.ads?.SHOP_HOMEPAGE_TOP)
                    view!!.findViewById<RatioImageView>(R.id.bot_iv).setup( AppData.ads?.SHOP_HOMEPAGE_BOTTOM)
                })
    }


    companion object {
        fun newInstance(): MainInstallFragment {
            return MainInstallFragment()
        }
    }

    /**
     * Only code 111 with RESULT_OK and a non-null Intent gets past this check; code 153 and
     * cancelled scans do nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode ==111 && resultCode==Activity.RESULT_OK && data!=null){
            // A missing result_type reads as -1, so like any value other than 1 it is ignored with
            // no toast.
            if(data.getIntExtra("result_type",-1)==1){
                val result = data.getStringExtra("result_string")
                if (null != result) {
                    showtoast("扫描成功")
                    // This data shadows the Intent parameter and holds the decoded text. A decode
                    // exception becomes an empty string, which then goes to validation instead of
                    // crashing.
                    val data =  try { result.decodeFromBase64()}catch (e:Exception){""}

                    if(!AppData.validateScanResult(data)){
                        showtoast("识别失败\n请扫描正确的易迹二维码")
                    }else{
                        val mIntent = Intent(activity, SelfInstallActivity::class.java)
                        mIntent.putExtra("data",data)
                        startActivityForResult(mIntent, 153)
                    }
                } else {
                    showtoast("识别失败,没有内容")
                }
            }
        }
    }

}
