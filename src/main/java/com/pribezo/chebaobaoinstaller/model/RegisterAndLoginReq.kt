/*
 * Holds a phone and password, plus an optional sms_code and a user_type that defaults to 2.
 */
package com.pribezo.chebaobaoinstaller.model

data class RegisterAndLoginReq(val phone: String, val password: String, val sms_code: String? = null,
                               val user_type:Int=2)
