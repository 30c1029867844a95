/*
 * Shows the detail page for one prize order. It works out which order to load from the launching
 * intent, fetches it, and fills the number, fee, shipping, status and receiver views, plus a list
 * of the order's items. initData picks up submitId and goods_type, which the first entry of a
 * serialized "dolls" extra replaces. requestOrderInfo then fetches directly through the model, or
 * asks the presenter when only an order id is known; showAddrInfo can later supply the two values
 * and run the same fetch. Each successful response is stored in order, which bindOrderInfo,
 * setupDollList and the click handlers read.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.bean.address.Address;
import com.talrera.bean.dolls.Announcement;
import com.talrera.bean.dolls.Logistic;
import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.userdolls.OrderInfo;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.wawaji.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife, and the model and presenter come from BaseActivity through its
 * type parameters; the IDollsOrderMVP.View callbacks are implemented further down.
 */
public class CheckDollsActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View {
    @BindView(R.id.ad7)
    TextView tvReceiveAddr;
    @BindView(R.id.ad4)
    TextView tvRealName;
    @BindView(R.id.acd)
    TextView tvPhoneNumber;
    @BindView(R.id.adw)
    TextView tv_send_time;
    @BindView(R.id.iu)
    View credits_layout;
    @BindView(R.id.a8y)
    TextView tv_credits;
    @BindView(R.id.b9)
    TextView address_content;
    @BindView(R.id.ba)
    TextView address_time;
    @BindView(R.id.b_)
    View address_layout;
    @BindView(R.id.a68)
    View tracking_number;
    @BindView(R.id.k2)
    TextView ems_no;
    @BindView(R.id.in)
    TextView copy_ems_no;
    @BindView(R.id.ac1)
    TextView tvOrderNo;
    @BindView(R.id.a82)
    TextView tvCatchTime;
    @BindView(R.id.a9u)
    TextView tvFee;
    @BindView(R.id.ys)
    View resubmit_layout;
    @BindView(R.id.yt)
    TextView resubmit_tag;
    @BindView(R.id.yr)
    TextView resubmit;
    @BindView(R.id.a8z)
    TextView tvCurState;
    @BindView(R.id.a42)
    TextView state_content;
    @BindView(R.id.a41)
    ImageView state_coin;
    @BindView(R.id.a78)
    TextView tvAnnounce;
    @BindView(R.id.agb)
    PercentFrameLayout vAnnounce;
    @BindView(R.id.a2t)
    View send_layout;
    @BindView(R.id.a1y)
    View sa_layout;
    @BindView(R.id.m6)
    View goto_logistics;
    @BindView(R.id.dt)
    TextView bnLogistics;
    @BindView(R.id.a1a)
    RecyclerView rvDoll;
    @BindView(R.id.ko)
    View express;


    public static final int NOTICE_ACTIVITY = 1;
    public static final int USERDOLLS_ACTIVITY = 2;
    public static final String IS_FINISH = "isFinish";
    public static final String TYPE = "type";

    /**
     * These identifiers choose the fetch path: submitId with goodsType allows a direct model
     * fetch, while orderId alone goes through the presenter.
     */
    private String orderId;
    private String submitId;
    private String goodsType;

    /**
     * Holds the last successfully fetched order. It is null until the first response arrives and
     * is replaced by each later successful fetch.
     */
    public OrderInfo.Data order;
    private RecyclerAdapter<OrderInfo.Data.OrderDolls> dollAdapter;
    /**
     * Ignores the response body and only dismisses the loading indicator, whether the call
     * succeeds or fails.
     */
    private final Callback<BaseEntity<Logistic>> logisticCallback = new Callback<BaseEntity<Logistic>>() {
        @Override
        public void onResponse(Call<BaseEntity<Logistic>> call, Response<BaseEntity<Logistic>> response) {
            dismissLoadingProgress();
        }

        @Override
        public void onFailure(Call<BaseEntity<Logistic>> call, Throwable t) {
            dismissLoadingProgress();
        }
    };

    /**
     * This one formatter serves every timestamp on the page. Server times are in seconds and are
     * multiplied by 1000 before a Date is built.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected int getLayoutResId() {
        return R.layout.bi;
    }

    /**
     * Both values are needed for the direct fetch, and an empty string still counts as present.
     */
    private boolean hasSubmitInfo() {
        return submitId != null && goodsType != null;
    }

    /**
     * Returns whether a fetch was started, and false when neither identifier set is available.
     * initData stops before the announcement on false, while the flush event ignores the result.
     */
    private boolean requestOrderInfo() {
        if (hasSubmitInfo()) {
            loadOrderInfo();
        } else if (orderId != null) {
            presenter.queryOrderInfo(orderId);
        } else {
            return false;
        }
        return true;
    }

    /**
     * On success the order is stored, the views are bound, the item list is rebuilt and the
     * content view is made visible. A failed call, a missing body or a code other than 200 only
     * shows a toast asking the user to reopen the page.
     */
    private void loadOrderInfo() {
        model.getOrderInfo(submitId, goodsType)
                .enqueue(new Callback<OrderInfo>() {
                    @Override
                    public void onResponse(Call<OrderInfo> call, Response<OrderInfo> response) {
                        // On this path order keeps its previous value, so a failed refresh leaves
                        // the last shown data in place.
                        if (response == null || response.body() == null || response.body().code != 200) {
                            Toast.makeText(CheckDollsActivity.this, "请重新进入", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // bindOrderInfo and setupDollList both read this field, so they must
                        // follow the assignment.
                        order = response.body().data;
                        bindOrderInfo();
                        setupDollList();
                        findViewById(android.R.id.content).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<OrderInfo> call, Throwable t) {
                        Toast.makeText(CheckDollsActivity.this, "请重新进入", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Uses the first global announcement whose display page is the order-info page, joining title
     * and message with a full-width colon and scrolling the text as a marquee. When none matches,
     * the banner's visibility is left unchanged.
     */
    private void showAnnouncement() {
        if (!APPUtils.isListEmpty(MyContext.announcement)) {
            for (Announcement.Bean bean : MyContext.announcement) {
                if ("app://orderInfoPage".equals(bean.getDisplay_page())) {
                    vAnnounce.setVisibility(View.VISIBLE);
                    tvAnnounce.setText(bean.getTitle() + "：" + bean.getMessage());
                    //设置走马灯效果
                    tvAnnounce.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    return;
                }
            }
        }
    }

    /**
     * A new adapter over order.orderDolls is built on every load, so a refresh replaces the whole
     * list rather than updating rows in place.
     */
    private void setupDollList() {
        dollAdapter = new RecyclerAdapter<OrderInfo.Data.OrderDolls>(this, R.layout.is, order.orderDolls) {
            @Override
            protected void convert(BaseViewHolder holder, final OrderInfo.Data.OrderDolls item) {
                holder.setImageUrl(R.id.s1, item.image);

                // When the order has a style name, it is appended to every item's name through a
                // format string resource.
                String displayName = item.name;
                if (!TextUtils.isEmpty(order.styleName)) {
                    displayName += getString(R.string.lu, order.styleName);
                }
                holder.setText(R.id.a9i, displayName);
                holder.setText(R.id.a8o, "x" + item.count);
                int exchange_button = item.exchangeButton;
                // storageStatus 0 shows the name in ac4 and hides dk, a86 and aeq, with a86 and
                // aeq keeping their space. Any other status shows a9i, shows a86 only for status 2
                // and dk only when exchangeButton is 1.
                if (item.storageStatus == 0) {
                    holder.setVisible(R.id.dk, false);
                    holder.setVisible(R.id.a9i, false);
                    holder.setVisible(R.id.ac4, true);

                    holder.setVisibleNotGone(R.id.a86, false);
                    holder.setVisibleNotGone(R.id.aeq, false);

                    holder.setText(R.id.ac4, displayName);
                } else {
                    holder.setVisible(R.id.a9i, true);
                    holder.setVisible(R.id.ac4, false);

                    holder.setVisible(R.id.a86, item.storageStatus == 2);
                    holder.setVisible(R.id.dk, exchange_button == 1);

                    holder.setText(R.id.a9i, displayName);
                    holder.setText(R.id.a86, getString(R.string.fj));
                    // Status 1 uses a fixed string. Other non-zero statuses parse sendTime as a
                    // numeric string of seconds, so "60" becomes 60000 ms before TransitionTime
                    // formats it; a non-numeric value throws NumberFormatException.
                    if (item.storageStatus == 1) {
                        holder.setText(R.id.aeq, getString(R.string.hc));
                    } else {
                        holder.setText(R.id.aeq, getString(R.string.d2, TransitionTime.formartTime(Long.parseLong(item.sendTime) * 1000)));
                    }
                    // The exchange button passes the row's item and the order's submitId to
                    // ChangeDollsActivity. The listener is attached only on rows whose
                    // storageStatus is not 0.
                    holder.setOnClickListener(R.id.dk, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangeDollsActivity.start(CheckDollsActivity.this, item, order.submitId);
                        }
                    });
                }
            }
        };
        rvDoll.setAdapter(dollAdapter);
        rvDoll.setNestedScrollingEnabled(false);
        rvDoll.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Does nothing while order is null. Later blocks overwrite fee and visibility values set
     * earlier, so the order of these steps decides what is finally shown.
     */
    private void bindOrderInfo() {
        if (order != null) {
            tvOrderNo.setText(order.submitId);
            // A non-empty goods_score other than "0" hides the express section. The sendMoney and
            // status 6 blocks below can show it again.
            if (!TextUtils.isEmpty(order.goods_score) && !order.goods_score.equals("0")) {
                express.setVisibility(View.GONE);
            }


            // The 1000L literal makes the product a long before the Date is built.
            tvCatchTime.setText(dateFormat.format(new Date(order.addrTime * 1000L)));
            // original 0 hides the points row, and any other value shows goods_score. Any
            // exception thrown here also hides the row.
            try {
                if (order.original == 0) {
                    credits_layout.setVisibility(View.GONE);
                } else {
                    tv_credits.setText(order.goods_score);
                }
            } catch (Exception e) {
                credits_layout.setVisibility(View.GONE);
                e.printStackTrace();
            }

            // With a reSubmitId, status 5 labels the number as the reissued order number and every
            // other status labels it as the original order number.
            if (TextUtils.isEmpty(order.reSubmitId))
                resubmit_layout.setVisibility(View.GONE);
            else {
                if (order.status == 5)
                    resubmit_tag.setText("重发订单号：");
                else
                    resubmit_tag.setText("原订单号：");
                resubmit.setText(order.reSubmitId);
            }
            // goodsType 1 has no logistics entry, and the click handler returns early for the same
            // type.
            if (order.goodsType == 1) {
                goto_logistics.setVisibility(View.GONE);
            }

            // sendMoney -1 selects the free-shipping-coupon text, 0 or any other negative value
            // selects the no-fee text, and a positive amount is shown in 乐币.
            String uFee;
            if (order.sendMoney > 0) {
                uFee = APPUtils.subZeroAndDot(order.sendMoney + "") + "乐币";
            } else if (order.sendMoney == -1) {
                uFee = "包邮券抵扣";
            } else {
                uFee = "免邮费";
            }
            tvFee.setText(uFee);


            // Shipping details appear only for physical goods whose status is neither 0 nor 6. ERP
            // orders with logistics text show that text and its accept time. Other orders show the
            // courier and tracking number once sendTime is non-zero, and hide the section while it
            // is 0. Orders with sendCode "exchange" show the code in the tracking field and hide
            // the company line.
            if (!order.isVirtualGood() && (order.status != 0 && order.status != 6)) {
                if (order.isERP() && !TextUtils.isEmpty(order.logisticsInfo)) {
                    address_content.setText(order.logisticsInfo);
                    address_time.setText(order.acceptTime);
                    showView(address_layout);
                } else {
                    if (!order.sendCode.equals("exchange")) {
                        if (order.sendTime == 0) {
                            hideView(address_layout);
                        } else {
                            tracking_number.setVisibility(View.VISIBLE);//快递单号

                            ems_no.setText("快递单号：" + order.sendId);
                            address_content.setText("快递公司：" + order.sendName);
                            address_time.setText(dateFormat.format(new Date(order.sendTime * 1000)));
                        }
                    } else {
                        tracking_number.setVisibility(View.VISIBLE);//兑换码
                        address_content.setVisibility(View.GONE);
                        ems_no.setText("兑换码：" + order.sendId);
                        address_time.setText(dateFormat.format(new Date(order.sendTime * 1000)));
                        address_layout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                hideView(address_layout);
            }
            // sendTime 0 means the order has not been sent yet, so the send-time row is hidden.
            if (order.sendTime == 0) {
                send_layout.setVisibility(View.GONE);
            } else {
                tv_send_time.setText(dateFormat.format(new Date(order.sendTime * 1000)));
            }
            // A status 0 order with a reSubmitId gets its own pending-reissue label, text and
            // icon. All other cases take these from UserDollsEntity, keyed by status, goods type
            // and whether sendCode is "exchange".
            if (order.status == 0 && !TextUtils.isEmpty(order.reSubmitId)) {
                tvCurState.setText("待发货 |  重发订单");
                state_content.setText("宝贝正在准备中，请留意系统消息");
                state_coin.setImageResource(R.drawable.vs);
            } else {
                tvCurState.setText(UserDollsEntity.getStatusString(order.status));
                state_coin.setImageResource(UserDollsEntity.getStatusIcon(order.status));
                state_content.setText(UserDollsEntity.getStatusStringInfo(order.status, order.goodsType, order.sendCode.equals("exchange")));
            }


            // The receiver block is hidden when there is no recipient name, except for goodsType
            // 2. That type shows the account nickname as receiver and order.phone as the top-up
            // account instead of a postal address.
            if (TextUtils.isEmpty(order.toname) && order.goodsType != 2) {
                sa_layout.setVisibility(View.GONE);
            }


            if (order.goodsType == 2) {
                tvRealName.setText("收货人：" + App.myAccount.data.nick);
            } else {
                tvRealName.setText("收货人：" + order.toname);
            }

            if (order.goodsType != 2) {
                tvPhoneNumber.setText(order.phone);
            }

            // The address parts are copied into an Address only to build the full address string,
            // which goodsType 2 does not use.
            Address address = new Address();
            address.addr = order.addr;
            address.province = order.province;
            address.city = order.city;
            address.area = order.area;
            address.town = order.town;
            if (order.goodsType == 2) {
                tvReceiveAddr.setText("充值账号：" + order.phone);
            } else {
                tvReceiveAddr.setText("收货地址：" + (address.getFullAddress()));
            }

            // The placeholder is written back into the order object itself.
            if (TextUtils.isEmpty(order.comment)) {
                order.comment = "无";
            }

            // This runs after the fee text above, so it overrides it. A positive sendMoney
            // re-shows the express section, and post_pay_type 3 rewrites the fee in 元 instead of
            // coins; for example, sendMoney 8 is shown as an amount of 8 元.
            if(order.sendMoney > 0) {
                showView(express);
                if(order.post_pay_type == 3) {
                    tvFee.setText(APPUtils.subZeroAndDot(order.sendMoney +"") + "元");
                }

            }
            // Status 6 with post_pay_type 3 re-shows the express section and replaces the fee text
            // with the amount in 元 followed by the coins returned, taken from return_bet.
            if(order.status == 6 && order.post_pay_type == 3) {
                showView(express);
                tvFee.setText(APPUtils.subZeroAndDot(order.sendMoney +"") + "元（已退回"+APPUtils.subZeroAndDot(order.return_bet +"")+"乐币)");
            }



        }
    }

    /**
     * The first entry of a non-empty serialized "dolls" list replaces the intent's submitId and
     * goods_type. UserDollsEntity is read from its list, and any other serializable is cast to
     * DollWrap. If no identifier is available, nothing is requested and the announcement is not
     * shown.
     */
    @Override
    protected void initData() {
        setTitle("订单详情");
        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("dolls");
        orderId = intent.getStringExtra("order_id");
        intent.getIntExtra("type", 0);
        submitId = intent.getStringExtra("submitId");
        goodsType = intent.getStringExtra("goods_type");
        if(serializableExtra != null){
            if(serializableExtra instanceof UserDollsEntity){
                UserDollsEntity ddd = (UserDollsEntity) serializableExtra;
                if(!APPUtils.isListEmpty(ddd.list)){
                    submitId = ddd.list.get(0).submitId;
                    goodsType = ddd.list.get(0).goods_type+"";
                }
            }else{
                DollWrap dolls = (DollWrap) serializableExtra;
                if(!APPUtils.isListEmpty(dolls.dollList)){
                    submitId = dolls.dollList.get(0).submitId;
                    goodsType = dolls.dollList.get(0).goods_type+"";
                }
            }
        }

        if (!requestOrderInfo()) {
            return;
        }

        showAnnouncement();
    }

    @Override
    public void handleSetAddress(OrderEntity result) {

    }


    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }

    /**
     * EVENT_FLUSH_ORDER_DETAIL re-runs requestOrderInfo with the stored identifiers, and other
     * integers are ignored.
     */
    public void onEventMainThread(Integer event) {
        switch (event) {
            case MyConstants.EVENT_FLUSH_ORDER_DETAIL:
                requestOrderInfo();
                break;
        }
    }

    /**
     * The copy buttons put a shown number on the clipboard and toast what was copied, or toast a
     * copy error when the field is empty. The address layout and the logistics button open
     * LogisticsActivity.
     */
    @OnClick({R.id.b_, R.id.dt, R.id.io, R.id.ip, R.id.in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.px:
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.user_id, 0);
                break;
            case R.id.io:
                if (!TextUtils.isEmpty(tvOrderNo.getText())) {
                    FormatUtils.copyText(this, tvOrderNo.getText().toString());
                    ToastUtil.showToast(this, "订单号已复制到剪切板");
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            case R.id.ip:
                // The toast wording follows the same status 5 rule as the resubmit label.
                if (!TextUtils.isEmpty(resubmit.getText())) {
                    FormatUtils.copyText(this, resubmit.getText().toString());
                    if (order.status == 5) {
                        ToastUtil.showToast(this, "重发订单号已复制到剪切板");
                    } else {
                        ToastUtil.showToast(this, "原订单号已复制到剪切板");
                    }
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            case R.id.in:
                // The copied text includes the label prefix set in bindOrderInfo, because ems_no
                // holds the prefix plus sendId.
                if (!TextUtils.isEmpty(ems_no.getText())) {
                    FormatUtils.copyText(this, ems_no.getText().toString());
                    if (!order.sendCode.equals("exchange")) {
                        ToastUtil.showToast(this, "快递单号已复制到剪切板");
                    } else {
                        ToastUtil.showToast(this, "兑换码已复制到剪切板");
                    }
                } else {
                    ToastUtil.showToast(this, "复制异常");
                }
                break;
            // If order is still null, the exception from the goodsType check is caught and
            // printed, and the null check below skips opening the page. Otherwise the courier
            // code, tracking id, courier name and goods type are passed to LogisticsActivity under
            // the "doll" extra.
            case R.id.b_:
            case R.id.dt:
                try {
                    if (order.goodsType == 1) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (order != null) {
                    UserDollsEntity.Dolls dolls = new UserDollsEntity.Dolls();
                    dolls.sendCode = order.sendCode;
                    dolls.sendId = order.sendId;
                    dolls.sendName = order.sendName;
                    dolls.goods_type = order.goodsType;
                    Intent intent = new Intent(this, LogisticsActivity.class);
                    intent.putExtra("doll", dolls);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Keeps the first entry's submitId and goodsType, so later refreshes take the direct path,
     * then fetches the order. An empty list fetches nothing.
     */
    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> list) {
        if(!APPUtils.isListEmpty(list)){
            submitId = list.get(0).submitId;
            goodsType = list.get(0).goods_type+"";
            loadOrderInfo();
        }
    }
}
