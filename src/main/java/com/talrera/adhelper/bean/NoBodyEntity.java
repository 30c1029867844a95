/*
 * Empty response type for sendClick, whose reply body is ignored.
 */
package com.talrera.adhelper.bean;

public class NoBodyEntity {
}
