/*
 * Shows the queue of players reserved in a room and lets the user cancel their reservation. The
 * room and doll ids come from arguments in onCreate. The adapter is built in onViewCreated, and
 * the list request fires in onActivityCreated, which runs later, so the adapter exists when the
 * reply is applied. Cancelling sends a reserve request with both flags "false", posts event 1028
 * with the result on EventBus and dismisses if still attached.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.main.ReserveBaseInfo;
import com.talrera.bean.other.Player;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class QueueDialog extends CompatDialog {

    @BindView(R.id.a81)
    RecyclerView rvPlayer;
    private RecyclerAdapter<Player.Bean> adapter;

    private String roomId;
    private String dollId;

    public static QueueDialog newInstance(String roomId, String dollId) {
        Bundle args = new Bundle();
        args.putString("rm", roomId);
        args.putString("dd", dollId);
        QueueDialog fragment = new QueueDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getApi().reqReserveList(roomId).enqueue(new Tcallback<BaseEntity<Player>>(this) {
            @Override
            public void onCallback(BaseEntity<Player> response, int code) {
                // Positive codes count as success; on any other code the list and its sizing stay
                // untouched.
                if (code > 0) {
                    // Five users get the fixed height and three get WRAP_CONTENT. Two or fewer
                    // leave the layout's own height unchanged.
                    boolean vNeedFixed = response.data.userList.size() >= 4;
                    boolean threeNeedFixed = response.data.userList.size() == 3;

                    ViewGroup.LayoutParams layoutParams = rvPlayer.getLayoutParams();

                    if (vNeedFixed) {
                        layoutParams.height = APPUtils.getWidth(getContext(), 60f);
                        rvPlayer.setLayoutParams(layoutParams);
                    } else if (threeNeedFixed) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rvPlayer.setLayoutParams(layoutParams);
                    }

                    // Replaces any earlier data, so a repeated callback shows the latest list
                    // rather than appending.
                    adapter.setNewData(response.data.userList);
                }
            }
        });
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gt);

        roomId = getArguments().getString("rm");
        dollId = getArguments().getString("dd");
    }

    @OnClick(R.id.ds)
    public void onViewClicked() {
        cancelReserve();

        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new RecyclerAdapter<Player.Bean>(getContext(), R.layout.lh) {
            @Override
            protected void convert(BaseViewHolder helper, Player.Bean item) {
                // The current user's row is found by comparing username with Account.curUid() and
                // gets a tinted background.
                boolean isSelf = item.username.equals(Account.curUid());
                helper.itemView.setBackgroundColor(isSelf?0xfffff6f0:0xffffffff);
                helper.setImageUrl(R.id.sm, item.avatar);
                helper.setText(R.id.ako, item.nickName);
                // Only the user's own row shows a count, formatted from getItemIndex; every other
                // row gets empty text, so recycled rows never keep a stale count.
                int index = getItemIndex(item);
                helper.setText(R.id.agg, isSelf?String.format("前面%d人", index):"");
            }
        };

        rvPlayer.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fu;
    }

    @Override
    protected String getSf_msg_title() {
        return "正在排队";
    }

    private void cancelReserve() {
        // Unlike the list request, this callback is not tied to the dialog, which is why the reply
        // checks isAdded before dismissing.
        getApi().reqReserve(roomId, "false", "false", dollId).enqueue(new Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo>>() {
            @Override
            public void onCallback(BaseEntity<ReserveBaseInfo.ReserveInfo> response, int code) {
                if (code > 0) {
                    // Subscribers to event 1028 receive the ReserveInfo from the reply; the event
                    // is posted even if the dialog has already gone.
                    MsgEvent msgEvent = MsgEvent.obtain(1028);
                    msgEvent.obj = response.data;
                    EventBus.getDefault().post(msgEvent);
                    // The room may have saved its state or be gone by the time the reply lands.
                    if (isAdded()) dismissAllowingStateLoss();
                }
            }
        });
    }
}
