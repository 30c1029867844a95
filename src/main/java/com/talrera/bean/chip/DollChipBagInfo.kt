/*
 * Plain data holder: a more flag defaulting to true and a nullable list of entries with string
 * counts.
 */
package com.talrera.bean.chip

class DollChipBagInfo {

    var more=true
    var dolls: List<DollChipBagInnerInfo>? = null

    /**
     * Declared inner, so each entry can only be created through a DollChipBagInfo instance.
     */
    inner class DollChipBagInnerInfo {

        var dollId: String = ""
        var name: String? = null
        var image: String? = null
        var num: String? = null
        var totalNum: String? = null
        var expireSoonNum: String? = null
    }
}
