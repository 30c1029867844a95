package com.talrera.view.dialog.handledialog;

import android.app.Dialog;

/**
 * Two-button callback of the plain dialogs (catch result, red packet, ...): which is the dialog's
 * type or action code, dialog the dialog that was clicked.
 */
public interface ITwoBtnClickListener {
    void onClickLeftBtn(int which, Dialog dialog);

    void onClickRightBtn(int which, Dialog dialog);
}
