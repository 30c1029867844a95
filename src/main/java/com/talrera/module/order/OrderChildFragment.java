/*
 * Shows one tab of the user's order list as a paged RecyclerView, filtered by the key and type
 * ints passed to newInstance. onCreate builds the outer adapter once, and its convert binds each
 * order row: the status decides which action buttons are visible, and a nested list shows the
 * order's dolls. Refresh and load-more both go through request(), after setting the adapter's
 * refresh flag. Results are fed to the adapter, and an empty result posts a hint with a tappable
 * link. EventBus registration spans onCreate to onDestroy so that doll-exchange events can reload
 * the matching tabs.
 */
package com.talrera.module.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.other.OrderInfo;
import com.talrera.bean.other.TryOrderInfo;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.CancelOrderDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.OrderModifyAddrDialog;
import com.talrera.module.dolls.dollsorder.LogisticsActivity;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FixTextView;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderChildFragment extends RefreshFragment implements OnLoadMoreListener {
    /**
     * Values for orderType. Grab mode points the empty-list link at the claw home page; exchange
     * mode points it at the shop.
     */
    public static final int ORDERGRAB = 0;
    public static final int ORDEREXCHANGE = 1;
    private int orderType = ORDERGRAB;
    private int displayMode = 0;
    /**
     * Sent to reqOrderList as the list filter. Only keys 4 and 1 reload on EVENT_DOLL_EXCHANGE.
     */
    private int orderKey;

    /**
     * Built once per fragment instance in onCreate and reattached to each new RecyclerView in
     * onViewCreated. It holds the paging state (next page, page size 20) that request() reads.
     */
    RecyclerAdapter<OrderInfo.OrderlistBean> adapter;

    /**
     * onCreate reads the two ints back under "key" and "type". A fragment made without this
     * factory has no arguments, so getArguments().getInt in onCreate throws a
     * NullPointerException.
     */
    public static OrderChildFragment newInstance(int key, int type) {
        Bundle bundle = new Bundle();
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.setArguments(bundle);
        bundle.putInt("key", key);
        bundle.putInt("type", type);
        return fragment;
    }

    /**
     * The dialog's click listener forwards to confirmReceive with the order's submit id, so the
     * server call only happens through this dialog.
     */
    final void showConfirmReceiveDialog(String submitId) {
        MessageDialog.newCleanIns()
                .setTitle("确认收货")
                .setMsg("确认收货后，订单交易完成。")
                .setButton("取消", "确认收货")
                .setOnClickListener(v -> confirmReceive(submitId, v))
                .show(getChildFragmentManager(), null);
    }

    /**
     * Sends confirmOrder for one submit id. On success it reloads the whole list from page one, so
     * the row is re-bound with its new status and the confirm button is hidden or shown by the
     * status rules in convert.
     */
    private void confirmReceive(String submitId, View v) {
        getApi().confirmOrder(submitId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int id) {
                // Here only a positive id counts as success. Any other id leaves the list
                // untouched and shows nothing.
                if (id > 0) {
                    ToastUtil.show("确认收货成功");
                    onRefresh();
                }
            }
        }.acceptNullData(true));
    }


    /**
     * 空列表提示文字，带可点击的跳转链接
     */
    private void setEmptyHintText(RecyclerView view) {
        // Captured as final so the span's onClick, which runs later, still knows which destination
        // to open.
        final boolean doll = orderType == ORDERGRAB;
        TextView hint = view.findViewById(R.id.ec);

        final ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                // Grab mode opens HomeActivity on tab position 0; exchange mode opens the shop web
                // page.
                if (doll) {
                    Intent intent = new Intent(getContext(), HomeActivity.class);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                } else {
                    WebViewActivity.openShop(getContext());
                }
            }

            // The base implementation is not called, so only the link colour is applied to the
            // text paint.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setColor(ds.linkColor);
            }
        };
        // The span range depends on these exact strings: the length added to the index must match
        // the linked word.
        String string = doll ? ("娃娃还在娃娃机里 去抓娃娃") : "暂无相关订单，去兑换一个吧";
        SpannableString spannableString = new SpannableString(string);
        if (doll) {
            // In the grab text the word starts at index 9 (eight characters, then a space), so the
            // span covers 9 to 13, the last four characters.
            int i = string.indexOf("去抓娃娃");
            spannableString.setSpan(span, i, i + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // In the exchange text the two-character word starts at index 8, so the span covers 8
            // to 10.
            int i = string.indexOf("兑换");
            spannableString.setSpan(span, i, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The hint view is searched for inside the RecyclerView. When it is not found, nothing is
        // set and the method ends quietly.
        if (hint == null) return;
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight stops a coloured box from appearing while pressing.
        hint.setMovementMethod(new LinkMovementMethod());
        hint.setHighlightColor(Color.TRANSPARENT);
        hint.setText(spannableString);
    }

    /**
     * When the dialog reports success, the bean's modifyAddress is set to 1 so a later re-bind
     * keeps the modify-address button hidden. The tapped view is hidden at once, and
     * EVENT_FLUSH_ORDER_LIST is broadcast for other listeners.
     */
    final void showModifyAddressDialog(Context ctx, OrderInfo.OrderlistBean orderBean, View view) {
        OrderModifyAddrDialog.newInstance(orderBean.getSubmitId()).setOnKownClickListener(
                () -> {
                    orderBean.setModifyAddress(1);
                    view.setVisibility(View.GONE);
                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                }
        ).show(getChildFragmentManager(), null);
    }

    /**
     * Returns early when the fragment has no view yet. The posted call runs on a later main-thread
     * pass, after the RecyclerView has had a chance to lay out the adapter's empty layout where
     * the hint lives.
     */
    private void showEmptyView() {
        View root = getView();
        if (root == null) return;
        RecyclerView view = root.findViewById(R.id.a4o);
        view.post(() -> setEmptyHintText(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderKey = getArguments().getInt("key");
        orderType = getArguments().getInt("type");
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // fragment lifetime, even while its view is destroyed.
        EventBus.getDefault().register(this);
        // The null check keeps an existing adapter and its loaded data instead of building a
        // second one.
        if (adapter == null) {
            (adapter = new RecyclerAdapter<OrderInfo.OrderlistBean>(getContext(), R.layout.k7) {
                @Override
                protected void convert(BaseViewHolder holder, OrderInfo.OrderlistBean bean) {
                    // A null entry leaves the recycled row exactly as it was last bound.
                    if (bean == null) {
                        return;
                    }
                    // The control label appears only with non-empty text. Its colour is an exact
                    // string match: "#FF6144" selects the red colour and the md icon, and any
                    // other value keeps grey and mc.
                    holder.setVisible(R.id.aeg, !TextUtils.isEmpty(bean.controlled));
                    TextView tvCtrl = holder.getView(R.id.aeg);
                    if (!TextUtils.isEmpty(bean.controlled)) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.mc);
                        int color = 0xFF777777;
                        if (TextUtils.equals(bean.controlledColor, "#FF6144")) {
                            color = 0XFFFF6144;
                            drawable = context.getResources().getDrawable(R.drawable.md);
                        }
                        tvCtrl.setTextColor(color);
                        tvCtrl.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        holder.setText(R.id.aeg, bean.controlled);
                    }
                    // Status 6 shows only the delete button. Every other status hides delete and
                    // applies the per-button rules below.
                    if (bean.getStatus() == 6) {
                        holder.setVisible(R.id.ajd, false);
                        holder.setVisible(R.id.aka, false);
                        holder.setVisible(R.id.ag7, false);
                        holder.setVisible(R.id.aff, false);
                        holder.setVisible(R.id.ak3, false);
                        holder.setVisible(R.id.agz, true);
                    } else {
                        holder.setVisible(R.id.agz, false);
                        // The customer-service button needs both the account-wide switch and
                        // APPUtils.supportKefu to be true.
                        holder.setVisible(R.id.ajd, App.myAccount.data.switchData.customerService && APPUtils.supportKefu());
                        // Example: status 0 with modifyAddress 0 shows modify-address and cancel.
                        // Status 1 shows confirm-receive, plus tracking when goodsType is 1 or
                        // less.
                        holder.setVisible(R.id.aka, bean.getStatus() == 0 && bean.getModifyAddress() == 0);//修改地址
                        holder.setVisible(R.id.ag7, bean.getStatus() == 1);//确认收货
                        holder.setVisible(R.id.aff, bean.getStatus() == 0); //取消试抓
                        holder.setVisible(R.id.ak3, bean.goodsType <= 1 && bean.getStatus() != 0 && bean.getStatus() != 6);//物流跟踪
                    }
                    // A positive order type marks the row as activated and shows the price.
                    // Otherwise the row shows the doll count text and the freight line.
                    boolean isActive = bean.getOrderType() > 0;
                    holder.getView(R.id.aqy).setActivated(isActive);

                    if (5 != bean.getStatus()) {
                        TextUtils.isEmpty(bean.getReSubmitId());
                    }

                    FixTextView orderNo = holder.getView(R.id.al8);
                    // The order number is set through post, so setAdaptiveText runs after the view
                    // has been attached and laid out.
                    orderNo.post(()-> setOrderNoText(orderNo, bean));

                    holder.setText(R.id.age, isActive ? bean.getPriceStr() : "");
                    holder.setText(R.id.apb, !isActive ? getString(R.string.iy, String.valueOf(bean.getCount())) : "");
                    holder.setVisible(R.id.apc, !isActive);

                    holder.setOnClickListener(R.id.ak3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the shipping fields needed for tracking are copied into a fresh
                            // Dolls object, which is passed to LogisticsActivity under "doll".
                            UserDollsEntity.Dolls dolls = new UserDollsEntity.Dolls();
                            dolls.sendId = bean.getSendId();
                            dolls.sendName = bean.getSendName();
                            dolls.sendCode = bean.getSendCode();
                            dolls.submitId = bean.getSubmitId();
                            dolls.goods_type = bean.goodsType;
                            Intent intent = new Intent(getContext(), LogisticsActivity.class);
                            intent.putExtra("doll", dolls);
                            startActivity(intent);
                        }
                    });

                    //修改地址
                    holder.setOnClickListener(R.id.aka, v -> showModifyAddressDialog(context, bean, v));
                    //确认收货
                    holder.setOnClickListener(R.id.ag7, v -> showConfirmReceiveDialog(bean.getSubmitId()));
                    //取消试抓
                    holder.setOnClickListener(R.id.aff, v -> {
                        // The server is asked for the try-order state before any dialog opens, and
                        // CancelOrderDialog receives that state together with both ids.
                        getApi().reqTyrOrderCancel(bean.relatedOrderId, bean.getSubmitId()).enqueue(new Tcallback<BaseEntity<TryOrderInfo>>() {
                            @Override
                            public void onCallback(BaseEntity<TryOrderInfo> entity, int id) {
                                if (id > 0) {
                                    // showAllowingLoss lets the dialog open even if the response
                                    // arrives after the fragment's state has been saved.
                                    CancelOrderDialog.newInstance(bean.getSubmitId(), entity.data.state, bean.relatedOrderId).showAllowingLoss(getChildFragmentManager(), null);
                                }
                            }
                        });
                    });

                    //删除订单
                    holder.setOnClickListener(R.id.agz, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MessageDialog.newInstance().setTitle("是否删除订单？")
                                    .setMsg("删除之后将无法查看该订单")
                                    .setButton("取消", "确定删除")
                                    .setOnClickListener(dialogView -> deleteOrder(bean, holder, dialogView))
                                    .showAllowingLoss(getChildFragmentManager(), null);
                        }

                        // The row position is read when the delete response arrives, not when the
                        // dialog was opened. This way the right row is removed even if earlier
                        // rows were removed in the meantime.
                        private void deleteOrder(OrderInfo.OrderlistBean orderBean, BaseViewHolder holderCopy, View view) {
                            getApi().orderDelete(orderBean.getSubmitId()).enqueue(new Tcallback<BaseEntity<JSONObject>>(){
                                @Override
                                public void onCallback(BaseEntity<JSONObject> entity, int id) {
                                    if (id > 0) {
                                        ToastUtil.show("删除订单成功");
                                        // Only the adapter's copy is removed. The list is not
                                        // reloaded from the server.
                                        adapter.remove(holderCopy.getLayoutPosition());
                                    }
                                }
                            }.acceptNullData(true));
                        }
                    });


                    //客服
                    holder.setOnClickListener(R.id.ajd, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("submitId", bean.getSubmitId());
                            // Casting the adapter's context to BaseActivity requires the fragment
                            // to be hosted by a BaseActivity; otherwise this throws a
                            // ClassCastException.
                            KefuWeb.newInstance((BaseActivity) context).launchKefu(bundle);
                        }
                    });

                    // A new layout manager and adapter are created on each bind of the outer row.
                    // Nested scrolling is turned off so drags scroll the outer list.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    RecyclerView recyclerView = holder.getView(R.id.a7n);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(manager);
                    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    recyclerView.setAdapter(new RecyclerAdapter<OrderInfo.OrderlistBean.OrderDollsBean>(getContext(), R.layout.kt, bean.getOrderDolls()) {
                        @Override
                        protected void convert(BaseViewHolder holder, OrderInfo.OrderlistBean.OrderDollsBean dollBean) {
                            final ImageView iv = holder.getView(R.id.w9);
                            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
                            // The doll image takes 19.9% of its constraint width.
                            layoutParams.matchConstraintPercentWidth = 0.199f;
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping any doll opens the detail page with entries for
                                    // every doll in the order. Order-level address and shipping
                                    // fields are repeated in each entry.
                                    UserDollsEntity entity = new UserDollsEntity();
                                    ArrayList<UserDollsEntity.Dolls> arrayList = new ArrayList<>();
                                    for (int j = 0; j < bean.getOrderDolls().size(); j++) {
                                        UserDollsEntity.Dolls dolls = new UserDollsEntity.Dolls();
                                        dolls.addr = bean.getAddr();
                                        dolls.province = bean.getProvince();
                                        dolls.city = bean.getCity();
                                        dolls.area = bean.getArea();
                                        dolls.toname = bean.getToname();
                                        dolls.comment = bean.getComment();
                                        dolls.phone = bean.getPhone();
                                        dolls.submitId = bean.getSubmitId();
                                        dolls.addrTime = bean.getAddr_time();
                                        dolls.sendMoney = bean.getPrice();
                                        dolls.finished = -1;
                                        dolls.status = bean.getStatus();
                                        dolls.toname = bean.getToname();
                                        dolls.sendId = bean.getSendId();
                                        dolls.sendCode = bean.getSendCode();
                                        dolls.sendName = bean.getSendName();

                                        dolls.name = bean.getOrderDolls().get(j).getName();
                                        if (!TextUtils.isEmpty(bean.styleName)) {
                                            // The style name is appended with the same R.string.n7
                                            // format used for the row's own title below.
                                            dolls.name = dolls.name + getString(R.string.n7, bean.styleName);
                                        }
                                        dolls.image = bean.getOrderDolls().get(j).getImage();
                                        // The stored count is reduced by one; for example, a doll
                                        // with count 3 gives groupCount 2.
                                        dolls.groupCount = bean.getOrderDolls().get(j).getCount() - 1;
                                        dolls.goods_type = bean.getGoodsType();
                                        arrayList.add(dolls);
                                    }
                                    entity.list = arrayList;
                                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                                    intent.putExtra("dolls", entity);
                                    getContext().startActivity(intent);
                                }
                            });

                            String dollName = dollBean.getName();
                            if (!TextUtils.isEmpty(bean.styleName)) {
                                dollName = dollName + getString(R.string.n7, bean.styleName);
                            }
                            // When a doll has no image URL, the app launcher icon is shown
                            // instead.
                            if (!TextUtils.isEmpty(dollBean.getImage())) {
                                ImageUtil.loadImg((ImageView) holder.getView(R.id.w9), dollBean.getImage());
                            } else {
                                ImageUtil.loadImg((ImageView) holder.getView(R.id.w9), R.drawable.app_launcher);
                            }
                            holder.setText(R.id.ahe, dollName);

                            holder.setText(R.id.agg, "×" + dollBean.getCount());
                            holder.setText(R.id.e8, "去换货");
                            // The exchange button is shown only when the server sets
                            // exchangeButton above zero.
                            holder.setVisible(R.id.e8, dollBean.exchangeButton > 0);

                            // storageStatus 1 shows the ma icon with an out-of-stock note. Status
                            // 2 shows the a2w icon, and shows an expected ship date only when
                            // sendTime is positive. Any other value hides both.
                            int storageStatus = dollBean.storageStatus;
                            holder.setVisible(R.id.te, storageStatus == 1 || storageStatus == 2);
                            holder.setImageResource(R.id.te, storageStatus == 1 ? R.drawable.ma : R.drawable.a2w);

                            String remark = "";
                            if (storageStatus == 2 && dollBean.sendTime > 0) {
                                holder.setVisible(R.id.aob, true);
                                // sendTime is in seconds, and multiplying by 1000L makes the
                                // milliseconds product a long, so large values cannot overflow
                                // int.
                                remark = "预计发货时间：" + sdf.format(new Date(dollBean.sendTime * 1000L));
                            } else if (storageStatus == 1) {
                                holder.setVisible(R.id.aob, true);
                                remark = "商品已断货，请选择更换方案";
                            } else {
                                holder.setVisible(R.id.aob, false);
                            }
                            holder.setText(R.id.aob, remark);
                        }
                    });
                    holder.setText(R.id.ant, UserDollsEntity.getStatusString(bean.getStatus()));
                    // The order of checks matters: payType 2 always shows the coupon text, and a
                    // zero price shows free shipping before payType 1 or 3 is checked. For
                    // example, payType 1 with price 0 shows free shipping.
                    if (bean.payType == 2) {
                        holder.setText(R.id.apc, "运费：包邮券抵扣");
                    } else if (bean.payType == 0 || bean.getPrice() == 0) {
                        holder.setText(R.id.apc, "运费：免运费");
                    } else if (bean.payType == 1) {
                        holder.setText(R.id.apc, String.format(getString(R.string.iz), bean.getPrice()));
                    } else if (bean.payType == 3) {
                        holder.setText(R.id.apc, String.format(getString(R.string.j0), bean.getPrice()));
                    }
                }
            }).setPageSize(20);
            // The empty layout holds the hint that setEmptyHintText fills in.
            adapter.setEmptyResource(R.layout.gz);
        }
        adapter.setOnLoadMoreListener(this);
    }

    /**
     * Static, so it only touches the given view and bean. The text starts with a full-width space.
     */
    private static void setOrderNoText(FixTextView orderNo, OrderInfo.OrderlistBean bean) {
        orderNo.setAdaptiveText("　 订单号：" + bean.getSubmitId());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // The parent class still handles every event before this fragment looks at doll-exchange
        // events.
        super.onEventMainThread(event);
        switch (event.what) {
            case MyConstants.EVENT_DOLL_EXCHANGE:
                // Only tabs with key 4 or 1 reload after a doll exchange; other tabs ignore it.
                if (orderKey == 4 || orderKey == 1) {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the request as a continuation rather than a reload before request() reads
        // getNextPage.
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        // Does nothing until onCreate has built the adapter.
        if (adapter != null) {
            adapter.setRefresh(true);
            request();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv = (RecyclerView) findView(R.id.a4o);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The footer states that only the last half year of orders is shown. It is inflated with
        // rv as parent but not attached, so the adapter can place it.
        View footer = getLayoutInflater().inflate(R.layout.ps, rv, false);
        TextView footText = footer.findViewById(R.id.ag8);
        footText.setText("仅展示最近半年的订单");
        adapter.setFootView(footer);
        rv.setAdapter(adapter);

        // A recreated view does not have the earlier hint, so when data has already loaded empty,
        // the hint is set again on the new view.
        if (loaded && adapter.getData().isEmpty()) {//请求完成后数据为空
            showEmptyView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nj, container, false);
    }

    public void refreshOnTypeChanged() {
        // Reloads from page one with the orderKey and orderType read in onCreate.
        onRefresh();
    }

    /** OrderFragment calls this when its pager shows the page: the first load, if none ran yet. */
    public void onPageShown() {
        startRefresh();
    }

    /**
     * Requests the adapter's next page with the fixed key and type. The refresh flag set by the
     * caller decides whether the adapter replaces or extends its data.
     */
    protected void request() {
        getApi().reqOrderList(null, orderKey, orderType, adapter.getNextPage(), adapter.getPageSize())
                .enqueue(new Tcallback<BaseEntity<OrderInfo>>() {
            @Override
            public void onCallback(BaseEntity<OrderInfo> entity, int id) {
                // The refresh indicator is stopped first, whatever the result.
                stopRefresh();
                // Unlike confirm and delete, here an id of zero also counts as success.
                if (id > -1) {

                    if (entity.data != null && entity.data.afterSales != null) {
                        // After-sales data, when present, is broadcast as event 2100 for other
                        // subscribers.
                        EventBus.getDefault().post(MsgEvent.obtain(2100, entity.data.afterSales));
                    }

                    adapter.onLoadSuccess(entity.data.getOrderlist());
                    // Checked after onLoadSuccess, so the hint appears only when the adapter ends
                    // up with no data at all, not when a later page comes back empty.
                    if (adapter.getData().isEmpty()) {
                        showEmptyView();
                    }
                } else {
                    // Failed loads are reported to the adapter, which keeps the rows it already
                    // has.
                    adapter.onLoadError();
                }
            }
        });
    }

}
