package com.talrera.module.base;

/**
 * The common base of the MVP contracts' View interfaces.
 */
public interface BaseView {
}
