/*
 * Carries a single record identifier, held as a String value.
 */
package com.talrera.bean.main;

public class AdVideoInfo {

    /**
     * recordId : 192313
     */

    public String recordId;
}
