// Stand-in for the maker's ksdk library (not served by any registry): the web screen WebManager opens; the page title goes to the toolbar, back goes back in the page history first.
package com.pribezo.ksdk.web

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import com.pribezo.ksdk.databinding.ActivitySdkWebviewBinding

class WebActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySdkWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The toolbar in the layout is the title bar; no window action bar whatever the theme.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.pribezo.cbbcomlib.R.layout.activity_sdk_webview)
        if (intent.getBooleanExtra(EXTRA_LIGHT_BAR, false) && Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.progresswebview.setWithProgressBar(intent.getBooleanExtra(EXTRA_PROGRESS_BAR, true))
        binding.progresswebview.setIWebOutter(object : WebCallbackAdapter() {
            override fun onTitleGet(title: String?) {
                binding.toolbar.title = title
            }
        })
        binding.progresswebview.loadUrl(intent.getStringExtra(EXTRA_URL))
    }

    override fun onBackPressed() {
        val webView = binding.progresswebview.webView
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.progresswebview.removeView(binding.progresswebview.webView)
        binding.progresswebview.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_LIGHT_BAR = "light_bar"
        const val EXTRA_PROGRESS_BAR = "progress_bar"
    }
}
