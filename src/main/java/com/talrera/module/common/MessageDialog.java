/*
 * A configurable message dialog fragment. Callers chain setters that only store text, images,
 * button labels, listeners, layout and countdown values, and onViewCreated reads them once to fill
 * in whichever views the chosen layout contains. Clicks on the close, negative and positive
 * buttons, and optionally on the image area, go through onClick. onClick runs the caller's
 * listener, dismisses the dialog and writes a log line built from logTitle. A countdown can also
 * close the dialog on its own by calling the negative listener when it finishes. onResume runs a
 * one-shot callback and a frame animation the first time the dialog resumes.
 */
package com.talrera.module.common;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.live.NextUserIq;
import com.talrera.bean.wawajiLive.NextDollChangeIq;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.OverShapeImage;
import com.talrera.wawaji.R;

public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * Set in onViewCreated. onResume casts its drawable to AnimationDrawable, so a resource given
     * with setImageSrc has to be a frame animation.
     */
    ImageView animImage;
    /**
     * Defaults to empty, so the message view is hidden unless setMsg supplies text.
     */
    private CharSequence message = "";
    private CharSequence titleText;
    private CharSequence positiveText;
    private CharSequence negativeText;
    /**
     * Each listener runs before the dialog is dismissed; a null listener only skips the callback,
     * and the dialog still closes.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private View.OnClickListener closeListener;

    /**
     * A non-zero resource takes precedence over imageUrl and hides the message view.
     */
    private int imageResId = 0;
    private String imageUrl;
    private String roundImageUrl;

    /**
     * 0 makes onCreateView fall back to its default layout.
     */
    private int layoutRes = 0;
    /**
     * When set, the negative button is widened into the freed space; singleButton does the same
     * for the positive button.
     */
    private boolean hidePositive;
    private boolean singleButton; //取消按钮 属性

    private boolean hideClose;
    private boolean useHtmlMsg = false;

    /**
     * 0 leaves the TextView's own line limit in place.
     */
    private int maxLines = 0;
    private int gravity = Gravity.CENTER;
    private boolean canScroll;
    /**
     * Treated as a multiplier and applied only when above 0.
     */
    private float lineSpacing;


    /**
     * 0 keeps the color from the layout; the same holds for positiveTextColor.
     */
    private int negativeTextColor;

    private int positiveTextColor;

    /**
     * Seconds for a countdown shown in its own view; each tick overwrites it with the seconds
     * left.
     */
    private long nextTime;

    /**
     * Seconds for a countdown shown inside the positive label. It is used only when nextTime is
     * not positive, and it is also overwritten while counting.
     */
    private long time;
    private CountDownTimer countDownTimer;

    /**
     * Filled in onViewCreated from type, title or message; onClick prefixes every log line with
     * it.
     */
    private String logTitle;

    //延迟执行
    private OneShotRunner oneShotRunner;

    /**
     * Picks the fixed log titles and click texts; OTHER derives them from the dialog's own text.
     */
    public MessageType type = MessageType.OTHER;

    public static MessageDialog newInstance() {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as calling setLayoutRes on a newInstance result.
     */
    public static MessageDialog newCleanIns(int layoutRes) {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.layoutRes = layoutRes;
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageDialog newCleanIns() {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.layoutRes = R.layout.e_;
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageDialog newComposeDoll() {
        return newCleanIns().setLayoutRes(R.layout.ef).setMsg(App.mContext.getString(R.string.dm))
                .setButton("", "已了解，弹窗退下");
    }

    /**
     * A req of 0 asks the user to confirm their turn. Any other value offers a recommended doll,
     * with dollPrice and dollName formatted into the message.
     */
    public static MessageDialog newNextDollChange(NextDollChangeIq nextDollChangeIq) {
        String msg, inviteTxt, ok;
        MessageDialog msgDialog = MessageDialog.newInstance();
        NextUserIq query = nextDollChangeIq.query;
        if (0 == query.req) {
            msg = "倒数完之后还不点开始就算取消哦";
            inviteTxt = "不抓了";
            ok = "来了，我来抓";
        } else {
            msg = String.format("娃娃都被带走了～\n系统为您推荐%s币%s", query.dollPrice, query.dollName);

            inviteTxt = "放弃";
            ok = "开始游戏";
        }
        msgDialog.setLayoutRes(R.layout.gr).setTitle("到你上机了！").setMsg(msg).setButton(inviteTxt, ok);

        return msgDialog;
    }

    /**
     * Both labels are empty, so onViewCreated makes the image area clickable and a tap on it takes
     * the positive path. The empty title yields no log title under OTHER.
     */
    public static MessageDialog newLiveRoom(String imageUrl) {
        return newInstance().setLayoutRes(R.layout.f2).setTitle("")
                .setImageUrl(imageUrl)
                .setButton("", "");
    }

    /**
     * The Dialog exists only once the fragment has been shown, so before that this returns false.
     */
    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();// 第一次都是null
    }

    @Override
    public void onClick(View v) {
        // text goes to the click tracker. log stays empty when a button has no label and no fixed
        // type text, and then nothing is written.
        String log = "", text = "";
        switch (v.getId()) {

            case R.id.j_:
                text = "close";
                if (closeListener != null) closeListener.onClick(v);
                log = logTitle + "：点击关闭";
                break;

            // For BAJI_OVER_TIME the log uses a fixed invite text instead of the label.
            case R.id.a1o:
                text = (negativeText != null) ? negativeText.toString() : "";
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                if (MessageType.BAJI_OVER_TIME == type) {
                    log = logTitle + "：点击邀请好友";
                } else if (negativeText != null) {
                    log = logTitle + "：" + negativeText.toString();
                }

                break;
            // The image area shares the positive branch, so tapping it runs positiveListener.
            case R.id.as5:
            case R.id.a31:
                text = (positiveText != null) ? positiveText.toString() : "";
                if (positiveListener != null) positiveListener.onClick(v);

                if (MessageType.SETDOLL == type) {
                    log = logTitle + "：点击召唤小哥哥";
                } else if (MessageType.BAJI_OVER_TIME == type) {
                    log = logTitle + "：点击购买乐币";
                } else if (positiveText != null) {
                    log = logTitle + "：" + positiveText.toString();
                }
                break;
        }

        // Tracking and dismissal follow the listener call for every clicked view.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", text);
        dismissAllowingStateLoss();

        // Written after dismissal; an empty log skips the write.
        if (!TextUtils.isEmpty(log)) {
            LogService.writeLog(App.mContext, log);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the fragment creates its Dialog.
        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The default is stored back into the field.
        if (layoutRes == 0) {
            layoutRes = R.layout.f_;
        }
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling the negative listener or dismissing after
        // destruction.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();

    }

    @Override
    public void onResume() {
        //延迟执行逻辑
        super.onResume();
        // The runner gets the root view and is then cleared, so it runs only on the first resume.
        if (oneShotRunner != null) {
            oneShotRunner.onResume(getView());
            oneShotRunner = null;
        }
        // animPending starts true and is cleared here, so the frame animation plays once per
        // instance and is stopped after 2400 ms.
        if (animPending) {
            animPending = false;
            if (animImage != null && animImage.getDrawable() != null) {
                ((AnimationDrawable) animImage.getDrawable()).start();
                animImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((AnimationDrawable) animImage.getDrawable()).stop();
                    }
                }, 2400);
            }

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the shared flag that the time countdown sets on finish, so a value left by an
        // earlier dialog does not carry over.
        MyContext.isBjRestoreTimeOut = false; //每次弹窗进来 都重置成false
        TextView messageView = view.findViewById(R.id.message);
        if (messageView != null) {
            // An empty message hides the view, but its text, spacing and gravity are still
            // applied.
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            }
            if (useHtmlMsg) {
                messageView.setText(Html.fromHtml(message.toString()));
            } else {
                messageView.setText(message);
            }
            if (lineSpacing > 0) {
                messageView.setLineSpacing(0, lineSpacing);
            }
            if (maxLines > 0) {
                messageView.setMaxLines(maxLines);
            }
            messageView.setGravity(gravity);
            if (canScroll) {
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }

        TextView title = view.findViewById(R.id.title);
        if (titleText != null && title != null) {
            title.setText(titleText);
        }
        TextView negativeView = view.findViewById(R.id.a1o);
        TextView positiveButton = view.findViewById(R.id.a31);
        View close = view.findViewById(R.id.j_);

        // A layout may lack any of the three buttons. Detached views are created in their place,
        // so the code below can configure them and set listeners without null checks.
        final TextView negativeButton = negativeView == null ? new TextView(getContext()) : negativeView;
        if (positiveButton == null) positiveButton = new TextView(getContext());
        if (close == null) close = new ImageButton(getContext());

        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
        close.setOnClickListener(this);

        if (hideClose) {
            hideView(close);
        }

        if (negativeTextColor != 0) {
            negativeButton.setTextColor(negativeTextColor);
        }

        if (positiveTextColor != 0) {
            positiveButton.setTextColor(positiveTextColor);
        }

        if (negativeText != null) {
            negativeButton.setText(negativeText);
        }

        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }

        animImage = view.findViewById(R.id.a2r);
        if (animImage != null) {
            // A drawable resource wins over imageUrl; when neither is set, the image is hidden.
            if (imageResId != 0) {
                animImage.setVisibility(View.VISIBLE);
                animImage.setImageResource(imageResId);
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageUtil.loadInto(this, imageUrl, animImage);//直播间活动配置
                    View imageArea = view.findViewById(R.id.as5);
                    // Clickable only when both labels are null or empty; a tap then runs the
                    // positive branch of onClick.
                    if (imageArea != null && TextUtils.isEmpty(negativeText) && TextUtils.isEmpty(positiveText)) {
                        imageArea.setOnClickListener(this);
                    }
                } else {
                    animImage.setVisibility(View.GONE);
                }
            }
        }

        roundImage = view.findViewById(R.id.a2s);
        if (roundImage != null) {
            if (!TextUtils.isEmpty(roundImageUrl)) {
                showView(roundImage);
                ImageUtil.loadInto(this, roundImageUrl, roundImage);
                // Places the message below the round image; the message view's parent must be a
                // ConstraintLayout for this cast.
                if (messageView != null) {
                    ((ConstraintLayout.LayoutParams) messageView.getLayoutParams()).topToBottom = roundImage.getId();
                }
            } else {
                hideView(roundImage);
            }
        }

        if (hidePositive) {
            positiveButton.setVisibility(View.GONE);
            // The remaining button takes 69.2% of the parent's width with a 194:38 width-to-height
            // ratio.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) negativeButton.getLayoutParams();
            params.matchConstraintPercentWidth = 0.692f;//组件宽占父组件宽的比例
            params.dimensionRatio = "194:38"; //组件宽高比
            negativeButton.setLayoutParams(params);
        }

        if (singleButton) {
            negativeButton.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) positiveButton.getLayoutParams();
            params.matchConstraintPercentWidth = 0.692f;
            params.dimensionRatio = "194:38";
            positiveButton.setLayoutParams(params);
        }

        // nextTime takes precedence; time is used only when nextTime is 0 or negative.
        if (nextTime > 0) {
            final TextView countDownView = view.findViewById(R.id.agh);
            // Example: a nextTime of 10 gives a 10000 ms timer ticking each second. A tick at 9500
            // ms leaves 9 as the whole seconds shown.
            countDownTimer = new CountDownTimer(nextTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    nextTime = millisUntilFinished / 1000;
                    countDownView.setText(nextTime + "");
                }

                @Override
                public void onFinish() {
                    // The negative listener runs as if its button were tapped, then the dialog
                    // closes. This bypasses onClick, so no click log or tracking happens.
                    if (negativeListener != null) {
                        negativeListener.onClick(negativeButton);
                    }
                    dismissAllowingStateLoss();

                }
            };
            countDownTimer.start();
        } else if (time > 0) {
            // Example: positiveText Start with a time of 5 shows Start（5s） at once, and each tick
            // rewrites the label with the seconds left.
            positiveButton.setText(String.format("%s（%ds）", positiveText, time));
            final TextView countDownView = positiveButton;
            countDownTimer = new CountDownTimer(time * 1000L, 1000L) {

                @Override
                public void onTick(long l) {
                    time = l / 1000;
                    countDownView.setText(String.format("%s（%ds）", positiveText, time));
                }

                @Override
                public void onFinish() {
                    // Set before the negative listener runs, so the listener can read the timeout.
                    MyContext.isBjRestoreTimeOut = true;
                    if (negativeListener != null) {
                        negativeListener.onClick(negativeButton);
                    }
                    dismissAllowingStateLoss();
                }
            };
            countDownTimer.start();

        }


        // onClick reads logTitle, so it has to be set here. OTHER prefers the title, then the
        // message.
        switch (type) {
            case OTHER:
                if (titleText != null) {
                    logTitle = titleText.toString();
                } else if (message != null) {
                    logTitle = message.toString();
                }
                break;
            case SETDOLL:
                logTitle = "召唤摆娃娃弹窗";
                break;
            case BAJI_OVER_TIME:
                logTitle = "霸机超时提示弹窗";
                break;
        }

        // An empty title under OTHER skips this opening log line.
        if (!TextUtils.isEmpty(logTitle)) {
            LogService.writeLog(App.mContext, "弹出" + logTitle);
        }

    }

    /**
     * null leaves the layout's label unchanged; an empty string clears it.
     */
    public MessageDialog setButton(CharSequence negativeText, CharSequence positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setButtonColor(int negativeTextColor, int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    @Override
    protected String getSf_msg_title() {
        // Falls back to a fixed class name when the title is null or empty; onClick passes the
        // result to the click tracker.
        return TextUtils.isEmpty(titleText) ? "MessageDialog" : titleText.toString();
    }

    /**
     * While the time countdown runs this is the seconds left; before that it is the value given to
     * setTime.
     */
    public long getTime() {
        return time;
    }

    public MessageDialog hideClose() {
        hideClose = true;
        return this;
    }

    public MessageDialog hidePositiveButton() {
        hidePositive = true;
        return this;
    }

    public MessageDialog setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public MessageDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MessageDialog setImageRound(String imageRound) {
        this.roundImageUrl = imageRound;
        return this;
    }

    public MessageDialog setImageSrc(int res) {
        this.imageResId = res;
        return this;
    }

    public MessageDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public MessageDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * Line Spacing Multiplier 1.5 means line spacing is one and a half the size.
     *
     * @param lineSpace Line Spacing Multiplier
     * @return MessageDialog
     */
    public MessageDialog setLineSpace(float lineSpace) {
        this.lineSpacing = lineSpace;
        return this;
    }

    public MessageDialog setMsg(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setMsgMaxLine(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public MessageDialog setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    /**
     * Seconds; overrides setTime when positive.
     */
    public MessageDialog setNextTime(long nextTime) {
        this.nextTime = nextTime;
        return this;
    }

    public MessageDialog setOnClickListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public MessageDialog setOnCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    /**
     * Runs once, with the root view, on the first resume.
     */
    public MessageDialog setOneShotRunner(OneShotRunner runner) {
        this.oneShotRunner = runner;
        return this;
    }

    /**
     * Seconds; takes effect only when nextTime is not positive.
     */
    public MessageDialog setTime(long time) {
        this.time = time;
        return this;
    }

    public MessageDialog setTitle(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    public MessageDialog setType(MessageType type) {
        this.type = type;
        return this;
    }

    public MessageDialog setUseHtmlMsg(boolean useHtmlMsg) {
        this.useHtmlMsg = useHtmlMsg;
        return this;
    }

    public MessageDialog singleButton() {
        singleButton = true;
        return this;
    }

    public enum MessageType {
        SETDOLL,
        BAJI_OVER_TIME,
        OTHER
    }

    /**
     * Callback for work that needs the dialog's root view after it resumes; called at most once.
     */
    interface OneShotRunner {
        void onResume(View view);
    }

    OverShapeImage roundImage;
    boolean animPending = true;

}
