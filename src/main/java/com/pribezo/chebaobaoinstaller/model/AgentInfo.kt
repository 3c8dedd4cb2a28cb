/*
 * Plain holder for an agent's codes, contact and address; every field defaults to an empty string.
 */
package com.pribezo.chebaobaoinstaller.model

class AgentInfo(
    val partner_code: String = "",
    val province_code: String = "",
    val area_code: String = "",
    val contacts: String = "",
    val contact_phone: String = "",
    val agent_name: String = "",
    val agent_address: String = "",
)
