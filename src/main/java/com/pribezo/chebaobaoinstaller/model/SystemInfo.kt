/*
 * Response holding system-wide links and texts, such as terms, insurance content, map server,
 * guides and shop agreement, on top of BaseResponse's fields.
 */
package com.pribezo.chebaobaoinstaller.model

/**
 * Every value defaults to an empty string, so a no-argument constructor exists.
 */
class SystemInfo(val USER_SERVICE_TERM_URL: String = "",//服务条款
                 val INSURANCE_LEGITIMATE: String = "",//保险服务是否合法

                 val INSURANCE_CONTENT: String = "",//保险产品内容
                 val INSURANCE_TERM: String = "",//保险服务条款
                 val LBS_SERVER_URL: String = "",//地图地址
                 val INSTALL_GUIDE: String = "",//工作指南
                 val SHOP_INSTALL_GUIDE: String = "",//商家工作指南
                 val INSURANCE_BRIEF: String = "",//保险简要说明
                 val SHOP_AGREEMENT_URL: String = "") : BaseResponse()
