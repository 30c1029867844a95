/*
 * Lists a user's coupons in a pull-to-refresh RecyclerView with paged loading, in one of three
 * states: unused, used or expired. Both pull-to-refresh and load-more go through refresh. It maps
 * the status to a state string and a display mode on the adapter, then fetches a page from the
 * server. The reply is filtered, handed to the adapter and also posted on EventBus. The adapter
 * builds each row from the coupon's type and the shared display mode, and in unused mode a tap
 * opens a screen chosen by the coupon type.
 */
package com.talrera.module.coupon.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.CouponEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.net.Tcallback;
import com.talrera.util.FormatUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CouponFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.a10)
    RecyclerView mRv;
    @BindView(R.id.a4f)
    SwipeRefreshLayout mSwipeRefresh;

    private V3CouponAdapter adapter;
    private int couponType;
    /**
     * Current status, reused by pull-to-refresh and load-more; it starts at 0, so the first load
     * asks for unused coupons.
     */
    private int status;

    /**
     * couponType only picks the empty-list message; the status that gets loaded comes from
     * refresh's argument.
     */
    public static CouponFragment newInstance(int couponType) {
        CouponFragment fragment = new CouponFragment();
        fragment.couponType = couponType;
        return fragment;
    }


    /**
     * If the adapter exists, this only redraws its rows; otherwise it sets up the adapter, layout
     * manager and divider the same way initData does. Any exception is printed and swallowed, and
     * the fragment is returned so calls can be chained.
     */
    public CouponFragment clear() {

        try {
            if (adapter != null) adapter.notifyDataSetChanged();
            else {
                adapter = new V3CouponAdapter(getContext(), R.layout.i8);
                mRv.setLayoutManager(new LinearLayoutManager(getContext()));
                mRv.setAdapter(adapter);
                final int padding = App.mContext.getResources().getDimensionPixelSize(R.dimen.jx);
                final int divider = App.mContext.getResources().getDimensionPixelSize(R.dimen.j5);
                mRv.addItemDecoration(new LinearDivider(padding, divider));
                adapter.setOnLoadMoreListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    protected void initData() {

        mSwipeRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefresh.setOnRefreshListener(this);
        // The adapter may already exist if clear ran first, so it is built only once and the
        // divider is not added twice.
        if (adapter == null) {
            adapter = new V3CouponAdapter(getContext(), R.layout.i8);
            mRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mRv.setAdapter(adapter);
            final int padding = App.mContext.getResources().getDimensionPixelSize(R.dimen.jx);
            final int divider = App.mContext.getResources().getDimensionPixelSize(R.dimen.j5);
            mRv.addItemDecoration(new LinearDivider(padding, divider));
            adapter.setOnLoadMoreListener(this);
        }
        // The first page loads at once with the current status.
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks this load as a load-more, so removeDuplicate drops rows that are already shown.
        adapter.setRefresh(false);
        refresh(status);
    }

    @Override
    public void onRefresh() {

        // Marks this load as a refresh, so removeDuplicate keeps the whole page.
        adapter.setRefresh(true);
        refresh(status);
    }


    /**
     * Example: status 1 sets mode 2002 and asks for "used"; 0 gives 2001 and "nouse"; any other
     * value, such as 2, gives 2003 and "expire".
     */
    public void refresh(int status) {
        this.status = status;
        //0:未使用   1：已使用   2：已失效
        String state;
        if (this.status == 0) {
            adapter.setTypeUI(2001);
            state = "nouse";
        } else if (this.status == 1) {
            adapter.setTypeUI(2002);
            state = "used";
        } else {
            adapter.setTypeUI(2003);
            state = "expire";
        }
        // The page number and page size come from the adapter, so the paging position is kept
        // there, not in the fragment.
        App.gamehallRetrofit.create(IActCenterModel.class)
                .getUserCouponData(App.myAccount.data.sid, state, adapter.getNextPage(), adapter.getPageSize(),App.curVersion)
                .enqueue(new Tcallback<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<CouponEntity> t, int rspCode) {
                        // The spinner is stopped only while the view is still bound, because
                        // unbind sets mSwipeRefresh to null.
                        if (mSwipeRefresh != null) mSwipeRefresh.setRefreshing(false);
                        // A positive rspCode counts as success; any other value reports a load
                        // error to the adapter.
                        if (rspCode > 0) {
                            List<CouponEntity.ListBean> data = t.data.getList();
                            adapter.onLoadSuccess(removeDuplicate(data));
                            // The whole response entity is posted on the default EventBus for any
                            // subscriber of that type.
                            EventBus.getDefault().post(t);
                        } else {
                            adapter.onLoadError();
                        }
                    }
                });
    }


    /**
     * During a load-more, items already in the adapter are removed in place from the new page with
     * List.removeAll, so matching depends on the item's equals. A null or empty page, or any page
     * during a refresh, is returned unchanged.
     */
    public List removeDuplicate(List data) {

        if (data != null && !data.isEmpty() && !adapter.isRefreshing()) {
            data.removeAll(adapter.getData());
        }
        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gc;
    }

    private class V3CouponAdapter extends RecyclerAdapter<CouponEntity.ListBean> {

        /**
         * Display mode shared by every row (2001 unused, 2002 used, 2003 expired), set by refresh
         * before each request.
         */
        private int typeUI;

        public int getTypeUI() {
            return typeUI;
        }

        public void setTypeUI(int typeUI) {
            this.typeUI = typeUI;
        }

        public V3CouponAdapter(Context context, int res) {
            super(context, res);

        }

        @Override
        protected void bindItem(BaseViewHolder holder, CouponEntity.ListBean item) {
            // The remaining-uses tag shows only on unused revive coupons whose noused_times is not
            // "0". For example, "5" gives 还剩5次 and "2" gives 仅剩2次, and noused_times must parse as
            // an integer here.
            if (typeUI == 2001 && "revive".equals(item.getType()) && !TextUtils.equals(item.noused_times, "0")) {
                holder.setVisible(R.id.yp, true);
                if (Integer.parseInt(item.noused_times) > 3) {
                    holder.setText(R.id.yp, "还剩" + item.noused_times + "次");
                } else {
                    holder.setText(R.id.yp, "仅剩" + item.noused_times + "次");
                }
            } else {
                holder.setVisible(R.id.yp, false);
            }

            if ("gold".equals(item.getType())) {
                // For gold coupons, the top label shows only when descTop is non-empty and is
                // selected only when hasSend is 1; a null hasSend counts as not selected.
                holder.setVisible(R.id.a8b, !TextUtils.isEmpty(item.descTop));
                TextView view = holder.getView(R.id.a8b);
                Integer bool = item.hasSend;
                view.setSelected(bool != null && bool == 1);
                holder.setText(R.id.a8b, item.descTop);
            } else {
                holder.setVisible(R.id.a8b, false);
            }
            applyTypeStyle(holder);
            holder.setVisible(R.id.aa6, item.useHw > 0);
            holder.setText(R.id.af2, item.getName());
            if (TextUtils.equals(item.getType(), "charge")) {
                // The condition is divided by 100 for the yuan amount. Below 100, float division
                // keeps the fraction, so 50 shows 0.5; from 100 up, integer division drops it, so
                // 250 shows 2.
                if (item.getCondition() < 100) {
                    holder.setText(R.id.a9s, "单次充值满" + item.getCondition() / 100.0f + "元加送" + item.getExtra() + "乐币");
                } else {
                    holder.setText(R.id.a9s, "单次充值满" + item.getCondition() / 100 + "元加送" + item.getExtra() + "乐币");
                }
                holder.setText(R.id.a06, "" + item.getExtra());
                holder.setText(R.id.a07, "币");
                holder.setVisible(R.id.a08, false);
            } else if (TextUtils.equals(item.getType(), "revive")) {
                holder.setText(R.id.a06, item.total_times);
                holder.setText(R.id.a07, "次");
                holder.setVisible(R.id.a08, true);
                holder.setText(R.id.a08, "免费玩");
                holder.setText(R.id.a9s, item.descr);
            } else if ("gold".equals(item.getType())) {
                holder.setText(R.id.a06, "" + item.getExtra());
                holder.setText(R.id.a07, "币");
                holder.setVisible(R.id.a08, false);
                holder.setText(R.id.a9s, item.descr);
            } else {
                holder.setText(R.id.a06, "1");
                holder.setText(R.id.a07, "次");
                holder.setVisible(R.id.a08, true);
                holder.setText(R.id.a08, "免邮费");
                holder.setText(R.id.a9s, mContext.getResources().getString(R.string.gv));
            }

            // Start and end are multiplied by 1000L, which keeps the product in long arithmetic.
            // Used coupons show only the end date, while the other modes show both start and end.
            if (typeUI == 2001) {
                holder.setText(R.id.a91, mContext.getResources().getString(R.string.e6, FormatUtils.transformToDate(item.getStart() * 1000L), FormatUtils.transformToDate(item.getEnd() * 1000L)));
            } else if (typeUI == 2002) {
                holder.setText(R.id.a91, mContext.getResources().getString(R.string.n0, FormatUtils.transformToDate(item.getEnd() * 1000L)));
            } else {
                holder.setText(R.id.a91, mContext.getResources().getString(R.string.e6, FormatUtils.transformToDate(item.getStart() * 1000L), FormatUtils.transformToDate(item.getEnd() * 1000L)));
            }
            // Gold coupons replace the date line set above with their own format string, whatever
            // the mode.
            if ("gold".equals(item.getType())) {
                holder.setText(R.id.a91, mContext.getResources().getString(R.string.e7, FormatUtils.transformToDate(item.getStart() * 1000L), FormatUtils.transformToDate(item.getEnd() * 1000L)));
            }
            // Reads the fragment adapter's mode at click time and does nothing outside unused
            // mode. The bean is fetched again by layout position from mData. Then charge opens
            // BuyCoinNewActivity, revive and gold open HomeActivity with 0, and anything else
            // opens MyDollActivity.
            holder.setOnItemClickListener(v -> {
                if (CouponFragment.this.adapter.getTypeUI() != 2001)
                    return;
                CouponEntity.ListBean bean = mData.get(holder.getLayoutPosition());
                String type = bean.getType();
                if (TextUtils.equals(type, "charge")) {
                    BuyCoinNewActivity.start(CouponFragment.this.mActivity);
                } else if (TextUtils.equals(type, "revive") || TextUtils.equals(type, "gold")) {
                    HomeActivity.start(CouponFragment.this.mActivity, 0);
                } else {
                    MyDollActivity.start(CouponFragment.this.mActivity);
                }
            });
        }

        @Override
        protected void bindEmpty(BaseViewHolder holder) {
            super.bindEmpty(holder);
            holder.setImageResource(R.id.k0, R.drawable.yg);
            // The empty text follows couponType: 1 gives the used message, 2 the expired one, and
            // any other value the general message.
            holder.setText(R.id.k1, couponType == 1 ? "暂无已使用的优惠券" : couponType == 2 ? "暂无已失效的优惠券" : "暂无优惠券");
        }

        /**
         * Unused and used rows share the orange amount color and dark text colors and differ only
         * in background, while expired rows are grey throughout. A mode outside 2001 to 2003
         * leaves the row's styling as it was.
         */
        private void applyTypeStyle(BaseViewHolder holder) {
            if (typeUI == 2001) {
                int color = Color.parseColor("#FF8000");
                holder.setBackgroundRes(R.id.agf, R.drawable.a1b);
                holder.setTextColor(R.id.a08, color);
                holder.setTextColor(R.id.a06, color);
                holder.setTextColor(R.id.a07, color);

                holder.setTextColor(R.id.af2, Color.parseColor("#353535"));
                holder.setTextColor(R.id.a9s, Color.parseColor("#878787"));
            } else if (typeUI == 2002) {
                int color = Color.parseColor("#FF8000");
                holder.setBackgroundRes(R.id.agf, R.drawable.a1c);
                holder.setTextColor(R.id.a08, color);
                holder.setTextColor(R.id.a06, color);
                holder.setTextColor(R.id.a07, color);

                holder.setTextColor(R.id.af2, Color.parseColor("#353535"));
                holder.setTextColor(R.id.a9s, Color.parseColor("#878787"));
            } else if (typeUI == 2003) {
                int color = Color.parseColor("#B3B3B3");
                holder.setBackgroundRes(R.id.agf, R.drawable.a1d);
                holder.setTextColor(R.id.a08, color);
                holder.setTextColor(R.id.a06, color);
                holder.setTextColor(R.id.a07, color);

                holder.setTextColor(R.id.af2, color);
                holder.setTextColor(R.id.a9s, color);
            }
        }
    }
}
