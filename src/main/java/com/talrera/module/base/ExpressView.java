package com.talrera.module.base;

/**
 * Marks a screen that follows the MVP pattern: BaseActivity and BaseFragment build its model (the
 * first type argument, a Retrofit service) and its presenter only for screens marked with it.
 */
public interface ExpressView {
}
