/*
 * Shows one tab of the coupon list, with the tab index chosen at creation; pull-to-refresh and
 * paged load-more feed the same request. refresh maps the tab to an adapter display mode and a
 * server kind and asks for the adapter's next page. It then removes load-more results that
 * duplicate rows already shown, hands the rest to the adapter and posts the whole response on the
 * EventBus. On the usable tab, a refresh may also show a welfare banner built from the activity's
 * adInfo. The inner adapter binds each coupon row by its type and the current display mode, and
 * routes row clicks to other screens.
 */
package com.talrera.module.coupon;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.CouponEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment2;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @Description: 优惠券
 */

public class CouponFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.a7a)
    RecyclerView mRv;
    @BindView(R.id.abi)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.wb)
    ImageView ivWelfare;
    @BindView(R.id.aph)
    TextView tvWelfare;
    @BindView(R.id.aal)
    ShapeText stWelfare;
    @BindView(R.id.iz)
    ConstraintLayout clWelfare;
    @BindView(R.id.wc)
    View ivWelfareBg;

    private V3CouponAdapter adapter;
    /**
     * Set to 0, 1 or 2 by newInstance; refresh treats any other value like 2.
     */
    private int tabType;
    /**
     * The hosting activity, cast in initData and read later for adInfo.
     */
    private CouponActivity activity2;

    /**
     * The tab index goes in a plain field and decides which kind of coupons this page loads.
     */
    public static CouponFragment newInstance(int tabType) {
        CouponFragment fragment = new CouponFragment();
        fragment.tabType = tabType;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.iw;
    }

    @Override
    protected void initData() {
        mSwipeRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefresh.setOnRefreshListener(this);

        adapter = new V3CouponAdapter(getContext(), R.layout.jg);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(adapter);

        // The divider sizes come from two dimension resources, read through the application
        // context.
        int topSbh = App.mContext.getResources().getDimensionPixelSize(R.dimen.yy);
        int titleHeight = App.mContext.getResources().getDimensionPixelSize(R.dimen.xh);
        mRv.addItemDecoration(new LinearDivider(topSbh, titleHeight));

        adapter.setOnLoadMoreListener(this);

        // The cast assumes this fragment is hosted by CouponActivity, whose adInfo is read later.
        activity2 = (CouponActivity) activity;

        // Loads the first page right away; the activity also calls refresh whenever this page is
        // selected.
        onRefresh();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both the banner image and its button open the link of the activity's ad.
     */
    @OnClick({R.id.wb, R.id.aal})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.wb || i == R.id.aal) {
            APPUtils.jumpUrl(activity2, activity2.adInfo.link);
        }
    }

    /**
     * Load-more marks the adapter as not refreshing first, so removeDuplicate filters the new page
     * against rows already shown.
     */
    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        refresh();
    }

    /**
     * A refresh marks the adapter as refreshing, which skips the duplicate filter and lets the
     * banner logic run.
     */
    @Override
    public void onRefresh() {
        adapter.setRefresh(true);
        refresh();
    }

    /**
     * Shared by refresh, load-more and page selection. It sets the adapter's mode before the
     * request so that rows bound afterwards use the matching style; the page number and size come
     * from the adapter.
     */
    public void refresh() {
        String kind;
        // Tab 0 loads nouse coupons, tab 1 loads used coupons, and any other value loads expire
        // coupons.
        if (tabType == 0) {
            adapter.setTypeUI(CouponActivity.DOFRAGMENT);
            kind = "nouse";
        } else if (tabType == 1) {
            adapter.setTypeUI(CouponActivity.DONOTFRAGMENT);
            kind = "used";
        } else {
            adapter.setTypeUI(CouponActivity.INVALIDFRAGMENT);
            kind = "expire";
        }

        retrofit.create(IActCenterModel.class).getUserCouponData(
                App.myAccount.data.sessionId, kind, adapter.getNextPage(),
                adapter.getPageSize(), App.curVersion).enqueue(new Tcallback<BaseEntity<CouponEntity>>() {
            @Override
            public void onCallback(final BaseEntity<CouponEntity> entity, final int id) {
                // On failure the spinner still stops and the adapter is told, so it can leave its
                // loading state.
                if (id <= 0) {
                    // The null checks keep a late response from touching the swipe view if its
                    // binding is gone.
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    adapter.onLoadError();
                    return;
                }

                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }

                // data must be non-null when id is positive. getList may return null, which
                // removeDuplicate passes through unchanged.
                List<CouponEntity.ListBean> list = entity.data.getList();
                adapter.onLoadSuccess(removeDuplicate(list));
                // The full response, not the filtered list, goes to every EventBus subscriber.
                EventBus.getDefault().post(entity);

                // Runs only on the usable tab, only for a refresh and only while the banner is
                // hidden, so later refreshes do not rebuild a banner that is already shown.
                if (tabType == 0 && adapter.isRefreshing() && clWelfare.getVisibility() != View.VISIBLE) {
                    // Needs at least one coupon and an ad; otherwise the banner is hidden.
                    if (adapter.getDataSize() > 0 && activity2.adInfo != null) {
                        showViews(clWelfare);

                        // An ad image replaces the background and the button. Without an image,
                        // only the ad text is set.
                        if (!TextUtils.isEmpty(activity2.adInfo.adImage)) {
                            ImageUtil.loadInto(CouponFragment.this, activity2.adInfo.adImage, ivWelfare);
                            hideViews(ivWelfareBg, stWelfare);
                        } else {
                            tvWelfare.setText(activity2.adInfo.adText);
                        }
                    } else {
                        hideViews(clWelfare);
                    }
                }
            }
        });
    }

    /**
     * On load-more, removes in place from the incoming page every item equal to a row already in
     * the adapter. For example, with rows A and B shown, a page of B and C comes back as just C.
     * On refresh, or for a null or empty list, the list is returned unchanged. Equality is decided
     * by ListBean's equals.
     */
    public List removeDuplicate(List list) {
        if (list != null && !list.isEmpty() && !adapter.isRefreshing()) {
            list.removeAll(adapter.getData());
        }

        return list;
    }

    /**
     * Binds coupon rows. typeUI, which refresh sets, selects the styling, the date text and
     * whether clicks navigate.
     */
    private class V3CouponAdapter extends RecyclerAdapter<CouponEntity.ListBean> {

        /**
         * Current display mode. It holds one of the three CouponActivity codes once refresh has
         * run.
         */
        private int typeUI;

        public V3CouponAdapter(final Context context, final int layoutResId) {
            super(context, layoutResId);
        }

        /**
         * Binds the empty-state row: an icon, a message for each tab and, on the usable tab only,
         * the ad's big image when one exists.
         */
        @Override
        protected void onBindLoadingHolder(final BaseViewHolder holder) {
            super.onBindLoadingHolder(holder);
            holder.setImageResource(R.id.m8, R.drawable.a00);
            holder.setText(R.id.m9, tabType == 1 ? "暂无已使用的优惠券" :
                    tabType == 2 ? "暂无已失效的优惠券" : "暂无优惠券");

            boolean isVisible = tabType == 0 && activity2.adInfo != null && !TextUtils.isEmpty(activity2.adInfo.adBigImage);
            holder.setVisible(R.id.wb, isVisible);
            if (isVisible) {
                holder.setImageUrl(R.id.wb, activity2.adInfo.adBigImage);
            }
            // The click listener is attached even when the image is hidden.
            holder.setOnClickListener(R.id.wb, this::onAdClick);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final CouponEntity.ListBean b) {
            // The remaining-uses badge appears only on usable revive coupons whose leftTimes is
            // not the string 0.
            if (typeUI == CouponActivity.DOFRAGMENT && "revive".equals(b.getType()) && !TextUtils.equals(b.leftTimes, "0")) {
                holder.setVisible(R.id.a4x, true);
                // ag2 is set again below from nextGoldTime, and that later call decides its final
                // visibility.
                holder.setVisible(R.id.ag2, false);
                // parseInt needs leftTimes to be numeric. For example, 5 reads 还剩5次 and 2 reads
                // 仅剩2次.
                if (Integer.parseInt(b.leftTimes) > 3) {
                    holder.setText(R.id.a4x, "还剩" + b.leftTimes + "次");
                } else {
                    holder.setText(R.id.a4x, "仅剩" + b.leftTimes + "次");
                }
            } else {
                holder.setVisible(R.id.a4x, false);
            }

            // The guideline, ratio and top margin are reset to their defaults on every bind,
            // because a recycled holder may still carry the gold layout values set below.
            Guideline gl = holder.getView(R.id.oo);
            gl.setGuidelinePercent(0.88f);

            View vcl = holder.getView(R.id.aqg);
            ConstraintLayout.LayoutParams lparams = (ConstraintLayout.LayoutParams) vcl.getLayoutParams();
            lparams.dimensionRatio = "355:106";

            TextView tvDesc = holder.getView(R.id.ahq);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvDesc.getLayoutParams();
            params.topMargin = App.dip2px(4);

            // Gold coupons show descTop, selected only when hasSend is exactly 1, and use a taller
            // card: ratio 355:118, guideline 0.95 and no description margin.
            if ("gold".equals(b.getType())) {
                holder.setVisible(R.id.af0, !TextUtils.isEmpty(b.descTop));
                TextView tvDescTop = holder.getView(R.id.af0);
                tvDescTop.setSelected(b.hasSend != null && b.hasSend == 1);
                holder.setText(R.id.af0, b.descTop);
                gl.setGuidelinePercent(0.95f);
                lparams.dimensionRatio = "355:118";
                params.topMargin = 0;
            } else {
                holder.setVisible(R.id.af0, false);
            }
            // aam visibility is set here and again below, and the later willExpire == 1 check
            // wins.
            holder.setVisible(R.id.aam, b.willExpire > 0f);
            // nextGoldTime is in seconds. Multiplying by 1000L gives milliseconds as a long, so
            // 3,000,000 s becomes 3,000,000,000 ms, past the int limit, without wrapping.
            holder.setVisible(R.id.ag2, b.nextGoldTime > 0f);
            holder.setText(R.id.ag2, String.format("下次到账：%s", FormatUtils.transformToDateYMDHM(b.nextGoldTime * 1000L)));
            // The business note row shows only when businessCoupon is non-empty, though its text
            // is set either way.
            holder.setVisible(R.id.ahx, !TextUtils.isEmpty(b.businessCoupon));
            holder.setText(R.id.ahx, String.format("说明：%s", b.businessCoupon));

            // Colours and the card background depend on typeUI.
            applyTypeStyle(holder, b.getType());

            holder.setVisible(R.id.aj_, b.useHw > 0);
            holder.setText(R.id.aos, b.getName());
            holder.setVisible(R.id.aam, b.willExpire == 1);

            // Each type fills the large value (a6b), its unit (a6c), an optional tag (a6d) and the
            // description (ahq).
            if (TextUtils.equals(b.getType(), "charge")) {
                // condition is in hundredths of a yuan. When it is not a whole multiple of 100 it
                // prints a fraction: 50 shows as 0.5 and 250 as 2.5. Otherwise 200 shows as 2.
                if (b.getCondition() % 100 != 0) {
                    holder.setText(R.id.ahq, String.format("单次充值满%s元加送%s乐币", (float) b.getCondition() / 100.0f, b.getAward()));
                } else {
                    holder.setText(R.id.ahq, String.format("单次充值满%s元加送%s乐币", b.getCondition() / 100, b.getAward()));
                }

                holder.setText(R.id.a6b, b.getAward() + "");
                holder.setText(R.id.a6c, "币");
                holder.setVisible(R.id.a6d, false);
            } else if (TextUtils.equals(b.getType(), "revive")) {
                holder.setText(R.id.a6b, b.totalTimes);
                holder.setText(R.id.a6c, "次");
                holder.setVisible(R.id.a6d, true);
                holder.setText(R.id.a6d, "免费玩");
                holder.setText(R.id.ahq, b.desc);
            } else if ("gold".equals(b.getType())) {
                holder.setText(R.id.a6b, b.getAward() + "");
                holder.setText(R.id.a6c, "币");
                holder.setVisible(R.id.a6d, false);
                holder.setText(R.id.ahq, b.desc);
            } else if ("discount".equals(b.getType())) {
                holder.setText(R.id.a6b, "1");
                holder.setText(R.id.a6c, "次");
                holder.setVisible(R.id.a6d, false);
                holder.setText(R.id.ahq, context.getResources().getString(R.string.ip));
            } else {
                holder.setText(R.id.a6b, "1");
                holder.setText(R.id.a6c, "次");
                holder.setVisible(R.id.a6d, true);
                holder.setText(R.id.a6d, "免邮费");
                holder.setText(R.id.ahq, context.getResources().getString(R.string.ip));
            }

            // Usable and expired rows show a start-to-end range; used rows show only the end date.
            if (typeUI == CouponActivity.DOFRAGMENT) {
                holder.setText(R.id.agv, context.getResources().getString(R.string.dq, FormatUtils.transformToDate(b.getStart() * 1000L),
                        FormatUtils.transformToDate(b.getEnd() * 1000L)));
            } else if (typeUI == CouponActivity.DONOTFRAGMENT) {
                holder.setText(R.id.agv, context.getResources().getString(R.string.nr, FormatUtils.transformToDate(b.getEnd() * 1000L)));
            } else {
                holder.setText(R.id.agv, context.getResources().getString(R.string.dq, FormatUtils.transformToDate(b.getStart() * 1000L),
                        FormatUtils.transformToDate(b.getEnd() * 1000L)));
            }

            // Gold rows replace that line with their own range format.
            if ("gold".equals(b.getType())) {
                holder.setText(R.id.agv, context.getResources().getString(R.string.dr, FormatUtils.transformToDate(b.getStart() * 1000L),
                        FormatUtils.transformToDate(b.getEnd() * 1000L)));
            }

            // The listener captures the holder, so a click reads the row at the holder's current
            // layout position.
            holder.setOnItemClickListener(view -> onItemClick(holder, view));
        }

        /**
         * Only usable coupons navigate. Charge and discount open coin purchase, revive and gold
         * open the home screen at index 0, and any other type opens the doll list.
         */
        private void onItemClick(final BaseViewHolder holder, final View v) {
            if (CouponFragment.this.adapter.getTypeUI() == CouponActivity.DOFRAGMENT) {
                String type = data.get(holder.getLayoutPosition()).getType();
                if (TextUtils.equals(type, "charge") || TextUtils.equals(type, "discount")) {
                    BuyCoinNewActivity.start(activity);
                } else if (TextUtils.equals(type, "revive") || TextUtils.equals(type, "gold")) {
                    HomeActivity.start(activity, 0);
                } else {
                    MyDollActivity.start(activity);
                }
            }
        }

        /**
         * Opens the ad link from the empty-state big image.
         */
        private void onAdClick(final View v) {
            APPUtils.jumpUrl(activity2, activity2.adInfo.link);
        }

        /**
         * Usable rows get orange highlights with a dark title and a grey description, and gold
         * rows get their own background. Used rows keep those colours with another background.
         * Expired rows grey out all five texts.
         */
        private void applyTypeStyle(final BaseViewHolder holder, String type) {
            int hl = Color.parseColor("#FF8000");
            if (typeUI == CouponActivity.DOFRAGMENT) {
                if ("gold".equals(type)) {
                    holder.setBackgroundRes(R.id.aqg, R.drawable.a3g);
                } else {
                    holder.setBackgroundRes(R.id.aqg, R.drawable.a3f);
                }
                holder.setTextColor(R.id.a6d, hl);
                holder.setTextColor(R.id.a6b, hl);
                holder.setTextColor(R.id.a6c, hl);
                holder.setTextColor(R.id.aos, Color.parseColor("#353535"));
                holder.setTextColor(R.id.ahq, Color.parseColor("#878787"));

            } else if (typeUI == CouponActivity.DONOTFRAGMENT) {
                holder.setBackgroundRes(R.id.aqg, R.drawable.a3h);
                holder.setTextColor(R.id.a6d, hl);
                holder.setTextColor(R.id.a6b, hl);
                holder.setTextColor(R.id.a6c, hl);
                holder.setTextColor(R.id.aos, Color.parseColor("#353535"));
                holder.setTextColor(R.id.ahq, Color.parseColor("#878787"));

            } else if (typeUI == CouponActivity.INVALIDFRAGMENT) {
                hl = Color.parseColor("#B3B3B3");
                holder.setBackgroundRes(R.id.aqg, R.drawable.a3i);
                holder.setTextColor(R.id.a6d, hl);
                holder.setTextColor(R.id.a6b, hl);
                holder.setTextColor(R.id.a6c, hl);
                holder.setTextColor(R.id.aos, hl);
                holder.setTextColor(R.id.ahq, hl);

            }
        }

        /**
         * Read by onItemClick; it returns the mode that refresh last set.
         */
        public int getTypeUI() {
            return typeUI;
        }

        public void setTypeUI(final int typeUI) {
            this.typeUI = typeUI;
        }
    }
}
