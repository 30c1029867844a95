/*
 * Drives one section of the home screen: a horizontal strip of icons, three recommendation tiles
 * (the first can show a countdown), two flash-sale tiles with their own countdowns, and thematic
 * rows that each hold a horizontal list of covers. The public update methods take new lists,
 * cancel the timers they own, then start new ones. refreshAct feeds updateView through a network
 * callback. Every running CountDownTimer is held in a field or list so onDestroyView can cancel
 * it. Adapters are built in onCreate, before onViewCreated attaches the icon adapter to rvAct.
 */
package com.talrera.module.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.NewUserThematicEntity;
import com.talrera.bean.main.HomeIconInfo;
import com.talrera.bean.other.Recmd;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.CompatFragment2;
import com.talrera.module.base.MyContext;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.DateUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are set by HomeActFragment_ViewBinding and set back to null on unbind, so
 * they can be used only while the fragment's view exists.
 */
public class HomeActFragment extends CompatFragment2 {

    @BindView(R.id.a7d)
    RecyclerView rvAct;
    @BindView(R.id.uv)
    CusImageView ivRecmd1;
    @BindView(R.id.acx)
    GridLayout timeFrame;
    @BindView(R.id.uw)
    CusImageView ivRecmd2;
    @BindView(R.id.ux)
    CusImageView ivRecmd3;
    @BindView(R.id.a4f)
    View frame1;
    @BindView(R.id.a4g)
    View frame2;
    @BindView(R.id.a4h)
    View frame3;

    @BindView(R.id.va)
    ImageView ivSeckill1;
    @BindView(R.id.an3)
    TextView tvSeckillTime1;
    @BindView(R.id.vb)
    ImageView ivSeckill2;
    @BindView(R.id.an4)
    TextView tvSeckillTime2;
    @BindView(R.id.ik)
    ConstraintLayout clSeckill;

    @BindView(R.id.a8_)
    RecyclerView rvTopic;

    /**
     * Set when refreshAct runs with no host activity; onActivityCreated reads it, runs the
     * refresh, and clears it.
     */
    private boolean pendingActRefresh;

    /**
     * Built in onCreate. iconAdapter is attached to rvAct in onViewCreated.
     */
    private RecyclerAdapter<HomeIconInfo.HomeIcon> iconAdapter;
    private RecyclerAdapter<NewUserThematicEntity.ThematicListBean> thematicAdapter;

    private List<Recmd> recmdList = new ArrayList<>();
    /**
     * Created lazily in updateRecmd with length 1; slot i pairs with views[i] and recmdList entry
     * i there, and onDestroyView cancels each non-null slot.
     */
    private CountDownTimer[] countDownTimers;

    /**
     * Checked and cleared in onActivityCreated, which then calls requestNewArea.
     */
    private boolean pendingAreaRequest;

    /**
     * One timer per flash-sale tile; set to null after cancel so the next updateSpeckill or
     * onDestroyView sees no timer still held.
     */
    private CountDownTimer seckillTimer1 = null;
    private CountDownTimer seckillTimer2 = null;

    /**
     * Holds each timer started by thematicAdapter rows, so onDestroyView can cancel those still
     * running; a row's old timer is removed from here when the row is bound again.
     */
    private final List<CountDownTimer> thematicTimers = new ArrayList<>();


    /**
     * Position p in 0..9 maps to theme picture z_(p+5).png. The local file is used when
     * ThemeResNames reports it present; otherwise the item's own icon is loaded. Any other
     * position, including RecyclerView.NO_POSITION, loads nothing; updateView caps the list at 10
     * so bound positions stay within 0..9.
     */
    private void bindThemeIcon(BaseViewHolder holder, HomeIconInfo.HomeIcon icon, ImageView imageView) {
        switch (holder.getAdapterPosition()) {
            case 0:
                // For example, position 3 checks z_8.png and loads the path from getZ8; the other
                // cases follow the same pattern.
                ThemeResNames t = new ThemeResNames("theme1");
                if (t.containsPicFiles("z_5.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t.getZ5(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 1:
                ThemeResNames t1 = new ThemeResNames("theme1");
                if (t1.containsPicFiles("z_6.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t1.getZ6(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 2:
                ThemeResNames t2 = new ThemeResNames("theme1");
                if (t2.containsPicFiles("z_7.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t2.getZ7(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 3:
                ThemeResNames t3 = new ThemeResNames("theme1");
                if (t3.containsPicFiles("z_8.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t3.getZ8(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 4:
                ThemeResNames t4 = new ThemeResNames("theme1");
                if (t4.containsPicFiles("z_9.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t4.getZ9(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 5:
                ThemeResNames t5 = new ThemeResNames("theme1");
                if (t5.containsPicFiles("z_10.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t5.getZ10(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 6:
                ThemeResNames t6 = new ThemeResNames("theme1");
                if (t6.containsPicFiles("z_11.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t6.getZ11(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 7:
                ThemeResNames t7 = new ThemeResNames("theme1");
                if (t7.containsPicFiles("z_12.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t7.getZ12(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 8:
                ThemeResNames t8 = new ThemeResNames("theme1");
                if (t8.containsPicFiles("z_13.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t8.getZ13(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
            case 9:
                ThemeResNames t9 = new ThemeResNames("theme1");
                if (t9.containsPicFiles("z_14.png")) {
                    ImageUtil.loadLocalPic(getActivity(), t9.getZ14(), imageView);
                } else {
                    ImageUtil.loadInto(getActivity(), icon.icon, imageView);
                }
                break;
        }
    }

    public HomeActFragment() {

    }

    /**
     * Attaches an empty Bundle so getArguments is non-null for this fragment.
     */
    public static HomeActFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeActFragment fragment = new HomeActFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void hideSeckillView() {
        hideViews(clSeckill);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ip;
    }

    /**
     * Replays a refresh that refreshAct deferred because no activity was attached. Exceptions are
     * swallowed, and the flag is cleared either way, so a deferred call runs at most once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (pendingActRefresh) {
            try {
                refreshAct();
            } catch (Exception e) {

            }
            pendingActRefresh = false;
        }

        if (pendingAreaRequest) {
            try {
                requestNewArea();
            } catch (Exception e) {

            }
            pendingAreaRequest = false;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // convert casts the host activity to HomeActivity, so this fragment must be hosted by one.
        // The themed path runs only when the theme is applied and MyContext.mTheme is set; it also
        // recolours the description with the theme's icon font colour.
        iconAdapter = new RecyclerAdapter<HomeIconInfo.HomeIcon>(getContext(), R.layout.l6) {
            @Override
            protected void convert(BaseViewHolder helper, HomeIconInfo.HomeIcon item) {
                ImageView imageView = helper.getView(R.id.so);

                TextView tvDesc = helper.getView(R.id.aip);
                tvDesc.setText(item.desc);

                if (((HomeActivity) HomeActFragment.this.getActivity()).isThemeApplied() && MyContext.mTheme != null) {
                    bindThemeIcon(helper, item, imageView);
                    tvDesc.setTextColor(Color.parseColor(MyContext.mTheme.getIconFontColor()));
                } else {
                    Glide.with(context).load(APPUtils.getImgUrl(item.icon)).into(imageView);
                }
                // GuestHelper may consume the click and stop here. Otherwise navigation happens
                // first, and the analytics call is wrapped so a failure there cannot undo or block
                // it.
                helper.setOnItemClickListener(v -> {


                    if (GuestHelper.interceptClick(context)) {
                        return;
                    }
                    APPUtils.jumpUrl(context, item.link);

                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("banner_name", item.desc);
                        map.put("banner_id", item.id);
                        map.put("url", item.link);
                        APPUtils.eventPoint("BannerClick", map);
                    } catch (Exception e) {

                    }
                });
            }
        };


        // Each row shows the title, slogan, an optional countdown, and a "more" button, plus a
        // nested horizontal list of covers.
        thematicAdapter = new RecyclerAdapter<NewUserThematicEntity.ThematicListBean>(getContext(), R.layout.k6) {
            @Override
            protected void convert(BaseViewHolder helper, NewUserThematicEntity.ThematicListBean item) {
                helper.setText(R.id.aoi, item.getTitle());
                helper.setText(R.id.aog, item.getSlogen());
                TextView timeView = helper.getView(R.id.agh);
                RecyclerView coverRecycler = helper.getView(R.id.a7y);
                // Here endTime counts seconds remaining and is used directly as the timer length,
                // unlike updateRecmd, which treats endTime as an epoch time. A value of zero or
                // less hides the countdown.
                if (item.endTime > 0){
                    timeView.setVisibility(View.VISIBLE);
                    // A recycled row still carries its previous timer in the view tag; cancelling
                    // it stops two timers from writing into the same TextView.
                    if (timeView.getTag() instanceof CountDownTimer) {
                        ((CountDownTimer) timeView.getTag()).cancel();
                        thematicTimers.remove(timeView.getTag());
                    }
                    CountDownTimer timer = new CountDownTimer(item.endTime * 1000L, 1000L) {
                        public void onTick(long millisUntilFinished) {
                            // Example: 3,725,000 ms gives 3725 s, which shows as 01:02:05. Hours
                            // are not wrapped, so 90,000 s shows 25:00:00.
                            long totalSecond = millisUntilFinished / 1000;
                            long hours = totalSecond / 3600;
                            long minute = (totalSecond % 3600) / 60;
                            long second = (totalSecond % 3600 % 60) % 60;
                            timeView.setText(String.format("%02d:%02d:%02d", hours, minute, second));
                        }

                        public void onFinish() {
                            HomeActFragment.this.requestNewArea();
                        }
                    };
                    timer.start();
                    timeView.setTag(timer);
                    thematicTimers.add(timer);
                }else {
                    timeView.setVisibility(View.GONE);
                }
                helper.setOnClickListener(R.id.as7, v -> onMoreClick(v));


                List<NewUserThematicEntity.ThematicListBean.CoverPicListBean> coverPicList = item.getCoverPicList();

                // The layout manager and the cover adapter are recreated on every bind, so a
                // rebound row always shows its own item's covers.
                coverRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                coverRecycler.setAdapter(new BaseQuickAdapter<NewUserThematicEntity.ThematicListBean.CoverPicListBean, com.chad.library.adapter.base.BaseViewHolder>(R.layout.k5, coverPicList) {
                    @Override
                    protected void convert(com.chad.library.adapter.base.BaseViewHolder viewHolder, NewUserThematicEntity.ThematicListBean.CoverPicListBean bean) {
                        ImageUtil.loadImg((ImageView) viewHolder.getView(R.id.sv),bean.getIcon());// 封面

                        if (!TextUtils.isEmpty(bean.getMarkeIcon())) {
                            viewHolder.setVisible(R.id.ts, true);// 显示角标
                            ImageUtil.loadImg((ImageView) viewHolder.getView(R.id.ts),bean.getMarkeIcon());// 角标
                        } else {
                            viewHolder.setVisible(R.id.ts, false);// 隐藏角标
                        }

                        viewHolder.setText(R.id.ahe,bean.name);// 名称

                        // A coinType of 1 selects string ml; any other value selects d2. Both are
                        // formatted with the price.
                        if (bean.coinType == 1) {
                            viewHolder.setText(R.id.ahf,getString(R.string.ml, bean.getPrice()));// 单价
                        } else {
                            viewHolder.setText(R.id.ahf,getString(R.string.d2, bean.getPrice()));// 单价
                        }

                        // A value of 0 shows aj1 and 1 shows aiv; any other number hides both.
                        int isFree = Integer.parseInt(bean.getIsFree());// 是否免费 0 不免费 1 免费
                        viewHolder.setVisible(R.id.aj1, isFree == 0);
                        viewHolder.setVisible(R.id.aiv, isFree == 1);// 免费

                        viewHolder.itemView.setOnClickListener(v -> onCoverClick(bean, v));

                    }

                    private void onCoverClick(NewUserThematicEntity.ThematicListBean.CoverPicListBean bean, View view) {
                        APPUtils.jumpUrl(getActivity(), "app://listOrRoom?dollId=" + bean.getDollId());
                    }
                });
            }

            private void onMoreClick(View view) {
                WebViewActivity.toWebView(HomeActFragment.this.getContext(), AppConfig.NEW_HAND_AWARD_URL);
            }


        };

    }

    public void requestNewArea() {
    }

    /**
     * Timers keep ticking after the view is gone and write into views that unbind has released, so
     * all three timer groups are cancelled here. The countDownTimers array is kept, and
     * updateRecmd cancels its slots again before reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimers != null) {
            for (CountDownTimer countDownTimer : countDownTimers) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
        if (seckillTimer1 != null) {
            seckillTimer1.cancel();
            seckillTimer1 = null;
        }
        if (seckillTimer2 != null) {
            seckillTimer2.cancel();
            seckillTimer2 = null;
        }
        for (CountDownTimer timer : thematicTimers) {
            timer.cancel();
        }
        thematicTimers.clear();
    }

    /**
     * Paired with onResume so Umeng page timing brackets the visible period, keyed by the host
     * activity's local class name; this runs only when ENABLE_DATA_DOT is on.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
    }


    /**
     * Frames 1–3 read recmdList entries 0–2. updateRecmd shows the frames only after storing three
     * or more entries. The third frame also records a Umeng event. A BannerClick event with a
     * fixed banner name is then logged, with id and url added only when a frame matched.
     */
    @OnClick({R.id.a4f, R.id.a4g, R.id.a4h})
    public void onViewClicked(View view) {
        Recmd recmd = null;
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.a4f:
                recmd = recmdList.get(0);
                APPUtils.jumpUrl(getContext(), recmd.url);

                break;
            case R.id.a4g:
                recmd = recmdList.get(1);
                APPUtils.jumpUrl(getContext(), recmd.url);
                break;
            case R.id.a4h:
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(getActivity(), "home_activity_wf");
                }
                recmd = recmdList.get(2);
                APPUtils.jumpUrl(getContext(), recmd.url);
                break;
            default:
        }

        try {
            map.put("banner_name", "首页推荐列表");
            if (recmd != null) {
                map.put("banner_id", recmd.id);
                map.put("url", recmd.url);
            }
            APPUtils.eventPoint("BannerClick", map);
        } catch (Exception e) {

        }
    }

    private void loadRecmdPicture(Recmd recmd, ImageView imageView) {
        ImageUtil.loadInto(getContext(), recmd.picture, imageView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rvAct.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        rvAct.setAdapter(iconAdapter);
    }

    /**
     * A callback code above zero counts as success and passes the icon list to updateView. With no
     * activity, the call is deferred through pendingActRefresh.
     */
    public void refreshAct() {
        if (getActivity() != null) {
            getApi().reqHomeActivity().enqueue(new Tcallback<BaseEntity<HomeIconInfo>>() {
                @Override
                public void onCallback(BaseEntity<HomeIconInfo> item, int code) {
                    if (code > 0) {
                        updateView(item.data.list);
                    }
                }
            });
        } else {
            pendingActRefresh = true;
        }
    }

    /**
     * At least three entries are needed; otherwise all three frames are hidden and the method
     * returns before storing, so recmdList keeps its earlier contents. Only the first three
     * pictures are loaded, and extra entries are ignored.
     */
    public void updateRecmd(List<Recmd> recmdList) {
        final boolean visible = recmdList.size() > 2;
        setViewsVisible(visible, frame1, frame2, frame3);
        if (!visible) {
            return;
        }

        int index = 0;
        for (Recmd recmd : recmdList) {
            if (index == 0) {
                loadRecmdPicture(recmd, ivRecmd1);
            } else if (index == 1) {
                loadRecmdPicture(recmd, ivRecmd2);
            } else if (index == 2) {
                loadRecmdPicture(recmd, ivRecmd3);
            }
            index++;
        }

        // The array has length 1 and views holds only timeFrame, so only the first recommendation
        // can get a countdown.
        if (countDownTimers == null) {
            countDownTimers = new LocalTimer[1];
        }

        // Copied into the field so onViewClicked reads the same entries the tiles display.
        this.recmdList.clear();
        this.recmdList.addAll(recmdList);
        final View[] views = {timeFrame};
        for (int i = 0; i < countDownTimers.length; i++) {
            CountDownTimer countDownTimer = countDownTimers[i];
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            final Recmd recmd = recmdList.get(i);
            // endTime is in epoch seconds, so offset is the number of milliseconds left. For
            // example, an end two hours away gives 7,200,000, which passes the check; one thirty
            // hours away fails the under-24-hour limit, and timeFrame is hidden.
            long offset = recmd.endTime * 1000L - System.currentTimeMillis();
            boolean shouldCountDown = offset > 0 && offset < 24 * 3600 * 1000 && recmd.isCountDown();
            if (shouldCountDown) {
                countDownTimers[i] = new LocalTimer(offset, views[i]);
                countDownTimers[i].start();
            }
            views[i].setVisibility(shouldCountDown ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * At least two entries are needed, or the whole flash-sale block is hidden. Old timers are
     * cancelled before new ones start so the text views never get two writers. endTime is used as
     * the remaining seconds. When a timer finishes, it posts EVENT_MAIN_FLUSH on the default
     * EventBus. The click listeners capture the entries from this call.
     */
    public void updateSpeckill(List<Recmd> recmdList) {
        if (recmdList.size() < 2) {
            hideViews(clSeckill);
            return;
        }
        showViews(clSeckill);
        final Recmd recmd1 = recmdList.get(0);
        final Recmd recmd2 = recmdList.get(1);
        ImageUtil.loadInto(getContext(), recmd1.picture, ivSeckill1);
        ImageUtil.loadInto(getContext(), recmd2.picture, ivSeckill2);

        if (seckillTimer1 != null) {
            seckillTimer1.cancel();
            seckillTimer1 = null;
        }
        if (seckillTimer2 != null) {
            seckillTimer2.cancel();
            seckillTimer2 = null;
        }
        if (recmd1.endTime > 0) {
            showViews(tvSeckillTime1);
            seckillTimer1 = new CountDownTimer(recmd1.endTime * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.getHMSTime(millisUntilFinished);
                    tvSeckillTime1.setText(timeStr);
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(MyConstants.EVENT_MAIN_FLUSH);
                }
            };
            seckillTimer1.start();
        } else {
            hideViews(tvSeckillTime1);
        }
        if (recmd2.endTime > 0) {
            showViews(tvSeckillTime2);
            seckillTimer2 = new CountDownTimer(recmd2.endTime * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.getHMSTime(millisUntilFinished);
                    tvSeckillTime2.setText(timeStr);
                }

                @Override
                public void onFinish() {
                    EventBus.getDefault().post(MyConstants.EVENT_MAIN_FLUSH);
                }
            };
            seckillTimer2.start();
        } else {
            hideViews(tvSeckillTime2);
        }
        ivSeckill1.setOnClickListener(v -> onSeckillClick1(recmd1, v));
        ivSeckill2.setOnClickListener(v -> onSeckillClick2(recmd2, v));

    }

    /**
     * Three or fewer icons hide the strip. At most the first ten are shown, and the item spacing
     * is then recomputed from the screen width.
     */
    public void updateView(List<HomeIconInfo.HomeIcon> list) {
        final int size = list.size();
        if (size <= 3) {
            hideViews(rvAct);
            return;
        }

        showViews(rvAct);


        // subList returns a view of the caller's list, not a copy.
        list = size > 10 ? list.subList(0, 10) : list;
        iconAdapter.setRefresh(true);
        iconAdapter.onLoadSuccess(list, false);


        int divider;
        int spacing;
        // With more than five icons, the spacing assumes five y_-wide icons plus one divider and a
        // w2 margin on screen, with the rest split over four gaps, so the others scroll. With
        // fewer, all icons fit: for example, a 1080 px width, 150 px icons, four icons and a 30 px
        // divider give (1080 − 600 − 60) / 3 = 140 px.
        if (size > 5) {
            divider = App.mContext.getResources().getDimensionPixelSize(R.dimen.yy);
            int docksize = (App.screen_width - App.mContext.getResources().getDimensionPixelSize(R.dimen.y_) * 5
                    - divider
                    - App.mContext.getResources().getDimensionPixelSize(R.dimen.w2)) /
                    4;
            spacing = docksize;
        } else {
            divider = App.mContext.getResources().getDimensionPixelSize(R.dimen.yl);
            int dockSize = (App.screen_width - App.mContext.getResources().getDimensionPixelSize(R.dimen.y_) *
                    size - divider * 2)
                    / (size - 1);
            spacing = dockSize;
        }
        //移除所有decoration， 重新添加
        while (rvAct.getItemDecorationCount() > 0) {
            rvAct.removeItemDecorationAt(0);
        }
        rvAct.addItemDecoration(new LinearDivider(divider, spacing));
    }

    private void onSeckillClick1(Recmd recmd, View view) {
        APPUtils.jumpUrl(getContext(), recmd.url);
    }

    private void onSeckillClick2(Recmd recmd, View view) {
        APPUtils.jumpUrl(getContext(), recmd.url);
    }

    /**
     * Writes the hours, minutes and seconds into three text views inside the container once a
     * second, and hides the container when done. For example, 3,725,000 ms writes 01, 02 and 05.
     * updateRecmd keeps the length under 24 hours, so the hour stays at 23 or less.
     */
    private class LocalTimer extends CountDownTimer {

        private View container;

        public LocalTimer(long millisInFuture, View v) {
            super(millisInFuture, 1000);
            container = v;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            long totalSec = millisUntilFinished / 1000;
            int hour = (int) (totalSec / 3600);
            totalSec -= 3600 * hour;
            int min = (int) (totalSec / 60);
            totalSec -= 60 * min;
            ((TextView) container.findViewById(R.id.aiw)).setText(String.format("%02d", hour));
            ((TextView) container.findViewById(R.id.ak7)).setText(String.format("%02d", min));
            ((TextView) container.findViewById(R.id.an5)).setText(String.format("%02d", (int) totalSec));
        }

        @Override
        public void onFinish() {
            container.setVisibility(View.GONE);
        }
    }
}
