/*
 * Displays one local image full screen; start passes its path through the intent, and initData
 * loads that path into the image view.
 */
package com.talrera.module.appeal

import android.content.Context
import android.content.Intent
import com.talrera.module.base.BaseKtActivity
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcLargeAppealPicBinding

class LargeAppealPicActivity : BaseKtActivity<AcLargeAppealPicBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, path: String){
            val intent = Intent(context, LargeAppealPicActivity::class.java)
            // The "data" key must match the one initData reads; if the extra is missing, a null
            // path goes to loadLocal as is.
            intent.putExtra("data", path)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()


        getBinding()?.apply {
            ImageUtil.loadLocal(this@LargeAppealPicActivity, intent.getStringExtra("data"), image)
            ivClose.setOnClickListener { finish() }
        }
    }

}
