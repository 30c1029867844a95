/*
 * A chat dialog for a live room. It has three tabs whose index is the chat type: plain messages,
 * and two paid danmu kinds priced from App.template. A ViewPager under the tabs holds a page of
 * quick-message templates for each tab, and it also stands in for the soft keyboard. The pager is
 * sized to the keyboard height, hidden while the keyboard is up and shown again when it goes down,
 * so the two swap in the same space. Typed text and tapped templates both go through sendText.
 * Plain messages go out over IMClient; danmu go to the server first and are echoed locally only
 * after it accepts them. The dialog relies on the global App.template and App.myAccount, and on
 * roomId and limitTimer, which only newInstance sets.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talrera.bean.im.Message;
import com.talrera.bean.other.MessageTemplate;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LimitTimer;
import com.talrera.util.LogUtil;
import com.talrera.util.SensitiveWordsUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.KindTitleView;
import com.talrera.view.SoftInputHelper;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ChatDialog extends ExposedDialogFragment implements SoftInputHelper.OnKeyboardListener {

    /**
     * Index order is the chat type: 0 plain, 1 priced by template.cinnabar, 2 priced by
     * template.gilding. Both background arrays are indexed the same way, and both pager and
     * navigator counts come from tabNames.length, so the three arrays must keep equal lengths.
     */
    private String[] tabNames = {"普通消息", "朱砂弹幕", "鎏金弹幕"};
    private int[] tabBackgrounds = {R.drawable.f4, R.drawable.f8, R.drawable.f6};
    private int[] tagBackgrounds = {R.drawable.f5, R.drawable.f9, R.drawable.f7};

    /**
     * Default quick templates. initViews replaces them with App.template.template when that is
     * non-null.
     */
    private String[] templates = {"给你点个赞", "小姐姐加油加油~", "前排围观", "你再不让我抓我哭给你看啊，555~", "暗中观察"};

    /**
     * inputText is the trimmed content of etChat, refreshed on every text change. chatType is the
     * selected tab index, written by the title selection listener.
     */
    private String roomId, inputText;
    private int chatType;
    /**
     * True while the keyboard is up. The touch listener sets it ahead of the keyboard callback so
     * that a second touch is not swallowed.
     */
    private boolean keyboardShown;
    private LimitTimer limitTimer;
  /**
   * Keyboard height measured from the second show event onward. It stays 0 until then, and
   * onDestroy persists it.
   */
  private int keyboardHeight = 0;
  private Handler handler = new Handler();
  /**
   * Counts keyboard show events so that the first measurement can be skipped.
   */
  private int keyboardEventCount = 0;
    @BindView(R.id.ajg)
    TextView tvKuaijie;

    @BindView(R.id.otherPlace)
    View other;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.ans)
    TextView tvState;
    @BindView(R.id.anc)
    TextView tvSend;
    @BindView(R.id.mk)
    EditText etChat;
    @BindView(R.id.asg)
    ViewPager viewpager;
    @BindView(R.id.da)
    ConstraintLayout bg;
    /**
     * Height read from MMKV, where 0 means nothing is stored. A non-zero value overrides every
     * measured height in onKeyboard and stops onDestroy from writing again.
     */
    private int savedKeyboardHeight;

    /**
     * The Bundle stays empty. roomId and limitTimer live only in fields set here, so the dialog
     * has to be created through this method.
     */
    public static ChatDialog newInstance(String roomId, LimitTimer limitTimer) {

        Bundle args = new Bundle();
        ChatDialog fragment = new ChatDialog();
        fragment.setArguments(args);
        fragment.roomId = roomId;
        fragment.limitTimer = limitTimer;
        return fragment;
    }

    /**
     * Fills tvState for the selected tab. Type 1 formats template.cinnabar and type 2 formats
     * template.gilding into R.string.dc. Type 0, or a price of 0 or less, shows the free label.
     */
    private void updatePriceText(int type) {
        String text;
        switch (type) {
            case 1:
                if (App.template.cinnabar > 0) {
                    text = getString(R.string.dc, APPUtils.subZeroAndDot("" + App.template.cinnabar));
                } else {
                    text = "免费";
                }
                break;
            case 2:
                if (App.template.gilding > 0) {
                    text = getString(R.string.dc, APPUtils.subZeroAndDot("" + App.template.gilding));
                } else {
                    text = "免费";
                }
                break;
            default:
                text = "免费";
                break;
        }
        this.tvState.setText(text);
    }

    /**
     * Chooses the text source: for the send button it is the already-trimmed inputText, for a
     * template it is tex. The checks run in order and each stops with a toast: empty text, a
     * nickname containing a sensitive word, then text containing one.
     */
    private void sendText(final String tex, boolean isInputText) {
        String text = isInputText ? inputText : tex;
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToast(getContext(), R.string.cb);
            return;
        }

        String name = App.myAccount.data.getNick();
        // A null nickname is checked as an empty string instead of being passed on.
        if (SensitiveWordsUtils.contains(name == null ? "" : name)) {
            ToastUtil.showToast(getContext(), getString(R.string.in));
            return;
        }
        if (SensitiveWordsUtils.contains(text)) {
            ToastUtil.showToast(getContext(), "聊天内容包含垃圾信息");
            return;
        }

        if (chatType == 0) {
            sendLocalMessage(isInputText, text);
        } else {
            final String finalText = text;
            // Danmu are charged on the server. A code above 0 counts as success; the returned data
            // becomes the account amount and only then is the message echoed locally. Any other
            // code does nothing here.
            App.mContext.retrofit.create(DollService.class).sendDanmu(roomId, text, chatType).enqueue(new Tcallback<BaseEntity<String>>() {
                @Override
                public void onCallback(BaseEntity<String> objectBaseEntity, int code) {
                    if (code > 0) {
                        App.myAccount.data.amount = objectBaseEntity.data;
                        // Runs before the isAdded check because it guards its own view work. The
                        // EventBus post therefore still happens if the dialog closed while the
                        // request was pending.
                        sendLocalMessage(isInputText, finalText);
                        // The dialog may be closed before the reply lands.
                        if (!isAdded()) return;

                        // Starts from the cinnabar name and price, then switches both to gilding
                        // when chatType is 2.
                        String price = APPUtils.subZeroAndDot("" + App.template.cinnabar);
                        String color = "朱砂";
                        if (chatType == 2) {
                            color = "鎏金";
                            price = APPUtils.subZeroAndDot("" + App.template.gilding);
                        }
                        ToastUtil.showToast(getContext(), getString(R.string.dd, color, price));
                    }
                }
            });
        }


    }

    /**
     * Builds the outgoing chat Message. The level carries chatType as a string, and exceptUser and
     * from come from the own user id. Only chatType 0 goes through IMClient, because danmu were
     * already sent by sendDanmu. Every type is posted on EventBus.
     */
    private void sendLocalMessage(boolean isInputText, String text) {
        // 普通消息
        Message messageLocal = new Message();
        messageLocal.from = App.myAccount.data.userId + "@mk";
        messageLocal.to = "live_route.mk";
        // An 8-character random id for each message.
        messageLocal.message_id = APPUtils.getRandomCharAndNumr(8);
        messageLocal.body = text;
        messageLocal.nick = App.myAccount.data.nick;
        messageLocal.newstype = "text";
        messageLocal.type = "groupchat";
        messageLocal.roomid = roomId;
        messageLocal.isLocal = true;
        messageLocal.level = chatType + "";
        messageLocal.exceptUser = App.myAccount.data.userId;
        if (chatType == 0) {
            IMClient.getIns().sendMessageV2(messageLocal);
        }
        EventBus.getDefault().post(messageLocal);
        // The rest touches views, which exist only while the fragment is attached.
        if (!isAdded()) return;
        if (isInputText) {
            inputText = "";
            etChat.setText("");
        }
        // Reuses the close path: hides the keyboard if it is shown, dismisses the dialog and
        // records a close click, so every send also closes the dialog.
        onViewClicked(other);
    }

    private void initViews() {
        // Everything below reads App.template fields, so without one the dialog closes before any
        // view is set up.
        if (App.template == null) {
            dismissAllowingStateLoss();
            return;
        }

        // 设置软键盘高度
        this.savedKeyboardHeight = MMKV.defaultMMKV().decodeInt("key_board_height");
        if(savedKeyboardHeight != 0){
            viewpager.getLayoutParams().height = savedKeyboardHeight;
        }
        // 设置快捷模板
        if (App.template.template != null) {
            this.templates = App.template.template;
        }
        MyChatPagerAdapter adapter = new MyChatPagerAdapter();
        viewpager.setAdapter(adapter);

        // 设置标题
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Each title's selection listener keeps chatType and the price label in step with the tab.
        // A click only moves the pager, and ViewPagerHelper.bind feeds pager scrolling back into
        // the indicator.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                KindTitleView titleView = new KindTitleView(context, R.layout.hb, index);
                titleView.getTextView().setBackgroundResource(tabBackgrounds[index]);
                titleView.getTextView().setText(tabNames[index]);
                titleView.setUseBold(true);
                titleView.setUseGrandient(false);
                titleView.setNormalColor(0xff7c7c7c);
                titleView.setSelectedColor(0xffffffff);
                if (index == 2) {
                    titleView.setUseShadow(true);
                    titleView.setShadowFactor(3, 0, 2, 0xc0e58f12);
                }
                titleView.setSelectedListener(new KindTitleView.SelectedListener() {
                    @Override
                    public void doThing(int position) {
                        chatType = position;
                        updatePriceText(position);
                    }
                });
                titleView.setOnClickListener(v -> onTabClicked(index, v));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the titles.
                return null;
            }

            private void onTabClicked(int position, View view) {
                viewpager.setCurrentItem(position);
            }
        });

        indicator.setNavigator(navigator);

        ViewPagerHelper.bind(indicator, viewpager);


        // input focus
        etChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!keyboardShown) {
                    keyboardShown = true;
                    showInput();
                    return true;
                }
                return false;
            }
        });

        // Role 0, or a positive spread, turns the input into a disabled centred hint and hides the
        // quick and send buttons. In either case only template taps can send. Otherwise the
        // keyboard opens right away.
        if (App.template.role == 0) {
            hideView(tvKuaijie, tvSend);

            etChat.setHint(getString(R.string.mb));
            etChat.setEnabled(false);
            etChat.setGravity(Gravity.CENTER);
        } else if (App.template.spread > 0) {
            hideView(tvKuaijie, tvSend);
            etChat.setHint(getString(R.string.ma, APPUtils.subZeroAndDot("" + App.template.spread)));
            etChat.setEnabled(false);
            etChat.setGravity(Gravity.CENTER);
        } else {
            showInput();
        }

    }

    /**
     * Hides the template pager before toggling the keyboard. The quick button checks for INVISIBLE
     * to tell that the keyboard mode is active.
     */
    private void showInput() {
        invisiableView(viewpager);
        APPUtils.toggleInput(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.i8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ha, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getSf_msg_title() {
        return "快捷消息弹窗";
    }

    /**
     * initViews may dismiss and return early, but the SoftInputHelper is still created afterwards.
     * That keeps softInputHelper non-null for onDestroy whenever a view existed.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        softInputHelper = new SoftInputHelper(getActivity());
        softInputHelper.setKeyboardListener(this);
    }


    /**
     * Bound to TEXT_CHANGED. The binding casts the CharSequence to Editable before calling this.
     */
    @OnTextChanged(value = R.id.mk, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        this.inputText = s.toString().trim();
    }


    /**
     * One page per tab. Inflated pages are cached by position and reused, and each instantiate
     * re-attaches a fresh tag adapter and click listener to the cached page.
     */
    private class MyChatPagerAdapter extends PagerAdapter {

        //加入数组的view
        private SparseArray<View> viewCache = new SparseArray<>();


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // destroyItem only removes the view from the container and leaves it in the cache, so
            // a returning page is re-added as the same view.
            View view = viewCache.get(position);
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.h_, container, false);
                viewCache.put(position, view);
            }
            final TagFlowLayout flowLayout = view.findViewById(R.id.abo);
            // Uses templates as they are at this moment; a page built earlier keeps the array it
            // was given.
            flowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(templates)) {
                @Override
                public View getView(FlowLayout parent, int i, String s) {

                    TextView tv = (TextView) getLayoutInflater().inflate(R.layout.p4, flowLayout, false);
                    // The outer position here is the page, that is the chat type: page 0 gets grey
                    // text, page 2 a shadow, and pages above 0 bold text.
                    tv.setBackgroundResource(tagBackgrounds[position]);
                    if (position == 0) {
                        tv.setTextColor(0xff7c7c7c);
                    }
                    if (position == 2) {
                        tv.setShadowLayer(3,0,2,0xc0e58f12);
                    }

                    if (position > 0) {
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    tv.setText(s);
                    return tv;
                }
            });
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // limitSpot gates template sends only; when it refuses, nothing is sent and a
                    // toast is shown.
                    if (limitTimer.limitSpot()) {
                        String s = (String) flowLayout.getAdapter().getItem(position);
                        sendText(s, false);
                    } else {
                        ToastUtil.showToast(getContext(), "每隔2秒才能发送一条消息!");
                    }

                    return false;
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
  /**
   * Created in onViewCreated, so it is still null if the view was never built.
   */
  private SoftInputHelper softInputHelper;
    @Override
    public void onDestroy() {
      // The height is persisted only if none was saved before. If no second keyboard event
      // arrived, keyboardHeight is still 0 and a 0 is written, so the next open measures again.
      // Both need the view, which a dialog the system rebuilds and removes at once never made.
      if (softInputHelper != null) {
        softInputHelper.clear();
        if(savedKeyboardHeight == 0){
          MMKV.defaultMMKV().encode("key_board_height",keyboardHeight);
        }
      }
        // Posted on every destroy so that subscribers pick up the account, including any amount
        // changed by danmu payments.
        EventBus.getDefault().post(App.myAccount);
        super.onDestroy();
    }

  @Override
  public void onKeyboard(boolean show, int height) {
    if(show) {
      LogUtil.d("键盘高度:-----" + height);
      keyboardEventCount++;
      // A stored height always wins. Otherwise only events from the second one on are recorded.
      // For example, with nothing stored, a first event of 800 resizes the pager but leaves
      // keyboardHeight at 0; a second event of 820 records 820 for onDestroy to save.
      if(savedKeyboardHeight != 0){
        height = savedKeyboardHeight;
      }else if(keyboardEventCount >= 2){
        // 从第二次弹出起记录键盘高度
        this.keyboardHeight = height;
      }
      // The layout is requested only when the height changes, so repeated keyboard events of the
      // same size trigger no relayout.
      if(viewpager.getLayoutParams().height != height){
        viewpager.getLayoutParams().height = height;
        viewpager.setLayoutParams(viewpager.getLayoutParams());
      }
      keyboardShown = true;
      tvKuaijie.setText("快捷");
      etChat.requestFocus();
    }else{
      keyboardShown = false;
      etChat.clearFocus();
      tvKuaijie.setText("");
      // On hide, the pager is shown again after a 100 ms delay on the main-thread Handler rather
      // than in the same callback.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          showView(viewpager);
        }
      },100);
    }
    // The quick button's activated state follows keyboardShown for both branches.
    tvKuaijie.setActivated(keyboardShown);
  }

  /**
   * Handles three views. The quick button switches between keyboard and panel: if the pager is
   * invisible, toggling input closes the keyboard and onKeyboard later reveals the pager;
   * otherwise showInput hides the pager and opens the keyboard. Each branch sets the label that
   * the final hitPointClick records.
   */
  @OnClick({R.id.otherPlace,R.id.anc,R.id.ajg})
    public void onViewClicked(View view) {
        String value = "";
        switch (view.getId()) {
            case R.id.ajg: {
                // 快捷
                if(viewpager.getVisibility() == View.INVISIBLE){
                  APPUtils.toggleInput(getActivity());
                }else{
                  showInput();
                }
                value = "快捷";
            }break;

            case R.id.otherPlace: {
                // 关闭
                if (keyboardShown) {
                    APPUtils.toggleInput(getActivity());
                }
                dismissAllowingStateLoss();
                value = "close";
            }break;
            case R.id.anc: {
                // 发送
                sendText(null, true);
                value = "发送";
            }break;
        }
        APPUtils.hitPointClick(this,getSf_msg_title(),"",value);
    }
}
