/*
 * Response to an upload token request; success has no default and must be supplied.
 */
package com.pribezo.chebaobaoinstaller.model

class UploadTokenResp(val success: String) : BaseResponse()//上传令牌返回
