/*
 * A DialogFragment base that dismisses on a tap of its root view or of the view with id j_, hands
 * each dismissal to two optional listeners, and reports display and close events through APPUtils.
 * setupDialog configures the window and turns the stored mCancel value into the outside-tap flag,
 * so setMyCancelable and setDim have to be called before the dialog is created. The two show
 * methods set DialogFragment's private show state by reflection and then commit with state loss
 * allowed, so a caller can show the dialog after the host has saved its state.
 */
package androidx.fragment.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.talrera.constant.MyConstants;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ExposedDialogFragment extends DialogFragment {
    /**
     * Read only in setupDialog, where it replaces mCanceledOnTouchOutside; it stays false unless
     * setMyCancelable ran before the dialog was set up.
     */
    protected boolean mCancel = false;
    protected DialogClickListener dialogClickListener;
    /**
     * A tap on the root view dismisses only when both this flag and isCancelable() are true.
     */
    private boolean mCanceledOnTouchOutside = true;

    /**
     * A ViewGroup with exactly one child is replaced by that child. Any other view, and a group
     * with zero or several children, is returned unchanged.
     */
    private View getAnimTarget(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() == 1) {
                view = viewGroup.getChildAt(0);
            }
        }
        return view;
    }

    public void hideView(View... v) {
        for (View v1 : v) {
            v1.setVisibility(View.GONE);
        }
    }

    public void invisiableView(View... v) {
        for (View v1 : v) {
            v1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // 在直播房间内关闭弹窗时重新隐藏底部虚拟按键
        if (getActivity() != null &&
                (getActivity() instanceof WaWaLiveRoomAgroaActivity
                        || getActivity() instanceof WaWaLiveRoomActivity)) {
            // The check runs before super.onDestroy, while getActivity() still returns the host,
            // so the host's window can be reached.
            APPUtils.hideNavigationBar(getActivity().getWindow());
        }
        super.onDestroy();
        LogUtil.dx(this.getClass().toString() + "-onDestroy");
    }

    @Override
    public void onDestroyView() {
        try {
            Dialog dialog = getDialog();
            if (null != dialog) {
                // getDeclaredField searches only the dialog's runtime class, so the private
                // handler is found only when that class declares it.
                Field field = dialog.getClass().getDeclaredField("mListenersHandler");
                field.setAccessible(true);
                Handler handler = (Handler) field.get(dialog);
                // Clearing the handler's queue stops show, dismiss or cancel messages that are
                // still pending from reaching listeners after the view is gone. A reflection
                // failure is printed and ignored, so super.onDestroyView always runs.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The plain dismiss listener runs first, then onClickCloseBefore, and only then the base
        // class's own dismiss handling.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
        if (dialogClickListener != null) {
            dialogClickListener.onClickCloseBefore();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view usually fills the dialog window, so this listener acts as the outside-tap
        // handler.
        view.setOnClickListener(v -> {
            if (isCancelable() && mCanceledOnTouchOutside) {
                onBackPressed();
            }
        });
        // If the layout has no view with this id, findViewById returns null and only the root-view
        // tap can dismiss the dialog.
        View img_clo = view.findViewById(R.id.j_);
        if (img_clo != null) {
            img_clo.setOnClickListener(v -> {
                onBackPressed();
                APPUtils.hitPointClick(ExposedDialogFragment.this, getSf_msg_title(), "", "close");
            });
        }
        LogUtil.dx(this.getClass().toString() + "-onViewCreated");
        try {
            // The advertise type is looked up by the subclass's simple name and falls back to "其他"
            // when absent or empty. Any exception is swallowed so that reporting can never break
            // view creation.
            String advType = MyConstants.pointDialog.get(this.getClass().getSimpleName());
            if (TextUtils.isEmpty(advType)) advType = "其他";
            Map<String, Object> map = new HashMap<>();
            map.put("sf_msg_title", getSf_msg_title());
            map.put("advertise_type", advType);
            APPUtils.eventPoint("PlanPopupDisplay", map);
        } catch (Exception e) {
        }
    }

    /**
     * Subclasses override this to label their display and close events; the default matches the
     * fallback advertise type.
     */
    protected String getSf_msg_title() {
        return "其他";
    }

    /**
     * A value set here only lasts until setupDialog runs, because setupDialog writes mCancel over
     * it.
     */
    public ExposedDialogFragment setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Takes effect only before the fragment is added, and only when arguments were already set,
     * since getArguments() is dereferenced directly. setupDialog reads the value with true as its
     * default.
     */
    public void setDim(boolean dim) {
        if (!isAdded()) {
            getArguments().putBoolean("dim", dim);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // This calls this class's own setter, not Dialog's, so the outside-tap flag becomes
        // mCancel.
        setCanceledOnTouchOutside(mCancel);
        Window window = dialog.getWindow();

        // When APPUtils.sdk(23) fails, the status bar is made translucent through StatusBarUtil
        // instead of changing the system UI flags.
        if (APPUtils.sdk(23)) {
            View decorView = window.getDecorView();
            int uiOptions = decorView.getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(uiOptions);
            if (APPUtils.isXiaoMi()) {
                window.getDecorView().setSystemUiVisibility(uiOptions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else {
            StatusBarUtil.setStatusBarTranslucent(window, true, true);
        }
        if (getArguments() != null && !getArguments().getBoolean(
                "dim", true)) {
            // Clearing the dim flag removes the dark backdrop; the dim amount set on the next line
            // then has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setDimAmount(0.5F);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for every back-key event, both down and up, consumes it, so the
                // back button never dismisses the dialog.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public void showAllowingLoss(FragmentManager manager, String tag) {
        try {
            // These two fields hold the same values show() would set; if either lookup fails, the
            // exception skips the commit and the dialog is not shown.
            Field dis = DialogFragment.class.getDeclaredField("mDismissed");
            dis.setAccessible(true);
            dis.set(this, Boolean.FALSE);

            Field shw = DialogFragment.class.getDeclaredField("mShownByMe");
            shw.setAccessible(true);
            shw.set(this, Boolean.TRUE);

            FragmentTransaction transaction = manager.beginTransaction();
            // If the fragment is already added, it is shown again rather than added a second time,
            // which would throw.
            if (isAdded()) {
                transaction.show(this).commitAllowingStateLoss();
            } else {
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to showAllowingLoss, except the transaction runs synchronously, so the fragment is
     * attached when this returns.
     */
    public void showAllowingLossNow(FragmentManager manager, String tag) {
        try {
            Field dis = DialogFragment.class.getDeclaredField("mDismissed");
            dis.setAccessible(true);
            dis.set(this, Boolean.FALSE);

            Field shw = DialogFragment.class.getDeclaredField("mShownByMe");
            shw.setAccessible(true);
            shw.set(this, Boolean.TRUE);

            FragmentTransaction transaction = manager.beginTransaction();
            if (isAdded()) {
                transaction.show(this).commitNowAllowingStateLoss();
            } else {
                transaction.add(this, tag);
                transaction.commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showView(View... v) {
        for (View v1 : v) {
            v1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before the dialog is set up, because mCancel is read only there.
     */
    public ExposedDialogFragment setMyCancelable(boolean cancelable) {
        mCancel = cancelable;
        return this;
    }

    public ExposedDialogFragment setOnDismissListening(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Uses the state-loss-tolerant dismiss so that a tap after the host saved its state does not
     * throw.
     */
    private void onBackPressed() {
        dismissAllowingStateLoss();
    }

    /**
     * Called from onDismiss for every dismissal, whatever caused it, after the plain dismiss
     * listener has run.
     */
    public interface DialogClickListener {
        void onClickCloseBefore();
    }
}
