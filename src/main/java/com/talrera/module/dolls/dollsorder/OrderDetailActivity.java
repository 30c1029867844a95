/*
 * Shows the full detail of one doll order and lets the user act on it. initData works out which
 * order to load: the submitId and goods_type extras come first, then the first entry of a
 * serialized doll list, and then an order_id sent to the presenter, which answers through
 * showAddrInfo. The loaded OrderInfo.Data is kept in the shared field order. loadOrderInfo splits
 * multi-count exchangeable dolls into single entries, then bindOrderInfo fills the header, state,
 * address and fee views, and setupDollList builds the doll list. The announcement and the ad load
 * on their own, and EventBus events, address edits and confirmation all re-run refreshOrder.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.address.Address;
import com.talrera.bean.dolls.Announcement;
import com.talrera.bean.dolls.Logistic;
import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.TryOrderInfo;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.bean.userdolls.OrderInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.CancelOrderDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.ChangeDollsNewDialog;
import com.talrera.module.dolls.OrderModifyAddrDialog;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AnnounceView;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 娃娃订单
 */
public class OrderDetailActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View {

    /**
     * Tapping this view opens LogisticsActivity through onViewClicked, just as tapping
     * address_layout does.
     */
    @BindView(R.id.ef)
    TextView bnLogistics;

    @BindView(R.id.n4)
    View express;

    @BindView(R.id.or)
    View goto_logistics;
    /**
     * For exchange orders this holds the exchange code with its label prefix, and the jy click
     * copies that text exactly as shown.
     */
    @BindView(R.id.m_)
    TextView ems_no;
    @BindView(R.id.bl)
    TextView address_content;
    @BindView(R.id.bn)
    TextView address_time;

    /**
     * Its click id jy copies the text of ems_no, not the text of this view.
     */
    @BindView(R.id.jy)
    TextView copy_ems_no;

    @BindView(R.id.afp)
    TextView tvCatchTime;
    @BindView(R.id.ame)
    TextView tvRealName;
    @BindView(R.id.alk)
    TextView tvPhoneNumber;
    @BindView(R.id.amg)
    TextView tvReceiveAddr;
    @BindView(R.id.al8)
    TextView tvOrderNo;
    @BindView(R.id.ahs)
    TextView tvExpressDesc;
    @BindView(R.id.aht)
    TextView tvFee;

    @BindView(R.id.afg)
    TextView tv_cancel_order;

    @BindView(R.id.bm)
    View address_layout;
    @BindView(R.id.k7)
    View credits_layout;
    @BindView(R.id.agp)
    TextView tv_credits;
    @BindView(R.id.ado)
    View tracking_number;

    @BindView(R.id.aka)
    TextView tv_modify_addr;

    @BindView(R.id.ajd)
    TextView tv_kefu;

    @BindView(R.id.agq)
    TextView tvCurState;

    @BindView(R.id.aat)
    ImageView state_coin;

    @BindView(R.id.aau)
    TextView state_content;

    @BindView(R.id.a99)
    View send_layout;

    @BindView(R.id.ane)
    TextView tv_send_time;
    @BindView(R.id.anf)
    TextView tv_send_tip;
    @BindView(R.id.a7n)
    RecyclerView rvDoll;

    /**
     * Hidden when the order has no reSubmitId; otherwise resubmit shows that id.
     */
    @BindView(R.id.a50)
    View resubmit_layout;

    @BindView(R.id.a51)
    TextView resubmit_tag;

    @BindView(R.id.a4z)
    TextView resubmit;

    @BindView(R.id.ao3)
    TextView tv_sure_addr;

    /**
     * Recipient section, hidden when toname is empty unless goodsType is 2.
     */
    @BindView(R.id.a8b)
    View sa_layout;

    @BindView(R.id.aly)
    TextView tvProblemDesc;

    /**
     * Stays hidden unless loadAd receives an ad with a non-empty big image.
     */
    @BindView(R.id.iz)
    ConstraintLayout clWelfare;

    @BindView(R.id.wb)
    ImageView ivWelfare;

    @BindView(R.id.ah0)
    TextView tv_delete_order;

    @BindView(R.id.aqc)
    AnnounceView vAnnounce;

    /**
     * Rebuilt each time an order loads, over the same list object as order.orderDolls.
     */
    private RecyclerAdapter<OrderInfo.Data.OrderDolls> dollAdapter;

    /**
     * Fallback identity, used only when submitId or goodsType is missing; refreshOrder then passes
     * it to the presenter.
     */
    private String orderId;
    /**
     * Together with goodsType this is the key for model.getOrderInfo, and cancel, delete, confirm
     * and modify-address requests also send it.
     */
    private String submitId;
    /**
     * Null until the first successful loadOrderInfo response, after which each reload replaces it.
     * Handlers that read its fields depend on that load having finished.
     */
    public OrderInfo.Data    order;

    /**
     * Every timestamp it formats comes from the server in seconds and is multiplied by 1000 before
     * it reaches Date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private int type = 0;

    private String                                  goodsType;
    private AdServiceInfo.AdServiceInnerInfo adInfo;

    public static final String IS_FINISH = "isFinish";
    /**
     * Intent extra key that initData reads into type, with 0 as the default.
     */
    public static final String TYPE      = "type";

    public static final int        NOTICE_ACTIVITY   = 1;
    public static final int        USERDOLLS_ACTIVITY= 2;

    /**
     * A doll exchange changes the order's contents, so the order is fetched again when
     * EVENT_DOLL_EXCHANGE arrives.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_DOLL_EXCHANGE) {
            refreshOrder();
        }
    }

    @Override
    public void onEventMainThread(Integer what) {
        // Integer events on the bus can ask this screen to reload the order.
        if (what == MyConstants.EVENT_FLUSH_ORDER_DETAIL) {
            refreshOrder();
        }
    }

    @OnClick({R.id.ajd, R.id.ao3, R.id.aka, R.id.afg, R.id.ah0, R.id.ef, R.id.jz, R.id.jy, R.id.bm, R.id.k0, R.id.wb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aka: { // 修改地址
                // Once the address has been changed, the dialog's callback reloads this order and
                // posts EVENT_FLUSH_ORDER_LIST on the default bus.
                OrderModifyAddrDialog.newInstance(submitId).setOnKownClickListener(new OrderModifyAddrDialog.OnKnowClickListener() {
                    @Override
                    public void onClick() {
                        refreshOrder();
                        EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    }
                }).show(getSupportFragmentManager(), null);
                break;
            }
            case R.id.ao3: { // 确认地址
                // Only the dialog's click listener sends the confirmation request, through
                // confirmAddress.
                MessageDialog.newCleanIns().setTitle("是否确认地址？").setMsg("确认收货地址无误，我们会优先安排出库发货哦～").setButton("再确认下", "确定无误")
                        .setOnClickListener(OrderDetailActivity.this::confirmAddress)
                        .show(getSupportFragmentManager(), null);
                break;
            }
            case R.id.ajd: { // 找客服
                // Customer service gets the submitId under the key "submitId".
                Bundle bundle = new Bundle();
                bundle.putSerializable("submitId", submitId);
                KefuWeb.newInstance(OrderDetailActivity.this).launchKefu(bundle);
                break;
            }
            case R.id.afg: {
                // Cancelling takes two steps: the server is asked first with relatedOrderId and
                // submitId, and CancelOrderDialog opens only when the code is positive, carrying
                // the returned state.
                getApi().reqTyrOrderCancel(order.relatedOrderId, submitId).enqueue(new Tcallback<BaseEntity<TryOrderInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<TryOrderInfo> entity, int code) {
                        if (code > 0) {
                            CancelOrderDialog.newInstance(submitId, entity.data.state, order.relatedOrderId).showAllowingLoss(getSupportFragmentManager(), null);
                        }
                    }
                });
                break;
            }

            case R.id.tc: {
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.userId, 0);
                break;
            }

            case R.id.bm:
            // The logistics screen gets a Dolls object holding just the send code, send id, send
            // name, goods type and submitId. Until order is loaded the click does nothing.
            case R.id.ef: {// 查看物流详情
                if (order != null) {
                    UserDollsEntity.Dolls info = new UserDollsEntity.Dolls();
                    info.sendCode = order.sendCode;
                    info.sendId = order.sendId;
                    info.sendName = order.sendName;
                    info.goods_type = order.goodsType;
                    info.submitId = order.submitId;
                    Intent intent = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                    intent.putExtra("doll", info);
                    startActivity(intent);
                }
                break;
            }

            case R.id.k0: {//重发订单号
                if (!TextUtils.isEmpty(resubmit.getText())) {
                    FormatUtils.copyText(OrderDetailActivity.this, resubmit.getText().toString());
                    // Status 4 has the same meaning here as in bindOrderInfo, where it picks the
                    // "重发订单号" label over "原订单号".
                    if (order.status == 4)
                        ToastUtil.show("重发订单号已复制到剪切板");
                    else
                        ToastUtil.show("原订单号已复制到剪切板");
                }else {
                    ToastUtil.show("复制异常");
                }
                break;
            }
            case R.id.jy: {// 复制快递单号
                if (!TextUtils.isEmpty(ems_no.getText())) {
                    FormatUtils.copyText(OrderDetailActivity.this, ems_no.getText().toString());
                    // A sendCode of "exchange" changes the toast to say an exchange code was
                    // copied, matching the exchange branch in bindOrderInfo.
                    if(!order.sendCode.equals("exchange")){
                        ToastUtil.show("快递单号已复制到剪切板");
                    }else{
                        ToastUtil.show("兑换码已复制到剪切板");
                    }
                }else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            }
            case R.id.jz: {// 复制订单号
                if (!TextUtils.isEmpty(tvOrderNo.getText())) {
                    FormatUtils.copyText(this, tvOrderNo.getText().toString());
                    ToastUtil.showToast(this, "订单号已复制到剪切板");
                }else{
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            }

            case R.id.wb: {//底部点击广告跳转
                // adInfo is null until loadAd succeeds with a non-empty ad list, so early taps are
                // ignored.
                if (adInfo != null) APPUtils.jumpUrl(this, adInfo.link);
                break;
            }

            case R.id.ah0: {// 删除订单
                // Deletion runs only through the confirm dialog, which calls deleteOrder.
                MessageDialog.newInstance().setTitle("是否删除订单？")
                        .setMsg("删除之后将无法查看该订单")
                        .setButton("取消", "确定删除")
                        .setOnClickListener(OrderDetailActivity.this::deleteOrder)
                        .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            }

            default:
                break;
        }
    }

    private void deleteOrder(View view) {
        // Success is judged by the code alone and the response data is never read. On success the
        // list refresh is posted and this screen finishes, because the order is gone.
        getApi().orderDelete(submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                if (code > 0) {
                    ToastUtil.show("删除订单成功");
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 用户自行确认
     */
    private void confirmAddress(View view) {
        // After the server accepts, the order list is told to refresh and this order is reloaded
        // so the views reflect the confirmed address.
        getApi().orderModifyAddr(0, submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                if (code > 0) {
                    ToastUtil.show("确认地址成功");
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                    refreshOrder();
                }
            }
        }.acceptNullData(true));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.br;
    }

    /**
     * loadOrderInfo sends both values, so a direct load is possible only when both are non-null.
     */
    private boolean hasOrderIdentity() {
        return submitId != null && goodsType != null ;
    }

    /**
     * 从大到小排序
     *
     * @return (int)(Long.parseLong(rhs.dollId) - Long.parseLong(lhs.dollId))
     */
    private static int compareDollId(OrderInfo.Data.OrderDolls lhs, OrderInfo.Data.OrderDolls rhs) {
        // Sorts descending by numeric dollId. With lhs "5" and rhs "9" the result is 9 - 5 = 4,
        // which is positive, so the rhs doll comes first. Ids that are not numeric throw
        // NumberFormatException.
        return (int) (Long.parseLong(rhs.dollId) - Long.parseLong(lhs.dollId));
    }

    @Override
    protected void initData() {
        setTitle("订单详情");

        Intent intent = getIntent();
        // Carries either a UserDollsEntity or, in every other non-null case, a DollWrap. The else
        // branch casts without checking.
        Serializable dollInfo = intent.getSerializableExtra("dolls");
        orderId = intent.getStringExtra("order_id");
        type = intent.getIntExtra(TYPE, 0);

        // These direct extras are overwritten below when the serialized doll list has at least one
        // entry.
        submitId = intent.getStringExtra("submitId");
        goodsType = intent.getStringExtra("goods_type");

        if (dollInfo != null) {
            if (dollInfo instanceof UserDollsEntity) {
                UserDollsEntity dollEntity = (UserDollsEntity) dollInfo;
                if (!APPUtils.isListEmpty(dollEntity.list)) {
                    submitId = dollEntity.list.get(0).submitId;
                    // Appending "" turns the goods type into the String that getOrderInfo expects.
                    // Only the first doll is used, so the list is assumed to belong to a single
                    // order.
                    goodsType = dollEntity.list.get(0).goods_type + "";
                }
            } else {
                DollWrap dollWrap = (DollWrap) dollInfo;
                if (!APPUtils.isListEmpty(dollWrap.dollList)) {
                    submitId = dollWrap.dollList.get(0).submitId;
                    goodsType = dollWrap.dollList.get(0).goods_type + "";
                }
            }
        }
        // 加载公告
        loadAnnouncement();
        //加载广告
        loadAd();

        refreshOrder();
    }

    /**
     * A direct load by submitId and goodsType comes first. Otherwise the presenter queries by
     * orderId, and that path continues through showAddrInfo. It returns false only when neither
     * identity is present, and the callers shown here ignore the result.
     */
    private boolean refreshOrder() {
        if (hasOrderIdentity())
            loadOrderInfo();
        else if (orderId != null)
            presenter.queryOrderInfo(orderId);
        else {
            return false;
        }
        return true;
    }


    private void loadAnnouncement() {
        // Uses the main retrofit instance, not the express one used for logistics.
        App.mContext.retrofit.create(DollService.class)
                .reqAnnounce()
                .enqueue(new Tcallback<BaseEntity<Announcement>>() {

                    @Override
                    public void onCallback(BaseEntity<Announcement> entity, int code) {
                        if (code > 0)
                            showAnnouncement(entity.data.getBulletinList());
                    }
                });
    }

    private void showAnnouncement(List<Announcement.Bean> bulletinList) {
        Announcement.Bean announce = Announcement.getAnnounce("app://orderInfoPage", bulletinList);
        if (announce != null) {
            showView(vAnnounce);
            vAnnounce.setText(announce.getTitle() + "：" + announce.getMessage());
        }
    }

    private void setupDollList() {
        // The adapter binds straight to order.orderDolls, so splitMultiCountDolls must finish
        // before this runs, or each exchangeable unit will not get its own row.
        dollAdapter = new RecyclerAdapter<OrderInfo.Data.OrderDolls>(this, R.layout.kt, order.orderDolls) {
            @Override
            protected void convert(BaseViewHolder holder, OrderInfo.Data.OrderDolls item) {
                holder.setImageUrl(R.id.w9, item.image);
                String name = item.name;
                // When the order has a style name it is added to every item name through the
                // format string n7.
                if (!TextUtils.isEmpty(OrderDetailActivity.this.order.styleName)) {
                    name = name + OrderDetailActivity.this.getString(R.string.n7, OrderDetailActivity.this.order.styleName);
                }
                holder.setText(R.id.ahe, name);
                holder.setText(R.id.agg, "x" + item.count);
                int exchangeButton = item.exchangeButton;
                int storageStatus = item.storageStatus;
                // The icon shows only for storage status 1 or 2, using drawable ma for 1 and a2w
                // for 2.
                holder.setVisible(R.id.te, storageStatus == 1 || storageStatus == 2);
                holder.setImageResource(R.id.te, item.storageStatus == 1 ? R.drawable.ma : R.drawable.a2w);
                // Status 0 hides both the exchange button and the status line. For other statuses
                // the line shows, and the exchange button shows only when exchangeButton is
                // positive.
                if (item.storageStatus == 0) {
                    holder.setVisible(R.id.e8, false);
                    holder.setVisible(R.id.aob, false);
                } else {
                    holder.setVisible(R.id.aob, true);
                    holder.setVisible(R.id.e8, exchangeButton > 0);
                    holder.setText(R.id.ahe, name);
                    if (item.storageStatus == 1) {
                        holder.setText(R.id.aob, OrderDetailActivity.this.getString(R.string.j4));
                    } else if (Long.parseLong(item.sendTime) > 0L) {
                        holder.setText(R.id.aob, OrderDetailActivity.this.getString(R.string.cr,
                                TransitionTime.formartTime(Long.parseLong(item.sendTime) * 1000L)));
                    } else {
                        holder.setVisible(R.id.aob, false);
                    }
                    holder.setOnClickListener(R.id.e8, view -> showChangeDollDialog(item, view));
                }

                // 售后状态
                if (item.afterSalesStatus > 0) {
                    holder.setVisible(R.id.aeh, true);
                    switch (item.afterSalesStatus) {
                        case 1:
                            holder.setText(R.id.aeh, "申请售后");
                            break;
                        case 2:
                            holder.setText(R.id.aeh, "售后中");
                            break;
                        case 3:
                            holder.setText(R.id.aeh, "售后成功");
                            break;
                        case 4:
                            holder.setText(R.id.aeh, "售后关闭");
                            break;
                        case 5:
                            holder.setText(R.id.aeh, "申请中");
                            break;
                    }
                    if (item.afterSalesStatus == 1) {
                        holder.setBackgroundRes(R.id.aeh, R.drawable.gw);
                        holder.setTextColor(R.id.aeh, OrderDetailActivity.this.getResources().getColor(R.color.ck));
                    } else {
                        holder.setBackgroundRes(R.id.aeh, R.drawable.h7);
                        holder.setTextColor(R.id.aeh, OrderDetailActivity.this.getResources().getColor(R.color.ay));
                    }
                    holder.setOnClickListener(R.id.aeh, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Quick repeated taps are dropped so that one tap opens only one
                            // dialog or page.
                            if (APPUtils.isFastClick()) {
                                return;
                            }
                            if (item.afterSalesStatus == 1) {
                                if (!APPUtils.isListEmpty(item.orderIds)) {
                                    // With several order ids they are joined with a trailing
                                    // comma, so ["a","b"] becomes "a,b," for OrderAfterSaleDialog.
                                    // A single id is appended straight to APPLY_SALE_URL.
                                    if (item.orderIds.size() > 1) {
                                        String orderIds = "";
                                        for (String id : item.orderIds) {
                                            orderIds = orderIds + id + ",";
                                        }
                                        OrderAfterSaleDialog.newInstance(orderIds)
                                                .showAllowingLoss(OrderDetailActivity.this.getSupportFragmentManager(), null);
                                    } else {
                                        WebViewActivity.toWebView(OrderDetailActivity.this,
                                                AppConfig.APPLY_SALE_URL + item.orderIds.get(0));
                                    }
                                }
                            } else {
                                // Any status other than 1 opens the detail page keyed by
                                // afterSalesOrderSn.
                                WebViewActivity.toWebView(OrderDetailActivity.this,
                                        AppConfig.APPLY_SALE_Detail_URL + item.afterSalesOrderSn);
                            }
                        }
                    });
                } else {
                    holder.setVisible(R.id.aeh, false);
                }
            }

            // 换娃娃
            private void showChangeDollDialog(OrderInfo.Data.OrderDolls dolls, View view) {
                // Uses the first order id. After splitting, each clone holds exactly one id, and
                // the original keeps its full list, whose first id belongs to that original unit.
                ChangeDollsNewDialog.newInstance(dolls.dollId, dolls.orderIds.get(0),
                        OrderDetailActivity.this.order.submitId, null)
                        .showAllowingLoss(OrderDetailActivity.this.getSupportFragmentManager(), null);
            }
        };
        rvDoll.setAdapter(dollAdapter);
        // With nested scrolling off, the list moves with its scrolling parent and does not scroll
        // on its own.
        rvDoll.setNestedScrollingEnabled(false);
        rvDoll.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Does nothing until order is set. Status 0 gets the modify-address and cancel actions. Status
     * 6 is labelled as a cancellation: it hides the address and customer-service views and shows
     * the delete action.
     */
    private void bindOrderInfo() {
        if (order != null) {
            // Customer service shows only when the account switch is on, the device supports it,
            // and the status is not 6.
            if (App.myAccount.data.switchData.customerService && APPUtils.supportKefu() && order.status != 6) {
                showView(tv_kefu);
            } else {
                hideView(tv_kefu);
            }

            tvOrderNo.setText(order.submitId);
            // addrTime is in seconds, so 1700000000 becomes 1700000000000 ms before formatting.
            tvCatchTime.setText(dateFormat.format(new Date(order.addrTime * 1000L)));

            // 重发订单
            if (TextUtils.isEmpty(order.reSubmitId)) {
                resubmit_layout.setVisibility(View.GONE);
            } else {
                if (order.status == 4)
                    resubmit_tag.setText("重发订单号：");
                else
                    resubmit_tag.setText("原订单号：");

                resubmit.setText(order.reSubmitId);
            }

            String money = order.priceStr;
            String bgMoney = order.returnPriceStr;
            // The return price is appended in full-width parentheses, so priceStr "10" with
            // returnPriceStr "5" shows "10（5）".
            if (!TextUtils.isEmpty(order.returnPriceStr)) {
                money += String.format("（%s）", bgMoney);
            }

            // A positive orderType means the fee was paid in points, so only the label changes.
            if (order.orderType > 0) {
                tvExpressDesc.setText("消耗积分:");
            }
            tvFee.setText(money);

            //虚拟商品不显示地址
            if (order.isVirtualGood()) {
                hideView(address_layout);
            } else {
                // Physical orders that are neither status 0 nor 6 take the first available of
                // three sources: logisticsInfo sent with the order, the exchange code for
                // "exchange" orders, or an asynchronous lookup.
                if (order.status == 0 || order.status == 6) {
                    hideView(address_layout);
                } else {
                    if (!TextUtils.isEmpty(order.logisticsInfo)) {
                        address_content.setText(order.logisticsInfo);
                        address_time.setText(order.acceptTime);
                        showView(address_layout);
                    } else if(TextUtils.equals("exchange",order.sendCode)){
                        tracking_number.setVisibility(View.VISIBLE);
                        address_content.setVisibility(View.GONE);
                        ems_no.setText("兑换码："+order.sendId);
                        address_time.setText(dateFormat.format(new Date(order.sendTime * 1000L)));
                        address_layout.setVisibility(View.VISIBLE);
                    } else {
                        // The order's submitId is passed as loadLogistics' trackNo and sendId as
                        // num.
                        loadLogistics(order.submitId, order.sendId);
                    }
                }
            }

            // A sendTime of 0 means nothing has been sent or cancelled yet, so the row is hidden.
            // Otherwise status 6 labels it as the cancel time.
            if (order.sendTime == 0) {
                send_layout.setVisibility(View.GONE);
            } else {
                if (order.status == 6) {
                    tv_send_tip.setText("取消时间:");
                } else {
                    tv_send_tip.setText("发货时间:");
                }
                tv_send_time.setText(dateFormat.format(new Date(order.sendTime * 1000L)));
            }

            // Sets the default state text. The resubmit branch, the points refund for orderType 1,
            // and finally a non-empty controlled text can each overwrite it, and the last one to
            // write wins.
            state_content.setText(UserDollsEntity.getStatusStringInfo(order.status, order.goodsType, order.sendCode.equals("exchange")));

            // A status 0 order that has a reSubmitId shows "待发货 |  重发订单" with its own icon,
            // instead of the usual status text and icon.
            if(order.status == 0 && !TextUtils.isEmpty(order.reSubmitId)){
                tvCurState.setText("待发货"+" |  "+"重发订单");
                state_content.setText("宝贝正在准备中，请留意系统消息");
                state_coin.setImageResource(R.drawable.wh);
            }else {
                tvCurState.setText(UserDollsEntity.getStatusString(order.status));
                state_coin.setImageResource(UserDollsEntity.getStatusIcon(order.status));
                if (order.orderType == 1 && order.status == 6){
                    state_content.setText("订单已取消，消耗的积分已退回余额");
                }
            }


            // For goodsType 2 the recipient shows the account nickname and the address line shows
            // the phone as a recharge account. tvPhoneNumber is then left unset.
            if(TextUtils.isEmpty(order.toname) && order.goodsType!=2){
                sa_layout.setVisibility(View.GONE);
            }

            if(order.goodsType==2){
                tvRealName.setText("收件人："+ App.myAccount.data.nick);
            }else {
                tvRealName.setText("收件人："+order.toname);
            }

            if(order.goodsType!=2)tvPhoneNumber.setText(order.phone);

            // The order's fields are copied into an Address so that getAddr can format them.
            Address addr = new Address();
            addr.addr = order.addr;
            addr.province = order.province;
            addr.city = order.city;
            addr.area = order.area;
            addr.town = order.town;

            if(order.goodsType==2){
                tvReceiveAddr.setText("充值账号："+order.phone);
            }else {
                tvReceiveAddr.setText(addr.getAddr());
            }

            // Changing the address is offered only while the status is 0 and modifyAddress is 0.
            if (order.status == 0) {
                if (order.modifyAddress == 0) {
                    showView(tv_modify_addr);
                } else {
                    hideView(tv_modify_addr);
                }
            } else {
                hideView(tv_modify_addr);
            }
            if (order.status == 0) {
                showView(tv_cancel_order);
            }

            // Status 6 hides address_layout again after the branches above.
            if(order.status == 6){
                showView(tv_delete_order);
                hideView(address_layout);
            }

            if (!App.myAccount.data.switchData.customerService) {
                hideView(tv_kefu);
            }


            if (TextUtils.isEmpty(order.comment)) {
                order.comment = "无";
            }

            // A non-empty controlled message takes priority over every state text set earlier.
            if (!TextUtils.isEmpty(order.controlled)) {
                state_content.setText(order.controlled);
            }

            // The problem description is shown only when statusExplain has text, and hidden
            // otherwise.
            if (!TextUtils.isEmpty(order.statusExplain)) {
                tvProblemDesc.setText(order.statusExplain);
                showView(tvProblemDesc);
            } else {
                hideView(tvProblemDesc);
            }

        }

    }

    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }

    @Override
    public void handleSetAddress(OrderEntity ent) {

    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> list) {
        if (!APPUtils.isListEmpty(list)) {
            submitId = list.get(0).submitId;
            goodsType = list.get(0).goods_type + "";
            loadOrderInfo();
        }
    }


    private void loadOrderInfo() {
        // A null response, a null body or a code other than 200 each end with the "请重新进入" toast,
        // and so does a network failure. In each of these cases order and the views are left as
        // they were.
        model.getOrderInfo(submitId, goodsType)
                .enqueue(new Callback<OrderInfo>() {
                    @Override
                    public void onResponse(Call<OrderInfo> call, Response<OrderInfo> response) {
                        if (response == null || response.body() == null || response.body().code!=200) {
                            ToastUtil.showToast(OrderDetailActivity.this, "请重新进入");
                            return;
                        }

                        order = response.body().data;

                        // Splitting errors, such as a missing order id, are caught here so the
                        // order still binds, possibly with the list unsplit.
                        try {
                            splitMultiCountDolls();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bindOrderInfo();
                        setupDollList();
                        // The content view is made visible only here, after both binding steps
                        // have run.
                        findViewById(R.id.content).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<OrderInfo> call, Throwable t) {
                        ToastUtil.showToast(OrderDetailActivity.this, "请重新进入");
                    }
                });
    }


    // 将数量为N的娃娃拆分成N个单独的娃娃
    private void splitMultiCountDolls() throws Exception {
        // Clones are collected in a separate list and added after the loop, because adding to
        // order.orderDolls while iterating over it would throw ConcurrentModificationException.
        List<OrderInfo.Data.OrderDolls> entities = new ArrayList<>();
        for (OrderInfo.Data.OrderDolls dollInfo : order.orderDolls) {
            if (dollInfo.storageStatus == 1 || dollInfo.storageStatus == 2) {
                if (dollInfo.exchangeButton > 0) {
                    int count = dollInfo.count;
                    if (count > 1) {
                        dollInfo.count = 1;
                        for (int i = 1; i < count; i++) {
                            OrderInfo.Data.OrderDolls doll = dollInfo.clone();
                            List<String> strings = new ArrayList<>();
                            strings.add(dollInfo.orderIds.get(i));
                            doll.orderIds = strings;
                            entities.add(doll);
                        }
                    }
                }
            }
        }
        if (!entities.isEmpty()) {
            order.orderDolls.addAll(entities);
            // The re-sort puts each clone next to its original, because the sort is stable and
            // equal dollIds keep the order in which they were added.
            Collections.sort(order.orderDolls, OrderDetailActivity::compareDollId);
        }
    }

    /**
     * 展示当前信函物流信息.
     */
    private void loadLogistics(String trackNo, String num) {
        // Uses expressRetrofit, not the main retrofit instance, and shows only the first entry of
        // the returned list.
        App.mContext.expressRetrofit.create(DollService.class)
                .queryLogistics("dd", trackNo, "", num)
                .enqueue(new Tcallback<BaseEntity<Logistic>>() {
                    @Override
                    public void onCallback(BaseEntity<Logistic> entity, int code) {
                        if (code > 0 && entity.data != null && !APPUtils.isListEmpty(entity.data.getList())) {
                            Logistic.Bean logisticsInfo = entity.data.getList().get(0);
                            address_content.setText(logisticsInfo.getAcceptStation());
                            address_time.setText(logisticsInfo.getAcceptTime());
                            showView(address_layout);
                        } else {
                            // A failed call or an empty result hides the address block, so no
                            // stale logistics text stays visible.
                            hideView(address_layout);
                        }
                    }
                });
    }

    private void loadAd() {
        // The ad is requested by the ordinals of the OrderDetail position and the Page scene.
        App.mContext.retrofit.create(DollService.class)
                .reqAdService("dd",
                        AdLiteral.Position.OrderDetail.ordinal(),
                        AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {

                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> entity, int code) {
                        if (code > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> list = entity.data.adList;
                            if (list != null && !list.isEmpty()) {
                                // adInfo is kept even when it has no big image, but the banner
                                // that its click handler serves is shown only when that image
                                // exists.
                                adInfo = list.get(0);
                                if (!TextUtils.isEmpty(adInfo.adBigImage)) {
                                    showView(clWelfare);
                                    ImageUtil.loadInto(OrderDetailActivity.this,adInfo.adBigImage,ivWelfare);
                                }
                            }
                        }
                    }
                });
    }
}
