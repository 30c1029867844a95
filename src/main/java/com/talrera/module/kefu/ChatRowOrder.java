package com.talrera.module.kefu;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.talrera.util.image.ImageUtil;

import org.json.JSONObject;

/**
 * Chat row for an order card (msgtype.order): the game-record card KefuActivity sends, with the
 * doll picture, title, record title and description.
 */
public class ChatRowOrder extends ChatRow {

    public ChatRowOrder(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        setOrientation(HORIZONTAL);
        JSONObject msgtype = MessageHelper.getContainerObject(message, "msgtype");
        JSONObject order = msgtype == null ? null : msgtype.optJSONObject("order");
        if (order == null) return;

        ImageView image = new ImageView(context);
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size));
        String imageUrl = order.optString("img_url");
        if (!imageUrl.isEmpty()) {
            ImageUtil.loadImg(image, imageUrl);
        }

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        for (String key : new String[]{"title", "order_title", "desc"}) {
            TextView text = new TextView(context);
            text.setText(order.optString(key));
            texts.addView(text);
        }
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
