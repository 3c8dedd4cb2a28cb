/*
 * Install record for one vehicle and its device; every field is nullable, so readers must handle
 * any value being absent.
 */
package com.pribezo.chebaobaoinstaller.model

data class CarInstallInfo(
    val name: String?,
    val id: Int?,
    val user_id: Int?,
    val car_number: String?,
    val car_identify_number: String?,
    val car_number_url: String?,
    val imei: String?,
    val device_id: String?,
    val installed: String?,
    val tested: String?,
    val install_ts: String?,
    val installed_by: String?,
    val step: Int?,
    val status: Int?,
)
