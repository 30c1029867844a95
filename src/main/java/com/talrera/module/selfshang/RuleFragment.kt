/*
 * Shows an activity rule page in the com.tencent.smtt WebView, loading a server URL built from the
 * type passed to newInstance. Any link followed inside the page is handed to APPUtils.jumpUrl
 * instead of loading in the WebView.
 */
package com.talrera.module.selfshang

import android.os.Bundle
import android.view.View
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKtFragment
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.FrUserKnowFullBinding
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class RuleFragment : BaseKtFragment<FrUserKnowFullBinding>() {

    private var type = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // With a null binding, both setup and loading are skipped.
        viewBinding?.apply {
            webView.settings.javaScriptEnabled = true
            webView.settings.setSupportZoom(false)
            webView.settings.builtInZoomControls = false
            webView.settings.displayZoomControls = false
            webView.settings.mixedContentMode = 2
            webView.settings.domStorageEnabled = true
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = false
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.settings.allowFileAccess = true
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    s: String
                ): Boolean {
                    APPUtils.jumpUrl(context, s)
                    // Returning true stops the WebView from navigating, so the rule page stays
                    // shown while jumpUrl handles the target.
                    return true
                }
            }
            // Example: type 3 appends client/play/actProtocol?type=3 directly to PHP_API_URL, with
            // no separator added.
            val url = "${AppConfig.PHP_API_URL}client/play/actProtocol?type=${type}"
            LogUtil.dx("RuleFragment url-> $url")

            webView.loadUrl(url)
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(type: Int = 0): RuleFragment {

            // type lives only in a field, not in the Bundle, so it must be set here; it defaults
            // to 0.
            val bundle = Bundle()
            val fragment = RuleFragment()
            fragment.arguments = bundle
            fragment.type = type

            return fragment
        }
    }
}
