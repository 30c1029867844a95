/*
 * Shows a paged list of rooms with pull-to-refresh and load-more. onRefresh and
 * onLoadMoreRequested set the adapter's refresh flag and then call loadList, which asks for
 * adapter.getNextPage() with a page size of 20 and gives the result to the adapter. Each row shows
 * a subtitle that depends on whether it is an advance notice and on its start time. A row has a
 * subscribe toggle that calls reqRemind, and a row tap checks the room's broadcast state before
 * choosing which screen to open. Bus events keep rows in sync: 1027 carries a changed subscription
 * and 2026 forces a refresh.
 */
package com.talrera.module.agroa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrera.bean.agroa.AgroaListBean;
import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.HomeActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.DateFormatUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class WaWaAgroaListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.a7w)
    RecyclerView rvList;
    @BindView(R.id.abh)
    SwipeRefreshLayout swipe;
    private WaWaAgroaListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.ba;
    }

    /**
     * Shows the loading progress and sends reqRemind for the room. On success (code > 0) the local
     * subscribeStatus is flipped and the button's activated state is redrawn through the holder
     * passed in. The progress is dismissed whether the call succeeds or fails.
     */
    private void toggleSubscribe(final WaWaListInfo doll, final BaseViewHolder holder) {
        showLoadingProgress();
        Tcallback<BaseEntity<JSONObject>> callback = new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                if(code>0) {
                    // Any positive status becomes 0, and 0 or a negative status becomes 1; for
                    // example 2 becomes 0 and 0 becomes 1.
                    int status = doll.subscribeStatus > 0 ? 0 : 1;
                    doll.subscribeStatus = status;
                    boolean checked = status > 0;
                    holder.setActivated(R.id.v0, checked);

                }
                dismissLoadingProgress();
            }
        }.acceptNullData(true);
        getApi().reqRemind(doll.sceneId).enqueue(callback);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WaWaAgroaListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // 列表初始化
        adapter = new WaWaAgroaListAdapter(this);
        adapter.setEmptyResource(R.layout.b_);
        // The same 20 is passed to getNetRedsList as the number of items per page.
        adapter.setPageSize(20);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        // 添加分割线
        int dividerHeight = APPUtils.getWidth(this, 4.5f);
        int leftRightMargin = APPUtils.getWidth(this, 7f);
        rvList.addItemDecoration(new LinearDivider(dividerHeight, 0, leftRightMargin));

        adapter.setOnLoadMoreListener(this);
        swipe.setOnRefreshListener(this);
        // Runs the first load once the adapter and listeners are in place, so the list fills on
        // open.
        onRefresh();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 1027: { // 订阅
                // Copies the status into the first row whose sceneId matches and redraws only that
                // row. Rows need a non-null sceneId, because equals is called on it.
                WaWaListInfo doll = (WaWaListInfo) event.obj;
                List<WaWaListInfo> list = adapter.getData();
                for (WaWaListInfo info : list) {
                    if (info.sceneId.equals(doll.sceneId)) {
                        info.subscribeStatus = doll.subscribeStatus;
                        int index = adapter.getItemIndex(info);
                        adapter.notifyItemChanged(index);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Stops the pull spinner and clears the refresh flag, so this load counts as a next page
        // and not a reload.
        swipe.setRefreshing(false);
        adapter.setRefresh(false);
        loadList();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and sets the refresh flag before loading; loadList hides the spinner
        // again when the response arrives.
        swipe.setRefreshing(true);
        adapter.setRefresh(true);
        loadList();
    }

    @Override
    public void onEventMainThread(Integer what) {
        switch (what) {
            case 2026:
                onRefresh();
                break;
        }
    }

    /**
     * Binds WaWaListInfo rows. calendar, todayStartMillis and dayAfterTomorrowMillis are shared by
     * every bind, and the two bounds are fixed when the adapter is built.
     */
    private class WaWaAgroaListAdapter extends RecyclerAdapter<WaWaListInfo> {

        int[] descImageIds = {R.id.pz, R.id.q0, R.id.q1, R.id.q2};
        private final Calendar calendar = Calendar.getInstance();
        long dayAfterTomorrowMillis;
        long todayStartMillis;
        public WaWaAgroaListAdapter(Context context) {
            super(context, R.layout.j7);
            // Moves two days ahead and truncates to midnight. If the adapter is built at 15:00 on
            // the 10th, this gives 00:00 on the 12th, so the range from todayStartMillis up to
            // this value covers today and tomorrow.
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            dayAfterTomorrowMillis = calendar.getTimeInMillis();

            //当前时间的天0点
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            todayStartMillis = calendar.getTimeInMillis();
        }

        @Override
        protected void convert(BaseViewHolder holder, WaWaListInfo item) {
            holder.getLayoutPosition();

            holder.setImageUrl(R.id.tk, item.roomImg);
            holder.setImageUrlQuick(R.id.kg, item.anchorImage);

            String dollName = item.getDollName();
            holder.setText(R.id.ahi, dollName);
            holder.setText(R.id.amu, item.roomName); //房间名
            //副标题
            String desc;
            // Treats startTime as seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic.
            long timeMillis = item.startTime * 1000L;
            // Three cases: a row that is not an advance notice shows its audience count; a notice
            // starting today or tomorrow shows 今日 or 明日 plus HH:mm; any other start time shows
            // MM-dd HH:mm.
            if (!item.isAdvanceNotice()) {
                desc = item.audienceNum + "人在看";
            } else if (timeMillis < dayAfterTomorrowMillis && timeMillis >= todayStartMillis) {
                // The range allows only two days, so a different day of month means tomorrow. For
                // example, now is the 10th and the start is 20:30 on the 11th, which gives
                // 明日20:30.
                calendar.setTimeInMillis(System.currentTimeMillis());
                int today = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis(timeMillis);
                String dayOfMonth = today ==
                        calendar.get(Calendar.DAY_OF_MONTH) ? "今日" : "明日";
                // The pattern is set right before each formatDate call because the two branches
                // need different patterns.
                DateFormatUtil.applyFormat("HH:mm");
                desc = dayOfMonth + DateFormatUtil.formatDate(timeMillis);
            } else {
                DateFormatUtil.applyFormat("MM-dd HH:mm");
                desc = DateFormatUtil.formatDate(timeMillis);
            }
            holder.setText(R.id.agg, desc);
            // The subscribe button and al1 are only visible for advance notices; the button shows
            // as activated when subscribeStatus > 0.
            holder.setVisible(R.id.v0, item.isAdvanceNotice());
            holder.setActivated(R.id.v0, item.subscribeStatus > 0);
            holder.setVisible(R.id.al1, item.isAdvanceNotice());

            holder.setVisible(R.id.ajy, item.getStatus() > 0);//直播中
            holder.setVisible(R.id.a1z, item.getStatus() >= 0); // 直播中+预告中
            holder.setVisible(R.id.tq, item.getStatus() < 0); //未开播

            boolean showDescImage = false;
            // dollDescImages is a comma-separated URL list. The image strip only shows when it has
            // at least 4 entries, and only the first 4 are bound: "a,b,c" hides the strip, while
            // "a,b,c,d,e" shows a to d and drops e.
            if (!TextUtils.isEmpty(item.dollDescImages)) {
                String[] strings = item.dollDescImages.split(",");
                showDescImage = strings.length >= 4;
                if (showDescImage) {

                    for (int i = 0, length = Math.min(strings.length, descImageIds.length); i < length; i++) {
                        holder.setImageUrl(descImageIds[i], strings[i]);
                    }
                }
            }
            holder.setVisible(R.id.sb, showDescImage);
            //点击预约按钮
            holder.setOnClickListener(R.id.v0, view -> {
                onSubscribeClick(item, holder, view);
            });

            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openLiveRoom(item);
                }
            });
        }

        private void onSubscribeClick(WaWaListInfo item, BaseViewHolder hdr, View v) {
            toggleSubscribe(item, hdr);
        }

        @Override
        protected void onBindLoadingHolder(BaseViewHolder holder) {
            // The ec view in the loading holder opens HomeActivity with the argument 0.
            holder.setOnClickListener(R.id.ec, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeActivity.start(context, 0);
                }
            });
        }
    }

    /**
     * Asks for the room info. isOpenBroadcast -1 shows a maintenance toast, 0 opens
     * LiveDetailActivity with the row under "doll", and a positive value opens
     * WaWaLiveRoomAgroaActivity. Values below -1 and failed calls (code <= 0) do nothing.
     */
    private void openLiveRoom(WaWaListInfo doll) {
        Tcallback<BaseEntity<DollsDetailsEntity>> tcallback = new Tcallback<BaseEntity<DollsDetailsEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<DollsDetailsEntity> entity, int code) {
                if (code > 0) {
                    if (entity.data.isOpenBroadcast == -1) {
                        ToastUtil.showToast(WaWaAgroaListActivity.this, "该房间正在维护中，请稍后进入");
                    } else if (entity.data.isOpenBroadcast == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("doll", doll);
                        APPUtils.startActivity(WaWaAgroaListActivity.this, LiveDetailActivity.class,
                                bundle);
                    } else if (entity.data.isOpenBroadcast > 0) {
                        WaWaLiveRoomAgroaActivity.start(WaWaAgroaListActivity.this, doll);
                    }
                }
            }
        };
        getApi().reqLiveRoomInfo(doll.sceneId).enqueue(tcallback);
    }

    private void loadList() {
        // Needs App.myAccount.data to be set for the sessionId. The page number comes from the
        // adapter, and the refresh flag set just before decides which page that is.
        getApi().getNetRedsList(App.myAccount.data.sessionId,
                adapter.getNextPage(), adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<AgroaListBean>>() {
            @Override
            public void onCallback(BaseEntity<AgroaListBean> entity, int code) {
                // Hides the spinner first, for both outcomes.
                swipe.setRefreshing(false);
                if(code > 0) {
                    adapter.onLoadSuccess(entity.data.list);
                }else{
                    adapter.onLoadError();
                }
            }
        });
    }
}
