/*
 * Dialog fragment that lets the user pick a baji purchase item from a list, choose a payment
 * channel and pay before a countdown runs out. It first shows the preset items given to
 * newInstance, then replaces them with the list fetched by reqBajiItem, auto-selecting the first
 * row each time; row selection is kept in the static BuyCoinNewActivity.mBooleanArray and tracked
 * by checkedIndex. Selecting a row sets productId and lays out the pay buttons by account pay
 * type, and a pay click fills payReq and hands it to ComposeManager.payV2. A CountDownTimer posts
 * UpdateCountDown events through EventBus that this same dialog receives; at zero it either gives
 * up the hold or, when an order exists, passes the collected order ids to the live room fragment
 * for querying.
 */
package com.talrera.module.coin.buycoin;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.account.Account;
import com.talrera.bean.account.Account.PayType;
import com.talrera.bean.coin.HoldMachine;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.wawajiLive.BajiResultInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowBoxBuyDialog extends ExposedDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Static, so it is shared by every instance; each newInstance call overwrites it, and pay
     * copies the current value into payReq.
     */
    private static String machineId;
    private MessageDialog messageDialog;
    private CountDownTimer countDownTimer;

    @BindView(R.id.a5p)
    ConstraintLayout rlAlipay;
    @BindView(R.id.a70)
    ConstraintLayout rlWx;
    @BindView(R.id.a_f)
    androidx.legacy.widget.Space spaceAli;
    @BindView(R.id.a_b)
    Space spTop;
    @BindView(R.id.aix)
    TextView tvHuawei;
    @BindView(R.id.apk)
    TextView tvWx;
    @BindView(R.id.apy)
    TextView tvZhifubao;
    @BindView(R.id.ar2)
    TextView vMore;
    @BindView(R.id.ac6)
    TextView tagYu;
    @BindView(R.id.abt)
    TextView tagBa;
    @BindView(R.id.af3)
    TextView tvBalanceValue;
    @BindView(R.id.aqo)
    ImageView vClose;
    @BindView(R.id.uz)
    ImageView ivReduce;
    @BindView(R.id.ta)
    ImageView ivJian;
    @BindView(R.id.ami)
    TextView tvRecomend;
    @BindView(R.id.aby)
    TextView tagSeconds;

    @BindView(R.id.a7g)
    RecyclerView rvBuy;

    @BindView(R.id.wg)
    ImageView ivWx;
    @BindView(R.id.wk)
    ImageView ivZhifubao;

    /**
     * Backing list handed to the adapter by reference; showPurcharseItem clears and refills it in
     * place so the adapter sees the new rows.
     */
    private List<PurchaseEntity> purchaseList;
    /**
     * -1 until the first auto-selection; compared in onItemClick so a bajiRecord 4 entry is added
     * only when the position changes.
     */
    private int selectedPosition = -1;
    /**
     * Items shown at once before the network list arrives; set only by newInstance.
     */
    private List<PurchaseEntity> presetItems;
    private String dialogTitle = "霸机购买项选择弹窗";
    /**
     * Countdown length in seconds; zero or less means no timer and no automatic timeout.
     */
    private long restoreTime;
    private WaWaFragment wawaFragment = null;
    /**
     * Copied from the account switch in initData; 1 hides the WeChat row behind vMore when pay
     * type is All, and clicking vMore resets it to 0.
     */
    private int firstPopFold = 0;
    private String productId;
    private PayReqV2 payReq;
    /**
     * Read at timeout to choose between giving up and querying: set true by pay when youth mode is
     * off, set false by onCreateOrder when no payment is needed.
     */
    private boolean orderSuccess;

    /**
     * Channel codes passed to pay, which matches 100 and 300 by literal value and treats every
     * other code as Alipay.
     */
    private final int wechatCode = 100;
    private final int alipayCode = 200;
    private final int huaweiCode = 300;
    /**
     * Row currently marked true in BuyCoinNewActivity.mBooleanArray, or -1 when none;
     * setItemChecked skips all work when asked for this same row.
     */
    private int checkedIndex = -1;
    private BuyCoinAdapterBaji adapter;

    /**
     * 刷新充值方案
     *
     * @param item
     */
    private void refreshPayOptions(PurchaseEntity item) {
        // Badge text, e.g. zfbAward 5 gives "加送5币"; zero or negative falls back to "推荐".
        if (item.zfbAward > 0) {
            tvRecomend.setText(String.format("加送%d币", item.zfbAward));
        } else {
            tvRecomend.setText("推荐");
        }

        PayType payType = Account.getPayType();
        // All channels use the two-row layout, so the single button is hidden.
        if (payType == PayType.All) {
            hideView(tvHuawei);
            //折叠微信支付
            if (firstPopFold == 1){
                hideView(rlWx);
                showView(vMore);
            }else{
                hideView(vMore);
                showView(rlWx);
            }
        } else if (payType == PayType.Zfb) {
            // Single-channel types collapse to the one tvHuawei button; onViewClicked picks Alipay
            // or WeChat for it through Account.isAtLeast.
            showAlipayLayout(item);
        } else if (payType == PayType.Wx) {
            // WeChat-only hides the badge views up front, whatever zfbAward is.
            hideView(tvRecomend, ivJian);
            showAlipayLayout(item);
        } else {
            // Any other pay type hides both rows and the badge; tvHuawei keeps whatever visibility
            // it already had.
            hideView(rlAlipay, rlWx, tvRecomend, ivJian);
        }
    }

    /**
     * 隐藏支付宝与微信栏，只显示单一支付按钮
     */
    private void showAlipayLayout(PurchaseEntity item) {
        hideView(rlAlipay, rlWx);
        showView(tvHuawei);
        if (item.zfbAward == 0) {
            hideView(tvRecomend, ivJian);
        } else {
            // With a bonus, the spacer is re-anchored so it sits to the right of and above
            // tvHuawei.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) spaceAli.getLayoutParams();
            lp.leftToRight = tvHuawei.getId();
            lp.bottomToTop = tvHuawei.getId();
        }
    }

    /**
     * 弹出取消霸机确认框
     */
    private void showCancelDialog() {
        // The negative button abandons the hold through onCancelPay.
        messageDialog = MessageDialog.newCleanIns().setMsg(getString(com.talrera.wawaji.R.string.bx))
                .setButton("取消霸机", "已支付").hideClose()
                .setNegativeListener(v -> onCancelPay(v));
        // Clears the field on dismiss so no reference to a closed dialog is kept.
        messageDialog.setOnDismissListening(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        messageDialog = null;
                    }
                });
        messageDialog.showAllowingLoss(getChildFragmentManager(), null);

    }

    /**
     * 是否选择了产品
     *
     * @return
     */
    private boolean checkProductSelected() {
        // Null or empty productId means no row has been selected yet; the user gets a toast and no
        // payment starts.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.showToast(getActivity(), "请选择需要购买的乐币");
            return false;
        }
        return true;
    }

    /**
     * Shared exit path for cancel and timeout: logs game event 23 and the reason, posts GiveUpKeep
     * on EventBus, then dismisses even after state has been saved.
     */
    private void giveUpAndDismiss(String reason) {
        APPUtils.sendGameLog(23);
        LogService.writeLog(App.mContext, "霸机:" + reason);
        EventBus.getDefault().post(new EventTypes.GiveUpKeep());
        dismissAllowingStateLoss();
    }

    /**
     * machineId goes into the static field and presetItems onto the instance rather than into the
     * Bundle, so neither is restored if the system recreates the fragment.
     */
    public static ShowBoxBuyDialog newInstance(List<PurchaseEntity> presetItems, boolean orderSuccess, String machineId) {
        ShowBoxBuyDialog.machineId = machineId;
        Bundle args = new Bundle();
        ShowBoxBuyDialog fragment = new ShowBoxBuyDialog();
        fragment.setArguments(args);
        fragment.presetItems = presetItems;
        return fragment;
    }

    private void onCancelPay(View v) {
        ToastUtil.show("已取消霸机充值");
        giveUpAndDismiss("取消支付");
    }

    private void pay(int code) {

        // Repeated taps within the fast-click window are dropped before any state changes.
        if (APPUtils.isFastClick()) {
            return;
        }

        // With youth mode off the order counts as existing from here, so a timeout leads to
        // querying rather than giving up; onCreateOrder may clear it again.
        if (!Account.isYouthOpen()) {
            orderSuccess = true;
        }
        // Product type "3" matches the value payReq was built with in initData; machineId comes
        // from the static field set by newInstance.
        payReq.productType = "3";
        payReq.productId = productId;
        payReq.machineId = machineId;
        payReq.setCheckOrderAfterPay(false);

        // Code to payType: 100 (WeChat) gives 1, 300 (Huawei) gives 4, anything else, including
        // 200, gives 0 for Alipay.
        if (code == 100) {
            payReq.payType = 1;
            LogService.writeLog(App.mContext, "霸机:正在发起微信支付请求");
        } else if (code == 300) {
            payReq.payType = 4;
            LogService.writeLog(App.mContext, "霸机:正在发起华为支付请求");
        } else {
            payReq.payType = 0;
            LogService.writeLog(App.mContext, "霸机:正在发起支付宝请求");
        }

        ComposeManager.payV2(requireActivity(), payReq, new PayAdapter() {
            @Override
            public void onCreateOrder(@NonNull PayReq req, @Nullable String bajiOrderId, boolean needPay) {
                super.onCreateOrder(req, bajiOrderId, needPay);
                // When payment is needed the new order id becomes the current one and is added to
                // tempOrderId, which the timeout handler joins; otherwise orderSuccess goes false,
                // so a timeout gives up the hold.
                if (needPay) {
                    if (wawaFragment != null) {
                        wawaFragment.bajiResultInfo.bajiOrderId = bajiOrderId;
                        wawaFragment.bajiResultInfo.tempOrderId.add(bajiOrderId);
                    }
                } else {
                    orderSuccess = false;
                }
            }
        });

    }

    /**
     * Called from onViewCreated after ButterKnife has bound the views, since most steps here touch
     * them.
     */
    protected void initData() {
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        firstPopFold = App.myAccount.data.switchData.firstPopFoldWechat;
        payReq = new PayReqV2(null, "3", 0);
        MyContext.bajiRecord.add(3);
        // Clears the shared selection array left by any earlier screen; showPurcharseItem
        // allocates a fresh one before any row can be checked.
        BuyCoinNewActivity.mBooleanArray = null;
        purchaseList = new ArrayList<>();
        // Pairs with unregister in onDestroy; needed both for Account updates and for this
        // dialog's own countdown events.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rvBuy.setLayoutManager(linearLayoutManager);
        adapter = new BuyCoinAdapterBaji(com.talrera.wawaji.R.layout.ja, purchaseList);
        adapter.setOnItemClickListener(this);
        rvBuy.setAdapter(adapter);
        // Preset items are shown at once so the user can pick while the fresh list loads; a null
        // or empty preset list shows nothing until the request returns.
        showPurcharseItem(presetItems, null, null);


        loadMyLeBi();

        //更新item列表
        App.mContext.retrofit.create(DollService.class).reqBajiItem().enqueue(new Tcallback<BaseEntity<HoldMachine>>() {
            @Override
            public void onCallback(BaseEntity<HoldMachine> holdMachineBaseEntity, int id) {
                // Only a positive id replaces the list; otherwise the current rows stay.
                if (id > 0) {
                    List<PurchaseEntity> puchaseList = holdMachineBaseEntity.data.list;
                    // The new list gets a fresh selection array, so checkedIndex is reset;
                    // otherwise setItemChecked(0) would see row 0 as already checked and never
                    // mark it in the new array.
                    if (presetItems != null) {
                        checkedIndex = -1;
                    }
                    showPurcharseItem(puchaseList, null, null);
                }
            }
        });

        // Huawei packages show only the single button; onItemClick skips refreshPayOptions for
        // them, so the first auto-selection does not undo this.
        if (Account.isHwPackage()) {
            showView(tvHuawei);
            hideView(rlAlipay, rlWx, tvRecomend, ivJian);
        }
        LogService.writeLog(App.mContext, "弹出" + dialogTitle);
        // Example: restoreTime 30 shows "30 s" and runs a 30000 ms timer ticking every 1000 ms;
        // ticks and finish both go out as UpdateCountDown events handled below.
        if (restoreTime > 0) {
            tagSeconds.setText(restoreTime + " s");
            countDownTimer = new CountDownTimer(restoreTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    EventTypes.UpdateCountDown obj = new EventTypes.UpdateCountDown();
                    obj.time = millisUntilFinished;
                    EventBus.getDefault().post(obj);
                }

                @Override
                public void onFinish() {
                    EventTypes.UpdateCountDown obj = new EventTypes.UpdateCountDown();
                    obj.time = 0;
                    EventBus.getDefault().post(obj);
                }
            };
            countDownTimer.start();
        }

        // The cast requires the host to be WaWaLiveRoomActivity; without an activity wawaFragment
        // stays null, which the order and timeout code checks for.
        WaWaLiveRoomActivity activity = (WaWaLiveRoomActivity) getActivity();
        if (activity != null) {
            wawaFragment = activity.getWaWaFragment();
        }
    }

    /**
     * 接收账户消息，刷新余额
     */
    public void onEventMainThread(Account account) {
        // The Account posted by loadMyLeBi also arrives here, so a successful load refreshes the
        // balance a second time.
        if (account != null) {
            refreshBalance();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshBalance();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards the position lookup when no items are loaded.
        if (APPUtils.isListEmpty(purchaseList)) {
            return;
        }
        // Records 4 only for a real change, so re-selecting row 0 after the list refresh adds
        // nothing.
        if (this.selectedPosition != position) {
            MyContext.bajiRecord.add(4);
        }
        selectedPosition = position;
        PurchaseEntity entity = (PurchaseEntity) purchaseList.get(position);
        productId = entity.getProductId();
        setItemChecked(position);
        // Huawei packages keep the single-button layout set in initData.
        if (!Account.isHwPackage()) {
            refreshPayOptions(entity);
        }
    }


    /**
     * Pay cases proceed only after a row is selected; msg_title stays empty when the check fails
     * and the hit point is still sent, except for aix, which returns early.
     */
    @OnClick({R.id.a5p, R.id.ar2, R.id.a70, R.id.aqo, R.id.aix})
    public void onViewClicked(View view) {
        String msg_title = "";
        switch (view.getId()) {
            case R.id.a70:
                if (checkProductSelected()) {
                    LogService.writeLog(App.mContext, dialogTitle + "：点击微信");
                    pay(wechatCode);
                    msg_title = "点击微信";
                }
                break;
            case R.id.a5p:
                if (checkProductSelected()) {
                    LogService.writeLog(App.mContext, dialogTitle + "：点击支付宝");
                    pay(alipayCode);
                    msg_title = "点击支付宝";
                }
                break;
            case R.id.aqo:
                LogService.writeLog(App.mContext, dialogTitle + "：点击关闭");
                showCancelDialog();
                msg_title = "close";
                break;
            case R.id.aix:
                if (!checkProductSelected()) {
                    return;
                }

                if (Account.isHwPackage()) {
                    pay(huaweiCode);
                    msg_title = "点击华为";
                } else {
                    // Without a Huawei package the single button pays by Alipay when the account's
                    // pay type is at least Zfb, otherwise by WeChat; the tracked title is "点击支付宝"
                    // either way.
                    if (Account.isAtLeast(PayType.Zfb)) {
                        pay(alipayCode);
                    } else {
                        pay(wechatCode);
                    }
                    msg_title = "点击支付宝";
                }
                LogService.writeLog(App.mContext, dialogTitle + "：点击华为支付/支付宝支付");

                break;
            case R.id.ar2:
                // With firstPopFold 0 and pay type All, refreshPayOptions hides vMore and shows
                // rlWx for the selected item.
                firstPopFold = 0;
                refreshPayOptions((PurchaseEntity) adapter.getItem(selectedPosition));
                msg_title = "更多";
                break;
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", msg_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, com.talrera.wawaji.R.style.i8);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(com.talrera.wawaji.R.layout.ow, container, false);
        // Binding must happen here, before onViewCreated calls initData, which uses the bound
        // views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        // Stops event delivery and the timer so no countdown event reaches a destroyed dialog.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // 为单个栏设置选中状态
    public void setItemChecked(int checkedIndex) {

        // Precondition: BuyCoinNewActivity.mBooleanArray is non-null, which showPurcharseItem
        // ensures before it triggers the first selection. Example: moving from row 0 to row 2 sets
        // 2 true and 0 false, refreshes row 0, then redraws the whole list.
        if (this.checkedIndex == checkedIndex) {
            return;
        } else {
            BuyCoinNewActivity.mBooleanArray.put(checkedIndex, true);
            if (this.checkedIndex > -1) {
                BuyCoinNewActivity.mBooleanArray.put(this.checkedIndex, false);
                adapter.notifyItemChanged(this.checkedIndex);
            }

            adapter.notifyDataSetChanged();
            this.checkedIndex = checkedIndex;
        }
    }


    /**
     * 显示霸机的购买项
     *
     * @param presetItems
     */
    public void showPurcharseItem(List<PurchaseEntity> presetItems, List<PurchaseEntity> buyHandItems, List<PurchaseEntity> buyByTemplateItems) {
        // 初始化显示
        if (presetItems == null || presetItems.isEmpty()) {
            // Null or empty input is ignored, keeping the current rows and selection.
            return;
        }
        LogService.writeLog(App.mContext, "霸机:购买项加载成功");
        purchaseList.clear();
        purchaseList.addAll(presetItems);
        // A fresh selection array sized to the list replaces the old one, so every row starts
        // unchecked.
        BuyCoinNewActivity.mBooleanArray = new SparseBooleanArray(presetItems.size());
        adapter.notifyDataSetChanged();
        // Auto-selects the first row, which sets productId and the pay layout; onItemClick does
        // not use the null adapter and view arguments.
        onItemClick(null, null, 0);

    }

    public void onEventMainThread(EventTypes.UpdateCountDown event) {
        // Integer division truncates, so a tick with 800 ms left already counts as 0 and takes the
        // timeout path, as onFinish does.
        long seconds = event.time / 1000;
        if (seconds == 0) {
            // No order pending: record -4 and give up the hold.
            if (!orderSuccess) {
                MyContext.bajiRecord.add(-4);
                giveUpAndDismiss("时间已到");
            } else {
                LogUtil.d("Query1 时间已到");
                if (wawaFragment != null) {
                    // Every order id created during this dialog is joined, e.g. ["a", "b"] becomes
                    // "a,b", and marked for rectifying without waiting; the query dialog opens
                    // only if the fragment is resumed.
                    wawaFragment.bajiResultInfo.bajiOrderId = String.join(",", wawaFragment.bajiResultInfo.tempOrderId);
                    wawaFragment.bajiResultInfo.needRectify = true;
                    wawaFragment.bajiResultInfo.shouldWait = false;
                    if (wawaFragment.isResume) {
                        wawaFragment.showBajiQueryDialog(0L);
                    }
                }
                LogUtil.dx(dialogTitle + "：时间已到");
                dismissAllowingStateLoss();
            }
            return;
        }
        // Example: 29400 ms left shows "29 s".
        tagSeconds.setText(seconds + " s");
    }

    private void loadMyLeBi() {
        App.mContext.retrofit.create(IBuyCoinMVP.Model.class).getMyLeBi(App.myAccount.data.sessionId)
                .enqueue(new Callback<MyLeBiBean>() {
                    @Override
                    public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                        // A null response or body is reported as a failed request; the balance
                        // text keeps its old value.
                        if (response == null || response.body() == null) {
                            ToastUtil.showToast(getActivity(), "请求失败");
                            return;
                        }
                        // 200 is the body's own success code: the coin count is stored as a string
                        // on the shared account, shown, and posted so other subscribers refresh
                        // too.
                        if (response.body().getCode() == 200) {
                            App.myAccount.data.amount = response.body().getData().getCoin() + "";
                            refreshBalance();
                            EventBus.getDefault().post(App.myAccount);
                        } else {
                            // Other codes show the HTTP response message, not a message from the
                            // body.
                            ToastUtil.showToast(getActivity(), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<MyLeBiBean> call, Throwable t) {
                        ToastUtil.showToast(getActivity(), "请求失败");
                    }
                });
    }

    /**
     * 刷新余额
     */
    private void refreshBalance() {
        // Reads the shared account amount, so it shows whatever loadMyLeBi or another writer
        // stored last.
        tvBalanceValue.setText(App.myAccount.data.amount);
    }

    @Override
    protected String getSf_msg_title() {
        // Title passed to hitPointClick in onViewClicked.
        return "购买项列表";
    }

    //标记订单是否已建立
    public ShowBoxBuyDialog setOrderSuccess(boolean orderSuccess) {
        // Overwritten later by pay and onCreateOrder; read when the countdown reaches zero.
        this.orderSuccess = orderSuccess;
        return this;
    }

    public ShowBoxBuyDialog setRestoreTime(long restoreTime) {
        // Seconds; must be set before onViewCreated, since initData reads it only once to start
        // the timer.
        this.restoreTime = restoreTime;
        return this;
    }
}
