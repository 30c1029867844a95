package com.talrera.module.base;

/**
 * The common base of the MVP contracts' View interfaces. An MVP view is an ExpressView, so
 * BaseActivity and BaseFragment build its model and presenter.
 */
public interface BaseView extends ExpressView {
}
