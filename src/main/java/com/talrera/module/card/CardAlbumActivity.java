/*
 * Shows a card album as a horizontal ViewPager2 that holds a single CardAlbumFragment. initData
 * first reads the "data" and "seek" intent extras into fields and then builds the adapter. The
 * inner adapter reads those fields when it creates its fragment, so they must be set before the
 * pager asks for a page.
 */
package com.talrera.module.card;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.talrera.module.base.BaseActivity2;
import com.talrera.wawaji.R;

public class CardAlbumActivity extends BaseActivity2 {

    public MyCardPageAdapter adapter;
    private String data;
    private String seek;
    @BindView(R.id.ask)
    ViewPager2 vp;

    @Override
    protected void initData() {
        data = getIntent().getStringExtra("data");
        seek = getIntent().getStringExtra("seek");
        adapter = new MyCardPageAdapter(this);
        vp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a_;
    }

    /**
     * Keeps each created fragment in a SparseArray keyed by position, so a repeated request for
     * the same position returns the cached instance instead of a new one; with getItemCount
     * returning 1, only position 0 is ever used.
     */
    public class MyCardPageAdapter extends FragmentStateAdapter {

        private SparseArray<Fragment> fragments = new SparseArray<>();


        public MyCardPageAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = CardAlbumFragment.newInstance(data, seek);
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

    }
}
