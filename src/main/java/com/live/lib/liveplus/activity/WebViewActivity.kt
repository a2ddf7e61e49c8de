/*
 * Route target whose @Autowired fields take the title and url parameters. initView shows the
 * title, enables JavaScript, exposes the app bridge to page scripts and loads the page.
 */
package com.live.lib.liveplus.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import app.viewbinding.WebViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.live.lib.base.base.MChatActivity
import com.live.lib.base.model.AppJSInterface
import com.live.lib.liveplus.R
import delegate.ViewBindingDelegate

/** The web page banners open: "title" over the page at "url", whose scripts reach [AppJSInterface] as `android`. */
@Route(path = "/tourists/web_view")
class WebViewActivity : MChatActivity() {
    val binding by ViewBindingDelegate(WebViewBinding::class.java, this)

    @JvmField
    @Autowired(name = "title")
    var pageTitle: String? = null

    @JvmField
    @Autowired(name = "url")
    var url: String? = null

    override fun getLayoutId(): Int = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        binding.titleText.text = pageTitle
        binding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes links load inside this view instead of going to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.addJavascriptInterface(AppJSInterface(this), "android")
        // A null url is loaded as an empty string.
        binding.webView.loadUrl(url.orEmpty())
        // Back steps through the page history first and finishes only when no history is left;
        // close always finishes.
        binding.ivBack.setOnClickListener { if (binding.webView.canGoBack()) binding.webView.goBack() else finish() }
        binding.ivClose.setOnClickListener { finish() }
    }
}
