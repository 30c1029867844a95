/*
 * A dialog where the user spends chips to identify cards in a series and then sees the results.
 * newInstance stores seriesId and chipNum as arguments. onCreate reads them and builds the result
 * adapter, and onActivityCreated attaches it, shows the chip amount and loads the Lottie
 * animation. The two identify buttons set identifyCount and call request. On success, the result
 * list is padded to 10 and passed to showResult, which plays the animation and swaps in the grid
 * halfway through. The take button restores the starting state.
 */
package com.talrera.module.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.card.CardIdentifyInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.MediaPlayerManager;
import com.talrera.view.ShapeView;
import com.talrera.view.StaggeredGridRecyclerView;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectCardIdentifyDialog extends CompatDialog {


    @BindView(R.id.as2)
    ShapeView viewBg;
    @BindView(R.id.j_)
    ImageView close;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.ra)
    ImageView ivChip;
    @BindView(R.id.a9z)
    Space sp1;
    @BindView(R.id.afx)
    TickerView tvChip;
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.a_0)
    Space sp2;
    @BindView(R.id.sx)
    LottieAnimationView ivIconNo;
    @BindView(R.id.a4r)
    StaggeredGridRecyclerView recyclerView;
    @BindView(R.id.aiz)
    TextView tvIdentify10;
    @BindView(R.id.aj0)
    TextView tvIdentify100;
    @BindView(R.id.y4)
    LinearLayout llIdentify;
    @BindView(R.id.ao5)
    TextView tvTake;

    /**
     * Returns a 400 ms scale from 0 to full size, pivoted at the centre and decelerating.
     * playLayoutAnimation runs it on each grid cell with a stagger.
     */
    public static AnimationSet getAnimationSetScaleBig(View view) {

        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setInterpolator(new DecelerateInterpolator());
        scale.setDuration(400);
        set.addAnimation(scale);

        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        return set;
    }

    /**
     * Holds the latest results. showResult refills it and hands this same list object to the
     * adapter.
     */
    List<CardIdentifyInfo.IdentifyInfo> identifyList = new ArrayList<>();

    /**
     * Makes the halfway reveal run once per playback. showResult sets it to true, and the update
     * listener clears it once the fraction passes 0.5.
     */
    boolean identifying;

    private void showResult(List<CardIdentifyInfo.IdentifyInfo> list) {
        identifying = true;
        // The identify buttons stay hidden until the take button shows them again, so no second
        // request can start from them during the animation.
        hideView(llIdentify);
        identifyList.clear();
        identifyList.addAll(list);
        ivIconNo.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // reveal the results once, halfway through the animation
                if (identifying && animation.getAnimatedFraction() > 0.5f) {
                    identifying = false;
                    LogUtil.d("---Ani---000-");
                    showView(recyclerView);

                    // Shows the grid, fills it, then staggers the cells in with the scale
                    // animation.
                    adapter.setNewData(identifyList);
                    playLayoutAnimation(getAnimationSetScaleBig(tvTake));

                    // tvTake appears 1500 ms after the reveal, while the grid cells are still
                    // animating in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvTake.setVisibility(View.VISIBLE);
                        }
                    },1500);
                }
            }
        });
        // Clears earlier animator listeners so the start sound and end hide are attached only
        // once.
        ivIconNo.removeAllAnimatorListeners();
        ivIconNo.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                MediaPlayerManager.getInstance().playMusicWithAnimation("identify.mp3", null);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtil.d("---Ani---111-");
                // The animation is hidden when it ends. The take handler shows it again and
                // rewinds it to frame 0.
                hideView(ivIconNo);
            }
        });
        ivIconNo.playAnimation();
    }

    private String seriesId;
    private long chipNum;

    /**
     * Holds 0 at first and after take, 1 or 2 after the two identify buttons. request sends it as
     * the mode, and convert reads it to hide or show each row's count.
     */
    private int identifyCount = 0;

    public static CollectCardIdentifyDialog newInstance(String seriesId, long chipNum) {

        Bundle args = new Bundle();
        args.putString("seriesId", seriesId);
        args.putLong("chipNum", chipNum);
        CollectCardIdentifyDialog fragment = new CollectCardIdentifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        MediaPlayerManager.getInstance().bindLifeCycle((BaseActivity) getActivity()).init();
        recyclerView.setAdapter(adapter);
        APPUtils.showChipAmount(tvChip, chipNum, 500);
        tvDesc.setText(Html.fromHtml(App.mContext.getResources().getString(R.string.dh)));
        // Loads the animation and its images from assets and parks it at frame 0 until showResult
        // plays it.
        ivIconNo.setAnimation("suipian.json");
        ivIconNo.setImageAssetsFolder("suipian/");
        ivIconNo.setProgress(0);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only set when the dialog is built through newInstance.
        seriesId = getArguments().getString("seriesId");
        chipNum = getArguments().getLong("chipNum");
        setStyle(STYLE_NO_TITLE, R.style.gt);
        // The adapter must exist before onActivityCreated attaches it to recyclerView.
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dz;
    }

    @Override
    protected String getSf_msg_title() {
        return "碎片鉴定";
    }

    /**
     * The two identify buttons are guarded twice, by the binding's DebouncingOnClickListener and
     * by APPUtils.isFastClick. The take button has only the first guard.
     */
    @OnClick({R.id.aiz, R.id.aj0, R.id.ao5})
    public void onClick(View view) {
        // The tapped button's label, sent to hitPointClick after the switch. A fast-click return
        // skips that report.
        String ht = "";
        switch (view.getId()) {
            case R.id.aiz:
                if (APPUtils.isFastClick())
                    return;
                ht = tvIdentify10.getText().toString();

                identifyCount = 1;
                request();
                break;
            case R.id.aj0:
                if (APPUtils.isFastClick())
                    return;
                ht = tvIdentify100.getText().toString();

                identifyCount = 2;
                request();
                break;

            case R.id.ao5:
                ht = tvTake.getText().toString();

                // Resets to the starting state: mode 0, animation at frame 0, grid emptied and
                // hidden, identify buttons shown again.
                identifyCount = 0;

                ivIconNo.setProgress(0);
                adapter.clear();
                showView(ivIconNo, llIdentify);
                hideView(recyclerView, tvTake);
                break;

        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", ht);
    }

    private RecyclerAdapter<CardIdentifyInfo.IdentifyInfo> adapter;

    private void initAdapter() {
        // Rows with type 1 are the placeholder items that request adds.
        adapter = new RecyclerAdapter<CardIdentifyInfo.IdentifyInfo>(getContext(), R.layout.jd) {

            @Override
            protected void convert(BaseViewHolder helper, CardIdentifyInfo.IdentifyInfo item) {

                // For type 1 placeholders, setVisibleNotGone is called with false on this view.
                // Real rows call setVisible with true on it.
                if (item.type == 1) {
                    helper.setVisibleNotGone(R.id.a73, false);

                } else {
                    helper.setVisible(R.id.a73, true);
                }
                helper.setText(R.id.ako, item.chipName);
                helper.setImageUrl(R.id.t1, item.img);

                // Mode 1 hides each row's count. Any other mode shows item.num.
                if (identifyCount == 1) {
                    helper.setVisible(R.id.al2, false);
                } else {
                    helper.setVisible(R.id.al2, true);
                    helper.setText(R.id.al2, item.num);
                }
            }

        };
    }

    public void playLayoutAnimation(Animation anim) {
        playLayoutAnimation(anim, false);
    }

    /**
     * Each cell is delayed by its column and row. With the 400 ms scale, a column delay of 0.4
     * gives 160 ms per column and a row delay of 0.5 gives 200 ms per row. For example, column 2,
     * row 1 starts at 2*160 + 1*200 = 520 ms.
     */
    public void playLayoutAnimation(Animation anim, boolean reverse) {
        GridLayoutAnimationController map = new GridLayoutAnimationController(anim);
        map.setColumnDelay(.4f);
        map.setRowDelay(.5f);
        map.setOrder(reverse ? GridLayoutAnimationController.ORDER_REVERSE : GridLayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(map);
        recyclerView.startLayoutAnimation();
    }

    /**
     * Sends seriesId with identifyCount as the mode. Only code > 0 updates anything.
     */
    public void request() {
        App.mContext.retrofit.create(DollService.class).cardIdentify(seriesId, identifyCount)
                .enqueue(new Tcallback<BaseEntity<CardIdentifyInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<CardIdentifyInfo> baseEntity, int code) {
                        if (code > 0) {
                            // The returned chipAmount goes both to this dialog's counter and to
                            // the host activity's display.
                            APPUtils.showChipAmount(tvChip, baseEntity.data.chipAmount, 500);
                            // The reply can arrive after the dialog is detached. The cast also
                            // needs the host to be a CollectCardActivity.
                            if (getActivity() != null)
                                ((CollectCardActivity) getActivity()).flushMyChipAmount(baseEntity.data.chipAmount);
                            // A null or empty list skips showResult, so the buttons stay up, but
                            // the chip update and the event below still happen.
                            if (baseEntity.data.list != null && baseEntity.data.list.size() > 0) {
                                // pad the result grid with placeholder items up to 10
                                if (baseEntity.data.list.size() < 10) {
                                    for (int i = baseEntity.data.list.size(); i < 10; i++) {
                                        CardIdentifyInfo.IdentifyInfo info = new CardIdentifyInfo.IdentifyInfo();
                                        info.type = 1;
                                        baseEntity.data.list.add(info);
                                    }
                                }
                                showResult(baseEntity.data.list);
                            }
                            // Event 2042 with arg -1 makes CollectCardFragment reload its whole
                            // card list.
                            EventBus.getDefault().post(MsgEvent.obtainInt(2042, -1));
                        }

                    }
                }.acceptNullData(true));
    }
}
