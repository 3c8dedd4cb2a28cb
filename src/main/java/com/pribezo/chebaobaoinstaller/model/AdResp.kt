package com.pribezo.chebaobaoinstaller.model

/**
 * Ads by place: the home page's top banner and its bottom image.
 */
class AdResp(
    val SHOP_HOMEPAGE_TOP: List<AdInfo>? = null,
    val SHOP_HOMEPAGE_BOTTOM: List<AdInfo>? = null
) : BaseResponse()
