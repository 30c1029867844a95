package com.talrera.module.notice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.account.Account;
import com.talrera.bean.im.Message;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

import java.util.List;

import org.litepal.LitePal;

/**
 * 系统消息 (older message list): every system message stored for the current user, newest first;
 * a message with a link opens it.
 */
public class NoticeActivtiy extends BaseActivity {

    @BindView(R.id.a8c)
    TitleBar titlebar;
    @BindView(R.id.a3w)
    RecyclerView rvShowMessages;
    @BindView(R.id.a_w)
    TextView tvContent;
    @BindView(R.id.vr)
    LinearLayout llUserEmpty;

    private RecyclerAdapter<Message> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NoticeActivtiy.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initData() {
        setTitle("系统消息");
        adapter = new RecyclerAdapter<Message>(this, R.layout.lc) {
            @Override
            protected void convert(BaseViewHolder holder, Message item) {
                holder.setText(R.id.agv, DateUtils.parse(Long.parseLong(item.at) * 1000));
                holder.setText(R.id.aoi, item.subject);
                holder.setText(R.id.ag8, TextUtils.isEmpty(item.body) ? "" : item.body.replace("#hh$^", "\n"));
                holder.setText(R.id.aow, item.button);
                boolean hasPic = !TextUtils.isEmpty(item.picture);
                holder.setVisible(R.id.u_, hasPic);
                if (hasPic) {
                    holder.setImageUrl(R.id.u_, item.picture);
                }
                boolean hasUrl = !TextUtils.isEmpty(item.url);
                holder.setVisible(R.id.aq6, hasUrl);
                holder.setOnItemClickListener(hasUrl ? v -> APPUtils.jumpUrl(NoticeActivtiy.this, item.url) : null);
            }
        };
        rvShowMessages.setLayoutManager(new LinearLayoutManager(this));
        rvShowMessages.setAdapter(adapter);
        AppExecutors.diskIO().execute(() -> {
            final List<Message> list = LitePal.where("to = ? and type = ?", Account.curUid() + "@mk", "system")
                    .order("id desc").find(Message.class);
            AppExecutors.mainThread().execute(() -> {
                adapter.clear();
                if (list != null) adapter.addData(list);
                adapter.notifyDataSetChanged();
                boolean empty = list == null || list.isEmpty();
                llUserEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                tvContent.setVisibility(empty ? View.VISIBLE : View.GONE);
                tvContent.setText("暂无消息");
            });
        });
    }
}
