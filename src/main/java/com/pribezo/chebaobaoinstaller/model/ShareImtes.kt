package com.pribezo.chebaobaoinstaller.model

/**
 * Every member is a read-only String, so implementers supply cost and time already formatted.
 */
interface ShareImtes {
    val title:String
    val costString:String
    val subCost:String
    val time:String
}
