/*
 * Shows the achievement tasks and their summary: requestData fetches the achievement info, and
 * onTaskInfoLoaded passes it to the host TaskActivity's header through showTopData and puts its
 * taskList in the adapter. initData builds the adapter, binds it to rvList and runs the first
 * request, so the adapter exists before any reply. Each row's button follows the item's award
 * value. Claiming calls getTasksGift for the row's achieveType and then repeats requestData, while
 * other clicks open the row's link.
 */
package com.talrera.module.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.TaskGiftInfo;
import com.talrera.bean.other.TaskSuccessInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

public class TaskFragmentSuccess extends BaseFragment2 {
    @BindView(R.id.a7w)
    RecyclerView rvList;

    private RecyclerAdapter<TaskSuccessInfo.UserAchievementTaskVo> adapter;

    public static TaskFragmentSuccess newInstance() {
        Bundle args = new Bundle();
        TaskFragmentSuccess fragment = new TaskFragmentSuccess();
        fragment.setArguments(args);
        return fragment;
    }

    private void onTaskInfoLoaded(TaskSuccessInfo data) {
        // A missing payload leaves both header and list as they were.
        if (data == null) return;
        ((TaskActivity) activity).showTopData(data);
        adapter.setNewData(data.taskList);
    }

    @Override
    protected void initData() {

        adapter = new RecyclerAdapter<TaskSuccessInfo.UserAchievementTaskVo>(activity, R.layout.i7) {
            @Override
            protected void convert(BaseViewHolder holder, TaskSuccessInfo.UserAchievementTaskVo item) {
                holder.setImageUrl(R.id.u_, item.taskIcon);
                holder.setText(R.id.aoi, item.taskName);


                // achieveType 5 shows a single count instead of a fraction; a count of 0 or less
                // shows a fixed not-on-the-list text.
                if (item.achieveType == 5) {
                    if (item.currentCount > 0)
                        holder.setText(R.id.am0, item.currentCount + "");
                    else
                        holder.setText(R.id.am0, "未上榜");

                } else
                    holder.setText(R.id.am0, item.currentCount + "/" + item.targetCount);
                holder.setText(R.id.ah2, item.desc);
                // award 0 is to do, 1 claimable, 2 done; any other value sets nothing, so the
                // button keeps the state of the row this recycled view last showed.
                switch (item.award) {
                    case 0: //未完成
                        holder.setText(R.id.afb, "去完成");
                        holder.setEnabled(R.id.afb, true);
                        holder.setActivated(R.id.afb, false);
                        break;
                    case 1: //可领取
                        holder.setText(R.id.afb, "可领取");
                        holder.setEnabled(R.id.afb, true);
                        holder.setActivated(R.id.afb, true);
                        break;
                    case 2: //已完成
                        holder.setText(R.id.afb, "已完成");
                        holder.setEnabled(R.id.afb, false);
                        holder.setActivated(R.id.afb, false);
                        break;

                }

                // Reads back the activated state set above, so only claimable rows (award 1) get
                // color p_ and all others get ay.
                if (holder.getView(R.id.afb).isActivated()) {
                    holder.setTextColor(R.id.afb, getResources().getColor(R.color.p_));
                } else {
                    holder.setTextColor(R.id.afb, getResources().getColor(R.color.ay));
                }


                holder.setOnClickListener(R.id.afb, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (APPUtils.isFastClick()) return;
                        // Only award 1 claims; award 0 opens linkUrl, and award 2 rows are
                        // disabled, so their clicks don't arrive.
                        if (item.award == 1) { //领取
                            ((TaskActivity) activity).showLoadingProgress();
                            // The gift is requested by achieveType, not by a row id, so it covers
                            // the achievement the row stands for.
                            retrofit.create(ServerApi.class).getTasksGift(item.achieveType).enqueue(new Tcallback<BaseEntity<TaskGiftInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<TaskGiftInfo> taskGiftInfoBaseEntity, int code) {
                                    ((TaskActivity) activity).dismissLoadingProgress();
                                    // A failed claim only hides the spinner; no message is shown
                                    // and the list is not reloaded.
                                    if (code > 0) {
                                        ToastUtil.showToast(App.mContext, "领取成功!");
                                        requestData();
                                    }
                                }
                            }.acceptNullData(true));


                        } else {
                            APPUtils.jumpUrl(activity, item.linkUrl);
                        }

                    }
                });

            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);

        // The only automatic load, since onResume does not reload; the list changes again only
        // after a claim or when requestData is called from outside.
        requestData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.i6;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestData() {
        retrofit.create(ServerApi.class).userTasksSuccess().enqueue(new Tcallback<BaseEntity<TaskSuccessInfo>>() {

            @Override
            public void onCallback(BaseEntity<TaskSuccessInfo> data, int code) {
                // A non-positive code leaves header and list unchanged.
                if (code > 0) {
                    onTaskInfoLoaded(data.data);
                }
            }
        });
    }


}
