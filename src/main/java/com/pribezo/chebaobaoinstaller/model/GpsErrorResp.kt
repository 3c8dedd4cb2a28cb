/*
 * Error body whose capitalised Message field is null when not set.
 */
package com.pribezo.chebaobaoinstaller.model

data class GpsErrorResp(
    val Message: String? = null
)
