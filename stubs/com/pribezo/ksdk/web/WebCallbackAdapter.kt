// Stand-in for the maker's ksdk library (not served by any registry): what ProgressWebView reports to its owner.
package com.pribezo.ksdk.web

open class WebCallbackAdapter {
    open fun onTitleGet(title: String?) {}
}
