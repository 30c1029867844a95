package com.talrera.module.wawajiLive;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener;
import com.talrera.view.dialog.handledialog.ITwoBtnClickListener;
import com.talrera.wawaji.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONObject;

@AndroidEntryPoint
public class WaWaFragment extends Hilt_WaWaFragment<IWawaMVP.Model, WawaPresenter> implements ITwoBtnClick2Listener, View.OnTouchListener, ITwoBtnClickListener {

    public enum ButtonPlayType {
        Play,
        YuYue,
        CancelYuYue,
        YuYueMax
    }

    private List<PurchaseEntity> purchaseList;
    private boolean hasPendingDialogResult;
    private String chipImgUrl = "";

    private EnterRoomInfo enterRoomInfo;
    private boolean isAutoPlay2 = true;

    final String[] soundFiles = {"caozuodianji.mp3", "xiazhua.mp3", "readygo.mp3", "shibai.mp3", "shengli.mp3"};

    private AnimatorSet animations;

    @BindView(R.id.af6)
    TextView tvBeginText;

    private final int fragmentType;

    private AudienceAdapter audienceAdapter;
    private int[] chipImgPos;

    private int bounceCount;

    private Map<String, Bitmap> bitmapCache;
    private Map<String, Bitmap> bitmapCacheB;

    private class MessageAdapter extends RecyclerAdapter<com.talrera.bean.im.Message> {

        private int popupWidth;
        private int popupHeight;

        private BaseActivity activity;

        /**
         * The context must be a BaseActivity, since the loading dialog and API calls go through
         * it.
         */
        public MessageAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
            activity = (BaseActivity) context;
        }

        @Override
        protected void convert(BaseViewHolder holder, final com.talrera.bean.im.Message item) {
            // A null or empty nick becomes "", so the length and concatenation below never see
            // null.
            if (TextUtils.isEmpty(item.nick)) {
                item.nick = "";
            } else {
                item.nick = NickUtils.hideUserNick(item.from, item.nick);
            }

            int sidePadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.yy);
            int rightPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.rt);
            int topPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.vf);

            // The body is converted before the system branch measures the full text, so that
            // length matches the string actually built below.
            item.body = APPUtils.toDBC(item.body);

            int colorBlue = -4504;
            // The span covers the nick plus the full-width colon, so a nick "ab" gives 3 and
            // colours "ab：".
            int nickLen = item.nick.length() + 1;
            TextView textView = (TextView) holder.getView(R.id.ako);
            if (TextUtils.equals(item.type, "system")) {
                item.nick = "系统消息";
                // For system messages the span runs to the end of the text, so the whole line
                // takes the system colour.
                nickLen = (item.nick + "：" + item.body).length();
                colorBlue = -5640452;
                rightPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.a0v);
                topPadding = App.mContext.getResources().getDimensionPixelSize(R.dimen.sd);
            }
            String str = item.nick + "：" + item.body;
            SpannableString sstr = new SpannableString(str);

            sstr.setSpan(new ForegroundColorSpan(colorBlue), 0, nickLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The same top padding is used for top and bottom.
            textView.setPadding(sidePadding, topPadding, rightPadding, topPadding);
            textView.setText(sstr);
            holder.getView(R.id.o1).setActivated(item.activated);
            holder.setOnItemLongClickListener(v -> onItemLongClick(item, holder, v));
            // The line count is only known after layout, so the one-line or multi-line background
            // is picked on the next frame.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int line = textView.getLineCount();
                    textView.setBackgroundResource(line <= 1 ? R.drawable.cn : R.drawable.co);
                }
            });

        }

        private boolean onItemLongClick(com.talrera.bean.im.Message message, BaseViewHolder holder, View view) {
            message.activated = true;
            showMessageMenu(holder, message, MyContext.gameState.isWholePlaying());
            return true;
        }

        private void showMessageMenu(BaseViewHolder holder, com.talrera.bean.im.Message message, boolean isWholePlaying) {
            View popupView = LayoutInflater.from(context).inflate(R.layout.ns, (ViewGroup) holder.itemView, false);
            // When not in a whole game, the ban entry and its divider are hidden and l9 is shown
            // instead.
            if (!isWholePlaying) {
                popupView.findViewById(R.id.dj).setVisibility(View.GONE);
                popupView.findViewById(R.id.divider).setVisibility(View.GONE);
                popupView.findViewById(R.id.l9).setVisibility(View.VISIBLE);
            }
            // The popup has no fixed size, so it is measured against a large bound first.
            // PopupWindow is then given that exact width and height.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
            popupView.measure(measureSpec, measureSpec);
            popupWidth = popupView.getMeasuredWidth();
            popupHeight = popupView.getMeasuredHeight();
            PopupWindow popupWindow = new PopupWindow(popupView, popupWidth, popupHeight);
            popupView.findViewById(R.id.dj).setOnClickListener(v -> onBanClick(popupWindow, message, v));
            popupView.findViewById(R.id.er).setOnClickListener(v -> onReportClick(popupWindow, message, v));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    message.activated = false;
                }
            });
            // Focus, a background and outside touches together let a tap outside close the popup,
            // which then clears the row's activated flag.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            // showAsDropDown places the popup below the anchor. Shifting it up by the row height
            // plus the popup height puts its bottom at the row's top, 11dp in from the left.
            popupWindow.showAsDropDown(holder.itemView, (int) UIUtil.dip2px(context, 11), -holder.itemView.getHeight() - popupHeight);
        }

        private void onBanClick(PopupWindow popup, com.talrera.bean.im.Message message, View view) {
            banSender(popup, message);
        }

        private void onReportClick(PopupWindow popup, com.talrera.bean.im.Message message, View view) {
            reportSender(popup, message);
        }

        private void banSender(final PopupWindow popup, com.talrera.bean.im.Message message) {
            activity.showLoadingProgress();
            // The account is the part of from before '@', so "u1@host" gives "u1". A from without
            // '@' makes substring throw.
            String account = message.from.substring(0, message.from.indexOf('@'));
            activity.getApi().banUser(App.myAccount.data.sessionId, message.roomid, account).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                @Override
                public void onCallback(BaseEntity<JSONObject> entity, int code) {
                    activity.dismissProgress();
                    // Only a positive code shows the toast. The popup is dismissed whatever the
                    // outcome.
                    if (code > 0) {
                        ToastUtil.showToast(activity, "禁言成功");
                    }
                    popup.dismiss();
                }
            }.acceptNullData(true));
        }

        private void reportSender(final PopupWindow popup, com.talrera.bean.im.Message message) {
            activity.showLoadingProgress();
            String account = message.from.substring(0, message.from.indexOf('@'));
            activity.getApi().reportUser(message.roomid, account, message.body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                @Override
                public void onCallback(BaseEntity<JSONObject> entity, int code) {
                    activity.dismissProgress();
                    if (code > 0) {
                        ToastUtil.showToast(activity, "举报成功，客服将审核内容并尽快处理");
                    }
                    popup.dismiss();
                }
            }.acceptNullData(true));
        }
    }

    /**
     * Ticks every 1000 ms. The remaining time shows in whole seconds, truncated, so 4999 ms reads
     * "4s".
     */
    class PlayTimer extends CountDownTimer {

        public PlayTimer(long startTime) {
            super(startTime, 1000);
        }

        @Override
        public void onTick(long l) {
            // The view may already be unbound when a tick arrives after the fragment's view is
            // gone.
            if (tvBeginText != null) {
                tvBeginText.setText(l / 1000 + "s");
            }
            LogService.writeLog(App.mContext, "游戏中,倒计时:" + l / 1000);
        }

        @Override
        public void onFinish() {
            // Time running out ends the catch with true.
            finishCatch(true);
        }
    }

    /**
     * touched picks which cache the loaded bitmap goes into. A cancelled or failed load caches
     * nothing.
     */
    private class RedpackLoader extends SimpleImageLoadingListener {

        private boolean touched;

        RedpackLoader(boolean touched) {
            this.touched = touched;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (touched) {
                bitmapCache.put(imageUri, loadedImage);
            } else {
                bitmapCacheB.put(imageUri, loadedImage);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
        }
    }
}
