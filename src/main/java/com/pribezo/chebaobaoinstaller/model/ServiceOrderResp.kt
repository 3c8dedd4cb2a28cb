/*
 * Adds one ServiceOrderInfo, named service, to whatever BaseResponse carries.
 */
package com.pribezo.chebaobaoinstaller.model

class ServiceOrderResp(val service: ServiceOrderInfo): BaseResponse()
