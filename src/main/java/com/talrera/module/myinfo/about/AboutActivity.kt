/*
 * Shows the about screen with the current version text and three rows. The rows open the Sina
 * Weibo home page in a web view, open the app market to leave a rating, or open the WeChat public
 * account screen. initData wires each row to this activity as click listener, and onClick picks
 * the action by the tapped view's id.
 */
package com.talrera.module.myinfo.about

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKtActivity
import com.talrera.module.main.WebViewActivity
import com.talrera.util.APPUtils
import com.talrera.util.AppMarketUtils
import com.talrera.voicebroadcast.databinding.AcAboutBinding
import com.talrera.wawaji.R

class AboutActivity : BaseKtActivity<AcAboutBinding>(), View.OnClickListener {

    override fun initData() {
        viewBinding?.run {
            // The llSinaWeibo container is hidden only when App.downLoadUrl equals exactly
            // "apk.vivo.com".
            if (TextUtils.equals(App.downLoadUrl, "apk.vivo.com")) {
                hideView(llSinaWeibo)
            }
            tvCurVersion.text = getString(R.string.db, APPUtils.getVersion(this@AboutActivity, true))
            rlMark.setOnClickListener(this@AboutActivity)
            rlWx.setOnClickListener(this@AboutActivity)
            rlSina.setOnClickListener(this@AboutActivity)
        }
    }


    override fun onClick(v: View?) {
        // A null view or an id outside the three branches does nothing.
        when (v?.id) {
            R.id.a6u -> {//新浪微博
                WebViewActivity.toWebView(this@AboutActivity, AppConfig.DD_SINA_HOME_PAGE)
            }
            R.id.a6f -> {//去给好评
                AppMarketUtils.gotoMarket(this@AboutActivity)
            }
            R.id.a70 -> {//关注微信公众号
                val intent = Intent(this, WXPublicNumActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
