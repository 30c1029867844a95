package com.talrera.module.base;

/**
 * A request result handed on by NetCallback (see BaseCallBack).
 */
public interface ResultCallback<T> extends BaseCallBack<T> {
}
