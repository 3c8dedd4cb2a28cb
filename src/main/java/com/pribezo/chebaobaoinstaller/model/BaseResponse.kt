/*
 * Common response base: the status defaults to 200 and the message to null.
 */
package com.pribezo.chebaobaoinstaller.model

open class BaseResponse(
    val status: Int = 200,
    val msg: String? = null,
)
