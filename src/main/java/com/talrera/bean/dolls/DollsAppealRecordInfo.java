package com.talrera.bean.dolls;

import java.util.List;

/**
 * One page of the user's merged appeal records; a detail page takes what it shows from a record.
 */
public class DollsAppealRecordInfo {
    public List<DollsAppealRecordIEntity> list;
}
