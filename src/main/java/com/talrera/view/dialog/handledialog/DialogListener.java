package com.talrera.view.dialog.handledialog;

import android.app.Dialog;

/** Button callback of SuccessFailDialog: the code is the dialog type or one of its action codes. */
public interface DialogListener {
    void onClickLeftBtn(int code, Dialog dialog);

    void onCLickRightBtn(int code, Dialog dialog);
}
