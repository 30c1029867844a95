/*
 * Shows a task center that lists daily tasks fetched from the server. Newbie tasks (task_type 0)
 * come first and all other types after, with a header on the first row of each group. Every
 * onResume reloads the list, and each response refills the shared tasks list that the RecyclerView
 * adapter reads; the adapter is created on the first successful load. A row's state button either
 * claims a reward and then reloads, or, for status 2, sends the user to an app store or to the
 * task's link.
 */
package com.talrera.module.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.SecBanner;
import com.talrera.bean.other.TaskBean;
import com.talrera.bean.other.TaskYIngliuBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.net.DollService;
import com.talrera.net.Reward;
import com.talrera.net.ServerApi;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.AppMarketUtils;
import com.talrera.util.ClickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskHomeActivity extends BaseActivity {

    @BindView(R.id.uc)
    RecyclerView recycleView;
    /**
     * Backing list handed to the adapter on the first load. Later loads clear and refill this same
     * instance so notifyDataSetChanged sees the new rows; reassigning it would detach it from the
     * adapter.
     */
    List tasks = new ArrayList();

    @BindView(R.id.a0s)
    TitleBar titleBar;

    /**
     * Launcher with no extras; the screen takes the session id and balance from App.myAccount.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TaskHomeActivity.class));
    }

    @Override
    protected void initData() {
        // The layout manager is set once here, while the adapter is attached later, inside the
        // first successful loadTasks response.
        titleBar.setTitle("任务中心");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes progress and statuses after the user comes back from
        // an app store or a task link opened from this screen.
        loadTasks();
    }

    private void loadTasks() {
        App.gamehallRetrofit.create(ServerApi.class).dailyTasks(App.myAccount.data.sid).enqueue(new Callback<TaskBean>() {
            @Override
            public void onResponse(Call<TaskBean> call, Response<TaskBean> response) {

                // Any exception here, such as a null body or empty data, lands in the catch below,
                // leaving the current rows and adapter unchanged.
                try {
                    TaskBean bean = response.body();
                    List newbieTasks = new ArrayList();
                    List growthTasks = new ArrayList();
                    for (int i = 0; i < bean.data.size(); i++) {
                        // The split keeps server order within each group, and any type other than
                        // 0, not only 1, goes to the growth group. For example, types [1,0,1,0]
                        // become [0,0,1,1].
                        if (bean.data.get(i).task_type == 0) {
                            newbieTasks.add(bean.data.get(i));
                        } else {
                            growthTasks.add(bean.data.get(i));
                        }
                    }
                    // Header flags go on the first item and on the first item with task_type 1.
                    // They are set on the reordered list, so they follow the shown order.
                    List sortedTasks = new ArrayList(newbieTasks);
                    sortedTasks.addAll(growthTasks);
                    ((TaskBean.Data) sortedTasks.get(0)).isShowHead = true;
                    // Only the first item with task_type 1 gets the second header. If no item has
                    // type 1, only the first row has a header.
                    for (int i = 0; i < sortedTasks.size(); i++) {
                        if (((TaskBean.Data) sortedTasks.get(i)).task_type != 1) {
                            continue;
                        } else {
                            ((TaskBean.Data) sortedTasks.get(i)).isShowHead = true;
                            break;
                        }
                    }
                    // sortedTasks holds the same item objects in the same order as newbieTasks
                    // plus growthTasks, so the header flags set above show up through tasks.
                    tasks.clear();
                    tasks.addAll(newbieTasks);
                    tasks.addAll(growthTasks);
                    // The adapter is built only once, and later loads just notify it because it
                    // already wraps tasks.
                    if (recycleView.getAdapter() != null) {
                        recycleView.getAdapter().notifyDataSetChanged();
                    } else {
                        recycleView.setAdapter(new BaseQuickAdapter<TaskBean.Data, BaseViewHolder>(R.layout.jx, tasks) {
                            @Override
                            protected void convert(BaseViewHolder helper, TaskBean.Data item) {
                                bindTask(helper, item);
                            }

                            protected void bindTask(BaseViewHolder helper, TaskBean.Data item) {
                                // Rows are recycled, so the header is hidden first and shown again
                                // only for flagged rows. A flagged item whose type is neither 0
                                // nor 1 stays without a header.
                                helper.setGone(R.id.kc, false);
                                if (item.isShowHead) {
                                    if (item.task_type == 0) {
                                        helper.setGone(R.id.kc, true).setText(R.id.kc, "新手任务");
                                    } else if (item.task_type == 1) {
                                        helper.setGone(R.id.kc, true).setText(R.id.kc, "成长任务");
                                    }
                                }
                                ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.icon), item.icon);
                                // The current/target counter is made visible only for growth
                                // tasks. setVisible hides it as invisible rather than gone, so
                                // other rows keep its space.
                                helper.setText(R.id.title, item.task_name)
                                        .setText(R.id.ux, item.getAwardDescribe())
                                        .setText(R.id.a7t, item.getStateDescribe())
                                        .setVisible(R.id.a06, item.task_type == 1 ? true : false)
                                        .setText(R.id.a06, item.current + "/" + item.target)
                                        .setOnClickListener(R.id.a7t, view -> {
                                            // Tapping claims the reward on the economic server.
                                            // The loader stays up until one of the two callbacks
                                            // below dismisses it.
                                            if (item.status == 1) {//领取
                                                showLoadingProgress();
                                                App.economicRetrofit.create(ServerApi.class).reward(App.myAccount.data.sid, item.id).enqueue(new Callback<Reward>() {
                                                    @Override
                                                    public void onResponse(Call<Reward> call, Response<Reward> response) {
                                                        try {
                                                            Toast.makeText(mContext,response.body().msg,Toast.LENGTH_SHORT).show();
                                                            // The toast shows for any reply that has a body, but
                                                            // the cached balance is updated only on HTTP 200. A
                                                            // null body throws into the catch, and finally still
                                                            // runs.
                                                            if(response.code()==200){
                                                                App.myAccount.data.amount = ""+response.body().data.amount;
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        } finally {
                                                            // The list reloads whether or not the claim
                                                            // succeeded, so the row's status follows the server.
                                                            loadTasks();
                                                            dismissLoadingProgress();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<Reward> call, Throwable t) {
                                                        // A network failure only dismisses the loader
                                                        // without reloading, so the row keeps status 1 and
                                                        // can be tapped again.
                                                        Toast.makeText(mContext, "网络不给力，请稍后重试！", Toast.LENGTH_SHORT).show();
                                                        dismissLoadingProgress();
                                                    }
                                                });

                                            } else if (item.status == 2) {
                                                // Task id "10" opens the app store directly and
                                                // reports completion with the fixed id "10",
                                                // ignoring the reply. The return skips the sub_type
                                                // handling below.
                                                if(item.id.equals("10")){
                                                    APPUtils.goAppStore(TaskHomeActivity.this);
                                                    App.gamehallRetrofit.create(DollService.class).completeTask("10").enqueue(new Callback<BaseEntity<SecBanner>>() {
                                                        @Override
                                                        public void onResponse(Call<BaseEntity<SecBanner>> call, Response<BaseEntity<SecBanner>> response) {

                                                        }

                                                        @Override
                                                        public void onFailure(Call<BaseEntity<SecBanner>> call, Throwable t) {

                                                        }
                                                    });
                                                    return;
                                                }
                                                if (item.sub_type == 1) {//引流任务：上报后跳转应用市场
                                                    // Taps within 1000 ms are dropped so that repeated
                                                    // taps do not send duplicate completion reports.
                                                    if (ClickUtils.isFastClick(1000))
                                                        return;
                                                    App.gamehallRetrofit.create(DollService.class).completetaskDrainageTask(App.myAccount.data.sid, item.id, MyConstants.IMEI).enqueue(new Tcallback() {
                                                        @Override
                                                        public void onCallback(Object response, int errcode) {
                                                            BaseEntity<TaskYIngliuBean> response1 = (BaseEntity<TaskYIngliuBean>) response;
                                                            if (errcode > 0) {//只有errcode>0才去其他应用商店
                                                                // The market opened is chosen by jumpSource from the
                                                                // server reply.
                                                                AppMarketUtils.gotoMarket(TaskHomeActivity.this, response1.data.jumpSource);
                                                            }
                                                        }

                                                    });

                                                } else {//完成任务
                                                    // Other status-2 tasks open their link_url. Statuses
                                                    // other than 1 and 2 do nothing on tap.
                                                    APPUtils.jumpUrl(TaskHomeActivity.this, item.link_url);
                                                }
                                            }
                                        });
                                ((CardView) helper.getView(R.id.gv)).setCardBackgroundColor(Color.parseColor(item.getStateColor()));

                            }

                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the screen keeps its previous list, which is empty on the
            // first visit.
            @Override
            public void onFailure(Call<TaskBean> call, Throwable t) {

            }
        });


    }


    @Override
    protected int getLayoutResId() {
        return R.layout.c7;
    }
}
