/*
 * Shows one list of tasks in a RecyclerView. Each row has a name, a badge, progress, and a button
 * whose label and state come from the task status. A claimable task's button requests its reward
 * and then asks TaskActivity to reload everything. Any other enabled button opens the task's link.
 * The list is passed in through newInstance and placed in the adapter when initData runs.
 */
package com.talrera.module.task;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.TaskEveryDayAndNewHandInfo;
import com.talrera.bean.other.TaskGiftInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class TaskEveryDayFragment extends BaseFragment2 {

    @BindView(R.id.a7w)
    RecyclerView rvList;
    private RecyclerAdapter<TaskEveryDayAndNewHandInfo.TaskList> adapter;
    List<TaskEveryDayAndNewHandInfo.TaskList> taskList;

    /**
     * The list is kept on a field, not in the Bundle, so args stays empty. A fragment built
     * without this method has a null taskList.
     */
    public static TaskEveryDayFragment newInstance(List<TaskEveryDayAndNewHandInfo.TaskList> taskList) {

        Bundle args = new Bundle();
        TaskEveryDayFragment fragment = new TaskEveryDayFragment();
        fragment.taskList = taskList;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        adapter = new RecyclerAdapter<TaskEveryDayAndNewHandInfo.TaskList>(activity, R.layout.i4) {
            @Override
            protected void convert(BaseViewHolder holder, TaskEveryDayAndNewHandInfo.TaskList task) {
                holder.setText(R.id.aoi, task.name);
                holder.setText(R.id.afn, task.awardBadge);
                // Shows the finished label only when target is positive and reached. For example,
                // 5 of 5 is finished, 3 of 5 shows "3/5", and a target of 0 always shows "0/0".
                if (task.target > 0 && task.current >= task.target) {
                    holder.setText(R.id.am0, "完成");
                } else {
                    holder.setText(R.id.am0, (int) task.current + "/" + (int) task.target);
                }
                // Max is set before progress so the value is not clamped to a max left over from a
                // recycled row.
                ProgressBar progress = holder.getView(R.id.a3a);
                progress.setMax((int) task.target);
                progress.setProgress((int) task.current);
                // Status 0 gives an enabled, inactive button; status 1 an enabled, activated one;
                // status 2 a disabled one.
                switch (task.status) {// 0=未完成, 1=可领取, 2=已完成
                    case 0:
                        holder.setText(R.id.afb, "去完成");
                        holder.setEnabled(R.id.afb, true);
                        holder.setActivated(R.id.afb, false);
                        break;
                    case 1:
                        holder.setText(R.id.afb, "可领取");
                        holder.setEnabled(R.id.afb, true);
                        holder.setActivated(R.id.afb, true);
                        break;
                    case 2:
                        holder.setText(R.id.afb, "已完成");
                        holder.setEnabled(R.id.afb, false);
                        holder.setActivated(R.id.afb, false);
                        break;
                }
                // The color is read back from the activated state just set, so only claimable rows
                // (status 1) get the highlight color.
                if (holder.getView(R.id.afb).isActivated()) {
                    holder.setTextColor(R.id.afb, getResources().getColor(R.color.p_));
                } else {
                    holder.setTextColor(R.id.afb, getResources().getColor(R.color.ay));
                }
                holder.setOnClickListener(R.id.afb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (APPUtils.isFastClick()) return;
                        // status is read at click time from the task bound to this row. Only
                        // status 1 sends the claim request; the 1 passed with receiveRewardId goes
                        // along unchanged.
                        if (task.status == 1) {
                            ((TaskActivity) activity).showLoadingProgress();
                            retrofit.create(ServerApi.class).getTasksGiftEveryDay(task.receiveRewardId, 1).enqueue(new Tcallback<BaseEntity<TaskGiftInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<TaskGiftInfo> entity, int code) {
                                    ((TaskActivity) activity).dismissLoadingProgress();
                                    if (code > 0) {
                                        ToastUtil.show("领取成功!");
                                        // After a successful claim the whole screen reloads
                                        // through TaskActivity, so this row is redrawn with its
                                        // new status.
                                        requestData();
                                    }
                                }
                            }.acceptNullData(true));
                        } else {
                            // Reached for every non-claimable status whose button still takes
                            // clicks, which in practice means status 0.
                            APPUtils.jumpUrl(activity, task.link);
                        }
                    }
                });
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(adapter);
        // Called only after the adapter exists, since setTaskList writes into it.
        setTaskList(taskList);
    }


    public void requestData() {
        // Does nothing when the host is not a TaskActivity.
        if (getActivity() instanceof TaskActivity) {
            ((TaskActivity) getActivity()).refreshData();
        }
    }

    private void setTaskList(List<TaskEveryDayAndNewHandInfo.TaskList> taskList) {
        // A null list leaves the adapter empty instead of failing.
        if (taskList == null) return;
        adapter.setNewData(taskList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i6;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
