// Stand-in for the maker's network library (not served by any registry): what one Retrofit is built from.
package com.pribezo.kotlintest.common.network

interface NetProvider {
    fun getBaseUrl(): String

    fun configLogEnable(): Boolean

    fun configHandler(): RequestHandler?
}
