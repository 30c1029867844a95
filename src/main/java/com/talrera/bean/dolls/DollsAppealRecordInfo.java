package com.talrera.bean.dolls;

/**
 * The appeal record a detail page belongs to; the page takes what it shows from the record entity.
 */
public class DollsAppealRecordInfo {
}
