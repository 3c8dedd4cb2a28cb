/*
 * Adds one UserInfo, named user, to whatever BaseResponse already carries.
 */
package com.pribezo.chebaobaoinstaller.model

class RegisterResp(val user: UserInfo) : BaseResponse()
