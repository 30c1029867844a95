/*
 * Shows one tab of the task screen: a daily, weekly or growth task list picked by tabType, where
 * each row either claims a finished task's reward or starts the task. initData builds the row
 * adapter and attaches it to rvList. refresh runs from onStart and after each successful claim; it
 * fetches all three lists in one request and hands this tab's list to that adapter, so initData
 * must have run before a reply arrives. Starting a task may first report it done to the server,
 * then opens an app market, a dialog or a link, and coming back runs onStart, which reloads the
 * list.
 */
package com.talrera.module.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.SecBanner;
import com.talrera.bean.other.TaskEveryDayAndNewHandInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.AppMarketUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment2 {

    @BindView(R.id.a7w)
    RecyclerView rvList;
    /**
     * Selects the list refresh shows: 0 daily, 1 weekly, any other value growth.
     */
    private int tabType;

    /**
     * Created in initData and refilled by refresh; holds the rows of the current tab.
     */
    private RecyclerAdapter<TaskEveryDayAndNewHandInfo.TaskList> adapter;
    //完成任务自动请求接口的枚举
    List<String> autoCompleteTypes = new ArrayList<>();

    public static TaskFragment newInstance(int type) {
        Bundle args = new Bundle();
        TaskFragment fragment = new TaskFragment();
        // tabType is set on the instance rather than put in the Bundle, so the arguments carry
        // nothing and a fragment rebuilt from them starts with 0.
        fragment.tabType = type;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        // Task types whose start click also tells the server the task is complete, through
        // completeTask, before leaving for the market or dialog.
        autoCompleteTypes.add("follow_service");
        autoCompleteTypes.add("application_market_praise");
        autoCompleteTypes.add("download_app");

        adapter = new RecyclerAdapter<TaskEveryDayAndNewHandInfo.TaskList>(activity, R.layout.i5) {
            @Override
            protected void convert(BaseViewHolder holder, TaskEveryDayAndNewHandInfo.TaskList item) {
                holder.setBackgroundRes(R.id.afb, R.drawable.fl);
                holder.setVisible(R.id.aiq, false);
                // localTaskType 0, 1 or a negative value fills the task row and 2 fills the link
                // row; the visibility calls at the end show only the matching row, and any value
                // above 2 hides both.
                if (item.localTaskType <= 1) {
                    holder.setImageUrl(R.id.u_, item.icon);
                    holder.setText(R.id.aoi, item.name);
                    holder.setVisible(R.id.am0, item.target > 0);
                    // pay_target prints current and target as stored; other types cast both to
                    // int, so any fraction is dropped (2.5 of 5.0 shows as "2/5").
                    if (TextUtils.equals(item.enumType, "pay_target"))
                        holder.setText(R.id.am0, item.current + "/" + item.target);
                    else
                        holder.setText(R.id.am0, (int) item.current + "/" + (int) item.target);
                    holder.setText(R.id.ah2, item.rewardDesc);

                    holder.setText(R.id.afb, item.getStateDescribe());
                    // Status 0 (to do) and 1 (claimable) leave the button clickable; 2 or more
                    // disables it, so finished tasks take no clicks.
                    holder.setEnabled(R.id.afb, item.status < 2);

                    holder.setActivated(R.id.afb, item.status == 1);
                    holder.setTextColor(R.id.afb, getResources().getColor(item.status == 1 ? R.color.ay : R.color.ay));
                    holder.setOnClickListener(R.id.afb, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Drops taps that come too soon after the previous one.
                            if (APPUtils.isFastClick()) return;
                            switch (item.localTaskType) {
                                case 0:
                                    // Status 1 means the reward is ready: it is claimed with the
                                    // task's receiveRewardId and task_type, the spinner hides on
                                    // any reply, success reloads the list so the row shows its new
                                    // status, and failure shows the server's msg.
                                    if (item.status == 1) {
                                        ((TaskActivity) activity).showLoadingProgress();
                                        retrofit.create(ServerApi.class).reward(item.receiveRewardId, item.task_type).enqueue(new Tcallback<BaseEntity>() {
                                            @Override
                                            public void onCallback(BaseEntity baseEntity, int code) {
                                                ((TaskActivity) activity).dismissLoadingProgress();
                                                if (code > 0) {
                                                    ToastUtil.show("领取成功!");
                                                    refresh();
                                                } else {

                                                    ToastUtil.show(baseEntity.msg);
                                                }
                                            }
                                        }.acceptNullData(true));
                                    } else if (item.status == 0) {
                                        // A second guard, applied only to starting a task.
                                        if (NoFastClickUtils.isFastClickNoDelay(1000)) return;
                                        if (autoCompleteTypes.contains(item.enumType)) {
                                            // The reply is ignored; the list is not reloaded here
                                            // but on the next onStart.
                                            retrofit.create(DollService.class).completeTask(item.enumType).enqueue(new Tcallback<BaseEntity<SecBanner>>() {
                                                @Override
                                                public void onCallback(BaseEntity<SecBanner> baseEntity, int code) {

                                                }
                                            }.acceptNullData(true));
                                        }

                                        // Picks the destination by enumType; types without a case
                                        // of their own open item.link.
                                        if (TextUtils.equals("application_market_praise", item.enumType)) {
                                            AppMarketUtils.gotoMarket(activity);
                                        } else if (TextUtils.equals("download_app", item.enumType)) {
                                            AppMarketUtils.gotoMarket(activity, item.link);
                                        } else if (TextUtils.equals("follow_service", item.enumType)) {
                                            PublicWxDialog.newInstance(item.link, "").showAllowingLoss(getChildFragmentManager(), null);
                                        } else {
                                            APPUtils.jumpUrl(activity, item.link);
                                        }
                                    }
                                    break;
                                case 1:


                                    break;
                                default:
                                    // Inside this branch localTaskType is at most 1, so only
                                    // negative values get here, and they open the link.
                                    APPUtils.jumpUrl(activity, item.link);
                                    break;

                            }
                        }
                    });

                } else if (item.localTaskType == 2) {
                    holder.setText(R.id.aeb, item.name);
                    holder.setImageUrlQuick(R.id.q_, item.icon);
                    // Link rows react to taps on the whole R.id.h_ container rather than on a
                    // button.
                    holder.setOnClickListener(R.id.h_, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            APPUtils.jumpUrl(activity, item.link);
                        }
                    });
                }


                // Runs for every row because views are recycled; without it a row could keep the
                // visibility set for the other layout.
                holder.setVisible(R.id.hp, item.localTaskType <= 1);
                holder.setVisible(R.id.h_, item.localTaskType == 2);

            }
        };

        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);


        requestData();
    }


    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    private void refresh() {
        // Fetches the daily, weekly and growth lists together; only the one for tabType is used.
        App.mContext.retrofit.create(ServerApi.class).userTasksEveryAndNewHandDay().enqueue(new Tcallback<BaseEntity<TaskEveryDayAndNewHandInfo>>() {
            @Override
            public void onCallback(BaseEntity<TaskEveryDayAndNewHandInfo> taskEveryDayAndNewHandInfoBaseEntity, int code) {
                // Only a positive code counts as success; otherwise the current rows stay as they
                // are.
                if (code > 0) {
                    if (tabType == 0)
                        adapter.setNewData(taskEveryDayAndNewHandInfoBaseEntity.data.dailyTasks);
                    else if (tabType == 1)
                        adapter.setNewData(taskEveryDayAndNewHandInfoBaseEntity.data.weeklyTasks);
                    else
                        adapter.setNewData(taskEveryDayAndNewHandInfoBaseEntity.data.growthTasks);
                }

            }
        });
    }

    private void requestData() {
        loadData();
    }

    private void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i2;
    }


}
