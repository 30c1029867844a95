/*
 * Gift picker dialog for a live room, showing a five-column grid of gifts, the user's coin
 * balance, and buttons to send, recharge or close. Sending posts the selected gift with a count of
 * 1 through DollService.sendGifts. On a 200 reply it stores the new balance in App.myAccount,
 * refreshes the label, posts a GiftIq whose GiftModel is marked as sent by this user, and shows a
 * toast. The dialog stays registered on the EventBus from onCreate to onDestroy; it closes on an
 * Integer 2027 and refreshes the balance on a MsgEvent 2024.
 */
package com.talrera.module.agroa;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.agroa.AgroaGiftInfo;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.GiftIq;
import com.talrera.bean.wawajiLive.GiftModel;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AgroaLiveGiftDialog extends ExposedDialogFragment {
    @BindView(R.id.a7s)
    RecyclerView rvGift;
    @BindView(R.id.ajn)
    TextView tvLebi;

    private AgroaGiftAdapter giftAdapter;
    private List<AgroaGiftInfo> gifts;
    /**
     * Layout position of the last tapped gift. It starts at 0 to match the first gift, which
     * onViewCreated preselects.
     */
    private int selectedPosition = 0;
    private WaWaListInfo roomInfo;
    /**
     * Set while a send request is in flight, so repeated taps do not start a second one.
     */
    private boolean sending;

    private void sendSelectedGift() {
        if (sending)
            return;

        sending = true;
        final AgroaGiftInfo selectedGift = giftAdapter.getSelectItem();
        // With no gift selected, release the guard at once, since no callback will clear it.
        if (selectedGift == null) {
            sending = false;
            return;
        }

        DollService service = App.mContext.retrofit.create(DollService.class);
        String sessionId = App.myAccount.data.sessionId;
        String giftId = selectedGift.id;
        service.sendGifts(sessionId, giftId, 1, roomInfo.anchorId, roomInfo.getRoomId()).enqueue(new Tcallback<BaseEntity<Data>>() {
            @Override
            public void onCallback(BaseEntity<Data> response, int code) {
                // Any reply other than a non-null body with data and code 200 is ignored, apart
                // from clearing the guard, and no message is shown.
                if (response != null && response.data != null && response.code == 200) {
                    App.myAccount.data.amount = response.data.amount;
                    tvLebi.setText(String.format("余额：%s乐币", response.data.amount));
                    GiftIq iq = new GiftIq();
                    GiftModel gift = new GiftModel();
                    gift.isMySend = true;
                    gift.itemid = selectedGift.id;
                    gift.num = 1;
                    gift.itemName = selectedGift.name;
                    gift.itemPic = selectedGift.img;
                    gift.sendUserId = App.myAccount.data.userId;
                    gift.sendAvatar = App.myAccount.data.avatar;
                    gift.nick = App.myAccount.data.nick;
                    gift.roomId = roomInfo.getRoomId();
                    iq.gift = gift;
                    EventBus.getDefault().post(iq);
                    ToastUtil.showToast(App.mContext, "送礼成功,主播已收到您的心意!");
                }
                // Cleared on every reply, success or not, so the next tap can send again.
                sending = false;
            }
        });
    }

    /**
     * Create the dialog only through this method: room and gifts are passed in fields, and the
     * argument Bundle stays empty.
     */
    public static AgroaLiveGiftDialog newInstance(WaWaListInfo dollInfo, List<AgroaGiftInfo> gifts) {

        Bundle args = new Bundle();

        AgroaLiveGiftDialog fragment = new AgroaLiveGiftDialog();
        fragment.roomInfo = dollInfo;
        fragment.gifts = gifts;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h9);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dm, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's selected gift before the dialog goes away.
        giftAdapter.unSelectItem(giftAdapter.getSelectItem());
        // Unregister before posting, so this dialog does not handle its own 2024 event, which its
        // handler treats as a balance refresh.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(MsgEvent.obtain(2024));
        super.onDestroy();
    }

    public void onEventMainThread(Integer msgDisWhat) {
        // The Integer is unboxed for the comparison, and 2027 closes the dialog even if its state
        // is already saved.
        if (msgDisWhat == 2027) {
            this.dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.tb, R.id.anc, R.id.afw, R.id.arm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.afw:
                BuyCoinNewActivity.start(getContext());
                break;
            case R.id.anc:
                sendSelectedGift();
                break;
            case R.id.tb:
            case R.id.arm:
                this.dismissAllowingStateLoss();
                break;
        }
        // Runs after every click, including those that close the dialog, and records the click
        // under this dialog's title.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvLebi.setText(String.format("余额：%s乐币", App.myAccount.data.amount));
        giftAdapter = new AgroaGiftAdapter(getContext(), R.layout.j6, gifts);
        ((SimpleItemAnimator) rvGift.getItemAnimator()).setSupportsChangeAnimations(false);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rvGift.setLayoutManager(layoutManager);
        int spaceVertical = APPUtils.getWidth(App.mContext, 1.8f);
        int spaceRight = APPUtils.getWidth(App.mContext, 2.4f);
        rvGift.addItemDecoration(new Gdm(spaceVertical, 0, spaceRight, 0, 0));
        rvGift.setAdapter(giftAdapter);
        // With a non-empty list the first gift is preselected; with an empty list nothing is
        // selected.
        if (!gifts.isEmpty()) {
            giftAdapter.setSelectItem(0);
            giftAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(MsgEvent msgEvent) {
        // Skips the refresh while the label is not yet bound.
        if (msgEvent.what == 2024 && tvLebi != null) {
            tvLebi.setText(String.format("余额：%s乐币", App.myAccount.data.amount));
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "直播送礼弹窗";
    }

    private class AgroaGiftAdapter extends RecyclerAdapter<AgroaGiftInfo> {

        public AgroaGiftAdapter(Context mContext, int layoutId, List<AgroaGiftInfo> mData) {
            super(mContext, layoutId, mData);
        }

        @Override
        protected void convert(BaseViewHolder holder, AgroaGiftInfo giftInfo) {
            // The position is captured at bind time. notifyDataSetChanged rebinds every item, so
            // the value is refreshed after each selection change.
            final int positon = holder.getLayoutPosition();
            // The marker view and the name's selected state both follow the item's own flag.
            holder.setVisibleNotGone(R.id.abc, giftInfo.isSelected());
            TextView tvName = (TextView) holder.getView(R.id.ako);
            tvName.setText(giftInfo.name);
            holder.setImageUrlQuick(R.id.se, giftInfo.img);
            holder.setText(R.id.alt, giftInfo.price + "乐币");
            tvName.setSelected(giftInfo.isSelected());

            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with gift 0 selected, tapping gift 3 flips its flag to selected,
                    // makes it the adapter's selected item, rebinds all items and records 3.
                    // Tapping gift 3 again stops here.
                    if (selectedPosition == positon) { // 多少还是能节约一点开销嘛
                        return;
                    }
                    giftInfo.setSelected(!giftInfo.isSelected());
                    if (giftInfo.isSelected()) {
                        giftAdapter.setSelectItem(giftInfo);
                    }
                    notifyDataSetChanged();
                    selectedPosition = positon;
                }
            });
        }
    }
}
