/*
 * Holds the store fields edited on the store info screen, each seeded once from
 * AppData.loginUserInfo at construction and falling back to an empty string when no user is
 * cached. updateStoreInfo sends the fields together as one ShopInfoReq.
 */
package com.pribezo.chebaobaoinstaller.view.store

import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.RegisterResp
import com.pribezo.chebaobaoinstaller.model.ShopInfoReq
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.async

import io.reactivex.Single

class StoreInfoVM : BaseViewModel() {
    var storeName:String = AppData.loginUserInfo?.name ?: ""
    var address:String = AppData.loginUserInfo?.address ?: ""
    var contacts:String = AppData.loginUserInfo?.contacts ?: ""
    var imageUrl:String = AppData.loginUserInfo?.image_url ?: ""
    var phone:String = AppData.loginUserInfo?.phone ?: ""
    /**
     * These start empty and are set only from outside, by the location result in
     * StoreInfoActivity; otherwise the update sends empty coordinates.
     */
    var lat:String = ""
    var lng:String = ""
    var partnerInfo:String? = AppData.loginUserInfo?.getAgentString()
    var partnerCode:String = AppData.loginUserInfo?.partner_code ?: "9999"
    /**
     * On success the returned user replaces the cached login user, so a StoreInfoVM created later
     * starts from the saved values.
     */
    fun updateStoreInfo():Single<RegisterResp> = RequestProvider.appRequest
        .shopInfoUpdate(
            ShopInfoReq(
                name = storeName,
                address = address,
                image_url = imageUrl,
                partner_code = partnerCode,
                latitude = lat,
                longitude = lng,
                contacts = contacts
            )
        )
        .async()
        .transformData()
        .doOnSuccess { AppData.loginUserInfo = it.user }
}
