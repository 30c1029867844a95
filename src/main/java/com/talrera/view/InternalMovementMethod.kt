/*
 * Routes taps on URLSpan links in a TextView to the app's in-app web page instead of the default
 * link action. Every other touch, and any release that lands on no link, is handed to
 * LinkMovementMethod unchanged.
 */
package com.talrera.view

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.talrera.module.main.WebViewActivity

class InternalMovementMethod(private val context: Context) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            // Touch coordinates are relative to the view, so padding is removed and scroll is
            // added to get layout coordinates before the character offset is looked up.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                openUrl(link[0].url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun openUrl(url: String) {
        WebViewActivity.toWebView(context, url)
    }
}
