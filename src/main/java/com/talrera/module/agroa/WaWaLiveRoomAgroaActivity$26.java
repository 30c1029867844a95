/*
 * run() reads the saved GameRestore for the current user from AppDatabase and stops if there is
 * none or if APPUtils.overRestoreTime rejects it. It then works out a countdown in whole seconds
 * and posts the dialog to activity.uiHandler. activity must be set before run() is called.
 */
package com.talrera.module.agroa;

import com.talrera.module.app.App;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.GameRestore;
import com.talrera.util.APPUtils;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;

// Restores an unfinished game: shows the fail dialog with the remaining countdown
class WaWaLiveRoomAgroaActivity$26 implements Runnable {
    WaWaLiveRoomAgroaActivity activity;

    private void showFailDialog(int count) {
        activity.failDialog = SuccessFailDialogFragment.newInstance(1, activity);
        activity.failDialog.setCountTime(count);
        activity.failDialog.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void run() {
        GameRestore gameRestore = AppDatabase.getInstance(activity).gameRestoreDao().get(App.myAccount.data.userId);
        if (gameRestore == null || APPUtils.overRestoreTime(gameRestore)) {
            return;
        }

        long time = gameRestore.getTime();
        // Clamped at 0, so a saved time later than now counts as no time passed.
        long offset = Math.max(System.currentTimeMillis() - time, 0L);

        long punishMillis;
        if (gameRestore.isCatched()) { // 已抓中
            // For example, caught 5000 ms ago: 18000 minus 5000 gives 13000, and the cap below
            // lowers it to 10000.
            punishMillis = Math.max(18000L - offset, 0L);
        } else { // 未抓中
            punishMillis = Math.max(48000L - offset, 0L);
        }
        punishMillis = Math.min(punishMillis, 10000L);
        // Adding 500 rounds to the nearest second: 10000 gives 10, while 400 gives 0 and no
        // dialog. A missed catch 47800 ms ago leaves 200, which also gives 0.
        int count = (int) ((500L + punishMillis) / 1000L);
        if (count < 1) {
            return;
        }

        // The dialog is shown through uiHandler and not directly on the thread that runs run().
        activity.uiHandler.post(() -> showFailDialog(count));
    }
}
