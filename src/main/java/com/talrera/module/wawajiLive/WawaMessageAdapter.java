/*
 * Renders live-room chat messages and offers a long-press menu to ban or report a sender. convert
 * builds each row as a shortened nickname, a colon and the body, with the nickname part coloured
 * gold. A tap forwards to the attached fragment's or activity's video click handler. A long press
 * marks the item activated, refreshes its row and opens a popup. The popup buttons call the API
 * through baseActivity, show progress, toast on success and close the popup. Closing the popup
 * clears the activated flag and refreshes the row.
 */
package com.talrera.module.wawajiLive;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.im.Message;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.util.NickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONObject;

public class WawaMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private BaseActivity baseActivity;
    /**
     * Measured size of the most recent popup. Its height places the popup above the pressed row.
     */
    private int itemWidth, itemHeight;

    /**
     * When set, taps go to the fragment. Otherwise liveRoomActivity must be set before any row is
     * tapped.
     */
    private WaWaFragment fragment;

    private WaWaLiveRoomAgroaActivity liveRoomActivity;

    public WawaMessageAdapter(BaseActivity baseActivity, int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
    }

    private void banUser2(PopupWindow popupWindow, Message message) {
        baseActivity.showLoadingProgress();
        // The sender id is the text of message.from before the first '@', so "123@host" gives
        // "123". message.from is expected to contain an '@'.
        String userId = message.from.substring(0, message.from.indexOf('@'));

        baseActivity.getApi().banUser(App.myAccount.data.sessionId, message.roomid, userId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> baseEntity, int code) {
                baseActivity.dismissProgress();
                // A positive code counts as success and shows the toast. The progress and the
                // popup are dismissed whatever the result.
                if (code > 0) ToastUtil.showToast(baseActivity, "禁言成功");
                popupWindow.dismiss();
            }
        }.acceptNullData(true));
    }

    private void reportMessage(PopupWindow popupWindow, Message message) {
        baseActivity.showLoadingProgress();
        String userId = message.from.substring(0, message.from.indexOf('@'));

        baseActivity.getApi().reportUser(message.roomid, userId, message.body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> baseEntity, int code) {
                baseActivity.dismissProgress();
                if (code > 0) ToastUtil.showToast(baseActivity, "举报成功，客服将审核内容并尽快处理");
                popupWindow.dismiss();
            }
        }.acceptNullData(true));
    }

    private void showMessageMenu(BaseViewHolder holder, Message message, boolean lottery) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ns, (ViewGroup) holder.itemView, false);

        // lottery comes from MyContext.gameState.isWholePlaying(). When it is false, the ban
        // button (R.id.dj) and the divider are hidden and R.id.l9 is shown instead.
        if (!lottery) {
            view.findViewById(R.id.dj).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            view.findViewById(R.id.l9).setVisibility(View.VISIBLE);
        }

        // The content is measured before any window exists, because PopupWindow needs an explicit
        // size. AT_MOST with 10000 lets the view take its wrap size.
        int spec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(spec, spec);

        itemWidth = view.getMeasuredWidth();
        itemHeight = view.getMeasuredHeight();

        PopupWindow popupWindow = new PopupWindow(view, itemWidth, itemHeight);

        view.findViewById(R.id.dj).setOnClickListener(v -> onBanClicked(popupWindow, message, v));
        view.findViewById(R.id.er).setOnClickListener(v -> onReportClicked(popupWindow, message, v));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                message.activated = false;
                WawaMessageAdapter.this.notifyItemChanged(WawaMessageAdapter.this.getData().indexOf(message));
            }
        });
        popupWindow.setFocusable(true);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it, which in turn runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);

        // showAsDropDown puts the popup top at the row bottom. A y offset of minus (row height
        // plus popup height) lifts it above the row: with a 100px row and a 60px popup the offset
        // is -160, so the popup's bottom meets the row's top. x is shifted 11dp right.
        popupWindow.showAsDropDown(holder.itemView, UIUtil.dip2px(mContext, 11), -holder.itemView.getHeight() - itemHeight);

    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // Names longer than 5 characters are cut and given "...", so "abcdefgh" becomes
        // "abcde...". The colour span later covers the full shortened name, dots included.
        String nameLimit5 = NickUtils.hideUserNick(item.from, item.nick);
        try {
            if (nameLimit5.length() > 5) nameLimit5 = nameLimit5.substring(0, 5) + "...";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String nameWithColon = nameLimit5 + "：";
        String combine = nameWithColon + item.body;
        helper.setText(R.id.ako, combine);

        //名称的长度
        int nameLenght = 0;
        if (!TextUtils.isEmpty(nameLimit5)) {
            nameLenght = nameLimit5.length();
        }
        // colorAlpha picks 0x99 alpha, about 60% opacity, for both the name colour and the body
        // colour.
        String bodyColor = item.colorAlpha ? "#99FFD542" : "#FFD542";
        String textColor = item.colorAlpha ? "#99FFFFFF" : "#FFFFFF";
        helper.setTextColor(R.id.ako, Color.parseColor(textColor));

        SpannableString span = new SpannableString(combine);
        // The span runs from 0 to the name length plus 1, which also covers the full-width colon.
        // For "abcde..." that is 0 to 9, or "abcde...：".
        span.setSpan(new ForegroundColorSpan(Color.parseColor(bodyColor)), 0, nameLenght + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.ako, span);
        helper.getView(R.id.o1).setActivated(item.activated);
        // Listeners are reset on every bind because holders are recycled, and each one must
        // capture the current item.
        helper.setOnClickListener(R.id.o1,  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    fragment.onViewClicked(fragment.rlVideo);
                } else {
                    liveRoomActivity.onViewClicked(liveRoomActivity.clVideo);
                }
            }
        });

        helper.getView(R.id.o1).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false skips the menu for colorAlpha messages and for messages whose
                // exceptUser is the current user.
                if (item.colorAlpha || App.myAccount.data.userId.equals(item.exceptUser)) {
                    return false;
                }
                item.activated = true;
                WawaMessageAdapter.this.notifyItemChanged(WawaMessageAdapter.this.getData().indexOf(item));
                showMessageMenu(helper, item, MyContext.gameState.isWholePlaying());
                return true;
            }
        });
    }

    private void onBanClicked(PopupWindow popupWindow, Message message, View v) {
        banUser2(popupWindow, message);
    }

    private void onReportClicked(PopupWindow popupWindow, Message message, View v) {
        reportMessage(popupWindow, message);
    }

    public void setOnAttachActivity(WaWaLiveRoomAgroaActivity liveRoomActivity) {
        this.liveRoomActivity = liveRoomActivity;
    }

    public void setOnAttachFragment(WaWaFragment fragment) {
        this.fragment = fragment;
    }
}
