/*
 * Lets the user edit the store profile shown through StoreInfoVM, which is bound to the layout.
 * Tapping the address opens SelectLocationActivity under request code 3. The upload button asks
 * for storage permission and then opens an image picker under request code 11. onActivityResult
 * either uploads the picked photo through ImageUploadVM and stores its URL, or copies the returned
 * address and coordinates into the view model. Saving validates the fields, sends them with
 * updateStoreInfo and closes on success. Each result is written into the view model and followed
 * by notifyChange so the bound views refresh.
 */
package com.pribezo.chebaobaoinstaller.view.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityStoreinfoBinding
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.getSelectImagesFromResult
import com.pribezo.chebaobaoinstaller.manager.media.ImageUploadVM
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.rxrequestPermission
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.util.storage.StorageType
import com.pribezo.ksdk.util.storage.StorageUtil
import com.pribezo.ksdk.view.textview.ExtTextView
import com.amap.api.maps.model.LatLng
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

class StoreInfoActivity : CbbBaseActivity<ActivityStoreinfoBinding>() {

    /**
     * Click handlers and result callbacks write into this shared instance, then call notifyChange
     * so the layout re-reads the fields.
     */
    val viewmodel = StoreInfoVM()
    override fun initView() {
        mBinding.vm = viewmodel
        // onActivityResult reads the returned address and location for request code 3 only when
        // the result is RESULT_OK.
        findViewById<ExtTextView>(R.id.address_tv).setOnClickListener {
            startActivityForResult(
                Intent(this@StoreInfoActivity, SelectLocationActivity::class.java),
                3,
                null
            )
        }
        findViewById<TextView>(R.id.upload_btn).setOnClickListener {
            // The picker opens only inside the permission callback. It allows a single image with
            // free-style cropping, saves camera photos to the image storage directory and reports
            // back under request code 11.
            rxrequestPermission("", "", Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                PictureSelector.create(this@StoreInfoActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath(
                        StorageUtil.getDirectoryByDirType(
                            StorageType.TYPE_IMAGE
                        )
                    )
                    .enableCrop(true)
                    .freeStyleCropEnabled(true)
                    .forResult(11)
            }
        }
        findViewById<TextView>(R.id.save_btn).setOnClickListener {
            // The checks run in order, name and then image, so only the first missing item is
            // reported. A whitespace-only name passes because isNullOrEmpty does not trim.
            if (viewmodel.storeName.isNullOrEmpty()) {
                showtoast("信息未输入完全")
            } else if (viewmodel.imageUrl.isNullOrEmpty()) {
                showtoast("请上传照片")
            } else {
                viewmodel.updateStoreInfo().netWorkHandler(this).safeSubscribeBy(onSuccess = {
                    showtoast("店铺设置保存成功")
                    finish()
                })
            }
        }
        // Looks up the agent for whatever partnerCode holds at click time and replaces partnerInfo
        // with the contact name and phone on two lines.
        findViewById<TextView>(R.id.query_btn).setOnClickListener {
            RequestProvider.appRequest.getAgentInfo(viewmodel.partnerCode)
                .async()
                .transformData()
                .netWorkHandler(this)
                .safeSubscribeBy(onSuccess = {
                    viewmodel.partnerInfo = "联系人：${it.agent.contacts}\n联系电话：${it.agent.contact_phone}"
                    viewmodel.notifyChange()
                })
        }
    }

    val uploadViewModel = ImageUploadVM()
    override fun getLayoutRes(): Int = R.layout.activity_storeinfo
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 11: picked store photo, 3: picked location
        if (requestCode == 11) {
            val images = getSelectImagesFromResult(requestCode, resultCode, data)
            if (images.isNotEmpty()) {
                // Only the first picked image is uploaded. The first value of the result becomes
                // imageUrl, which the save button requires to be non-empty.
                uploadViewModel.upload(images[0]).netWorkHandler(this)
                    .safeSubscribeBy(onSuccess = {
                        showtoast("上传成功")
                        viewmodel.imageUrl = it.first
                        viewmodel.notifyChange()
                    })
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val address = data?.getStringExtra("data")
            val location = data?.getParcelableExtra<LatLng>("location")
            viewmodel.address = address ?: ""
            viewmodel.lat = location?.latitude.toString()
            viewmodel.lng = location?.longitude.toString()
            viewmodel.notifyChange()
        }
    }
}
