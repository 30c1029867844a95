/*
 * Defines two string keys as interface constants, which are implicitly public, static and final.
 */
package com.talrera.module.constant;

public interface Literal {

   String SEEK = "seek";
   String DATA = "data";
}
