/*
 * Handles the server reply to a doll selection made from the style dialog: it either confirms the
 * choice and closes the dialog, or reloads the style list.
 */
package com.talrera.module.wawajiLive;

import com.talrera.bean.other.DollWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.MsgEvent;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

class ChooseStyleLookDialog$3 extends Tcallback<BaseEntity<DollWrap>> {
    ChooseStyleLookDialog dialog;

    ChooseStyleLookDialog$3(ChooseStyleLookDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCallback(BaseEntity<DollWrap> response, int resultCode) {
        // A positive code means success: an event is posted on the default EventBus, a toast is
        // shown and the dialog closes. A code of -1413 re-runs request() to reload the list, and
        // any other failure is ignored.
        if (resultCode > 0) {
            EventBus.getDefault().post(MsgEvent.obtain(1014));
            ToastUtil.showToast(dialog.getContext(), "选择成功");
            dialog.dismiss();
        } else if (-resultCode == 1413) {
            dialog.request();
        }
    }
}
