package com.talrera.view.dialog.handledialog;

import androidx.fragment.app.DialogFragment;

/**
 * Two-button callback of the DialogFragment dialogs: which is the dialog's type or action code.
 */
public interface ITwoBtnClick2Listener {
    void onClickLeftBtn(int which, DialogFragment dialogFragment);

    void onClickRightBtn(int which, DialogFragment dialogFragment);
}
