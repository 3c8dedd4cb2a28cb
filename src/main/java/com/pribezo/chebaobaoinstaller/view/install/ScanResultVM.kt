/*
 * Holds the state for one scanned install. The leading field of the scan string is the phone
 * number used to fetch the user. install() checks the typed device ID through getToken and then
 * calls installCar with the scanned user's car and user IDs. It reports the outcome by moving
 * statusObservable from 0 to 1 or 2.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.pribezo.chebaobaoinstaller.manager.handlerError
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.model.InstallDeviceReq
import com.pribezo.chebaobaoinstaller.model.NullResp
import com.pribezo.chebaobaoinstaller.model.RegisterAndLoginReq
import com.pribezo.chebaobaoinstaller.model.RegisterResp
import com.pribezo.chebaobaoinstaller.model.UserInfo
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.network.ApiException

import io.reactivex.Single

class ScanResultVM(val scanResult: String) : BaseViewModel() {
    val statusObservable = ObservableInt(0)
    /* 0>init 1>success 2>fail */

    val scanUserInfo = ObservableField<UserInfo>()
    val inputDeviceID = ObservableField<String>("")
    var deviceId: String = ""
    var repeartDeviceId: String = ""

    /**
     * Keeps only the text before the first comma: "A,B" gives "A", and a string without a comma is
     * used whole.
     */
    val scanPhone = scanResult.split(",").first()

    fun getUserInfo(): Single<RegisterResp> = RequestProvider.appRequest.login(RegisterAndLoginReq(scanPhone, ""))
        .transformData()
        .handlerError { Single.error(ApiException(0, "获取用户信息失败")) }

    fun install(): Single<NullResp> = RequestProvider.appRequest.getToken(inputDeviceID.get()!!, "123456").async()
        .handlerError { Single.error(ApiException(message = "设备号不正确")) }
        .flatMap {
            RequestProvider.appRequest.installCar(
                InstallDeviceReq(
                    id = scanUserInfo.get()?.car_id,
                    device_id = inputDeviceID.get(),
                    user_id = scanUserInfo.get()?.id_2
                )
            ).async()
        }
        .transformData()
        .doOnError {
            statusObservable.set(2)
        }.doOnSuccess {
            statusObservable.set(1)
        }
}
