/*
 * Wraps one install record for a list row and exposes its device id with a label prefix.
 */
package com.pribezo.chebaobaoinstaller.view.main

import com.pribezo.chebaobaoinstaller.model.CarInstallInfo
import com.pribezo.ksdk.base.viewmodel.BaseViewModel

class ItemInstallHistoryVM(val carInstallInfo: CarInstallInfo) : BaseViewModel() {
    val deviceIDDes
        get() = "设备号:" + carInstallInfo.device_id
}
