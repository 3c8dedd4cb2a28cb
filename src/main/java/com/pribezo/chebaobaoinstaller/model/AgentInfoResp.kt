/*
 * Response carrying one agent on top of the shared status and message.
 */
package com.pribezo.chebaobaoinstaller.model

class AgentInfoResp(val agent: AgentInfo) : BaseResponse()
