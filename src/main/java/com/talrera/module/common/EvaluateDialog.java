/*
 * Shows a rate-the-app dialog at most once per user. trigger stops on a process-wide static flag,
 * then loads the current user's record and stops if that record says the dialog was already shown.
 * For the Catch action it shows the dialog only when the activity has no DialogFragment open. It
 * then marks the record and writes it back on the disk IO executor.
 */
package com.talrera.module.common;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talrera.module.app.App;
import com.talrera.module.app.ClickAgent;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.DatabaseHelper;
import com.talrera.repository.User;
import com.talrera.repository.dao.UserDao;
import com.talrera.util.AppMarketUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class EvaluateDialog {

    /**
     * Static, so it is shared by every EvaluateDialog instance; once set, later trigger calls in
     * the process return before touching the database.
     */
    private static boolean dialogShown = false;

    /**
     * The only action value the switch in trigger handles.
     */
    public static final short Catch = 0x000;

    public static boolean hasCatched;

    /**
     * Opens the app market and logs the positive choice.
     */
    private static void onNiceClicked(View v) {
        AppMarketUtils.gotoMarket(v.getContext());
        ClickAgent.onEvent("box_assess_nice");
    }

    private static void onRefuseClicked(View v) {
        ClickAgent.onEvent("box_assess_refuse");
    }

    /**
     * Close logs the same event name as refuse, so the two are counted together.
     */
    private static void onCloseClicked(View v) {
        ClickAgent.onEvent("box_assess_refuse");
    }

    /**
     * 判断resume后能弹窗么(当前页面是不是最顶部)
     *
     * @param act Activity
     * @return 能否弹窗
     */
    private boolean hasDialogShowing(Context act) {
        // Returns true only when no fragment in the activity's support FragmentManager is a
        // DialogFragment. It also returns true for a Context that is not a FragmentActivity.
        boolean canShowUp = true;
        if (act instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) act).getSupportFragmentManager();
            List<Fragment> list = fm.getFragments();

            for (Fragment fragment : list) {
                if (fragment instanceof DialogFragment) {
                    canShowUp = false;
                    break;
                }
            }
        }

        return canShowUp;
    }

    /**
     * 展示评价dailog
     *
     * @param mActivity 弹窗展示所在activyt
     */
    public void showDialog(Context mActivity) {
        ExposedDialogFragment dialog = MessageDialog.newInstance().setLayoutRes(R.layout.ej)
                .setOnClickListener(EvaluateDialog::onNiceClicked)
                .setNegativeListener(EvaluateDialog::onRefuseClicked)
                .setOnCloseListener(EvaluateDialog::onCloseClicked);

        // For a Context that is not an AppCompatActivity nothing is shown, yet dialogShown is
        // still set below.
        if (mActivity instanceof AppCompatActivity)
            dialog.showAllowingLoss(((AppCompatActivity) mActivity).getSupportFragmentManager(), null);
        dialogShown = true;
    }

    /**
     * 判断入口
     *
     * @param context activity
     * @param action  当前需要判断的行为
     */
    public void trigger(Context context, short action, boolean can) {
        if (dialogShown) return;

        UserDao userDao = AppDatabase.getInstance(context).userDao();
        DatabaseHelper.checkUser(userDao, App.myAccount.data.userId);
        User mUser = userDao.get(App.myAccount.data.userId);

        // The persisted per-user flag also sets the static flag, so the database is not read again
        // in this process.
        if (mUser.isEvalDialogShown()) {
            dialogShown = true;
            return;
        }

        switch (action) {
            case Catch:
                if (hasDialogShowing(context)) {
                    showDialog(context);
                    // The user flag is set only on the path that actually shows the dialog.
                    mUser.setEvalDialogShown(true); // 已提醒的打标识
                }
                break;
        }

        // The record is saved on every call that gets here, including non-Catch actions where it
        // is unchanged.
        AppExecutors.diskIO().execute(() -> saveUser(userDao, mUser));
    }

    private static void saveUser(UserDao dao, User user) {
        dao.insert(user);
    }

    public void justTrigger(Context context, short action){
        trigger(context,action,false);
    }
}
