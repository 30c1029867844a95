/*
 * Pager adapter with one page per entry in FindInfo.content. Each page's fragment is built by the
 * subclass's getFragments and cached by position. freshData swaps in new data, and since
 * getItemPosition always returns POSITION_NONE, the pager then treats every page as changed and
 * rebuilds it.
 */
package com.talrera.module.main;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrera.bean.main.FindInfo;

public abstract class MyFindBaseAdapter extends FragmentPagerAdapter {
    /**
     * Keyed by position and never cleared in this class, so each position keeps its first fragment
     * across freshData calls.
     */
    SparseArray<Fragment> fragmentCache = new SparseArray<>();

    private FindInfo findInfo;

    public MyFindBaseAdapter(@NonNull FragmentManager fm, FindInfo findInfo) {
        super(fm);
        this.findInfo = findInfo;
    }

    public void freshData(FindInfo findInfo) {
        this.findInfo = findInfo;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            fragment = getFragments(findInfo.content.get(position));
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }

    public abstract Fragment getFragments(FindInfo.FindContentInfo contentInfo);

    @Override
    public int getCount() {
        // The page count comes from the current FindInfo, so content must not be null.
        return findInfo.content.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
