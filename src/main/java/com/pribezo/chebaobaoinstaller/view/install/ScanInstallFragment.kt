/*
 * A deprecated fragment for starting a scan. Its button requests camera permission. Any activity
 * result is run through AppData.getScanResultFromIntent and logged. An OK, non-empty result that
 * passes validation is forwarded under "data" to ScanResultActivity with code 153.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseFragment
import com.pribezo.chebaobaoinstaller.databinding.FragmentScanInstallBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.ksdk.common.log
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.util.permission.MPermissionUtil
import com.pribezo.ksdk.util.permission.OnPermissionAdapter

@Deprecated("")
class ScanInstallFragment : CbbBaseFragment<FragmentScanInstallBinding>() {
    override fun getLayoutRes(): Int  =  (R.layout.fragment_scan_install)


    override fun initView() {
        mBinding.mScanBtn.setOnClickListener(View.OnClickListener {
            MPermissionUtil.requestPermissionsResult(activity, 1, arrayOf(Manifest.permission.CAMERA)
                    , (object : OnPermissionAdapter() {
                override fun onPermissionGranted() {
                }
            }))
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Extraction and logging run before any check, for every request code and even when data
        // is null, so returns from ScanResultActivity are parsed too.
        val scan_result = AppData.getScanResultFromIntent(data)
        log("scan decode result:"+scan_result)

        // A cancelled scan or an empty extraction ends here with no message; only a non-empty
        // result that fails validation shows a toast.
        if(resultCode== Activity.RESULT_OK&&scan_result.isNotEmpty()){
            if(!AppData.validateScanResult(scan_result)){
                showtoast("识别失败，\n请扫描正确的易迹二维码")
            }else{
                val mIntent = Intent(activity, ScanResultActivity::class.java)
                mIntent.putExtra("data",scan_result)
                startActivityForResult(mIntent, 153)
            }
        }
    }

}
