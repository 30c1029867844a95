/*
 * New-user gift dialog that shows a coin amount and, if one is given, a picture from the package.
 * The package is held only in a field set by newInstance. Tapping the picture records an event and
 * sends a clearRegAward request whose result is ignored. It then opens the live room for the
 * package's room and doll, or just dismisses when either ID is empty.
 */
package com.talrera.module.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.bean.im.RegisterPackage;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ComposeTextView;
import com.talrera.wawaji.R;

import org.json.JSONObject;

public class UserRegisterGiftDialog extends ExposedDialogFragment {

    public static UserRegisterGiftDialog newInstance(RegisterPackage registerPackage) {

        Bundle args = new Bundle();

        UserRegisterGiftDialog fragment = new UserRegisterGiftDialog();
        fragment.setArguments(args);
        // Not saved in the arguments, so the package is available only on an instance created by
        // newInstance.
        fragment.registerPackage = registerPackage;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(STYLE_NO_TITLE, R.style.gs);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getSf_msg_title() {
        return "新人大礼包";
    }
    @BindView(R.id.cz) ImageView base;
    @BindView(R.id.ag2) ComposeTextView tvCoin;
    private RegisterPackage registerPackage;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recorded each time the view is created, before any tap.
        APPUtils.reportEvent("home_register");
        if (!TextUtils.isEmpty(registerPackage.coinPic)){
            ImageUtil.loadImg(base , registerPackage.coinPic);
        }
        tvCoin.setLeftText(String.valueOf(registerPackage.coin));
        // The picture itself acts as the claim button.
        base.setOnClickListener(this::onRegisterButtonClick);
    }

    private void onRegisterButtonClick(View view) {
        APPUtils.reportEvent("home_register_button");
        // Sent before the branch below, so the award is cleared whether or not a room opens.
        // acceptNullData(true) lets a reply with no data reach the empty callback.
        App.mContext.retrofit.create(DollService.class).clearRegAward().enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int code) {

            }
        }.acceptNullData(true));
        //点击领取：有房间信息则进入房间，否则直接关闭
        if (TextUtils.isEmpty(registerPackage.roomId) || TextUtils.isEmpty(registerPackage.dollId)){
            LogUtil.dx("注册奖励弹出：没有对应的roomid,dollid,直接关闭，不跳转");
            dismissAllowingStateLoss();
            return;
        }
        WaWaListInfo waWaListInfo = new WaWaListInfo();
        waWaListInfo.setRoomId(registerPackage.roomId);
        // dollId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        waWaListInfo.setDollId(Integer.parseInt(registerPackage.dollId));
        // The two literals differ, so the condition is always true and fromType is always 1.
        if (!TextUtils.equals("wawaji" ,"honor")){
            waWaListInfo.fromType = 1;
        }
        // Started before dismissing so getActivity() is still attached.
        WaWaLiveRoomActivity.start(getActivity(),waWaListInfo);
        dismissAllowingStateLoss();
    }
}
