/*
 * Shows the stored messages of one category (notice, activity or order) for the current user and
 * opens their links or related order screens. initData reads the category index and key from the
 * launching intent and builds one of two row adapters. loadMessages then queries LitePal on the
 * disk executor and fills the adapter on the main thread. Tapping a linked row goes through
 * handleMessageClick, which either opens the link or calls reqOrder for address-edit links, and
 * then records a click event. An EVENT_SHOW_ORDER event reloads the list.
 */
package com.talrera.module.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.account.Account;
import com.talrera.bean.dolls.DollOrderInfoEntity;
import com.talrera.bean.im.Message;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.dolls.dollsorder.IDollsOrderMVP;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.wawaji.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 通知消息/活动消息/订单消息列表
 */
public class InformActivity extends BaseActivity2 {

    @BindView(R.id.a4o)
    RecyclerView rv;

    @BindView(R.id.aoi)
    TextView tvTitle;

    private RecyclerAdapter<Message> adapter;
    /**
     * Index into the title array, and compared with Message.Idorder to choose the adapter.
     */
    private int messageType;
    /**
     * Category key stored with each message, used as the query filter and to name the category in
     * the click event.
     */
    private String messageTypeName;



    @Override
    protected void initData() {
        // The titles are indexed by messageType, so the "id" extra must be 0, 1 or 2;
        // MsgCenterActivity only sends ids below 3 here.
        final String[] strings = new String[]{"通知消息","活动消息","订单消息"};
        // If the intent has no "id" extra, the category falls back to Message.Idinform.
        messageType = getIntent().getIntExtra("id", Message.Idinform);
        messageTypeName = getIntent().getStringExtra("type");
        tvTitle.setText(strings[messageType]);
        setTitle(strings[messageType]);

        if(messageType == Message.Idorder){
            setupOrderAdapter();
        }else {
            setupInformAdapter();
        }

        rv.addItemDecoration(new LinearDivider(APPUtils.getWidth(this, 7.3f), 0, 0));

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Started only after the adapter exists, because the main-thread step of loadMessages
        // calls it.
        loadMessages();
    }

    @Override
    public void onEventMainThread(MsgEvent msg) {
        // Only order-show events reload the list; all other events are ignored here.
        if(msg.what == MyConstants.EVENT_SHOW_ORDER){
            loadMessages();
        }
    }

    private void setupInformAdapter() {
        adapter = new RecyclerAdapter<Message>(this, R.layout.lc) {
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                holder.setImageResource(R.id.m8, R.drawable.zz);
                holder.setText(R.id.m9, "暂无消息");
            }

            @Override
            protected void convert(BaseViewHolder holder, Message item) {
                // item.at holds seconds as a string and is scaled to milliseconds, e.g. "100"
                // becomes 100000; a non-numeric value throws NumberFormatException.
                holder.setText(R.id.agv, DateUtils.parse(Long.parseLong(item.at) * 1000));
                holder.setText(R.id.aoi, item.subject);
                if(TextUtils.isEmpty(item.body)){
                    holder.setText(R.id.ag8, "");
                }else{
                    // Each "#hh$^" marker in the stored body becomes a line break.
                    holder.setText(R.id.ag8, item.body.replace("#hh$^", "\n"));
                }

                holder.setText(R.id.aow, item.button);
                boolean hasPic = !TextUtils.isEmpty(item.picture);
                holder.setVisible(R.id.u_, hasPic);
                if (hasPic) {
                    holder.setImageUrl(R.id.u_, item.picture);
                }

                // 没有链接时隐藏底部入口
                boolean hasUrl = !TextUtils.isEmpty(item.url);
                holder.setVisible(R.id.aq6, hasUrl);

                // Rows are recycled, so any listener left from an earlier item is removed first; a
                // row without a link then stays unclickable.
                holder.setOnItemClickListener(null);
                // 修改地址类消息跳转订单详情
                if (hasUrl && item.isClick && item.url.contains("editAddr")) {
                    holder.setText(R.id.aow, "查看订单详情");

                    holder.setOnItemClickListener(v -> {
                        startActivity(new Intent(context, OrderDetailActivity.class).putExtra("order_id", item.orderid));
                    });
                } else if (hasUrl) {
                    holder.setOnItemClickListener(v -> {
                        handleMessageClick(item);
                    });
                }
            }
        };
    }

    private void setupOrderAdapter() {
        // Differs from the notice layout in that the picture and doll name are shown only
        // together.
        adapter = new RecyclerAdapter<Message>(this, R.layout.ld) {
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                holder.setImageResource(R.id.m8, R.drawable.zz);
                holder.setText(R.id.m9, "暂无消息");
            }

            @Override
            protected void convert(BaseViewHolder holder, Message item) {
                holder.setText(R.id.agv, DateUtils.parse(Long.parseLong(item.at) * 1000));
                holder.setText(R.id.aoi, item.subject);
                holder.setText(R.id.ag8, TextUtils.isEmpty(item.body) ? "" : item.body.replace("#hh$^", "\n"));
                holder.setText(R.id.aow, item.button);
                // Both fields must be present, e.g. a picture with an empty dollName hides both
                // the image and the name.
                boolean hasPic = !TextUtils.isEmpty(item.picture) && !TextUtils.isEmpty(item.dollName);
                if (hasPic) {
                    holder.setImageUrl(R.id.u_, item.picture);
                    holder.setText(R.id.ahe, item.dollName);
                }

                holder.setVisible(R.id.u_, hasPic);
                holder.setVisible(R.id.ahe, hasPic);
                // Here a link counts only when isClick is false, e.g. a non-empty url with isClick
                // true hides the entry and leaves the row without a click listener.
                boolean hasUrl = !(TextUtils.isEmpty(item.url) || item.isClick);

                holder.setVisible(R.id.aq6, hasUrl);

                holder.setOnItemClickListener(null);
                if (hasUrl) {
                    holder.setOnItemClickListener(v -> {
                        handleMessageClick(item);
                    });
                }
            }
        };
    }

    private void handleMessageClick(Message item) {
        // An empty URL, or one without "editAddr", goes to APPUtils.jumpUrl; an address-edit link
        // instead fetches the order through reqOrder.
        if (TextUtils.isEmpty(item.url) || !item.url.contains("editAddr")) {
            APPUtils.jumpUrl(this, item.url);
        } else {
            reqOrder(item.orderid);
        }
        // Any exception from the event reporting is swallowed, so it cannot affect the navigation
        // started above.
        try {
            String messType;
            // The category name comes from messageTypeName, and any key other than order or
            // activity counts as notice.
            if (TextUtils.equals(Message.Order, messageTypeName)) {
                messType = "订单信息";
            } else if (TextUtils.equals(Message.Activity, messageTypeName)) {
                messType = "活动消息";
            } else {
                messType = "通知消息";
            }
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", messType);
            map.put("event_content", item.subject);
            map.put("target_url", item.url);
            map.put("send_type", "站内信");
            APPUtils.eventPoint("MessageClick", map);
        } catch (Exception e) {
        }
    }

    private void loadMessages() {
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Matches the recipient, built from the current uid plus "@mk", and the category
                // key, newest first by descending id.
                final List<Message> list = LitePal.where("to = ? and " + "systemMessageType = ?",
                        Account.curUid() + "@mk", messageTypeName)
                        .order("id desc").find(Message.class);
                // The list is queried on the disk thread. It is rebuilt and the change is
                // notified on the main thread.
                AppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        adapter.clear();
                        // A null result leaves the list empty after clear, and the placeholder
                        // binding applies.
                        if (list != null) adapter.addData(list);
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c6;
    }

    /**
     * Loads the order and opens a screen based on its first doll. With no submitId, status 0 opens
     * the commit screen and any other status opens the doll details. With a submitId, the order
     * details open with goods_type passed as a string. If code is not above 0 or the doll list is
     * empty, nothing opens.
     */
    public void reqOrder(String orderId){
        IDollsOrderMVP.Model model = retrofit.create(IDollsOrderMVP.Model.class);
        model.queryOrderInfo(orderId).enqueue(new Tcallback<BaseEntity<DollOrderInfoEntity>>() {
            @Override
            public void onCallback(BaseEntity<DollOrderInfoEntity> entity, int code) {
                // A code of 0 or below leaves the user on this screen with no message.
                if(code > 0){
                    if(!APPUtils.isListEmpty(entity.data.dollList)){
                        UserDollsEntity.Dolls dolls = entity.data.dollList.get(0);
                        if(TextUtils.isEmpty(dolls.submitId)){
                            if (dolls.status == 0) {
                                CommitOrderActivity.launch(InformActivity.this, orderId, 1);
                            } else {
                                startActivity(new Intent(InformActivity.this, WawaDetailsActivity.class).
                                        putExtra("doll", dolls));
                            }
                        }else {
                            startActivity(new Intent(InformActivity.this, OrderDetailActivity.class).
                                    putExtra("goods_type", dolls.goods_type + "").
                                    putExtra("submitId", dolls.submitId));
                        }
                    }
                }
            }
        });
    }
}
