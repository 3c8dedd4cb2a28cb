/*
 * Install history response carrying a car list and extending BaseResponse.
 */
package com.pribezo.chebaobaoinstaller.model

class InstallHistoryResp(val car: List<CarInstallInfo>) : BaseResponse()
