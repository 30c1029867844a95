/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.talrera.bean;

public class ChangeDollsInfo {
}
