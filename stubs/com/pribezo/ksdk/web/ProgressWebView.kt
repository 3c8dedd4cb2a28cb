// Stand-in for the maker's ksdk library (not served by any registry): a WebView with a thin progress bar on top; reports the page title to its WebCallbackAdapter.
package com.pribezo.ksdk.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

class ProgressWebView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val webView: WebView = WebView(context)
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private var callback: WebCallbackAdapter? = null
    private var withProgressBar = true

    init {
        @SuppressLint("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside this view rather than in another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                progressBar.visibility = if (withProgressBar && newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                callback?.onTitleGet(title)
            }
        }
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        progressBar.max = 100
        val height = (3 * resources.displayMetrics.density).toInt()
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP))
    }

    fun setIWebOutter(adapter: WebCallbackAdapter?) {
        callback = adapter
    }

    fun setWithProgressBar(show: Boolean) {
        withProgressBar = show
        if (!show) progressBar.visibility = View.GONE
    }

    fun loadUrl(url: String?) {
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }
}
