package com.talrera.compose.share;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.bean.ThirdPartyUser;

import de.greenrobot.event.EventBus;

/**
 * A see-through screen that talks to a share/sign-in app: it reads the ShareParams of its intent
 * ("params"; none means a sign-in), runs initData, and when it closes posts the sign-in result
 * (ThirdPartyRespond) and, for a share that could not start, a failed ShareRespond.
 */
public abstract class BaseShareActivity extends AppCompatActivity {
    private ThirdPartyRespond thirdPartyRespond;
    private final ThirdPartyUser thirdPartyUser = new ThirdPartyUser();
    private boolean posted;

    protected abstract void initData();

    protected abstract void downloadImage();

    protected abstract void share();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    public ShareParams getShareParams() {
        return (ShareParams) getIntent().getSerializableExtra("params");
    }

    @Nullable
    public ThirdPartyRespond getThirdPartyRespond() {
        return thirdPartyRespond;
    }

    public void setThirdPartyRespond(ThirdPartyRespond respond) {
        thirdPartyRespond = respond;
    }

    public ThirdPartyUser getThirdPartyUser() {
        return thirdPartyUser;
    }

    @Override
    public void finish() {
        if (!posted) {
            posted = true;
            ThirdPartyRespond respond = thirdPartyRespond;
            ShareParams params = getShareParams();
            if (params == null && respond != null) {
                EventBus.getDefault().post(respond);
            } else if (params != null && respond != null && respond.code != ThirdPartyRespond.CODE_SUCCESS) {
                ShareRespond share = new ShareRespond();
                share.code = 3;
                share.sharePlatform = "wx";
                EventBus.getDefault().post(share);
            }
        }
        super.finish();
    }
}
