/*
 * Shortens long text for display, keeping only its first and last two characters.
 */
package com.talrera.util

import android.text.TextUtils

class AppUtilsForKt {
    companion object {
        // 超过5个字符时只保留首尾各2个字符，中间用省略号
        fun getSubStrContent(content: String) : String?{
            if(TextUtils.isEmpty(content)){
                return ""
            }
            return if(content.length <= 5){
                content
            }else{
                // "abcdefg" gives "ab...fg"; a 5-character string is returned unchanged.
                content.substring(0, 2) + "..." + content.substring(content.length - 2, content.length)
            }
        }



    }
}
