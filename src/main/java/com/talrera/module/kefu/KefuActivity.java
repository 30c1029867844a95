/*
 * Hosts the help-desk conversation. initData runs only when APPUtils.supportKefu() allows it, and
 * otherwise closes the screen. It builds the visitor info, reads the service IM number, and adds
 * CustomChatFragment once. On a fresh add, it sends any doll record or order passed in the launch
 * bundle, then checks for a current session so that welcome and greeting text can be inserted
 * locally. sendDollRecord and sendOrderInfo read visitorInfo and serviceImNumber, so they work
 * only after initData has set them.
 */
package com.talrera.module.kefu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.helpdesk.callback.ValueCallBack;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.GreetingBean;
import com.talrera.bean.other.KefuInfo;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.bean.dolls.DollsRecordEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.T;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KefuActivity extends BaseActivity {

    @BindView(R.id.m9)
    FrameLayout frame;

    /**
     * Set in initData; chatFragment is reused from the fragment manager by tag when the activity
     * is recreated.
     */
    private CustomChatFragment chatFragment;
    private VisitorInfo visitorInfo;
    private String serviceImNumber;


    /**
     * Stores a locally built message as if the service account had sent it; nothing goes over the
     * network. Text containing "choice" is parsed as JSON, and its ext.msgtype object becomes the
     * msgtype attribute with an empty body. If parsing fails, the text is kept as the body and no
     * attribute is set.
     */
    private void insertReceivedMessage(String string) {
        com.hyphenate.chat.Message welcomeMessage = com.hyphenate.chat.Message.createReceiveMessage(com.hyphenate.chat.Message.Type.TXT);
        // Any text containing "choice" takes the JSON path; a missing ext or msgtype key throws
        // and falls back to a plain text body.
        if(!isChoiceMessage(string)){
            EMTextMessageBody eTextBody = new EMTextMessageBody(string);
            welcomeMessage.setBody(eTextBody);

        }else{
            try {
                JSONObject jsonObject = new JSONObject(string);
                jsonObject = jsonObject.getJSONObject("ext");
                jsonObject = jsonObject.getJSONObject("msgtype");
                welcomeMessage.setAttribute("msgtype", jsonObject);
                welcomeMessage.setBody(new com.hyphenate.chat.EMTextMessageBody(""));
            } catch (Exception e) {
                welcomeMessage.setBody(new EMTextMessageBody(string));
            }
        }
        // Sender, receiver, SUCCESS status and a random id make the local row appear as a
        // delivered incoming message from the service account.
        welcomeMessage.setFrom(serviceImNumber);
        welcomeMessage.setTo(App.myAccount.data.user_id);
        welcomeMessage.setMessageTime(System.currentTimeMillis());
        welcomeMessage.setStatus(com.hyphenate.chat.Message.Status.SUCCESS);
        welcomeMessage.setMsgId(UUID.randomUUID().toString());
        com.hyphenate.chat.Conversation conversation =
                com.hyphenate.chat.ChatClient.getInstance().chatManager().getConversation(serviceImNumber);
        // When no conversation exists for serviceImNumber, the message is not saved.
        if (conversation != null) {
            boolean saveMessage = true;
            List<com.hyphenate.chat.Message> messageList = conversation.getAllMessages();
            // An empty conversation keeps saveMessage true. A last message of type RobotMenuMsg
            // blocks saving. A GeneralMsg allows it only if KefuContext reports that message's
            // session closed, and other types allow it; in every case KefuContext.StaffClosed must
            // also be true.
            if (!messageList.isEmpty()) {
                com.hyphenate.chat.Message lastMsg = messageList.get(messageList.size() - 1);
                MessageHelper.ExtMsgType extMsgType = MessageHelper.getMessageExtType(lastMsg);
                saveMessage = !MessageHelper.ExtMsgType.RobotMenuMsg.equals(extMsgType);

                if (MessageHelper.ExtMsgType.GeneralMsg.equals(extMsgType)) {
                    saveMessage &= KefuContext.isServiceSessionClosed(lastMsg);
                }
            }

            if (saveMessage && KefuContext.StaffClosed){
                ChatClient.getInstance().chatManager().saveMessage(welcomeMessage);

                // The fragment's list is refreshed only while it is attached.
                if (null != chatFragment && chatFragment.isAdded()) {
                    chatFragment.onMessageSent();
                }
            }

        }
    }
    private void requestGreeting() {
        // A new Retrofit client is built on each call, with Gson converting the greeting response.
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl("http://kefu.easemob.com/v1/").addConverterFactory(GsonConverterFactory.create()).build();

        DollService dollService = retrofit.create(DollService.class);
        dollService.reqGreeting("YOUR_TENANT_ID").enqueue(new Callback<GreetingBean>() {

            @Override
            public void onResponse(Call<GreetingBean> call, Response<GreetingBean> response) {
                // Only a non-empty greeting is inserted, after its HTML markup is reduced to plain
                // text; failures and empty bodies are ignored.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getGreetingText())) {
                    String str = Html.fromHtml(response.body().getGreetingText()).toString();
                    insertReceivedMessage(str);
                    return;
                }

            }

            @Override
            public void onFailure(Call<GreetingBean> call, Throwable t) {
            }
        });
        return;
    }

    private boolean isChoiceMessage(String string){
        // Null or empty text counts as not a choice message.
        if(!TextUtils.isEmpty(string)){
            return string.contains("choice");
        }
        return false;
    }
    
    void sendDollRecord(DollsRecordEntity.PlayListBean playListBean) {
        // 如果不传，就从intent里获取
        if (playListBean == null) {
            Intent intent = getIntent();
            Bundle bundleExtra = intent.getBundleExtra("extra_bundle");
            playListBean = (DollsRecordEntity.PlayListBean) bundleExtra.getSerializable("doll");
        }

        if (playListBean == null) return;

        // 抓取记录卡片类型消息
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        OrderInfo orderInfo = ContentFactory.createOrderInfo(null);

        String icon = playListBean.getIcon();
        // A null icon becomes empty and then gets the prefix. A relative "a.png" becomes
        // App.LOADIMAGE_URL + "a.png", while a value starting with "http", which includes https,
        // is kept as is.
        if (icon == null) {
            icon = "";
        }
        if (!icon.startsWith("http")) {
            icon = App.LOADIMAGE_URL + icon;
        }
        // getStartTime is a string of seconds: "1500000000" becomes 1500000000000 ms before
        // formatting, and non-numeric text throws NumberFormatException.
        orderInfo
                .title(playListBean.getDollName())
                .orderTitle("机器编号:" + playListBean.getMachineId())
                .desc(format.format(new Date(Long.parseLong(playListBean.getStartTime()) * 1000L)))
                .imageUrl(icon);

        // The text body is empty; the order card and visitor info travel as added content.
        com.hyphenate.chat.Message dollRecordMsg = com.hyphenate.chat.Message.createTxtSendMessage("", serviceImNumber);
        dollRecordMsg.addContent(orderInfo);
        dollRecordMsg.addContent(visitorInfo);
        ChatClient.getInstance().chatManager().sendMessage(dollRecordMsg);
    }

    void sendOrderInfo(com.talrera.bean.OrderInfo.OrderlistBean orderInfo){
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String []strings = new String[]{"实物","第三方发货实物","电话卡","乐币","会员","优惠券","包邮券","畅玩券","实物"};
        // An original of 0 picks one prefix and any other value picks the second; %s is filled
        // with the goods label.
        String orderKindFormat = (orderInfo.getOriginal() == 0 ?"抓取":"兑换") + "订单(%s)";
        // goods_type is clamped to 8, so a type of 12 uses strings[8]; addr_time is in seconds and
        // multiplied by 1000.
        String orderText = "订单号：" + orderInfo.getSubmitId()+
                "\n商品类型：" + String.format(orderKindFormat,strings[Math.min(orderInfo.goods_type, 8)]) +
                "\n订单状态：" + UserDollsEntity.getStatusString(orderInfo.getStatus()) +
                "\n娃娃数量：" + orderInfo.getDollnum() +
                "\n提交时间：" + format.format(new Date(orderInfo.getAddr_time() * 1000L));

        com.hyphenate.chat.Message message = com.hyphenate.chat.Message.createTxtSendMessage(orderText, serviceImNumber);
        message.addContent(visitorInfo);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    public VisitorInfo createVisitorInfo() {
        Data data = App.myAccount.data;
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        // The account's user id goes into name, and the app name from resources goes into
        // description.
        visitorInfo.nickName(data.getNick()).name(data.getUser_id())
                .description(getString(com.talrera.wawaji.R.string.app_name)).phone(data.phone);

        KefuInfo kefuinfo = MyContext.getKefuInfo();

        // With help-desk info present, the level, the registration time (seconds times 1000,
        // formatted by T with pattern yyyy-MM-dd HH:mm) and the roi value are carried in the qq,
        // companyName and email fields.
        if(kefuinfo != null){
            visitorInfo.qq(kefuinfo.getLevel()+"");
            String format = "yyyy-MM-dd HH:mm";
            T.applyFormat(format);
            String time = T.formatDate(App.myAccount.data.register_time * 1000L);
            visitorInfo.companyName(time+"");
            visitorInfo.email(kefuinfo.getRoi()+"");
        }

        // The "vip" tag is added only when isvip is above 0.
        if(data.getIsvip()>0){

            List<String> list = new ArrayList<>();
            list.add("vip");
            visitorInfo.vip(list);
        }

        return visitorInfo;
    }

    @Override
    protected void initData() {
        setTitle("客服");
        if(APPUtils.supportKefu()){
            MyContext.inKefuConversation = true;
            Bundle bundle = getIntent().getExtras();
            visitorInfo = createVisitorInfo();
            serviceImNumber = bundle.getString("extra_service_im_number");
            // Visitor info is placed in the same bundle that becomes the fragment's arguments.
            bundle.putParcelable("extra_visitor_info", visitorInfo);
            chatFragment = (CustomChatFragment)getSupportFragmentManager().findFragmentByTag("chatFragment");

            // On recreation the existing fragment is kept, and the record or order send and the
            // greeting lookup are skipped, so they do not repeat.
            if(chatFragment ==null){

                chatFragment = new CustomChatFragment();
                //set arguments
                chatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.m9, chatFragment,"chatFragment").commit();

                // 判断有没带抓取记录进来
                Intent intent = getIntent();
                Bundle bundleExtra = intent.getBundleExtra("extra_bundle");

                DollsRecordEntity.PlayListBean playListBean = (DollsRecordEntity.PlayListBean) bundleExtra.getSerializable("doll");
                com.talrera.bean.OrderInfo.OrderlistBean order = (com.talrera.bean.OrderInfo.OrderlistBean) bundleExtra.getSerializable("order");
                // A passed doll record takes precedence, so at most one of record or order is
                // sent.
                if (playListBean != null) {
                    sendDollRecord(playListBean);
                } else if (order != null){
                    sendOrderInfo(order);
                }


                // An empty session id means no session is in progress, so the enterprise welcome
                // is inserted first when it is non-empty; requestGreeting runs on every success
                // and error branch.
                ChatClient.getInstance().chatManager().getCurrentSessionId(serviceImNumber, new ValueCallBack<String>() {
                    @Override
                    public void onSuccess(String value) {
                        if(TextUtils.isEmpty(value)){
                            ChatClient.getInstance().chatManager().getEnterpriseWelcome(new ValueCallBack<String>() {
                                @Override
                                public void onSuccess(String value) {
                                    if(!TextUtils.isEmpty(value)){
                                        String str = Html.fromHtml(value).toString();
                                        insertReceivedMessage(str);

                                    }
                                    requestGreeting();
                                }

                                @Override
                                public void onError(int error, String errorMsg) {
                                    requestGreeting();
                                }
                            });

                        }else{
                            requestGreeting();
                        }
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        requestGreeting();
                    }
                });
            }
        }else{
            finish();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only in initData when help-desk is supported, and cleared here.
        MyContext.inKefuConversation = false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bt;
    }


}
