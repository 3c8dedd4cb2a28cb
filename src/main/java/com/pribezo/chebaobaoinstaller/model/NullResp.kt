/*
 * Response whose only own field is a plain string data payload.
 */
package com.pribezo.chebaobaoinstaller.model

class NullResp(val data: String) : BaseResponse()
