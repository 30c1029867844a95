/*
 * Screen for exchanging out-of-stock dolls in an order. One incoming OrderDolls that covers
 * several order ids is split into one single-count row per id. A parallel goodsInfos list holds
 * the chosen exchange for the row at the same index. Tapping a row's child view records its
 * position and opens ChangeDollsDialog. The plan picked there arrives through the EventBus in
 * onEventMainThread, which replaces both the row and its goodsInfos entry at that position. The
 * send button refuses to submit until at least one plan has been chosen and warns when rows still
 * have planId -1. submitExchange posts only the entries that have an order id. On success the
 * screen broadcasts refresh events and closes.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.dolls.DollsExchangeInfo;
import com.talrera.bean.other.ExchangePlan;
import com.talrera.bean.userdolls.OrderInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.dolls.ChangeDollsDialog;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChangeDollsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.a7a)
    RecyclerView rv;
    @BindView(R.id.anc)
    TextView tvSend;

    private ChangeDollsAdapter adapter;
    /**
     * Rows shown by the adapter; index i here, in goodsInfos and in currentPosition all refer to
     * the same row.
     */
    private ArrayList<OrderInfo.Data.OrderDolls> dollsList;

    /**
     * One entry per row, created empty in initDolls. An entry only receives an order_id when
     * onEventMainThread stores a chosen plan for that row.
     */
    private ArrayList<SendChangeGoodsInfo> goodsInfos = new ArrayList<>();

    /**
     * Index of the last tapped row. The plan event writes to this index, so it must be set before
     * the dialog is shown.
     */
    private int currentPosition;
    private String submitId;
    /**
     * Set by the first plan event and never cleared afterwards.
     */
    private boolean hasSelectedPlan;

    /**
     * Reads the intent extras and expands the order into rows. The adapter is built from dollsList
     * right after this runs in initData.
     */
    private void initDolls() {
        Intent intent = getIntent();
        OrderInfo.Data.OrderDolls dolls = (OrderInfo.Data.OrderDolls) intent.getSerializableExtra("dolls");
        submitId = intent.getStringExtra("submitId");

        // Without the dolls extra, dollsList stays null. With a null or empty orderIds, it stays
        // an empty list and no rows appear.
        if (dolls == null) return;
        dollsList = new ArrayList<>();

        List<String> orderIds = dolls.orderIds;
        if (orderIds == null) return;
        if (orderIds.isEmpty()) return;

        // For example, orderIds [a, b, c] gives three rows, each with count 1, and three
        // goodsInfos entries at indices 0 to 2. original_doll_id keeps the starting doll id so
        // that later dialogs still ask for plans of the original doll.
        for (String id : orderIds) {
            OrderInfo.Data.OrderDolls od = new OrderInfo.Data.OrderDolls();
            od.dollId = dolls.dollId;
            od.original_doll_id = dolls.dollId;
            od.goods_score = dolls.goods_score;
            od.storageStatus = dolls.storageStatus;
            od.exchangeButton = dolls.exchangeButton;
            od.name = dolls.name;
            od.count = 1;
            od.orderId = id;
            od.image = dolls.image;
            od.sendTime = dolls.sendTime;
            dollsList.add(od);

            SendChangeGoodsInfo info = new SendChangeGoodsInfo();
            goodsInfos.add(info);
        }
    }

    private void submitExchange() {
        // Quick repeated taps are dropped before any request is built.
        if (APPUtils.isFastClick()) return;

        // The shallow clone is filtered instead of the field, so goodsInfos keeps one entry per
        // row and stays aligned with dollsList for later edits.
        ArrayList<SendChangeGoodsInfo> cloneInfos = (ArrayList<SendChangeGoodsInfo>) this.goodsInfos.clone();
        Iterator<SendChangeGoodsInfo> iterator = cloneInfos.iterator();
        while (iterator.hasNext()) {
            SendChangeGoodsInfo next = iterator.next();
            // Rows without an order id are left out. For example, with three rows and a plan
            // chosen only for row 1, the JSON holds a single object.
            if (TextUtils.isEmpty(next.order_id)) {
                iterator.remove();
            }
        }

        String json = JSON.toJSONString(cloneInfos);
        getApi().exchangeGoods(App.myAccount.data.sessionId, submitId, json)
                .enqueue(new Tcallback<BaseEntity<DollsExchangeInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<DollsExchangeInfo> data, int state) {
                        // On a failed call or missing payload the screen stays open and nothing is
                        // posted.
                        if (state <= 0 || data.data == null) return;

                        int count = data.data.count;
                        ToastUtil.showToast(ChangeDollsActivity.this, data.msg);
                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                        // A positive count from the response posts EVENT_FLUSH_ORDER_DETAIL
                        // directly. Otherwise the doll list screen is opened before this one
                        // finishes.
                        if (count > 0) {
                            EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_DETAIL);
                        } else {
                            MyDollActivity.start(ChangeDollsActivity.this);
                        }
                        finish();
                    }
                });


    }

    /**
     * 打开换货页面
     *
     * @param orderDolls 当前商品信息
     * @param submitId   提交id
     */
    public static void start(Context context, OrderInfo.Data.OrderDolls orderDolls, String submitId) {
        Intent intent = new Intent(context, ChangeDollsActivity.class);
        intent.putExtra("dolls", orderDolls);
        intent.putExtra("submitId", submitId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aa;
    }

    @Override
    protected void initData() {
        // initDolls must run before the adapter is created, because the adapter takes dollsList as
        // its data.
        initDolls();
        adapter = new ChangeDollsAdapter(R.layout.ab, dollsList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        int dp10 = getResources().getDimensionPixelSize(R.dimen.qv);
        int dp15 = getResources().getDimensionPixelSize(R.dimen.oy);
        LinearDivider linearDivider = new LinearDivider(dp10, dp15);
        rv.addItemDecoration(linearDivider);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * With greenrobot EventBus this method is a subscriber delivered on the main thread. It
     * replaces the row at currentPosition with a new object rather than editing the old one. It
     * copies original_doll_id and orderId, so a row changed twice still refers to its original
     * doll and order.
     */
    public void onEventMainThread(ExchangePlan.Bean bean) {
        hasSelectedPlan = true;
        OrderInfo.Data.OrderDolls orderDolls = dollsList.get(currentPosition);
        OrderInfo.Data.OrderDolls od = new OrderInfo.Data.OrderDolls();
        od.original_doll_id = orderDolls.original_doll_id;
        od.dollId = bean.getExcDollId();
        od.name = bean.getExcDollName();
        od.image = bean.getExcDollIcon();
        od.extraComStr = bean.getExtraComStr();
        od.orderId = orderDolls.orderId;
        od.planId = bean.getPlanId();
        od.imgShowIndex = bean.getImgShowIndex();
        dollsList.set(currentPosition, od);
        // Only the affected row is redrawn.
        adapter.notifyItemChanged(currentPosition);

        SendChangeGoodsInfo goodsInfo = new SendChangeGoodsInfo();
        goodsInfo.doll_id = od.dollId;
        goodsInfo.order_id = orderDolls.orderId;
        goodsInfo.plan_id = bean.getPlanId();
        goodsInfo.setting_id = bean.settingId;
        // The entry at the same index is replaced, so submitExchange now includes this row with
        // the chosen doll, plan and setting id.
        goodsInfos.set(currentPosition, goodsInfo);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the dialog opens, so the plan event that comes back lands on this row.
        currentPosition = position;
        // The row's original doll id, order id and current planId are passed to the dialog.
        ChangeDollsDialog.newInstance(dollsList.get(position).original_doll_id,
                dollsList.get(position).orderId,
                dollsList.get(position).planId).showAllowingLoss(getSupportFragmentManager(), "change");
    }

    @OnClick(R.id.anc)
    public void onViewClicked() {
        // Nothing can be submitted until at least one plan has been chosen. The dialog's button
        // only dismisses it.
        if (!hasSelectedPlan) {
            DialogUtils.showTwoBtnTwoTextDialog(this, "您还未选择换货方案，无法提交换货", "", "", "继续换货", new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog dialog, int dialogNumBut) {
                    dialog.dismissDialog();
                }
            });
        } else {
            boolean isContainsNeedToChange = false;
            for (OrderInfo.Data.OrderDolls orderDolls : dollsList) {
                // A row whose planId is -1 counts as still needing an exchange, so the user is
                // asked before the remaining rows are submitted without a plan.
                if (orderDolls.planId == -1) {
                    isContainsNeedToChange = true;
                    break;
                }
            }

            if (isContainsNeedToChange) {
                DialogUtils.showTwoBtnSimpleDialog(this, "部分缺货商品还未换货，是否继续？", "其余商品不换货，继续等待", "继续换货", new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int dialogNumBut) {
                        switch (dialogNumBut) {
                            case 0:
                                // Submitting here sends only the rows with a plan, because
                                // submitExchange filters out the rest.
                                submitExchange();
                                break;
                            case 1:
                                dialog.dismissDialog();
                                break;
                        }
                    }
                });
            } else {
                submitExchange();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation. Choosing button 0 calls the superclass's onBackPressed
        // directly, which skips this override and avoids reopening the dialog.
        DialogUtils.showTwoBtnSimpleDialog(this, "确认取消换货申请？",
                "取消换货", "继续换货", new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int dialogNumBut) {
                        switch (dialogNumBut) {
                            case 0:
                                ChangeDollsActivity.super.onBackPressed();
                                break;
                            case 1:
                                dialog.dismissDialog();
                                break;
                        }
                    }
                });
    }
}
