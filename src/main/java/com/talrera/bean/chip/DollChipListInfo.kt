/*
 * Data holder for one doll's chips: id, counts, name and image, plus nullable per-chip entries
 * with times.
 */
package com.talrera.bean.chip

class DollChipListInfo {

    var dollId: String? = null
    var num = 0
    var totalNum = 0
    var name=""
    var image=""
    var dolls: List<DollChipItemInfo>? = null

    class DollChipItemInfo {
        var leftTime: Long = 0
        var catchTime: Long = 0
        var image: String? = null
    }
}
