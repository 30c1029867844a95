// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.easeui.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

/**
 * The chat screen. With the help desk unreachable it shows a notice above an empty message list;
 * subclasses style the list in onMessageListInit and fill the extend menu.
 */
public class ChatFragment extends Fragment {
    public static String FileProvideAuth;

    protected View cusChatMenu;
    protected String[] itemStrings;
    protected Drawable[] itemDddds = new Drawable[4];
    protected MessageList messageList;
    private EaseChatFragmentListener chatFragmentListener;

    public interface EaseChatFragmentListener {
        void onAvatarClick(String username);

        boolean onMessageBubbleClick(Message message);

        void onMessageBubbleLongClick(Message message);

        boolean onExtendMenuItemClick(int itemId, View view);

        CustomChatRowProvider onSetCustomChatRowProvider();
    }

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        this.chatFragmentListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(requireContext());
        notice.setText("客服暂不可用");
        notice.setGravity(Gravity.CENTER);
        notice.setPadding(0, 32, 0, 32);
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageList = new MessageList(requireContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        onMessageListInit();
        return root;
    }

    /** Called once the message list exists. */
    protected void onMessageListInit() {
    }

    /** Called when the extend menu's "choose doll" item is tapped. */
    protected void chooseDoll() {
    }

    /** Refreshes the list after a message was sent or saved. */
    public void onMessageSent() {
        if (messageList != null) {
            messageList.invalidateViews();
        }
    }
}
