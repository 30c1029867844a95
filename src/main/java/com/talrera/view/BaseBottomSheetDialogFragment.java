/*
 * Presents a bottom-sheet dialog whose sheet container is transparent and opens at its full
 * height, with the window drawn behind the status bar. setupDialog adjusts the window's system UI
 * flags and dimming as the dialog is built. onActivityCreated then clears the sheet background and
 * registers a show listener that sets the peek height once the sheet has been measured. Callers
 * can turn off the dim behind the sheet by passing a "dim" argument of false.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talrera.module.common.StatusBarUtil;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().findViewById(R.id.kl).setBackgroundResource(android.R.color.transparent);

        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The sheet is looked up at show time because its height is only known after
                // layout; before that getHeight() would return 0.
                final FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.kl);

                ViewGroup coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                // Show the whole sheet at once instead of the default peek height
                BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Example: a sheet measured at 900 px gets a 900 px peek height, so the collapsed
                // state already shows all of it.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            }
        });
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final Window window = getDialog().getWindow();
        if (APPUtils.sdk(23)) {
            window.setStatusBarColor(0);
            int statusbarFlag = 0;
            // Starts from the decor view's current flags so bits already set there are kept rather
            // than overwritten.
            statusbarFlag |= window.getDecorView().getSystemUiVisibility();
            statusbarFlag |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.getDecorView().setSystemUiVisibility(statusbarFlag);
        } else {
            StatusBarUtil.setStatusBarTranslucent(window, true, true);
        }
        // Throws NullPointerException if the fragment has no arguments Bundle; a missing "dim" key
        // keeps the default dim behind the sheet.
        if (!getArguments().getBoolean("dim", true)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
