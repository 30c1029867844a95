/*
 * Queues home-screen dialogs and shows them one at a time in MainFragment's child FragmentManager.
 * run peeks at the head and does nothing while stopped, busy, empty or while an update dialog is
 * open. Placeholder tokens are polled again every 300 ms until filled by fillToken or released by
 * clearToken. A real entry is removed, mapped by winType to a dialog, and shown. Its dismiss calls
 * runNext, which clears busy and reposts run after 200 ms. Version updates arrive as sticky
 * EventBus events, are queued, and block the queue through updateShowing.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.im.RegisterPackage;
import com.talrera.bean.im.UserCouponIq;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.main.GameRestoreMode;
import com.talrera.bean.main.LoginSignInfo;
import com.talrera.bean.other.ActInfo;
import com.talrera.bean.other.ExpireCoupon;
import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.TaskPop;
import com.talrera.bean.xml.Version;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.NewYearAnimationDialog;
import com.talrera.module.main.RegisterPurchaseDialog;
import com.talrera.module.main.UserCouponDialog;
import com.talrera.module.main.UserRegisterGiftDialog;
import com.talrera.module.young.YouthModeDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.dialog.LoginSignDialog;
import com.talrera.view.dialog.SignSuccessDialog;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class HomeDialogManager implements Runnable {
    /**
     * winType codes used by DialogModel; 0x00A has no constant, and Activiy shares 0 with the
     * default winType.
     */
    public static final int Activiy = 0x000;
    public static final int Coupon = 0x001;
    public static final int Share = 0x002;
    public static final int Charge = 0x003;
    public static final int CouponSend = 0x004;
    public static final int InviteAward = 0x005;
    public static final int XinrenRegisterGift = 0x006;
    public static final int UserCoupon = 0x007;
    public static final int Task = 0x008;
    public static final int TimeLimitWelfare = 0x009;
    public static final int Youth = 0x00B;
    public static final int NewYearAnimation = 0x00C;
    public static final int AddWxWelfare = 0x00D;
    public static final int SignPurchase = 0x00E;    //签到解锁界面
    public static final int SignPurchaseSuccess = 0x00F;        //签到解锁成功界面
    public static final int NewUserSign = 0x010;  //普通签到
    public static final int GameRestore = 0x11;  //游戏恢复


    private MainFragment fragment;

    private Queue<DialogModel> dialogQueue = new LinkedList<>();
    /**
     * run is posted on this Handler both for token retries and for the gap between dialogs.
     */
    private Handler handler = new Handler();

    /**
     * Set when run takes the head, and cleared by runNext or by a token wait, so at most one
     * dialog is handled at a time.
     */
    private boolean busy = false;
    private boolean stopped = false;
    /**
     * While true, run returns early even if busy is false; only the update dialog's dismiss clears
     * it.
     */
    private boolean updateShowing = false;

    public HomeDialogManager(MainFragment fragment) {
        this.fragment = fragment;
        // Sticky registration delivers a Version event that was posted before this manager
        // existed.
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * Releases only the first token whose placeholder has the same class and winType. The next run
     * then drops that token instead of waiting.
     */
    public void clearToken(Class cls, int winType) {
        for (DialogModel model : dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(cls) && model.winType == winType) {
                model.shouldWait = false;
                break;
            }
        }
    }

    public void destroy() {
        // Pending run posts are cancelled, but the queue itself is kept.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tokens are matched on the runtime class of the given data and on winType. The data replaces
     * the placeholder in place, so the dialog keeps its position in the queue. If no token
     * matches, the data is dropped.
     */
    public void fillToken(Object model, int winType) {
        for (DialogModel secmodel : dialogQueue) {
            if (secmodel.isToken && secmodel.obj.getClass().equals(model.getClass()) && secmodel.winType == winType) {
                secmodel.obj = model;
                secmodel.isToken = false;
                break;
            }
        }
    }

    public void onEventMainThread(Version version) {
        // Removing the sticky event stops it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(version);
        if (TextUtils.isEmpty(version.newestVersion)) return; // 没有版本号返回

        String latestVer = MMKV.defaultMMKV().decodeString("latest_ver", ""); // 上次记录的最新版本号
        Boolean passVersion = MMKV.defaultMMKV().decodeBool("pass_update", false);

        // The update prompt goes to the tail of the queue, so it shows right away only if nothing
        // is queued ahead of it.
        if (APPUtils.needUpdate(version.newestVersion) && !passVersion) { // 有最新版本提示更新
            push(new DialogModel(version));
            run();
        }

        // The version details are recorded whenever the version changes, whether or not a prompt
        // was queued.
        if (!TextUtils.equals(version.newestVersion, latestVer)) { // 版本号不一样，记录版本号，更新地址
            MMKV.defaultMMKV().encode("latest_ver", version.newestVersion);
            MMKV.defaultMMKV().encode("apk_url", version.downloadAddr);
            MMKV.defaultMMKV().encode("alwefjinfo", version.verIntro);
            MMKV.defaultMMKV().encode("versionDot", true);
        }
    }

    @Override
    public void run() { // 队列调用
        if (stopped || busy || dialogQueue.isEmpty() || updateShowing) return;

        DialogModel model = dialogQueue.peek();
        busy = true;

        if (model.isToken) { // 占位数据：等待真实数据，或者不再等待时直接移除
            // busy is cleared before reposting so the retry 300 ms later is not blocked by the
            // guard above.
            if (model.shouldWait) { // token等待
                busy = false;
                handler.postDelayed(this, 300);
            } else {
                dialogQueue.poll();
                runNext(); // 开启下一次
            }
            return;
        }

        DialogModel dialog = dialogQueue.poll(); // 队列移除当条
        Object obj = dialog.obj;
        LogUtil.i(String.format("弹窗队列管理： 获取到一条数据显示弹窗,数据%s", dialog.toString()));
        // Updates are recognised by object type before the winType switch, since their DialogModel
        // carries the default winType.
        if (obj instanceof Version) {
            if (fragment == null) return;

            updateShowing = true;
            DialogInterface.OnDismissListener dismissListener = dialog1 -> {
                updateShowing = false; // 移除更新标识
                runNext(); // 接下执行
            };

            UpdateDialog.newInstance((Version) obj)
                    .setOnDismissListening(dismissListener).showAllowingLoss(fragment.getChildFragmentManager(), "update");
            return;
        }

        ExposedDialogFragment win = null;
        // winTypes with no case here, such as SignPurchase, leave win null and are skipped through
        // runNext below.
        switch (dialog.winType) {
            case Activiy:
                win = ActivitiesDialog.newInstance(((MainActBaseInfo) obj).getActivity());
                break;
            case Coupon:
                win = CouponDialog.newInstance((ExpireCoupon) obj);
                break;
            case Charge:
                win = BuyPurchaseDialog.newInstance((ActInfo) obj);
                break;
            case Share:
                fragment.showShareDialog((ActInfo) obj);
                break;
            case CouponSend:
                win = WelfareDialog.newInstance((ExpireCoupon) obj);
                break;
            case UserCoupon:
                win = UserCouponDialog.newInstance((UserCouponIq) obj);
                break;
            case AddWxWelfare:
                win = AddWxWelfareDialog.newInstance((AdServiceInfo.AdServiceInnerInfo) obj);
                break;
            case InviteAward:
                win = InviteRewardDialog.newInstance((ExpireCoupon) obj);
                break;
            case XinrenRegisterGift:
                RegisterPackage data = (RegisterPackage) obj;
                // Award type 2 with purchase data opens the purchase variant; anything else opens
                // the plain gift dialog.
                if (data.awardType == 2 && data.purchaseFavor != null) {
                    win = RegisterPurchaseDialog.newInstance(data);
                } else {
                    win = UserRegisterGiftDialog.newInstance(data);
                }
                break;
            case Task:
                win = TaskPopDialog.newInstance((TaskPop) obj);
                break;
            case TimeLimitWelfare:
                win = TimeLimitDialog.newInstance((HomeTimeOutIconEntity) obj);
                break;
            case Youth:
                win = YouthModeDialog.newInstance();
                break;
            case NewYearAnimation:
                win = NewYearAnimationDialog.newInstance();
                break;
            case SignPurchaseSuccess:
                // SignPurchaseSuccess queues a ready-built dialog rather than data.
                win = (SignSuccessDialog) obj;
                break;
            case NewUserSign:
                win = LoginSignDialog.newInstance((LoginSignInfo) obj, null);
                break;
            case GameRestore:
                win = GameRestoreDialog.newInstance((GameRestoreMode) obj);
                break;
        }

        // When the fragment is not attached, the entry is dropped and the queue moves on instead
        // of showing it.
        if (win != null && fragment.isAdded()) {
            win.setOnDismissListening(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    runNext();
                }
            });
            // GameRestore uses a fixed tag; every other dialog is tagged with its winType number,
            // so Coupon gets "1".
            if (dialog.winType == HomeDialogManager.GameRestore) {
                win.showAllowingLoss(fragment.getChildFragmentManager(), "GameRestore");
            } else {
                win.showAllowingLoss(fragment.getChildFragmentManager(), "" + dialog.winType);
            }

        } else if (dialog.winType != Share) { // the share dialog moves the queue on from its own dismiss
            runNext();
        }
    }

    /**
     * Each dialog leaves a 200 ms gap before the next run.
     */
    public void runNext() { // 触发下一个弹窗
        busy = false;
        handler.postDelayed(this, 200);
        LogUtil.i(String.format("弹窗队列管理： 弹窗队列数据：%s", dialogQueue.toString()));
    }

    /**
     * Runs already posted still fire but return at once, because stopped is checked first.
     */
    public void stop() { // 停止队列
        stopped = true;
        dialogQueue.clear(); // 清理队列所有数据
        busy = false; // 恢复到非繁忙
    }

    public boolean isEmpty() { // 队列是否为空
        return dialogQueue.isEmpty();
    }

    public boolean isShowUpdate() { // 是否正在展示更新弹窗
        return updateShowing;
    }

    public void push(DialogModel model) { // 压入队列任务
        dialogQueue.add(model);
    }

    /**
     * Relies on dialogQueue being the LinkedList created above; it places the model ahead of the
     * current head.
     */
    public void pushFirst(DialogModel model) { // 压入队列第一位
        ((LinkedList<DialogModel>) dialogQueue).add(0, model);
    }

    /**
     * Clearing the flag does not start run; a later push must be followed by a run call or a
     * posted retry.
     */
    public void setIsStop(boolean isStop) {
        stopped = isStop;
    }

    /**
     * One queue entry. When isToken is true, obj only supplies the class that fillToken and
     * clearToken match against. shouldWait keeps run polling that token instead of dropping it.
     */
    public static class DialogModel {
        public Object obj;
        public boolean shouldWait;
        public boolean isToken;
        public int winType;

        public DialogModel(Object obj) {
            this(obj, false, false, 0);
        }

        public DialogModel(Object obj, int winType) {
            this(obj, false, false, winType);
        }

        public DialogModel(Object obj, boolean shouldWait, boolean isToken, int winType) {
            this.obj = obj;
            this.shouldWait = shouldWait;
            this.isToken = isToken;
            this.winType = winType;
        }

        @Override
        public String toString() {
            return "DialogModel{" +
                    "obj=" + obj +
                    ", shouldWait=" + shouldWait +
                    ", isToken=" + isToken +
                    ", winType=" + winType +
                    '}';
        }
    }
}
