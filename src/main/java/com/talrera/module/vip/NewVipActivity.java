/*
 * Shows the VIP purchase screen, with one ViewPager page for each VIP tier returned by the server.
 * loadVipInfo fetches the tiers, builds one pre-inflated page view per tier and moves the pager to
 * a starting page. onPageSelected then sorts the chosen tier's powers into four lists shown by
 * grid adapters, and fills in the price and period text. It also copies the tier's level, price,
 * product and vip ids into fields that buyVip and openVipExplain read later. Buying sets fields on
 * a shared PayReqV2, either directly or through a payment-choice dialog, and calls
 * ComposeManager.payV2; a successful payment reloads the tiers.
 */
package com.talrera.module.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.LljVipTypeVo;
import com.talrera.bean.other.NewVipInfo;
import com.talrera.bean.other.VipPowerCouponVo;
import com.talrera.bean.other.VipPowerVo;
import com.talrera.bean.pay.QueryOrderInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.CompatDialogK;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.vip.adapter.VipAdapter;
import com.talrera.module.vip.adapter.VipFreightAdapter;
import com.talrera.module.vip.adapter.VipPlayAdapter;
import com.talrera.module.vip.adapter.VipRechargeAdapter;
import com.talrera.module.vip.dilaog.VipPayDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CRNavigator;
import com.talrera.view.SmScrollView;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 开通VIP页面
 */
public class NewVipActivity extends BaseActivity2 implements BaseQuickAdapter.OnItemClickListener,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.asa)
    View viewTip;
    @BindView(R.id.amh)
    TextView tvRecharge;
    @BindView(R.id.aic)
    TextView tvFreight;
    @BindView(R.id.alm)
    TextView tvPlay;
    @BindView(R.id.anq)
    TextView tvSpecialService;
    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.ams)
    TextView tvRmb;
    @BindView(R.id.ag8)
    TextView tvContent;
    @BindView(R.id.uf)
    ImageView ivPrivilege;
    @BindView(R.id.hm)
    ConstraintLayout clContent;
    @BindView(R.id.id)
    ConstraintLayout clRecharge;
    @BindView(R.id.hv)
    ConstraintLayout clFreight;
    @BindView(R.id.ia)
    ConstraintLayout clPlay;
    @BindView(R.id.ip)
    ConstraintLayout clSpecialService;
    @BindView(R.id.ask)
    ViewPager vp;
    @BindView(R.id.a84)
    RecyclerView rvRecharge;
    @BindView(R.id.a7r)
    RecyclerView rvFreight;
    @BindView(R.id.a80)
    RecyclerView rvPlay;
    @BindView(R.id.a87)
    RecyclerView rvSpecialService;
    @BindView(R.id.a6h)
    RelativeLayout rlPayVip;
    @BindView(R.id.adc)
    Toolbar toolbar;
    @BindView(R.id.s8)
    ImageView ivExplain;
    @BindView(R.id.al4)
    TextView tvOldPrice;
    @BindView(R.id.a8p)
    SmScrollView scrollview;
    @BindView(R.id.a9c)
    ShadowLayout shadowLayout1;
    @BindView(R.id.aga)
    TextView tvContentTitle;
    @BindView(R.id.ag_)
    TextView tvContentDesc;
    @BindView(R.id.qk)
    ImageView ivAvartPendant;
    @BindView(R.id.a7f)
    CircleImageView rvAvart;

    @BindView(R.id.iy)
    ConstraintLayout cl_vip_pay;

    /**
     * Each adapter wraps one of the lists below; onPageSelected refills those lists and hands them
     * back through setNewData.
     */
    private VipAdapter vipAdapter;
    private VipRechargeAdapter rechargeAdapter;
    private VipFreightAdapter freightAdapter;
    private VipPlayAdapter playAdapter;
    /**
     * These four lists are cleared and refilled on every page selection; the adapters are built in
     * initData over these same list instances.
     */
    private List<VipPowerVo> powerList = new ArrayList<>(); // 会员专属特权
    private List<VipPowerCouponVo> rechargeCoupons = new ArrayList<>(); // 充值相关会员特权
    private List<VipPowerCouponVo> playCoupons = new ArrayList<>(); // 游戏相关会员特权
    private List<VipPowerCouponVo> freightCoupons = new ArrayList<>(); // 包邮会员特权
    /**
     * Stays null until the first onPageSelected, and buyVip does nothing while it is null.
     */
    private LljVipTypeVo selectedVipType; // 当前选择的是那个VIP
    private VipPowerVo pendantPower;// 会员头像挂件信息
    /**
     * Created once in initData; buyVip overwrites productType, productId and, on each path,
     * payType before pay() sends it.
     */
    private PayReqV2 payReq;                            // 支付的请求参数
    /**
     * Holds one inflated page per entry in vipTypes, at the same index; VipPagerAdapter takes its
     * page count from this list.
     */
    private List<View> pageViews = new ArrayList<>();
    private List<LljVipTypeVo> vipTypes = new ArrayList<>();
    /**
     * The fields from here down are copied from the selected tier in onPageSelected and later read
     * by the pay dialog and the explain URL.
     */
    private int currentPosition;
    private int level;
    private String productId; // 当前ViewPager显示vip的productId， 购买VIP时当做productId传出
    private String originalPrice;//原价
    private String price;
    private String vipId;
    private VipPagerAdapter pagerAdapter;
    /**
     * Holds a duration in seconds; onPageSelected divides it by 86400 to get the number of days
     * shown next to the price.
     */
    private long expireTime;
    private int discount;
    /**
     * Used only to delay hiding the loading indicator after a payment result arrives.
     */
    Handler handler = new Handler();

    public static void start(Context c) {
        c.startActivity(new Intent(c, NewVipActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.au;
    }


    /**
     * The adapters and the pager adapter are created before loadVipInfo runs, because its
     * asynchronous callback uses pagerAdapter and, through onPageSelected, the grid adapters.
     */
    @Override
    protected void initData() {
        // 支付相关
        payReq = new PayReqV2(null, "1", 0);
        // Two columns with vertical scrolling turned off, so the grid never scrolls on its own
        // inside the outer scroll view.
        GridLayoutManager specialGridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //RecyclerView不支持纵向滚动
                return false;
            }
        };
        rvSpecialService.setLayoutManager(specialGridLayoutManager);
        vipAdapter = new VipAdapter(this, R.layout.kl, powerList);
        rvSpecialService.setAdapter(vipAdapter);

        rvRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        rechargeAdapter = new VipRechargeAdapter(this, R.layout.kk, rechargeCoupons);
        rvRecharge.setAdapter(rechargeAdapter);

        rvPlay.setLayoutManager(new GridLayoutManager(this, 3));
        playAdapter = new VipPlayAdapter(this, R.layout.kj, playCoupons);
        rvPlay.setAdapter(playAdapter);

        rvFreight.setLayoutManager(new GridLayoutManager(this, 2));
        freightAdapter = new VipFreightAdapter(this, R.layout.ki, freightCoupons);
        rvFreight.setAdapter(freightAdapter);

        initViewPager();
        loadVipInfo();
        initListeners();
    }

    /**
     * app支付成功回调
     */
    public void onEventMainThread(QueryOrderInfo queryOrderInfo) {
        // Writes the new expiry onto every tier whose level matches the level reported in the
        // order result.
        for (LljVipTypeVo vipType : vipTypes) {
            if (vipType.getLevel() == queryOrderInfo.nowLevel) {
                vipType.setUserVipExpireTime(queryOrderInfo.expiryTime);
            }
        }
        // The page index is captured now, so the posted runnables below return to the page the
        // user was viewing.
        final int i = currentPosition;

        showLoadingProgress();

        // Because getItemPosition returns POSITION_NONE, this rebuilds every page, and the buy
        // text picks up the updated expiry.
        pagerAdapter.notifyDataSetChanged();

        // Moving to page 0 and then back to i in separate posts changes the page twice, so
        // onPageSelected runs again for page i; the loading indicator is hidden one second later.
        // On page 0 it is hidden at once.
        if (i != 0) {
            vp.post(new Runnable() {
                @Override
                public void run() {
                    vp.setCurrentItem(0);
                    vp.post(new Runnable() {
                        @Override
                        public void run() {
                            vp.setCurrentItem(i);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingProgress();
                                }
                            }, 1000);
                        }
                    });
                }
            });
        } else {
            dismissLoadingProgress();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Only the count matters here: it follows pagerAdapter, so the indicator shows one item per
     * VIP page.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return pagerAdapter.getCount();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            return null;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };

    /**
     * Called when the pager changes page and called directly from loadVipInfo. It assumes position
     * is a valid index into vipTypes, which stays aligned with pageViews.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        selectedVipType = vipTypes.get(position);
        level = selectedVipType.getLevel();
        productId = selectedVipType.getProductId();
        vipId = selectedVipType.getVipId();

        // The lists are cleared first so entries from the previously shown tier do not stay on
        // screen.
        rechargeCoupons.clear();
        playCoupons.clear();
        freightCoupons.clear();
        powerList.clear();
        pendantPower = null;
        // 按优惠类型分类
        for (VipPowerVo powerVo : selectedVipType.getPowers()) {
            // Power type 3 is the avatar pendant; if several are present, the last one wins. Type
            // 1 holds coupons split by their type string. Every other type goes into the privilege
            // grid.
            if (powerVo.getPowerType() == 3) { // 会员头像挂件
                pendantPower = powerVo;
            } else if (powerVo.getPowerType() == 1) { // 会员有优享
                List<VipPowerCouponVo> coupons = powerVo.getCoupons();
                for (VipPowerCouponVo coupon : coupons) {
                    // Coupons whose type is not "charge", "revive" or "express" are left out of
                    // every list.
                    if ("charge".equals(coupon.getType())) {
                        rechargeCoupons.add(coupon);
                    } else if ("revive".equals(coupon.getType())) {
                        playCoupons.add(coupon);
                    } else if ("express".equals(coupon.getType())) {
                        freightCoupons.add(coupon);
                    }
                }
            } else { // 会员特权
                powerList.add(powerVo);
            }

        }
        // For any level other than 1 or 2, the heading keeps whatever text it had before.
        if (selectedVipType.getLevel() == 1) {
            tvContent.setText("会员福利");
        } else if (selectedVipType.getLevel() == 2) {
            tvContent.setText("超级会员福利");
        }
        if (pendantPower != null) {
            showView(shadowLayout1);
            ImageUtil.loadImg(ivAvartPendant, pendantPower.getPendantIcon());
            // The pendant preview puts the current user's avatar under the tier's pendant icon.
            ImageUtil.loadImg(rvAvart, App.myAccount.data.getAvatar());
            tvContentTitle.setText(pendantPower.getName());
            tvContentDesc.setText(pendantPower.getSubName());
        } else {
            hideView(shadowLayout1);
        }
        // Each section is shown only when its list has at least one entry, and hidden otherwise.
        if (rechargeCoupons != null && rechargeCoupons.size() > 0) {
            showView(clRecharge);
            rechargeAdapter.setNewData(rechargeCoupons);
        } else {
            hideView(clRecharge);
        }
        if (playCoupons != null && playCoupons.size() > 0) {
            showView(clPlay);
            playAdapter.setNewData(playCoupons);
        } else {
            hideView(clPlay);
        }
        if (freightCoupons != null && freightCoupons.size() > 0) {
            showView(clFreight);
            freightAdapter.setNewData(freightCoupons);
        } else {
            hideView(clFreight);
        }
        if (powerList != null && powerList.size() > 0) {
            showView(clSpecialService);
            vipAdapter.setNewData(powerList);
        } else {
            hideView(clSpecialService);
        }
        discount = selectedVipType.getDiscount();
        // A discount value of 1 shows the privilege badge; any other value hides it.
        if (discount == 1) {
            ivPrivilege.setVisibility(View.VISIBLE);
        } else {
            ivPrivilege.setVisibility(View.GONE);
        }
        expireTime = selectedVipType.getExpireTime().intValue();
        price = APPUtils.subZeroAndDot("" + selectedVipType.getNow_price());
        originalPrice = APPUtils.subZeroAndDot("" + selectedVipType.getOriginal_price());
        //如果原价为空，原价隐藏
        if (TextUtils.isEmpty(originalPrice)) {
            tvOldPrice.setVisibility(View.GONE);
        } else {
            tvOldPrice.setVisibility(View.VISIBLE);
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
        }
        String month = "";
        // Example: 604800 seconds gives 7 days and "7天"; 2592000 gives 30 days and "1个月"; 45 days
        // gives "1个月", because the division is integer.
        int days = (int) (expireTime / (24 * 60 * 60));
        if (days < 30) {
            month = days + "天";
        } else {
            month = days / 30 + "个月";
        }


        // Both texts take the same period string, so the current price and the old price are
        // quoted for the same duration.
        tvRmb.setText(getString(R.string.jc, price, month));
        tvOldPrice.setText(getString(R.string.iu, originalPrice, month));

    }

    /**
     * Posted so the page change runs after the pager has taken its new pages; it also hides the
     * loading indicator that loadVipInfo showed.
     */
    private void resetToFirstPage() {
        vp.post(new Runnable() {
            @Override
            public void run() {
                NewVipActivity.this.vp.setCurrentItem(0);
                dismissLoadingProgress();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * This button starts the same purchase flow as the open button on each pager page.
     */
    @OnClick(R.id.kd)
    public void onViewClicked() {
        buyVip();
    }

    /**
     * 购买VIP
     */
    private void buyVip() {
        // Nothing has been selected before the VIP list loads, so clicks made earlier are ignored.
        if (selectedVipType == null) {
            return;
        }
        payReq.productType = "1";
        // When Account.isHwPackage() is true, payType 4 is set and payment starts without the
        // choice dialog; otherwise the dialog decides the pay type.
        if (Account.isHwPackage()) {
            payReq.payType = 4;//华为支付
            payReq.productId = selectedVipType.getProductId();
            pay();

        } else {
            payReq.productId = selectedVipType.getProductId();
            // The dialog gets the current level, price and the tier's default pay type, and its
            // result is sent to onPayChoice.
            VipPayDialog vipPayDialog = VipPayDialog.newInstance(level, price, selectedVipType.defaultPayType);
            vipPayDialog.setMyOnclickListener((o, action) -> onPayChoice(vipPayDialog, o, action));
            vipPayDialog.showAllowingLoss(getSupportFragmentManager(), "");
        }
    }

    /**
     * Sends the shared payReq as it stands. On success, the tiers are reloaded, so the pages are
     * rebuilt with the new expiry data.
     */
    private void pay() {
        ComposeManager.payV2(this, payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean isSuccess, @Nullable String errMsg, @Nullable QueryOrderResp queryOrderResp) {
                super.onPayDone(isSuccess, errMsg, queryOrderResp);
                if (isSuccess) {
                    loadVipInfo();
                }
            }

        });
    }

    /**
     * 选择微信或支付宝
     */
    private void onPayChoice(VipPayDialog vipPayDialog, Object o, CompatDialogK.ChooseCode action) {
        // The dialog's CANCEL action means WeChat (payType 1) and OK means Alipay (payType 0). Any
        // other action does nothing and leaves the dialog open.
        if (action == CompatDialogK.ChooseCode.CANCEL) { // 选择微信支付
            payReq.payType = 1; // 微信支付
            pay();
            vipPayDialog.dismissAllowingStateLoss();
            MobclickAgent.onEvent(this, "coin_wechat");

        } else if (action == CompatDialogK.ChooseCode.OK) { // 选择支付宝支付
            payReq.payType = 0; // 支付宝支付
            pay();
            vipPayDialog.dismissAllowingStateLoss();
            MobclickAgent.onEvent(this, "coin_alipay");
        }

    }

    /**
     * Keeps up to two pages on each side of the current one alive. Registering this activity as
     * the listener is what makes onPageSelected run on swipes.
     */
    private void initViewPager() {
        pagerAdapter = new VipPagerAdapter();
        vp.setPageMargin(20);
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The floating pay bar appears once the content is scrolled more than 100 pixels down, and
     * hides again above that point.
     */
    private void initListeners() {
        ivExplain.setOnClickListener(v -> openVipExplain(v));
        scrollview.setOnScrollListener(new SmScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY > 100) {
                    showView(cl_vip_pay);
                } else {
                    hideView(cl_vip_pay);
                }
            }
        });
    }

    private void openVipExplain(View v) {
        // The query string is built from the fields set by onPageSelected; before any page is
        // selected, these still hold their default values.
        String url = AppConfig.H5_VIP_POWER + "?level=" + level + "&app=dd&os=Android&price=" + price + "&original=" + originalPrice + "&vip_id=" + vipId + "&expire=" + expireTime + "&is_show=" + discount + "&product_id=" + productId;
        WebViewActivity.toWebView(this, url);
    }

    /**
     * 加载vip信息
     */
    private void loadVipInfo() {
        // The loading indicator is hidden either in the early return below or inside the posted
        // runnable that sets the starting page.
        showLoadingProgress();
        retrofit.create(IBuyCoinMVP.Model.class).requestVipInfo(App.myAccount.data.sessionId, "Android").enqueue(new Tcallback<BaseEntity<NewVipInfo>>() {
            @Override
            public void onCallback(BaseEntity<NewVipInfo> t, int state) {
                // A missing or empty response returns without touching vipTypes or the pages
                // already shown.
                if (t == null || t.data == null || t.data.vipList == null || t.data.vipList.isEmpty()) {
                    dismissLoadingProgress();
                    return;
                }
                vipTypes.clear();
                vipTypes.addAll(t.data.vipList);
                // 为每种VIP创建一个页面
                if (vipTypes != null && !vipTypes.isEmpty()) {
                    pageViews.clear();
                    for (int i = 0; i < vipTypes.size(); i++) {
                        // Pages are inflated with no parent; instantiateItem attaches them to the
                        // pager later.
                        View v = getLayoutInflater().inflate(R.layout.b9, null);
                        pageViews.add(v);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }

                // A new navigator is built and bound to the pager on every load, so the indicator
                // count always matches the new page list.
                CRNavigator miniTabNavigatorLeft = new CRNavigator(NewVipActivity.this);
                miniTabNavigatorLeft.setColor(0xFFFFE4A6, 0xFFFEBB1E);
                miniTabNavigatorLeft.setAdapter(navigatorAdapter);
                indicator.setNavigator(miniTabNavigatorLeft);
                ViewPagerHelper.bind(indicator, vp);

                // 获取VIP列表后，设置viewPager所在页面
                vp.post(new Runnable() {
                    @Override
                    public void run() {
                        // For VIP users with at least two pages, the start page is the VIP level,
                        // capped at the last index. Example: level 1 with 2 pages gives page 1;
                        // level 3 with 2 pages gives page 1.
                        if (pageViews.size() >= 2 && (int) App.myAccount.data.vipLevel >= 1) { // 如果是VIP，直接移动到相应page
                            int pos;
                            if ((int) App.myAccount.data.vipLevel < pageViews.size()) {
                                pos = (int) App.myAccount.data.vipLevel;
                            } else {
                                pos = pageViews.size() - 1;
                            }

                            vp.setCurrentItem(pos);
                            if (pos == 0) {
                                NewVipActivity.this.onPageSelected(pos);
                            }
                            dismissLoadingProgress();
                        } else { // 否则移到第一页
                            resetToFirstPage();
                            // Called directly so the lists and prices for page 0 are filled in
                            // without relying on a page-change callback.
                            onPageSelected(0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Serves the pre-inflated views in pageViews and styles each one from the tier at the same
     * index in vipTypes.
     */
    private class VipPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-create all
            // pages, so the expiry text is bound again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = pageViews.get(position);
            LljVipTypeVo vipTypeVo = vipTypes.get(position);
            ImageView ivKing = view.findViewById(R.id.tv);

            TextView buyBtn = view.findViewById(R.id.aob);
            ImageView buyBtn_qgkinglj = view.findViewById(R.id.qt);
            TextView tvOpen = view.findViewById(R.id.afd);

            // Level 1 and level 2 get different artwork, colours and button text; other levels
            // keep the layout's defaults.
            if (vipTypeVo.getLevel() == 1) {
                ivKing.setImageResource(R.drawable.a2n);
                buyBtn.setTextColor(getResources().getColor(R.color.p_));

                tvOpen.setTextColor(getResources().getColor(R.color.ck));//字体颜色
                tvOpen.setText("开通会员");
                buyBtn_qgkinglj.setImageResource(R.drawable.a2m);
            } else if (vipTypeVo.getLevel() == 2) {
                ivKing.setImageResource(R.drawable.a2l);
                buyBtn.setTextColor(getResources().getColor(R.color.bm));

                tvOpen.setTextColor(getResources().getColor(R.color.bl));//字体颜色
                tvOpen.setText("开通超级会员");
                buyBtn_qgkinglj.setImageResource(R.drawable.a2k);
            }

            tvOpen.setOnClickListener(v -> onBuyClick(v));
            // The value is multiplied by 1000 before formatting, so a positive value is a
            // timestamp in seconds. -1 shows "已过期", and zero or any other negative value shows
            // "未开通".
            long vipExpireTime = vipTypeVo.getUserVipExpireTime();
            //  -1 : 该会员已过期
            //   0 : 该会员未开通
            //   其他 : 该会员有效期
            if (vipExpireTime > 0) {
                tvOpen.setText("续费");
                buyBtn.setText(getString(R.string.nu, FormatUtils.transformToDateY_M_D(vipExpireTime * 1000)));
            } else {
                String text;
                if (vipExpireTime == -1) {
                    text = "已过期";
                } else {
                    text = "未开通";
                }

                buyBtn.setText(text);
            }

            // The same View object is reused across re-creations, and Android will not add a view
            // that still has a parent, so the old parent is emptied first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(view);
            return view;
        }

        private void onBuyClick(View v) {
            buyVip();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in pageViews and is reused by the next
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
