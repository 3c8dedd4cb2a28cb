/*
 * Response wrapping a list of install earning records, extending BaseResponse.
 */
package com.pribezo.chebaobaoinstaller.model

class InstallResp(val list: List<InstallInfo>) : BaseResponse()
