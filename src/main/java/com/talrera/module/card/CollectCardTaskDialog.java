/*
 * Shows a dialog listing daily tasks that pay out chips, with the user's chip total at the top.
 * onCreate builds the task adapter, and onActivityCreated attaches it and calls requestData. A
 * successful reply flows through updateTaskInfo into the ticker, the host activity's chip display
 * and the list. Tapping a claimable task requests its award and then reloads, while other tasks
 * open their link and dismiss the dialog. The host must be a CollectCardActivity, since several
 * steps cast getActivity() to it.
 */
package com.talrera.module.card;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.card.CardTaskListInfo;
import com.talrera.bean.other.CardTaskGetInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;

/**
 * 每日碎片免费领
 */
public class CollectCardTaskDialog extends CompatDialog {


    @BindView(R.id.as2)
    ShapeView viewBg;
    @BindView(R.id.j_)
    ImageView close;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.ra)
    ImageView ivChip;
    @BindView(R.id.ae2)
    TextView tv1;
    @BindView(R.id.a9z)
    Space sp1;
    @BindView(R.id.afx)
    TickerView tvChip;
    @BindView(R.id.xl)
    View line1;
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.xm)
    View line2;
    @BindView(R.id.a4r)
    RecyclerView recyclerView;

    /**
     * Created in onCreate and attached in onActivityCreated; each successful fetch replaces its
     * whole data set.
     */
    private RecyclerAdapter<CardTaskListInfo.UserTaskList> taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ea;
    }

    @Override
    protected String getSf_msg_title() {
        return "每日碎片免费领";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on onCreate having already run initAdapter, so the adapter is non-null here.
        recyclerView.setAdapter(taskAdapter);
        requestData();
    }

    private void updateTaskInfo(CardTaskListInfo model) {
        // Returns early when the reply carried no data or the dialog is detached, because the
        // steps below need the host activity.
        if (model == null || getActivity() == null) {
            return;
        }
        // The same amount feeds the ticker and the activity's own display, so the two stay in
        // step.
        APPUtils.showChipAmount(tvChip, model.getChipAmount(), 500L);
        ((CollectCardActivity) getActivity()).flushMyChipAmount(model.getChipAmount());
        taskAdapter.setNewData(model.getUserTaskList());
    }

    public static CollectCardTaskDialog newInstance() {

        Bundle args = new Bundle();

        CollectCardTaskDialog fragment = new CollectCardTaskDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gt);
        initAdapter();

        // Every dismissal, including the one after opening a task link, asks the host activity to
        // reload its amount, passing false.
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((CollectCardActivity) CollectCardTaskDialog.this.getActivity()).requestAmount(false);
            }
        });
    }

    private void initAdapter() {
        // Binds each task row: the description, the chip reward, progress as current/total (for
        // example 2/5), and an action button whose look follows the status.
        taskAdapter = new RecyclerAdapter<CardTaskListInfo.UserTaskList>(getContext(), R.layout.ji) {
            @Override
            protected void convert(BaseViewHolder helper, final CardTaskListInfo.UserTaskList item) {
                helper.setText(R.id.ah2, item.getContent());
                helper.setText(R.id.afx, item.getChipNum() + "");
                helper.setText(R.id.am0, String.format("%d/%d", item.getCurrentNum(), item.getTotalNum()));
                // Status 0 keeps the button enabled but not activated, 1 enables and activates it
                // for claiming, and 2 disables it so it cannot be tapped.
                switch (item.getStatus()) {
                    case 0:  //去完成
                        helper.setText(R.id.afb, "去完成");
                        helper.setEnabled(R.id.afb, true);
                        helper.setActivated(R.id.afb, false);
                        break;
                    case 1://可领取
                        helper.setText(R.id.afb, "可领取");
                        helper.setEnabled(R.id.afb, true);
                        helper.setActivated(R.id.afb, true);
                        break;
                    case 2://已领取
                        helper.setText(R.id.afb, "已领取");
                        helper.setEnabled(R.id.afb, false);
                        helper.setActivated(R.id.afb, false);
                        break;
                }

                helper.setOnClickListener(R.id.afb, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Ignores the tap when isFastClick reports a quick repeat, so one tap
                        // sends at most one request.
                        if (APPUtils.isFastClick()) {
                            return;
                        }
                        // Reads the status from the item bound to this row at tap time; only
                        // status 1 claims, and any other status follows the link.
                        if (item.getStatus() == 1) {
                            ((CollectCardActivity) CollectCardTaskDialog.this.getActivity()).showLoadingProgress();
                            // The loading indicator is hidden on every callback, but the toast and
                            // the list reload happen only when code is positive.
                            App.mContext.retrofit.create(DollService.class)
                                    .cardTaskGetAward(item.getTaskType())
                                    .enqueue(new Tcallback<BaseEntity<CardTaskGetInfo>>() {
                                        @Override
                                        public void onCallback(BaseEntity<CardTaskGetInfo> model, int code) {
                                            ((CollectCardActivity) CollectCardTaskDialog.this.getActivity()).dismissLoadingProgress();
                                            if (code > 0) {
                                                ToastUtil.show("领取成功!");
                                                CollectCardTaskDialog.this.requestData();
                                            }
                                        }
                                    }.acceptNullData(true));
                        } else {
                            // Dismissing also fires the dismiss listener; the state-loss variant
                            // lets this run after the activity has saved its state.
                            APPUtils.jumpUrl(CollectCardTaskDialog.this.getActivity(), item.getLinkUrl());
                            CollectCardTaskDialog.this.dismissAllowingStateLoss();
                        }
                    }
                });
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Called on start and after each successful claim. A non-positive code leaves the display as
     * it is.
     */
    public void requestData() {

        App.mContext.retrofit.create(DollService.class)
                .collectCardTasks()
                .enqueue(new Tcallback<BaseEntity<CardTaskListInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<CardTaskListInfo> model, int code) {
                        if (code > 0) {
                            updateTaskInfo(model.data);
                        }
                    }
                });
    }

}
