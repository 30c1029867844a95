/*
 * Holds the list of doll type items; the private field is named list but its accessors are
 * getDollTypes and setDollTypes.
 */
package com.talrera.bean.main;

import java.util.List;

public class DollTypeInfo {
    /**
     * doll_types : [{"doll_type_name":"全部","doll_type_id":"-1"},{"doll_type_name":"魔法生活","doll_type_id":"0"},{"doll_type_name":"动漫周边","doll_type_id":"2"},{"doll_type_name":"网络热门","doll_type_id":"1"},{"doll_type_name":"智能娱乐","doll_type_id":"3"}]
     */

   private List<DollTypeItemInfo> list;

    /**
     * Returns null unless the field has been assigned.
     */
    public List<DollTypeItemInfo> getDollTypes() {
        return list;
    }

    public void setDollTypes(List<DollTypeItemInfo> list) {
        this.list = list;
    }
}
