/*
 * Shows a single AdInfo, passed in the intent extra "data", either as a web page or as an image,
 * and lets the user share it. initView and the menu handler make the same openAsUrl() choice. Web
 * ads load their link in the ProgressWebView and share it as a UMWeb card. Image ads show an image
 * via Glide and share the logged-in user's post_url as a UMImage. Sharing runs inside a
 * WRITE_EXTERNAL_STORAGE permission request and offers only WeChat chat and timeline. onDestroy
 * tears down the embedded web view.
 */
package com.pribezo.chebaobaoinstaller.view.share

import android.Manifest
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityShareBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.rxrequestPermission
import com.pribezo.chebaobaoinstaller.model.AdInfo
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.view.toolbar.MToolbar
import com.pribezo.ksdk.web.ProgressWebView
import com.pribezo.ksdk.web.WebCallbackAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareActivity : CbbBaseActivity<ActivityShareBinding>() {

    /**
     * Read once on first access. If the extra is missing, initView hides neither view and the menu
     * does nothing.
     */
    val ad: AdInfo? by lazy {
        intent.getParcelableExtra<AdInfo?>("data")
    }

    override fun initView() {
        setSupportActionBar(findViewById<MToolbar>(R.id.toolbar))
        findViewById<MToolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        if (ad != null) {
            if (ad!!.openAsUrl()) {
                findViewById<ImageView>(R.id.imageview).visibility = View.GONE
                // Replaces the toolbar title with each page title the web view reports. The safe
                // call tolerates a missing toolbar.
                findViewById<ProgressWebView>(R.id.progresswebview).setIWebOutter(object : WebCallbackAdapter() {
                    override fun onTitleGet(title: String?) {
                        findViewById<MToolbar?>(R.id.toolbar)?.setTitle(title)
                    }
                })
                findViewById<ProgressWebView>(R.id.progresswebview).loadUrl(ad?.link)
            } else {
                findViewById<ProgressWebView>(R.id.progresswebview).visibility = View.GONE
                // use_post_url == 1 shows AppData.loginUserInfo?.post_url. Any other value,
                // including null, shows the ad's own image_url.
                Glide.with(this)
                        .load(if (ad?.use_post_url == 1) AppData.loginUserInfo?.post_url else ad?.image_url)
                        .apply(RequestOptions.fitCenterTransform())
                        .into(findViewById<ImageView>(R.id.imageview))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        ad?.let {
            // The two empty strings are passed straight through. The sharing logic is the trailing
            // block, and inside it `it` is the AdInfo from the outer let.
            rxrequestPermission("",
                    "",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                                    if (it.openAsUrl()) {
                                        val shareAction = ShareAction(this@ShareActivity)
                                        val umWeb = UMWeb(it.link)
                                        // The thumbnail is attached only when image_url has
                                        // content. A missing title or ad_text becomes an empty
                                        // string.
                                        if (!it.image_url.isNullOrEmpty()) {
                                            umWeb.setThumb(UMImage(this@ShareActivity, it.image_url))
                                        }
                                        umWeb.title = it.title ?: ""
                                        umWeb.description = it.ad_text ?: ""
                                        shareAction.withMedia(umWeb)
                                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .open()
                                    } else {
                                        // In image mode the shared picture is always the user's
                                        // post_url, regardless of use_post_url, even though the
                                        // screen may show image_url.
                                        if (AppData.loginUserInfo?.post_url.isNullOrEmpty()) {
                                            showtoast("未获取到分享图片，请重新登录")
                                        } else {
                                            ShareAction(this@ShareActivity)
                                                    .withMedia(UMImage(this@ShareActivity, AppData.loginUserInfo?.post_url))
                                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                                    .open()
                                        }
                                    }
                    }
        }
        // Returns true for every menu item, so any item selected triggers the share flow.
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_share
    }

    override fun onDestroy() {
        super.onDestroy()
        // The steps run after super.onDestroy(): children are cleared, the WebView is destroyed,
        // then detached from its parent. Safe calls let this pass when the view is not found.
        findViewById<ProgressWebView?>(R.id.progresswebview)?.webView?.removeAllViews()
        findViewById<ProgressWebView?>(R.id.progresswebview)?.webView?.destroy()
        findViewById<ProgressWebView?>(R.id.progresswebview)?.removeView(
                findViewById<ProgressWebView?>(R.id.progresswebview)?.webView
        )
    }

}
