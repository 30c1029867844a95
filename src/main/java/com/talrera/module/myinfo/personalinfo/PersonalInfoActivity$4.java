package com.talrera.module.myinfo.personalinfo;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

/**
 * This callback is for the avatar-change request. It reads the activity's pendingAvatarUrl, so
 * that field must be set before the request is sent.
 */
class PersonalInfoActivity$4 extends Tcallback<BaseEntity<String>> {
    PersonalInfoActivity activity;

    PersonalInfoActivity$4(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(BaseEntity<String> baseEntity, int i) {
        if (i > 0) {
            ToastUtil.showToast(this.activity, "更换成功");
            App.myAccount.data.setAvatar(this.activity.pendingAvatarUrl);
            // Posting the account also reaches this activity's Account handler, which loads the
            // same avatar again.
            EventBus.getDefault()
                    .post(App.myAccount);
            ImageUtil.loadImg(this.activity.ivAvatar, this.activity.pendingAvatarUrl);
            ImageUtil.loadImg(this.activity.ivAvatarPendant, this.activity.pendingAvatarUrl);
        }
    }
}
