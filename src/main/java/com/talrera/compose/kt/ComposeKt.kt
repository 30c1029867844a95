package com.talrera.compose.kt

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.Utils
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

/** A toast of the given length (Toast.LENGTH_SHORT 0 or Toast.LENGTH_LONG 1). */
fun showToast(duration: Int, msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (duration == Toast.LENGTH_SHORT) ToastUtil.show(msg)
    else Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
}

/** Shows HTML text; a tap on one of its links hands the link's URL to onLinkClick. */
fun setRichTextContent(textView: TextView, content: String?, onLinkClick: (String) -> Unit) {
    val text = SpannableStringBuilder(HtmlCompat.fromHtml(content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY))
    for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(span.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = text
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** A line of the compose module's kept log. */
fun writeLog(msg: String) {
    LogUtil.dx(msg)
}

/**
 * Runs the call off the main thread and gives its reply, or null when the request fails, the
 * HTTP status is not a success or the reply carries no data.
 */
suspend fun <T : BaseEntity<*>> Call<T>.responseV2(): T? = withContext(Dispatchers.IO) {
    try {
        val response = execute()
        response.body()?.takeIf { response.isSuccessful && it.data != null }
    } catch (e: Exception) {
        LogUtil.e("responseV2: ${e.message}")
        null
    }
}
