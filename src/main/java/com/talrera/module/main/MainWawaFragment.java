/*
 * Shows one doll category as a two-column, paged grid whose pages come from DollService. The
 * category arrives as a serialized argument and is read in setupRecyclerView. When the device is
 * offline, the last cached list for that category is loaded into the backing list before the
 * adapter wraps it. refresh and the adapter's load-more callback both lead to requestDolls, which
 * keeps page, refreshing and dolls in step with the adapter and writes each result to ACache on a
 * disk thread. onActivityCreated starts the first forced refresh, and setDollType swaps the
 * category and reloads once the fragment is attached.
 */
package com.talrera.module.main;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.main.AdSumInfo;
import com.talrera.bean.main.DollTypeItemInfo;
import com.talrera.bean.main.MainBaseDolls;
import com.talrera.bean.main.MainDolls;
import com.talrera.bean.main.MarketInfo;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.base.ResultListener;
import com.talrera.net.NetCallback;
import com.talrera.repository.AppExecutors;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.wawaji.R;

import com.talrera.net.DollService;

import java.util.ArrayList;
import java.util.List;

public class MainWawaFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Backing list for the adapter; after responses that change the grid it is reassigned to
     * adapter.getData(), so it points at what the grid shows, including any inserted ad entry.
     */
    private List<MainDolls> dolls=new ArrayList<>();
    private MainAdapter adapter;

    /**
     * Page size sent to the server; a response with fewer entries than this ends paging.
     */
    private int pageSize = 10;
    @BindView(R.id.rv_list)
     RecyclerView mRecyclerView;
    /**
     * Page number to request next, starting at 1; refresh resets it to 1 and loadNextPage advances
     * it.
     */
    private int page = 1;
    // shown by the adapter when there is nothing to list
    private View emptyView;
    // set once a response from the server has arrived
    private boolean dataLoaded;
    // doll category shown by this page
    private DollTypeItemInfo dollType;
    /**
     * True from refresh until the entity of a response has been handled; it makes that response
     * replace the grid instead of appending to it.
     */
    private boolean refreshing;
    /**
     * Doll entries received since the last refresh, without the ad entry; this is the list written
     * to the cache.
     */
    private List<MainDolls> loadedDolls=new ArrayList<>();

    /**
     * Stores the category under the "info" key, which setupRecyclerView reads back.
     */
    public static MainWawaFragment newInstance(DollTypeItemInfo dollType) {

        Bundle args = new Bundle();
        args.putSerializable("info", dollType);
        MainWawaFragment fragment = new MainWawaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_main_wawa;
    }

    private void setupRecyclerView() {
        // Must run before loadCacheIfOffline, which builds its cache key from dollType.
        dollType = (DollTypeItemInfo) getArguments().getSerializable("info");

        // While offline this fills dolls in place, so the adapter created next starts with the
        // cached entries.
        loadCacheIfOffline();

        adapter = new MainAdapter(mContext, R.layout.fr_mainwawa_item_new, dolls);
        MainGridLayoutManager layoutManager = new MainGridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        int size1 = APPUtils.getWidth(App.mContext, 2.2f);
        int size2 = APPUtils.getWidth(App.mContext, 2.1f);
        mRecyclerView.addItemDecoration(new Gdm(size1, 0, size2, 0, 0));
        adapter.setOnLoadMoreListener(this);
        adapter.setHasStableIds(true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Inflated against the list's parent to get layout params but not attached; the adapter
        // shows it when there is no data.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.ac_main_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // The adapter asks for the next page when five items remain before the end of the list.
        adapter.setPreLoadNumber(5);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The load-more footer the adapter adds has no id, unlike the item views; when its
                // end-of-list view is showing, the footer slides in from the right edge over 600
                // ms.
                if (view.getId() == View.NO_ID) {
                    View noEnd = view.findViewById(com.talrera.common.R.id.load_more_load_end_view);
                    if (noEnd != null && noEnd.getVisibility() == View.VISIBLE) {
                        ObjectAnimator xa = ObjectAnimator.ofFloat(view, View.X, view.getWidth(), 0);
                        xa.setInterpolator(new DecelerateInterpolator());
                        xa.setDuration(600).start();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        loadNextPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter ada, View view, int i) {
        MainDolls item = (MainDolls) ada.getData().get(i);
        if(!TextUtils.isEmpty(item.getShowImage())){
            onAdClicked();
        }else {
            APPUtils.jumpUrl(mContext, "app://listOrRoom&dollId="+item.getDollId());
        }

    }

    private void loadNextPage() {
        // Advances before requesting, so requestDolls asks for the following page.
        page++;
        requestDolls();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Without forced, only an empty list starts a request; refreshing and page are still reset, so
     * the next response replaces the grid.
     */
    public void refresh(boolean forced) {
        refreshing = true;
        page = 1;
        if (forced || dolls == null || dolls.isEmpty()) {
            requestDolls();
        }
    }

    private void requestDolls() {

        // With no category there is nothing to request: the empty view is shown, inflated first if
        // setup has not done so, and the method returns.
        if (dollType == null) {
            if (adapter != null) {
                if (emptyView == null) {
                    emptyView = getActivity().getLayoutInflater().inflate(R.layout.ac_main_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
                }
                adapter.setEmptyView(emptyView);
            }
            return;
        }
        // Captures the page this request is for, because page can change before the callback runs.
        final int curP = page;
        DollService service = App.retrofit.create(DollService.class);
        service.getDollList(App.myAccount.data.sid, curP, pageSize, dollType.getDollType(), App.curVersion).enqueue(new NetCallback<>(new ResultListener<BaseEntity<MainBaseDolls>>() {
            @Override
            public void onResult(BaseEntity<MainBaseDolls> entity, int code) {

                // Drops responses that arrive after the fragment has been detached.
                if (!isAdded()) return;

                dataLoaded = true;
                if (refreshing) {
                    // Turns load-more back on, because a refresh can follow after paging has
                    // ended.
                    adapter.setEnableLoadMore(true);
                }
                // A failure at the HTTP level ends paging with the footer hidden and returns
                // early.
                if (code != 200) {
                    adapter.loadMoreEnd(true);
                    return;
                }

                if (entity != null) {
                    if (entity.code == 200) {

                        List<MainDolls> newestData = entity.data.getDolls();
                        int number = newestData == null ? 0 : newestData.size();

                        // A first page with no dolls clears the grid and the cache list, then
                        // shows the empty view.
                        if (page == 1 && number == 0) {
                            loadedDolls.clear();
                            adapter.replaceData(new ArrayList<MainDolls>());
                            dolls = adapter.getData();
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();

                        } else {
                            // When a later page is appended, entries equal to ones already listed
                            // are removed first, so items that moved between pages on the server
                            // are not shown twice.
                            if (!refreshing && curP != 1) {
                                if (number > 0) {
                                    List<MainDolls> result = new ArrayList<>();
                                    result.addAll(newestData);
                                    result.removeAll(dolls);
                                    loadedDolls.addAll(result);
                                    adapter.addData(result); // not include any duplicated element
                                    dolls = adapter.getData();
                                }
                            } else {
                                // On a refresh or first page the cache list is rebuilt before the
                                // ad is inserted, so the cached list does not include the ad
                                // entry.
                                loadedDolls.clear();
                                if(newestData.size()>0)
                                loadedDolls.addAll(newestData);
                                // With 10 or more dolls and ad info present, one ad entry goes in
                                // at index 7, the eighth cell; for example, 10 dolls become 11
                                // items, with the ad between the seventh and eighth doll.
                                if(newestData.size()>=10&&AdSumInfo.getInstance().information!=null){
                                    MainDolls adDoll=new MainDolls();
                                    adDoll.setShowImage(AdSumInfo.getInstance().information.showImage);
                                    newestData.add(7,adDoll);
                                }
                                adapter.replaceData(newestData);
                                dolls = adapter.getData();
                            }
                        }
                        // Gives each doll the image of the icon whose id matches its marketing
                        // icon id; the icon ids are parsed with Integer.parseInt, which throws on
                        // a non-numeric id.
                        List<MarketInfo.IconBean> icons = MyContext.getMarketIcon();
                        if(icons != null && newestData != null){
                            for (int i = 0; i < icons.size(); i++) {
                                for(int j = 0; j< newestData.size(); j++){

                                    if(newestData.get(j).getMarketingIconId() == Integer.parseInt(icons.get(i).getIcon_id())){
                                        newestData.get(j).setMarkeIcon(icons.get(i).getIcon_image());
                                    }
                                }
                            }
                        }
                        // A copy goes to the disk thread, so later changes to loadedDolls cannot
                        // alter what is written; it is stored as JSON under "main_wwj" plus the
                        // category, and write errors are ignored.
                        final List<MainDolls> snapshot = new ArrayList<>(loadedDolls);
                        AppExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    ACache.get(App.mContext).put("main_wwj" + dollType.getDollType(), JSON.toJSONString(snapshot));

                                }catch (Exception e){

                                }
                            }
                        });

                        // A short page means there is no more data; loadMoreEnd hides the end
                        // footer when the grid holds two items or fewer and shows it otherwise, so
                        // 2 items hide it and 5 show it.
                        if (number < pageSize) {
                            adapter.loadMoreEnd(adapter.getData().size() > 2 ? false : true);
                            page = 0;
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // A server error code puts the footer into its failed state.
                        adapter.loadMoreFail();
                        switch (entity.code){
                            case 302:
                                break;
                            case 301:
                                break;
                        }
                    }
                }
                // Reached once the entity has been handled; clears this fragment's refreshing flag
                // and the shared MainFragment.isRefresh flag.
                refreshing = false;
                MainFragment.isRefresh=false;
            }
        }));
    }

    @Override
    protected void initData() {
        setupRecyclerView();
    }

    /**
     * Returns whether the network is available; only when it is not does this read the cached JSON
     * for the category, and a missing or empty cache leaves dolls unchanged.
     */
    private boolean loadCacheIfOffline() {
        boolean online = APPUtils.isNetworkAvailable(App.mContext);

        if (!online) {
            List<MainDolls> data = JSON.parseArray(ACache.get(App.mContext).getAsString("main_wwj" + dollType.getDollType()), MainDolls.class);
            if (data != null && !data.isEmpty()) {
                dolls.clear();
                dolls.addAll(data);
            }
        }
        return online;
    }

    /**
     * Before any response has arrived this starts a forced refresh; after that it only restores
     * the empty view when the adapter has no data.
     */
    private void loadIfNeeded() {
        if (!dataLoaded) {
            refresh(true);
        } else {
            if (adapter.getData().isEmpty() && emptyView != null) {
                adapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIfNeeded();
    }

    private void onAdClicked() {

    }

    /**
     * With no category set, any item counts as a match; otherwise the two categories match by type
     * name.
     */
    public boolean isSameType(DollTypeItemInfo item) {
        if (dollType == null) return true;
        return dollType.getTypeName().equals(item.getTypeName());
    }

    /**
     * Before the fragment is attached only the field changes, and the new category is used by the
     * next request.
     */
    public void setDollType(DollTypeItemInfo item) {
        dollType = item;
        if (isAdded()) {
            refresh(true);
        }
    }
}
