/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.talrera.bean.main;

public class YoungMode {
}
