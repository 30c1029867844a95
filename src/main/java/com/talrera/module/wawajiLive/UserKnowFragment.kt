/*
 * Hosts a web view that loads the page at AppConfig.User_Know_H5, with zoom, DOM storage and
 * wide-viewport settings enabled.
 */
package com.talrera.module.wawajiLive

import android.os.Bundle
import android.view.View
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKtFragment
import com.talrera.voicebroadcast.databinding.FrUserKnowBinding
import com.tencent.smtt.sdk.WebSettings

class UserKnowFragment : BaseKtFragment<FrUserKnowBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): UserKnowFragment {
            val args = Bundle()

            val fragment = UserKnowFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            webView.settings.setSupportZoom(true)
            webView.settings.builtInZoomControls = true
            webView.settings.domStorageEnabled = true
            // useWideViewPort with loadWithOverviewMode opens the page zoomed out to its full
            // width, while SINGLE_COLUMN lays content out in one column.
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.pluginState = WebSettings.PluginState.ON
            webView.loadUrl(AppConfig.User_Know_H5)
        }
    }
}
