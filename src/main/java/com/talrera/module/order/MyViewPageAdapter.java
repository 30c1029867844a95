/*
 * Supplies the pages of an order-status pager: getItem builds one OrderChildFragment per position
 * on first request and caches it, using that position's child type and the order type given to the
 * constructor.
 */
package com.talrera.module.order;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyViewPageAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private final int orderType;

    private OrderChildFragment[] fragments;
    /**
     * getItem indexes this by page position, so at most five titles can be passed in.
     */
    int[] childTypes = {0, 1, 2, 3, 4};

    public MyViewPageAdapter(FragmentManager fm, String[] titles, int orderType) {
        super(fm);
        this.titles = titles;
        this.fragments = new OrderChildFragment[titles.length];
        this.orderType = orderType;
    }

    @Override
    public OrderChildFragment getItem(int position) {
        if (fragments[position] == null) {
            fragments[position] = OrderChildFragment.newInstance(childTypes[position], orderType);
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
