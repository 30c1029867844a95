/*
 * Shows the user's collected dolls in a two-column paged grid, with a Manage/Done toggle that
 * reveals per-item delete buttons. CollectActivity hosts InnerFragment in R.id.content and owns
 * the toggle button; the fragment's adapter reads the button's activated state while binding rows,
 * so toggling and rebinding is how edit mode reaches the items. Deleting an item asks for
 * confirmation, calls the collect API with 0 and removes the row on success. Dolls un-collected
 * inside a room arrive as EventBus events. They are queued and only removed from the list when the
 * fragment resumes.
 */
package com.talrera.module.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.CollectedDoll;
import com.talrera.bean.wawajiLive.EnterRoomBaseInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.common.adapter.StagDivider;
import com.talrera.module.main.HomeActivity;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.em)
    TextView bnOperate;

    /**
     * 处理点击操作按钮
     *
     */
    @OnClick(R.id.em)
    public void onViewClicked() {
        // Relies on initData having placed InnerFragment in R.id.content.
        InnerFragment fragment = (InnerFragment) getSupportFragmentManager().findFragmentById(R.id.content);

        // With no items there is nothing to manage, so the toggle stays off.
        if (fragment.adapter.getData().isEmpty()) {
            return;
        }

        // The activated state is the edit-mode flag: activated shows "完成" (done), inactive shows
        // "管理" (manage).
        bnOperate.setActivated(!bnOperate.isActivated());
        bnOperate.setText(bnOperate.isActivated() ? "完成" : "管理");

        // Rebinds every row so convert re-reads isActivated and shows or hides each delete button.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new InnerFragment())
                .commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bp;
    }

    public static class InnerFragment extends RefreshFragment implements OnLoadMoreListener {

        // 在房间内取消收藏的娃娃，回到本页时从列表中移除
        private Set<CollectedDoll.Bean> pendingRemoval = new HashSet<>();
        /**
         * Shared with CollectActivity, which reads its data size and refreshes it when edit mode
         * changes.
         */
        RecyclerAdapter<CollectedDoll.Bean> adapter;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.oy, container, false);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            final CollectActivity activity = (CollectActivity) getActivity();

            (adapter = new RecyclerAdapter<CollectedDoll.Bean>(getContext(), R.layout.kv) {

                /**
                 * 空列表时的提示
                 *
                 * @param holder holder
                 */
                @Override
                protected void onBindLoadingHolder(BaseViewHolder holder) {
                    // Empty-state binding: the manage button is hidden because there is nothing to
                    // edit, and convert shows it again once a real item is bound.
                    InnerFragment.this.hideViews(activity.bnOperate);
                    holder.setImageResource(R.id.m8, R.drawable.zy);
                    holder.setText(R.id.m9, "还没有已收藏的小可爱");
                    holder.setVisible(R.id.m7, true);
                    holder.setText(R.id.m7, "去收藏");
                    holder.setOnClickListener(R.id.m7, this::onEmptyButtonClicked);
                }

                @Override
                protected void convert(BaseViewHolder holder, final CollectedDoll.Bean bean) {
                    if (bean == null) {
                        return;
                    }

                    // Re-shows the manage button hidden by the empty state when data arrives after
                    // a refresh.
                    if (activity.bnOperate.getVisibility() == View.GONE) {
                        InnerFragment.this.showViews(activity.bnOperate);
                    }

                    holder.setImageUrl(R.id.u_, bean.getIcon());
                    holder.setText(R.id.ah9, bean.getName());
                    holder.setText(R.id.alt, String.format("%s乐币/次", bean.getPrice()));
                    // The R.id.ant marker appears only for dolls whose amount is 0; openDollRoom
                    // ignores taps on those same items.
                    holder.setVisible(R.id.ant, bean.getAmount() == 0);
                    // Delete buttons follow the activity's edit-mode flag, so a
                    // notifyDataSetChanged after toggling updates them all.
                    holder.setVisible(R.id.e5, activity.bnOperate.isActivated());
                    holder.setOnClickListener(R.id.e5, (v) -> onRemoveClicked(bean, v));
                    holder.setOnItemClickListener((v) -> onDollItemClicked(bean, v));
                }

                /**
                 * 处理删除按钮
                 */
                private void onRemoveClicked(CollectedDoll.Bean bean, View view) {
                    InnerFragment.this.showCancelDialog(bean);
                }

                /**
                 * 处理 RV item 点击事件
                 *
                 * @param bean 娃娃实体
                 * @param view the view
                 */
                private void onDollItemClicked(CollectedDoll.Bean bean, View view) {
                    InnerFragment.this.openDollRoom(bean);
                }

                /**
                 * 处理空态页按钮点击
                 */
                private void onEmptyButtonClicked(View view) {
                    HomeActivity.goHome(context);
                }
            }).setOnLoadMoreListener(this);

            // Each request asks for 20 items, and the adapter's next-page counter advances from
            // it.
            adapter.setPageSize(20);
            adapter.setShowEndHint(true);

            // Registers for MsgEvent so collection changes made inside a doll room reach
            // onEventMainThread; onDestroy unregisters.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

            EventBus.getDefault().unregister(this);
        }

        /**
         * 处理房间内收藏状态的变化
         *
         * @param msgEvent msg event
         */
        @Override
        public void onEventMainThread(MsgEvent msgEvent) {
            // Only EVENT_COLLECTION is handled, and its obj is cast to EnterRoom.
            if (msgEvent.what == MyConstants.EVENT_COLLECTION) {
                EnterRoomBaseInfo.EnterRoom s = ((EnterRoomBaseInfo.EnterRoom) msgEvent.obj);

                // 0 means the doll was un-collected in the room, so the first listed bean with
                // that dollId is queued for removal. Other values mean it was collected again, so
                // any queued bean with that id is dropped, and un-collect followed by re-collect
                // leaves the list unchanged.
                if (s.isCollectionDoll == 0) {
                    for (CollectedDoll.Bean d : adapter.getData()) {
                        if (d.getDollId().equals(s.doll_id)) {
                            pendingRemoval.add(d);
                            break;
                        }
                    }
                } else {
                    Iterator<CollectedDoll.Bean> i = pendingRemoval.iterator();
                    while (i.hasNext()) {
                        if (i.next().getDollId().equals(s.doll_id)) {
                            i.remove();
                        }
                    }
                }
            }
        }

        @Override
        public void onLoadMoreRequested() {
            // false marks an append to the current list, while onRefresh passes true to reload
            // from the first page.
            adapter.setRefresh(false);
            request();
        }

        @Override
        public void onRefresh() {
            adapter.setRefresh(true);
            request();
        }

        @Override
        public void onResume() {
            super.onResume();

            // Queued removals are applied here, when the user returns from the room. removeAll
            // matches queued beans by their equals against the list's beans.
            if (!pendingRemoval.isEmpty()) {
                adapter.getData().removeAll(pendingRemoval);
                pendingRemoval.clear();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            RecyclerView recyclerView = (RecyclerView) findView(R.id.a4o);
            // Two columns, scrolling vertically; exceptions thrown while laying out children are
            // caught and printed instead of crashing the screen.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                    try {
                        super.onLayoutChildren(recycler, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            int offsetY = APPUtils.getWidth(App.mContext, 1.6f);
            int offsetX = APPUtils.getWidth(App.mContext, 2.2f);
            int offset = APPUtils.getWidth(App.mContext, 2.4f);

            // The three screen-width-derived offsets set the item gaps for the staggered grid.
            StagDivider dividerItemDecoration = new StagDivider(offsetX, offsetX, offsetY, offset);
            recyclerView.addItemDecoration(dividerItemDecoration);

            View footView = getLayoutInflater().inflate(R.layout.ps, recyclerView, false);
            ((TextView)footView.findViewById(R.id.ag8)).setText("仅展示最近半年的收藏");
            adapter.setFootView(footView);
            recyclerView.setAdapter(this.adapter);
        }

        /**
         * 取消收藏
         *
         * @param bean 娃娃实体
         */
        private void cancelCollection(CollectedDoll.Bean bean) {
            final CollectActivity activity = ((CollectActivity) getActivity());

            activity.showLoadingProgress();
            // Passing 0 as the second argument un-collects the doll; a progress indicator covers
            // the request until the callback.
            activity.getApi().collect(bean.getDollId(), 0).enqueue(new Tcallback<BaseEntity<JSONObject>>() {

                @Override
                public void onCallback(BaseEntity<JSONObject> response, int e) {
                    activity.dismissProgress();

                    // e > 0 is treated as success; on failure the item stays in the list.
                    if (e > 0) {
                        adapter.removeItem(bean);
                        adapter.notifyDataSetChanged();

                        // After the last item is removed, edit mode is switched off so the button
                        // does not stay on "完成" with nothing to edit.
                        if (adapter.getData().isEmpty()) {
                            activity.bnOperate.setActivated(false);
                            activity.bnOperate.setText("管理");
                        }
                    }
                }
            }.acceptNullData(true));
        }

        /**
         * 显示取消收藏提示
         *
         * @param bean 娃娃实体
         */
        private void showCancelDialog(CollectedDoll.Bean bean) {
            MessageDialog.newCleanIns()
                    .setMsg("确定取消收藏？")
                    .setButton("取消", "确定")
                    .hideClose()
                    .setOnClickListener((view) -> onCancelConfirmed(bean, view))
                    .show(getChildFragmentManager(), "");
        }

        /**
         * 处理删除弹窗的确定按钮，实施取消收藏操作
         *
         */
        private void onCancelConfirmed(CollectedDoll.Bean bean, View view) {
            cancelCollection(bean);
        }

        /**
         * open doll room
         *
         * @param bean bean
         */
        private void openDollRoom(CollectedDoll.Bean bean) {
            // Dolls with amount 0 cannot be opened.
            if (bean.getAmount() == 0) {
                return;
            }

            BaseActivity activity = (BaseActivity) getActivity();
            activity.showLoadingProgress();
            // Navigation goes through the app-URL router with the doll id as a query parameter.
            APPUtils.jumpUrl(activity, "app://dollRoomPage?dollId=" + bean.getDollId(), null);
        }

        protected void request() {
            // Paging state comes from the adapter: getNextPage depends on whether setRefresh(true)
            // or setRefresh(false) was called just before.
            getApi().reqCollections(adapter.getNextPage(), adapter.getPageSize()).enqueue(new Tcallback<BaseEntity<CollectedDoll>>() {

                @Override
                public void onCallback(BaseEntity<CollectedDoll> response, int e) {
                    if (e > 0) {
                        // isMore tells the adapter whether further load-more requests should fire.
                        adapter.onLoadSuccess(response.data.getList(), response.data.isMore());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.onLoadError();
                    }

                    // Runs on success and on error so the pull-to-refresh indicator always stops.
                    InnerFragment.this.stopRefresh();
                }
            });
        }
    }
}
