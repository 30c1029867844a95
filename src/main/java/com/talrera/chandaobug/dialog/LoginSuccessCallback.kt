/*
 * Handles the reply to the login request started by AlertActivity.loginChandao. On a "success"
 * result it swaps the login panel for the account name on the main thread and caches the
 * credentials for later automatic logins. It then closes a bare login screen or reloads the
 * assignee and form lists on the report form. Any other result shows the server's message.
 */
package com.talrera.chandaobug.dialog

import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrera.chandaobug.databinding.ActAlertBinding
import com.talrera.chandaobug.net.BaseCallback
import com.talrera.chandaobug.utils.LogUtitls

import okhttp3.Call
import okhttp3.Response

class LoginSuccessCallback(
    private val activity: AlertActivity,
    private val user: String,
    private val password: String,
    private val binding: ActAlertBinding
) : BaseCallback {
    override fun onSuccess(code: Int, data: String, isJson: Boolean) {
        LogUtitls.i("登录返回==>$data")
        val dataMap = JSON.parseObject(data, MutableMap::class.java)
        // Only the exact result "success" counts as logged in.
        if (TextUtils.equals(dataMap["result"].toString(), "success")) {
            activity.runOnUiThread {
                setLoggedInUser(binding, user)
            }
            // Stored as "user#password", the form AlertActivity splits at the first '#' when it
            // restores the account.
            CacheDiskUtils.getInstance().put("chandao_account", "$user#$password")
            ToastUtils.showLong("登录完成，开始提交问题了。");
            // Logged in from the bug form (a screenshot is shown): it stays open, with the tracker's
            // lists; a plain login screen closes.
            if (binding.consRoot.visibility != View.VISIBLE) {
                activity.finish()
            } else {
                activity.zhipaiData()
                activity.loadCreateForm()
            }
        } else {
            ToastUtils.showShort(dataMap["message"].toString())
        }
    }

    override fun onFailure(call: Call, e: Exception) {
        ToastUtils.showShort(e.message)
    }

    override fun onSuccessResponse(code: Int, response: Response?) {
    }

    companion object {
        /**
         * Changes views, so callers run it inside runOnUiThread.
         */
        private fun setLoggedInUser(binding: ActAlertBinding, user: String) {
            binding.consLogin.visibility = View.GONE
            binding.loginStatus.text = user
        }
    }
}
