/*
 * Binds discovery list rows, choosing layout and content from each item's discoverType. Play and
 * theme rows hold a horizontal ViewPager of child fragments, list rows a horizontal RecyclerView,
 * and image and rank rows use images from the first content entry. Nested adapters are created
 * once per row view and reused on rebind. A pager is refreshed only when the owning FindFragment's
 * previous data for that type no longer matches its cached child fragments. bindFragment must be
 * called before any play or theme row is bound, since their pagers use that fragment's child
 * FragmentManager.
 */
package com.talrera.module.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrera.bean.main.FindInfo;
import com.talrera.module.app.App;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import dagger.hilt.android.qualifiers.ActivityContext;
import dagger.hilt.android.scopes.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

@FragmentScoped
public class FindAdapter extends RecyclerAdapter<FindInfo> {

    /**
     * These values must match discoverType.
     */
    private final int typePlay = 1;
    private final int typeTheme = 2;
    private final int typeList = 3;
    private final int typeImage = 4;
    private final int typeRank = 5;

    @Inject
    public FindAdapter(@ActivityContext Context ct) {
        super(ct);
    }

    /**
     * View type equals discoverType, which onCreateItemViewHolder maps straight to a layout.
     */
    @Override
    public int getDefItemViewType(int position) {
        return getItem(position).discoverType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindInfo item) {
        helper.setText(R.id.aoi, item.discoverTitle);
        helper.setText(R.id.anw, item.publicity);
        int type = item.discoverType;
        int margin = context.getResources().getDimensionPixelSize(R.dimen.pl);
        switch (type) {
            case typePlay: {
                ViewPager viewPager = helper.getView(R.id.asn);
                // A new pager is set up once, with page margin, two offscreen pages kept per side,
                // and a fresh id. Its adapter builds child fragments in the owning fragment's
                // child FragmentManager. A recycled row that already has an adapter only goes
                // through refreshPager.
                if (viewPager.getAdapter() == null) {
                    viewPager.setId(View.generateViewId()); // each row's pages under their own pager id
                    viewPager.setPageMargin(margin);
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setAdapter(new MyFindPlayPagerAdapter(fragment.getChildFragmentManager(), item));
                } else {
                    refreshPager(item, type, viewPager);
                }
                break;
            }
            case typeRank: {
                // Rank rows read only the first content entry. Its userTopList fills up to three
                // image slots, each shown with its companion view only when the list is long
                // enough: two entries show the first and second slots and hide the third.
                helper.setImageUrl(R.id.uq, item.content.get(0).contentImg);
                helper.setText(R.id.amc, item.content.get(0).topStartTime + "-" + item.content.get(0).topEndTime);
                List<String> rankList = item.content.get(0).userTopList;
                if (rankList.size() >= 3) {
                    helper.setVisible(R.id.u7, true);
                    helper.setVisible(R.id.h0, true);
                    helper.setImageUrl(R.id.h0, rankList.get(2));
                } else {
                    helper.setVisible(R.id.u7, false);
                    helper.setVisible(R.id.h0, false);
                }
                if (rankList.size() >= 2) {
                    helper.setVisible(R.id.u6, true);
                    helper.setVisible(R.id.gz, true);
                    helper.setImageUrl(R.id.gz, rankList.get(1));
                } else {
                    helper.setVisible(R.id.u6, false);
                    helper.setVisible(R.id.gz, false);
                }
                if (rankList.size() >= 1) {
                    helper.setVisible(R.id.u5, true);
                    helper.setVisible(R.id.gy, true);
                    helper.setImageUrl(R.id.gy, rankList.get(0));
                } else {
                    helper.setVisible(R.id.u5, false);
                    helper.setVisible(R.id.gy, false);
                }
                break;
            }
            case typeTheme: {
                ViewPager viewPager = helper.getView(R.id.ask);
                if (viewPager.getAdapter() == null) {
                    viewPager.setId(View.generateViewId());
                    viewPager.setPageMargin(margin);
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setAdapter(new MyFindThemePagerAdapter(fragment.getChildFragmentManager(), item));
                } else {
                    refreshPager(item, type, viewPager);
                }
                break;
            }
            case typeList: {
                RecyclerView recyclerView = helper.getView(R.id.a7i);
                // The horizontal list is built once per row view; each bind only swaps in this
                // item's content with setNewData.
                if (recyclerView.getAdapter() == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);

                    // Each cell shows one content image and opens that entry's own linkUrl on tap.
                    RecyclerAdapter adapter = new RecyclerAdapter<FindInfo.FindContentInfo>(context, R.layout.jx) {
                        @Override
                        protected void convert(BaseViewHolder helper, FindInfo.FindContentInfo item) {
                            helper.setImageUrl(R.id.h3, item.contentImg);
                            helper.setOnItemClickListener(v -> openItem(item, v));
                        }

                        private void openItem(FindInfo.FindContentInfo item, View v) {
                            APPUtils.jumpUrl(context, item.linkUrl);
                        }
                    };

                    int orientationMargin = context.getResources().getDimensionPixelSize(R.dimen.pl);
                    int listDividerMargin = context.getResources().getDimensionPixelSize(R.dimen.oy);
                    recyclerView.addItemDecoration(new LinearDivider(orientationMargin, listDividerMargin));
                    recyclerView.setAdapter(adapter);
                }
                ((RecyclerAdapter) recyclerView.getAdapter()).setNewData(item.content);
                break;
            }
            case typeImage: {
                helper.setImageUrl(R.id.r4, item.content.get(0).contentImg);
                break;
            }
            default:
                break;
        }
        // The link view is visible only when the row has a linkUrl. A theme row's http link
        // without "version" gains "&version=" and App.curVersion, so a link ending "?id=7" ends
        // "?id=7&version=" plus that value.
        String url = item.linkUrl;
        helper.setVisible(R.id.tt, !TextUtils.isEmpty(url));
        if (type == typeTheme && !TextUtils.isEmpty(url) && url.startsWith("http") && !url.contains("version")) {
            url = url + "&version=" + App.curVersion;
        }
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = url;
            helper.setOnClickListener(R.id.tt, v -> openLink(finalUrl, v));
        }
        // Whole-row taps open the first content's link only for image and rank rows; other types
        // have the row listener cleared, so a recycled view does not keep an earlier one.
        if (type == typeImage || type == typeRank) {
            helper.setOnItemClickListener(v -> openFirstLink(item, v));
        } else {
            helper.setOnItemClickListener(null);
        }
    }

    private void openLink(String url, View v) {
        APPUtils.jumpUrl(context, url);
    }

    /**
     * Reads content.get(0), so image and rank rows need at least one content entry.
     */
    private void openFirstLink(FindInfo item, View v) {//点击整个view
        APPUtils.jumpUrl(context, item.content.get(0).linkUrl);
    }

    /**
     * Returns true unless content matches caches entry by entry. Null or empty content, a size
     * mismatch, or a theme or play child whose image, contendId or dollList size differs all count
     * as changed. Cached fragments of other types are not compared, so three matching entries and
     * three cached fragments return false.
     */
    private boolean isContentChanged(List<FindInfo.FindContentInfo> content, SparseArray<Fragment> caches) {
        boolean result = true;
        if (content == null || content.isEmpty()) {
            return result;
        }

        if (content.size() != caches.size()) {
            return result;
        }

        for (int i = 0; i < content.size(); i++) {
            FindInfo.FindContentInfo contentItem = content.get(i);
            Fragment frg = caches.get(i);
            if (frg instanceof FindThemeChildFragment) {
                FindThemeChildFragment childFrg = (FindThemeChildFragment) frg;

                if (!TextUtils.equals(childFrg.info.contentImg, contentItem.contentImg)) {
                    return result;
                }

                if (childFrg.info.contendId != contentItem.contendId) {
                    return result;
                }

                if (childFrg.info.dollList.size() != contentItem.dollList.size()) {
                    return result;
                }
            } else if (frg instanceof FindPlayChildFragment) {
                FindPlayChildFragment childFrg = (FindPlayChildFragment) frg;

                if (!TextUtils.equals(childFrg.info.contentImg, contentItem.contentImg)) {
                    return result;
                }

                if (childFrg.info.contendId != contentItem.contendId) {
                    return result;
                }

                if (childFrg.info.dollList.size() != contentItem.dollList.size()) {
                    return result;
                }
            }
        }
        // Reached only when every compared entry matched, so this is false.
        return !result;
    }


    /**
     * Checks the owning fragment's previous data for this type, not the new item, against the
     * pager's cached fragments. On a change, all cached fragments are removed in one transaction,
     * the cache is cleared and the new item goes to freshData.
     */
    private void refreshPager(FindInfo item, int type, ViewPager viewPager) {
        List<FindInfo.FindContentInfo> beforeSubData = fragment.getFindTheData(type);//之前的data

        MyFindBaseAdapter adapter = (MyFindBaseAdapter) viewPager.getAdapter();
        SparseArray<Fragment> caches = adapter.fragmentCache;

        if (isContentChanged(beforeSubData, caches)) {
            if (caches != null) {
                FragmentTransaction trans = fragment.getChildFragmentManager().beginTransaction();
                for (int i = 0; i < caches.size(); i++) {
                    trans.remove(caches.valueAt(i));
                }
                trans.commit();
                // Runs the removal immediately, so the old fragments are gone before the adapter
                // creates new ones.
                fragment.getChildFragmentManager().executePendingTransactions();
                caches.clear();
            }

            adapter.freshData(item);
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any type outside 1 to 5 uses the same layout as image rows.
        int layout = viewType == typeTheme ? R.layout.k0 : viewType == typePlay ? R.layout.jy : viewType == typeList ? R.layout.jw : viewType == typeImage ? R.layout.jv : (viewType == typeRank ? R.layout.jz : R.layout.jv);
        return new BaseViewHolder(context, inflater.inflate(layout, parent, false));
    }

    /**
     * The theme and play pager adapters differ only in which child fragment each creates per
     * content entry.
     */
    private class MyFindThemePagerAdapter extends MyFindBaseAdapter {

        public MyFindThemePagerAdapter(@NonNull FragmentManager fm, FindInfo info) {
            super(fm, info);
        }

        @Override
        public Fragment getFragments(FindInfo.FindContentInfo data) {
            return FindThemeChildFragment.newInstance(data);
        }
    }

    private class MyFindPlayPagerAdapter extends MyFindBaseAdapter {

        public MyFindPlayPagerAdapter(@NonNull FragmentManager fm, FindInfo info) {
            super(fm, info);
        }

        @Override
        public Fragment getFragments(FindInfo.FindContentInfo data) {
            return FindPlayChildFragment.newInstance(data);
        }
    }

    /**
     * Set by bindFragment; supplies the child FragmentManager and the previous per-type data that
     * refreshPager compares.
     */
    private FindFragment fragment;

    public void bindFragment(FindFragment fragment) {
        this.fragment = fragment;
    }
}
