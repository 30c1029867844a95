/*
 * Extension functions that restyle a TextView: two set a linear gradient shader on its paint once
 * the view can be measured, and one rebuilds the text with spans that color, resize and optionally
 * bold each run of digits.
 */
package com.talrera.kt

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewTreeObserver
import android.widget.TextView


fun TextView.setHorizontalGradient(startColor: Int, endColor: Int) {
    // Deferred with post so the shader is measured from the text set by then; CLAMP fills glyphs
    // past that width with endColor.
    post {
        val width = paint.measureText(text.toString())
        val shader = LinearGradient(0f, 0f, width, 0f, intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP)
        paint.apply {
            this.shader = shader
        }
        invalidate()
    }
}

fun TextView.setTextWithStyledNumbers(text: String, numberColor: Int = Color.RED, numberSizePx: Float = 16f, isBold: Boolean = false) {
    val spannableStringBuilder = SpannableStringBuilder(text)

    // 使用正则表达式匹配数字
    val numberPattern = Regex("\\d+")
    val matches = numberPattern.findAll(text)

    matches.forEach { matchResult ->
        val start = matchResult.range.first
        // range.last is inclusive; for "ab12" the match 2..3 becomes the span 2 to 4.
        val end = matchResult.range.last + 1

        // 设置字体颜色
        val colorSpan = ForegroundColorSpan(numberColor)
        spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置字体加粗
        if (isBold) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            spannableStringBuilder.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置字体大小
        val sizeSpan = AbsoluteSizeSpan(numberSizePx.toInt(), true) // true表示字体大小单位为dp
        // The size is truncated, so 16.9 gives 16, and the true flag reads it as dp.
        spannableStringBuilder.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spannableStringBuilder
}


fun TextView.setVerticalGradient(startColor: String, endColor: String) {
    // Removes itself on the first layout, so height is read once, after measuring.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Spans the whole view height; parseColor throws IllegalArgumentException on an
            // unparseable string.
            val shader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                Color.parseColor(startColor), Color.parseColor(endColor),
                Shader.TileMode.CLAMP
            )
            paint.shader = shader
            invalidate()
        }
    })
}
