/*
 * Response wrapping a list of referral earning records, extending BaseResponse.
 */
package com.pribezo.chebaobaoinstaller.model

class ReferralResp(val list: List<ReferralInfo>) : BaseResponse()
