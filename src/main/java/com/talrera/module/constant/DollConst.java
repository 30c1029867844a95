/*
 * Defines three distinct int codes, 1 to 3, as interface fields that are implicitly public, static
 * and final.
 */
package com.talrera.module.constant;

public interface DollConst {
    int CATCH_DOLL = 1;
    int CATCH_RE = 2;
    int CATCH_GIFTBOX = 3;
}
