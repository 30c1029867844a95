/*
 * Data class holding one flip-card state: cover, set progress, doll id, counts and leftTime.
 */
package com.talrera.bean.other

data class FlipCardInfo(
    var cover: String,
    var curSet: Int,
    var dollId: String,
    var leftNum: Int,
    var totalNum: Int,
    var totalSet: Int,
    var leftTime: Long,
)
