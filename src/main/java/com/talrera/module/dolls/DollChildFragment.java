/*
 * Shows one status-filtered page of the dolls a user has obtained as a paged list, plus action
 * buttons on the status-0 tab. newInstance puts kind and statusFilter into fields, onCreate builds
 * the adapter whose convert decides each row's labels, badges and timer, and onViewCreated
 * attaches that adapter, adds a footer and sets the buttons. Refresh and load-more both go through
 * request, and the shared callback stores the returned DollWrap, updates submitCount and the
 * buttons, then hands the page to the adapter. Order and exchange events from EventBus trigger a
 * refresh, and row clicks open either a bag-flip request or the details screen.
 */
package com.talrera.module.dolls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.credit.ConvertCreaditActivity;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.net.DollService;
import com.talrera.util.TransitionTime;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DollChildFragment extends RefreshFragment implements OnLoadMoreListener {

    @BindView(R.id.a4o)
    RecyclerView recycle;
    @BindView(R.id.abh)
    SwipeRefreshLayout swipe;
    @BindView(R.id.ag5)
    ShapeText tvCommit;
    @BindView(R.id.tv_point)
    ShapeText tvPoint;
    @BindView(R.id.vx)
    ImageView ivTips;

    private RecyclerAdapter<UserDollsEntity.Dolls> adapter;
    /**
     * Tab status sent to the server; 0 and 8 also get extra row text, and only 0 shows the action
     * buttons.
     */
    private int statusFilter;
    private int kind;

    private DollWrap dollWrap;
    /**
     * Paging cursor: the catchId of the last row of the latest non-empty page, sent on load-more;
     * a refresh sends "0" instead.
     */
    String lastCatchId = "0";
    /**
     * Copied from the server's canSubmitCount only when that is positive, so a later response with
     * zero keeps the last positive value.
     */
    int submitCount;
    private boolean refreshPending;

    private SimpleDateFormat dateFormat;

    /**
     * Both values go straight into fields; the argument bundle carries neither of them.
     */
    public static DollChildFragment newInstance(int kind, int statusFilter) {
        DollChildFragment f = new DollChildFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        f.statusFilter = statusFilter;
        f.kind = kind;
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as an empty DollWrap so that updateButtons, run from onViewCreated, and the click
        // handlers can read counts before the first response arrives.
        dollWrap = new DollWrap();
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        (adapter = new RecyclerAdapter<UserDollsEntity.Dolls>(getContext(), R.layout.jp) {

            // Placeholder row for an empty list: an image, a "no dolls yet" message, and a
            // clickable view that opens HomeActivity on tab 0.
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                super.onBindLoadingHolder(holder);
                holder.setImageResource(R.id.m8, R.drawable.zy);
                holder.setText(R.id.m9, "啊哦，一个娃娃也没有~");
                holder.setVisible(R.id.m7, true);
                holder.setOnClickListener(R.id.m7, this::onEmptyClick);
            }

            @Override
            protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {

                if (item == null) return;
                // R.id.xh shows on every row but the last; with 3 items, rows 0 and 1 show it and
                // row 2 hides it.
                helper.setVisible(R.id.xh, helper.getLayoutPosition() < getDataSize() - 1);
                helper.setText(R.id.ahe, item.name);
                helper.setImageUrl(R.id.ry, item.image);
                Flow flow = helper.getView(R.id.nt);
                flow.setVisibility(View.VISIBLE);

                // A pre-sale item that cannot be submitted yet.
                boolean pre = item.preSaleTime > 0 && item.canSubmit == 0;

                // isTime controls whether the style label shows. For example, with status -4,
                // specialCategory 0 and not pre, the branches below first clear isTime in the last
                // else-if, and then the status -4 check sets it back to true with its own label.
                boolean isTime = item.status == -1 || item.specialCategory > 0 || pre || item.status == -4;
                String choose = "随机款";
                // Kind 1 always keeps the random-style label; other kinds switch to the selectable
                // label when supportSelect is nonzero.
                if (kind != 1 && item.supportSelect != 0) {
                    choose = "可选款";
                }
                if (isTime) {
                    if (item.specialCategory == 1) {
                        choose = String.format("盲盒%s个/套", item.groupCount);
                    } else if (item.specialCategory == 2) {
                        choose = "混款";
                    } else if (pre) {
                        choose = "预售款";
                    } else if (item.status != -1) {
                        isTime = false;
                    }

                    if (item.status == -4) {
                        choose = "未选赏";
                        isTime = true;
                    }
                }


                // On tab 0 the badge shows only when score > 0, for example score 30 gives
                // "可兑换30积分". On tab 8 it always shows: statuses 4 and 5 read "已兑换", and any other
                // status uses UserDollsEntity's status text.
                boolean isPoint = (statusFilter == 0 && item.score > 0) || statusFilter == 8;
                String point = "";
                if (statusFilter == 0) {
                    point = String.format("可兑换%d积分", item.score);
                } else if (statusFilter == 8) {
                    if (item.status == 4 || item.status == 5) {
                        point = "已兑换";
                    } else {
                        point = UserDollsEntity.getStatusStringDoll(item.status);
                    }
                }

                helper.setText(R.id.tv_choose_style, choose);
                helper.setText(R.id.tv_point, point);

                helper.setVisible(R.id.tv_choose_style, isTime);
                helper.setVisible(R.id.tv_point, isPoint);

                // Prefers the server's originalDesc and falls back to the label mapped from
                // originalType; the view hides when both are empty.
                String text = item.originalDesc;
                if (TextUtils.isEmpty(text)) {
                    text = getOriginalTypeDesc(item);
                }
                helper.setVisible(R.id.tv_sign, !TextUtils.isEmpty(text));
                helper.setText(R.id.tv_sign, text);

                // 商品包邮
                helper.setVisible(R.id.tv_doll_free, item.freeExpress());

                // Must run after the setVisible calls above, because it reads their results; the
                // Flow hides only when all four labels are GONE.
                boolean hideFlow = helper.getView(R.id.tv_choose_style).getVisibility() == View.GONE
                        && helper.getView(R.id.tv_point).getVisibility() == View.GONE
                        && helper.getView(R.id.tv_sign).getVisibility() == View.GONE
                        && helper.getView(R.id.tv_doll_free).getVisibility() == View.GONE;
                if (hideFlow) {
                    flow.setVisibility(View.GONE);
                }

                boolean isOrder = item.storageStatus > 0 && (item.status == 0 || item.status == 0);
                helper.setVisible(R.id.tf, isOrder);
                if (isOrder) {
                    // storageStatus 1 picks one icon, and any other positive value picks the
                    // other.
                    helper.setImageResource(R.id.tf, item.storageStatus == 1 ? R.drawable.a2v : R.drawable.a2w);
                }

                // Rows with status <= 0 that are not pre-sale get a countdown; other rows get the
                // pre-sale text or nothing.
                boolean isSubmit = item.status <= 0;
                if (pre) {
                    isSubmit = false;
                }
                // catchTime is in seconds and is multiplied by 1000L as a long; an int product
                // such as 1,700,000,000 × 1000 would overflow.
                helper.setText(R.id.agv, String.format("获得时间:%s",
                        dateFormat.format(new Date(item.catchTime * 1000L))));
                boolean isShowTime = statusFilter == 0 || statusFilter == 8;
                String timer = "";
                if (isSubmit) {
                    // Status -4 shows fixed auto-selection text. Other rows show the remaining
                    // time from leftTime, and originalType 98 appends an extra note.
                    if (item.status == -4) {
                        timer = "24小时后自动选赏";
                    } else {
                        timer = TransitionTime.getDaysEnd(item.leftTime);
                        if (item.originalType == 98) {
                            timer = timer + "  " + "自选赏获得";
                        }
                    }
                } else {
                    // This repeats the pre check, so only pre-sale rows get this text; other rows
                    // that cannot be submitted leave the timer empty.
                    if (item.preSaleTime > 0 && item.canSubmit == 0) {
                        timer = context.getString(R.string.jl, TransitionTime.formartPreSaleTime(item.preSaleTime, true));
                    }
                }
                // The timer row is visible only on tabs 0 and 8, even when its text is empty.
                helper.setVisible(R.id.aoc, isShowTime);
                helper.setText(R.id.aoc, timer);
                // The listener is rebound on every bind, so a recycled row captures its current
                // item.
                helper.setOnItemClickListener(v -> onItemClick(item, v));
            }

            // Status -4 rows ask the server to open the bag by orderId; every other row opens the
            // details screen.
            private void onItemClick(UserDollsEntity.Dolls item, View v) {
                if (item.status == -4) {
                    openBagFlip(item.orderId);
                } else {
                    openDollDetails(item);
                }
            }

            private void onEmptyClick(View v) {
                HomeActivity.start(DollChildFragment.this.getContext(), 0);
            }
        }).setOnLoadMoreListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.ij, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_SHOW_ORDER
                || event.what == MyConstants.EVENT_ORDER_FLUSH
                || event.what == MyConstants.EVENT_DOLL_EXCHANGE) {
            this.onRefresh();
        }
    }

    /**
     * Overload for the other MsgEvent class; it only sets refreshPending and starts no request.
     */
    public void onEventMainThread(com.talrera.compose.bean.MsgEvent event) {
        if (event.what == MyConstants.EVENT_ORDER_FLUSH) {
            refreshPending = true;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // setRefresh must come before request, because request reads isRefreshing to choose
        // between lastCatchId and "0".
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh() {
        adapter.setRefresh(true);
        request();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        // Footer note saying that only the last half year of dolls is listed.
        View foot = getLayoutInflater().inflate(R.layout.ps, recycle, false);
        TextView tv = foot.findViewById(R.id.ag8);
        tv.setText("仅展示最近半年获得的娃娃");
        adapter.setFootView(foot);
        // Runs after ButterKnife has bound the views that it shows and hides.
        updateButtons();
    }

    Tcallback<BaseEntity<DollWrap>> callback = new Tcallback<BaseEntity<DollWrap>>(this) {
        @Override
        public void onCallback(BaseEntity<DollWrap> entity, int code) {
            // The refresh indicator stops on both success and error.
            stopRefresh();
            if (code > -1) {
                dollWrap = entity.data;
                if (dollWrap.canSubmitCount > 0) {
                    submitCount = dollWrap.canSubmitCount;
                }
                for (UserDollsEntity.Dolls doll : dollWrap.dollList) {
                    // Turns the relative leftTime in seconds into an absolute deadline in
                    // milliseconds; leftTime 3600 gives now plus 3,600,000 ms.
                    doll.leftDateTime = System.currentTimeMillis() + doll.leftTime * 1000L;
                }
                updateButtons();
                adapter.onLoadSuccess(entity.data.dollList);
                // An empty page leaves lastCatchId unchanged, so the next load-more repeats the
                // same cursor.
                if (!entity.data.dollList.isEmpty()) {
                    lastCatchId = entity.data.dollList.get(entity.data.dollList.size() - 1).catchId;
                }
            } else {
                adapter.onLoadError();
            }
        }
    };


    protected void request() {
        // The page size comes from the adapter; kind and statusFilter select the list on the
        // server.
        getApi().reqUserDolls2(adapter.isRefreshing() ? "0" : lastCatchId, kind, statusFilter, adapter.getPageSize()).enqueue(callback);
    }

    @OnClick({R.id.vx, R.id.ag5, R.id.tv_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vx: {
                MessageDialog.newInstance().singleButton()
                        .setTitle("温馨提示")
                        .setGravity(Gravity.LEFT)
                        .setMsg(getString(R.string.bs))
                        .setMsgMaxLine(10)
                        .setButton("", "知道了")
                        .show(getChildFragmentManager(), null);
            }
            break;
            // Submits only on tab 0 when the latest response reports canSubmitCount > 0; otherwise
            // it sends the user to HomeActivity tab 0.
            case R.id.ag5: {
                if (statusFilter == 0 && dollWrap.canSubmitCount > 0) {
                    handleSubmitClick(true);
                } else {
                    HomeActivity.start(getContext(), 0);
                }
            }
            break;
            case R.id.tv_point: {
                handleSubmitClick(false);
            }
            break;
            default:
                break;
        }
    }

    /**
     * On tab 0 with submitCount > 0, both buttons show with the shipping label, and the tips icon
     * shows only when kind > 1. With no submittable dolls only the commit button shows, relabelled
     * to send the user to catch dolls. Other tabs hide all three views.
     */
    private void updateButtons() {
        if (statusFilter == 0) {
            if (submitCount > 0) {
                showViews(tvCommit, tvPoint);
                tvCommit.setText("申请发货");
                if (kind > 1) {
                    showViews(ivTips);
                }
            } else {
                showViews(tvCommit);
                hideViews(tvPoint, ivTips);
                tvCommit.setText("去抓娃娃");
            }
        } else {
            hideViews(tvCommit, tvPoint, ivTips);
        }


        // Posts the total count on every call with a positive total, including the call from
        // onViewCreated with the last stored DollWrap.
        if (dollWrap.totalCount > 0) {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DOLL_COUNT, dollWrap.totalCount));
        }
    }

    private void handleSubmitClick(boolean isSubmit) {
        if (isSubmit) {
            openCommitOrder();
        } else {
            startActivity(new Intent(getContext(), ConvertCreaditActivity.class));
        }
    }

    /**
     * Passes the whole DollWrap along with the tapped item; "free" is true only for kind 2.
     */
    private void openDollDetails(UserDollsEntity.Dolls item) {
        Intent intent = new Intent(getActivity(), WawaDetailsActivity.class);
        intent.putExtra("dolls", dollWrap);
        intent.putExtra("doll", item);
        intent.putExtra("free", kind == 2 ? true : false);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void openCommitOrder() {
        Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
        intent.putExtra("dolls", dollWrap);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * The loading progress shows before the request and is dismissed in the callback on every
     * result. The result dialog opens only when code > 0.
     */
    private void openBagFlip(String orderId) {
        ((BaseActivity) getActivity()).showLoadingProgress();
        App.mContext.retrofit.create(DollService.class).reqOpenBagFlip(orderId).enqueue(new Tcallback<BaseEntity<FlipCardJCInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<FlipCardJCInfo> tBaseEntity, int code) {
                ((BaseActivity) getActivity()).dismissLoadingProgress();
                if (code > 0) {
                    FlipCardResultV2Dialog.newInstance(tBaseEntity.data, null).showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        });
    }

    /**
     * Maps originalType constants to source labels; an unmatched type returns an empty string,
     * which hides tv_sign in convert.
     */
    private String getOriginalTypeDesc(UserDollsEntity.Dolls item) {
        final int key = item.originalType;
        if (key == UserDollsEntity.EnsurePresent) {
            return "系统赠送";
        } else if (key == UserDollsEntity.ActPresent) {
            return "运营活动";
        } else if (key == UserDollsEntity.KefuPresent) {
            return "客服补单";
        } else if (key == UserDollsEntity.ChargePresent) {
            return "充值赠送";
        } else if (key == UserDollsEntity.SignPresent) {
            return "签到奖励";
        } else if (key == UserDollsEntity.ChangeGoods) {
            return "换货";
        } else if (key== UserDollsEntity.eggPresent) {
            return "彩蛋奖励";
        }
        return "";
    }
}
