/*
 * Lists the message categories with each one's latest content, time and unread count, plus an
 * optional online customer service row. initData builds the fixed rows and observes per-category
 * records loaded as LiveData from the unread DAO. Each delivered list is matched by type key in
 * groupByType and copied onto the first three rows. Opening a category starts InformActivity with
 * its index and key, and on the disk executor writes that category's record back with unread set
 * to 0; the service row opens KefuWeb instead.
 */
package com.talrera.module.notice;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.account.Account;
import com.talrera.bean.im.Message;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.NoticeDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.MsgType;
import com.talrera.repository.dao.MsgTypeDao;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.a7x)
    RecyclerView rvMsg;
    private RecyclerAdapter<MsgType> msgTypeAdapter;
    private List<MsgType> msgTypes;
    /**
     * Indexed by row id; the fourth icon belongs to the customer service row.
     */
    private int[] typeIcons = {R.drawable.pt, R.drawable.pr, R.drawable.pq,R.drawable.ps};
    /**
     * Positions 0 to 2 line up with row ids 0 to 2 and with InformActivity's title order.
     */
    private String[] typeKeys = {Message.Inform, Message.Activity, Message.Order};
    LiveData<List<MsgType>> unreadLiveData;

    private void initMsgTypes() {
        // Rows are built only once; later calls keep the existing list and its updated values.
        if(msgTypes != null) return;
        msgTypes = new ArrayList<>();
        String[] strings = new String[]{"通知消息","活动消息","订单消息","在线客服"};
        // The service row is shown only when the customerService switch is on and supportKefu
        // returns true.
        boolean showKefu = !(!App.myAccount.data.switchData.customerService || !APPUtils.supportKefu());
        // e.g. showKefu false gives 3 rows, dropping "在线客服"; each row's id equals its list index.
        int size = 4 - (showKefu ? 0 : 1);
        for(int i = 0; i < size; i ++){
            MsgType msgType = new MsgType();
            msgType.setId(i);
            msgType.setName(strings[i]);
            msgTypes.add(msgType);
        }
    }

    private void openMsgType(MsgType type) {
        // Ids 0 to 2 are message categories; id 3 is the customer service row.
        if (type.getId() < 3) {
            String key = typeKeys[type.getId()];
            Intent intent = new Intent(this, InformActivity.class);
            intent.putExtra("id", type.getId());
            intent.putExtra("type", key);
            startActivity(intent);

            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    AppDatabase appDatabase = AppDatabase.getInstance(MsgCenterActivity.this);
                    MsgTypeDao dao = appDatabase.unreadDao();
                    // Reads the latest LiveData value from the background thread; if none has been
                    // delivered yet, nothing is reset.
                    List<MsgType> msgTypes = unreadLiveData.getValue();
                    if (msgTypes == null || msgTypes.isEmpty()) return;
                    for (MsgType msgType : msgTypes) {
                        // Only the first record with this key is reset, and insert writes it back
                        // with unread 0.
                        if (key.equals(msgType.getType())) {
                            msgType.setUnread(0);
                            dao.insert(msgType);
                            return;
                        }
                    }
                }
            });

        } else{
            KefuWeb.newInstance(this).launchKefu(null);
        }
    }


    /**
     * 根据类型排序
     */
    private MsgType[] groupByType(List<MsgType> types) {
        // Slot order matches row positions 0 to 2 in msgTypes.
        String[] tks = new String[]{Message.Inform, Message.Activity, Message.Order};
        MsgType[] list = new MsgType[3];

        for (int i = 0; i < 3; i++) {
            // The first record with a matching type fills the slot; a category with no record
            // leaves its slot null.
            for (MsgType j : types) {
                if (tks[i].equals(j.getType())) {
                    list[i] = j;
                    break;
                }
            }
        }

        return list;
    }

    @Override
    protected void initData() {
        initMsgTypes();
        AppDatabase appDatabase = AppDatabase.getInstance(this);
        unreadLiveData = appDatabase.unreadDao().loadAllAsync(Account.curUid());
        msgTypeAdapter = new RecyclerAdapter<MsgType>(this, R.layout.le) {
            @Override
            protected void convert(BaseViewHolder holder, MsgType item) {
                holder.setText(R.id.aoi, item.getName());
                holder.setText(R.id.ag8, item.getContent());
                holder.setVisible(R.id.ag8, !TextUtils.isEmpty(item.getContent()));
                // The icon is chosen by row id, so ids must stay below the four icons.
                holder.setImageResource(R.id.sv, typeIcons[item.getId()]);
                // Time is stored in seconds and scaled to milliseconds; a time of 0 or less hides
                // the time view.
                if (item.getTime() > 0) holder.setText(R.id.agv, DateUtils.parse(item.getTime() * 1000));
                holder.setVisible(R.id.agv, item.getTime() > 0);
                String text = item.getUnread() + "";
                // Counts above 99 show "99+", e.g. 150; a count of 0 hides the badge.
                holder.setText(R.id.aqr, item.getUnread() > 99 ? "99+" : text);
                holder.setVisible(R.id.aqr, item.getUnread() > 0);
                // The divider is hidden only on the last row.
                holder.setVisible(R.id.divider, getItemIndex(item) >= getItemCount() - 1 ? false : true);
                holder.setOnItemClickListener(v -> {
                    openMsgType(item);
                });
            }
        };

        // The adapter holds the same MsgType objects as msgTypes, so the observer's setters change
        // what rows show once notifyDataSetChanged runs.
        msgTypeAdapter.addData(msgTypes);
        rvMsg.setAdapter(msgTypeAdapter);
        rvMsg.setLayoutManager(new LinearLayoutManager(this));
        unreadLiveData.observe(this, new Observer<List<MsgType>>() {
            @Override
            public void onChanged(@Nullable List<MsgType> msgTypes) {
                MsgType[] types = groupByType(msgTypes);
                // Only rows 0 to 2 are updated, never the service row; initMsgTypes always builds
                // at least 3 rows, so get(i) is in range.
                for (int i = 0; i < 3; i++) {
                    // A category with no stored record keeps its previous values.
                    if (types[i] == null) continue;
                    MsgCenterActivity.this.msgTypes.get(i).setIcon(types[i].getIcon());
                    MsgCenterActivity.this.msgTypes.get(i).setContent(types[i].getContent());
                    MsgCenterActivity.this.msgTypes.get(i).setTime(types[i].getTime());
                    MsgCenterActivity.this.msgTypes.get(i).setUnread(types[i].getUnread());
                    MsgCenterActivity.this.msgTypes.get(i).setType(types[i].getType());
                }
                msgTypeAdapter.notifyDataSetChanged();
            }
        });
        NoticeDialog dialog = new NoticeDialog();
        dialog.checkNoticeSwitch(this, (short) 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c7;
    }
}
