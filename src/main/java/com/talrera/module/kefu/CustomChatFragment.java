/*
 * Customizes the help-desk chat screen on top of ChatFragment. It swaps in a four-item extend menu
 * whose doll entry opens DollsRecordActivity for a result, and hands the picked record to
 * KefuActivity.sendDollRecord. It styles bubbles and list buttons from the Kefu styleable and maps
 * order and evaluation text messages to their own row types and row views. It also slides the
 * fragment's root view up and down with the soft keyboard.
 */
package com.talrera.module.kefu;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowEvaluation;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.view.SoftInputHelper;
import com.talrera.wawaji.R;

public class CustomChatFragment extends ChatFragment implements ChatFragment.EaseChatFragmentListener{

    /**
     * Row-type ids returned by the provider below, one per direction so sent and received rows are
     * kept apart; all four stay below the count of 11 that the provider reports.
     */
    public static final int MESSAGE_TYPE_SENT_ORDER = 3;
    public static final int MESSAGE_TYPE_RECV_ORDER = 4;
    public static final int MESSAGE_TYPE_SENT_EVAL = 5;
    public static final int MESSAGE_TYPE_RECV_EVAL = 6;


    @Override
    protected void chooseDoll() {
        // The super call runs first; the reply comes back in onActivityResult under ReqDollRecord,
        // with "from" set to 2 and the current user's id passed along.
        super.chooseDoll();
        Intent intent = new Intent(getContext(), DollsRecordActivity.class);
        intent.putExtra("userid", App.myAccount.data.user_id);
        intent.putExtra("from", 2);
        startActivityForResult(intent, MyConstants.ReqDollRecord);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to ReqDollRecord is handled; a cancelled pick does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case MyConstants.ReqDollRecord: {
                    DollsRecordEntity.PlayListBean playListBean = (DollsRecordEntity.PlayListBean) data.getSerializableExtra("doll");
                    // The record is dropped when the host is not a KefuActivity; a null record
                    // makes sendDollRecord fall back to the activity's launch bundle.
                    if (getActivity() instanceof KefuActivity) {
                        ((KefuActivity) getActivity()).sendDollRecord(playListBean);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        cusChatMenu = new CusChatMenu(getContext());

        // Labels pair with drawablesId by index, so both arrays must keep the same order.
        itemStrings = new String[]{"抓取记录", "本地图片", "拍照", "本地视频"};

        // Set on ChatFragment's static field, so the value applies to every ChatFragment in the
        // process, not just this one.
        ChatFragment.FileProvideAuth = "com.talrera.wawaji.fileprovider";

        // Attributes are read by index from the Kefu styleable through style fp, and all reads
        // must come before recycle.
        TypedArray a = getContext().obtainStyledAttributes(R.style.fp, com.talrera.voicebroadcast.R.styleable.Kefu);

        Drawable doll = a.getDrawable(8);
        Drawable photo = a.getDrawable(1);
        Drawable camera = a.getDrawable(0);
        Drawable ivVideo =  a.getDrawable(13);
        a.recycle();

        Drawable[] drawablesId = new Drawable[]{doll, photo, camera, ivVideo};

        // Copies only as many entries as both arrays hold: with itemDddds of length 4, all four
        // are copied; if it were longer, its extra entries would keep their old values.
        System.arraycopy(drawablesId, 0, itemDddds, 0, Math.min(itemDddds.length, drawablesId.length));

        // Registers this fragment so the listener callbacks below receive avatar, bubble and menu
        // events.
        setChatFragmentListener(this);
    }

    @Override
    protected void onMessageListInit() {
        super.onMessageListInit();

        // 自定义属性
        TypedArray a = getContext().obtainStyledAttributes(R.style.fp, com.talrera.voicebroadcast.R.styleable.Kefu);
        messageList.setCustomAttribute(a);
        Drawable otherBg = a.getDrawable(9);
        Drawable myBg = a.getDrawable(10);
        // Falls back to 0 when the attribute is not set.
        int listBtnTextColor = a.getColor(5, 0);
        Drawable listBtnDrawable = a.getDrawable(4);
        ColorStateList listTextColor = a.getColorStateList(6);
        a.recycle();

        messageList.setMyBubbleBg(myBg);
        messageList.setOtherBuddleBg(otherBg);
        messageList.setListButtonStyle(listBtnTextColor, listBtnDrawable);
        messageList.setListMenuTextColor(listTextColor);
        messageList.setShowUserNick(true);
    }

    @Override
    public CustomChatRowProvider onSetCustomChatRowProvider() {
        return new DemoCustomChatRowProvider();
    }


    private final class DemoCustomChatRowProvider implements CustomChatRowProvider {

        @Override
        public int getCustomChatRowTypeCount() {
            // Reports 11 custom types, though only ids 3 to 6 are ever returned.
            return 11;
        }

        @Override
        public int getCustomChatRowType(Message message) {
            // Only TXT messages whose ext type is OrderMsg or EvaluationMsg get a custom id, split
            // by direction; every other message gets -1.
            if (message.getType() == Message.Type.TXT) {
                MessageHelper.ExtMsgType extMsgType = MessageHelper.getMessageExtType(message);
                switch (extMsgType) {
                    case OrderMsg:
                        return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_ORDER : MESSAGE_TYPE_SENT_ORDER;
                    case EvaluationMsg:
                        return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EVAL : MESSAGE_TYPE_SENT_EVAL;
                }
            }
            return -1;
        }

        @Override
        public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {
            // Must match getCustomChatRowType case for case: the same two ext types produce a row,
            // and null is returned otherwise; evaluation rows are given EvaluateActivity as their
            // target.
            if (message.getType() == Message.Type.TXT) {
                MessageHelper.ExtMsgType extMsgType = MessageHelper.getMessageExtType(message);
                switch (extMsgType) {
                    case OrderMsg:
                        return new ChatRowOrder(getActivity(), message, position, adapter);
                    case EvaluationMsg:
                        return new ChatRowEvaluation(getActivity(), message, position, adapter, EvaluateActivity.class);
                }
            }
            return null;
        }
    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(Message message) {

        return false;
    }

    @Override
    public void onMessageBubbleLongClick(Message message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {

        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On each keyboard change, the fragment's root view is animated along Y.
        new SoftInputHelper(this.getActivity()).setKeyboardListener(new SoftInputHelper.OnKeyboardListener() {
            @Override
            public void onKeyboard(boolean isActive, int keyboardHeight) {
                View view = getView();
                // The view can be gone if the callback fires after the fragment's view is
                // destroyed.
                if (view == null) {
                    return;
                }
                ObjectAnimator animator;
                if (isActive) {
                    // Shows by moving from 0 to -keyboardHeight over 200 ms, so a 600-pixel
                    // keyboard leaves the view at Y = -600; hiding returns from the current Y to 0
                    // over 150 ms.
                    animator = ObjectAnimator.ofFloat(view, View.Y, 0, -keyboardHeight);
                    animator.setDuration(200);
                } else {
                    animator = ObjectAnimator.ofFloat(view, View.Y, view.getY(), 0);
                    animator.setDuration(150);
                }
                animator.start();
            }
        });
    }

}
