package com.pribezo.chebaobaoinstaller.model

/**
 * result tells whether the phone passed the check for the asked type.
 */
class ValidResp(val result: Boolean? = null) : BaseResponse()
