package com.talrera.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.dolls.HomeDollFragment;
import com.talrera.module.myinfo.MyInfoFragmentNew;
import com.talrera.view.FragmentTabHost;
import com.talrera.view.WelfareView;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

/**
 * Home screen: a tab host over contentPanel with home, dolls, shop, discover and me. Extra "pos"
 * picks the tab; extra "url" (a push link) goes to MainFragment as sticky event 2011, which routes
 * it once the session is set up. The other extras reach MainFragment as its arguments.
 */
public class HomeActivity extends BaseActivity2 {

    public static final int TAB_HOME = 0;
    public static final int TAB_DOLL = 1;
    public static final int TAB_SHOP = 2;
    public static final int TAB_FIND = 3;
    public static final int TAB_ME = 4;

    private static final String[] TAB_TAGS = {"home", "doll", "shop", "find", "me"};
    private static final String[] TAB_TITLES = {"首页", "娃娃", "商城", "发现", "我的"};

    FrameLayout contentPanel;
    FragmentTabHost tabhost;
    ImageView ivXinshou;
    WelfareView welfareview;
    ConstraintLayout rl_root;
    ConstraintLayout consDailyRechargeFloat;
    TextView tv_bi;
    ImageView ivBg;
    TextView tvNotRechargeTime;

    /**
     * Bit 1: new activities, bit 2: unclaimed task rewards. Both light the dot on the me tab.
     */
    private int unread;
    /**
     * Customer-service messages waiting; lights the same dot.
     */
    private boolean controllableDot;
    /**
     * Set once the welfare offer ended or was bought, so tab switches no longer show it.
     */
    private boolean welfareGone = true;
    private ThemeResNames themeResNames;
    private View meDot;

    public static void start(Context context, int pos) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("pos", pos);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goHome(Context context) {
        start(context, TAB_HOME);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        tabhost.setup(this, getSupportFragmentManager(), R.id.contentPanel);
        addTab(TAB_HOME, MainFragment.class, args);
        addTab(TAB_DOLL, HomeDollFragment.class, new Bundle());
        Bundle shopArgs = new Bundle();
        shopArgs.putString("url", AppConfig.Shop_H5);
        addTab(TAB_SHOP, WebViewFragment.class, shopArgs);
        addTab(TAB_FIND, FindFragment.class, new Bundle());
        addTab(TAB_ME, MyInfoFragmentNew.class, new Bundle());
        tabhost.setOnTabChangedListener(tabId -> onTabChanged());

        welfareview.setVisibility(View.GONE);
        welfareview.setOnFinishListener(() -> welfareGone = true);
        ivXinshou.setVisibility(View.GONE);
        ivXinshou.setOnClickListener(v -> {
            ivXinshou.setVisibility(View.GONE);
            WebViewActivity.toWebView(this, AppConfig.NEW_HAND_AWARD_URL);
        });
        consDailyRechargeFloat.setVisibility(View.GONE);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        setTab(intent.getIntExtra("pos", TAB_HOME));
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            EventBus.getDefault().postSticky(MsgEvent.obtain(MyConstants.EVENT_PUSH_JUMP, url));
        }
    }

    private void addTab(int pos, Class<? extends Fragment> clazz, Bundle args) {
        FrameLayout indicator = new FrameLayout(this);
        TextView title = new TextView(this);
        title.setText(TAB_TITLES[pos]);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(new android.content.res.ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#FF5A5F"), Color.parseColor("#666666")}));
        int pad = App.dip2px(6);
        title.setPadding(0, pad, 0, pad);
        Drawable icon = themeIcon(pos);
        if (icon != null) {
            title.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        indicator.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        if (pos == TAB_ME) {
            meDot = new View(this);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            meDot.setBackground(dot);
            int size = App.dip2px(8);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
            lp.setMargins(0, pad, App.dip2px(16), 0);
            indicator.addView(meDot, lp);
            meDot.setVisibility(View.GONE);
        }
        tabhost.addTab(tabhost.newTabSpec(TAB_TAGS[pos]).setIndicator(indicator), clazz, args);
    }

    /**
     * With a theme applied, the home, dolls and me tabs take their icons from the theme files.
     */
    private Drawable themeIcon(int pos) {
        if (!isThemeApplied()) return null;
        ThemeResNames names = getThemeResNames();
        String nor, sel;
        if (pos == TAB_HOME) {
            nor = names.getHomeNor();
            sel = names.getHomeSel();
        } else if (pos == TAB_DOLL) {
            nor = names.getDollNor();
            sel = names.getDollSel();
        } else if (pos == TAB_ME) {
            nor = names.getPersonNor();
            sel = names.getPersonSel();
        } else {
            return null;
        }
        Drawable normal = Drawable.createFromPath(nor);
        Drawable selected = Drawable.createFromPath(sel);
        if (normal == null || selected == null) return null;
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_selected}, selected);
        states.addState(new int[]{}, normal);
        return states;
    }

    private void onTabChanged() {
        int tab = tabhost.getCurrentTab();
        // The shop page shows the tab bar again; it hides it itself on inner pages.
        handleTabShow(true);
        boolean welfareTab = tab == TAB_HOME || tab == TAB_ME;
        if (!welfareTab) {
            welfareview.setVisibility(View.GONE);
        } else if (!welfareGone && welfareview.getInfo() != null) {
            welfareview.setVisibility(View.VISIBLE);
        }
    }

    public void setTab(int pos) {
        if (pos < 0 || pos >= TAB_TAGS.length) pos = TAB_HOME;
        tabhost.setCurrentTab(pos);
    }

    public void handleTabShow(boolean show) {
        tabhost.getTabWidget().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public ThemeResNames getThemeResNames() {
        if (themeResNames == null) {
            themeResNames = new ThemeResNames("theme1");
        }
        return themeResNames;
    }

    public void setWelfareViewVisibility(int visibility) {
        welfareview.setVisibility(visibility);
    }

    public void setWelfareViewData(HomeTimeOutIconEntity entity) {
        welfareview.setData(entity, this).beginDownTime();
    }

    public void setWelfareGone(boolean gone) {
        welfareGone = gone;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * Flips one unread bit: callers set it when the server reports news and clear it when the user
     * opened it (or when it disagrees with the server).
     */
    public void updateDot(int flag) {
        unread ^= flag;
        refreshMeDot();
    }

    public void showControllableDot(boolean show) {
        controllableDot = show;
        refreshMeDot();
    }

    private void refreshMeDot() {
        if (meDot != null) {
            meDot.setVisibility(unread != 0 || controllableDot ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs when the home categories arrive: the new-player badge, once shown, drops in.
     */
    public void runDropAniamtion() {
        if (ivXinshou.getVisibility() != View.VISIBLE) return;
        ivXinshou.setTranslationY(-App.dip2px(200));
        ivXinshou.animate().translationY(0).setInterpolator(new BounceInterpolator()).setDuration(800).start();
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentByTag(tabhost.getCurrentTabTag());
        if (current instanceof WebViewFragment && tabhost.getTabWidget().getVisibility() != View.VISIBLE) {
            ((WebViewFragment) current).back();
            return;
        }
        super.onBackPressed();
    }
}
