/*
 * Lets the user choose one exchange plan for a doll they hold and submit it. initData reads the
 * doll and an onlyOne flag from the launching Intent, fills the header, and requests the plan
 * list, whose first entry is then preselected. Tapping a row selects that plan. The commit button
 * sends the selected plan with the doll's order id and the settingId from the plan response. On
 * success it sets RESULT_OK, posts an order-refresh event, may open MyDollActivity, and finishes;
 * pressing back asks for confirmation first.
 */
package com.talrera.module.dolls;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.dolls.DollsExchangeInfo;
import com.talrera.bean.other.ConvertGoods;
import com.talrera.bean.other.ExchangePlan;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodActivity extends BaseActivity {
    @BindView(R.id.rw)
    ImageView ivDoll;
    @BindView(R.id.ah_)
    TextView tvDoll;
    @BindView(R.id.ahn)
    TextView tvExpire;
    @BindView(R.id.a7w)
    RecyclerView rvList;
    @BindView(R.id.dz)
    TextView bnCommit;

    private UserDollsEntity.Dolls dolls;
    private RecyclerAdapter<ExchangePlan.Bean> planAdapter;

    /**
     * Used when a plan has no icon URL, indexed by imgShowIndex and capped at the last entry.
     */
    private int[] fallbackIcons = new int[]{
            R.drawable.wr,
            R.drawable.wq,
            R.drawable.wf,
            R.drawable.wg,
            R.drawable.wp,
            R.drawable.wt
    };
    /**
     * Read from the Intent; when it is true and the submitted plan has no exchange doll id,
     * success also opens MyDollActivity.
     */
    private boolean onlyOne;
    /**
     * Taken from the plan response and sent back with the submission.
     */
    private int settingId;

    @Override
    protected int getLayoutResId() {
        return R.layout.bt;
    }

    @Override
    protected void initData() {
        dolls = (UserDollsEntity.Dolls) getIntent().getSerializableExtra("doll");
        onlyOne = getIntent().getBooleanExtra("onlyOne", false);

        planAdapter = new RecyclerAdapter<ExchangePlan.Bean>(this, R.layout.lj) {
            @Override
            protected void convert(BaseViewHolder holder, ExchangePlan.Bean item) {
                // A single text line is used when the name or the extra text is missing; when both
                // are present they go into two separate fields.
                final boolean showOne = TextUtils.isEmpty(item.getExcDollName()) || TextUtils.isEmpty(item.getExtraComStr());

                holder.setVisible(R.id.ako, !showOne);
                holder.setVisible(R.id.ah2, !showOne);
                holder.setVisible(R.id.afs, showOne);

                // For example, an empty name with extra text X puts X in the single line; with
                // both set, the name fills one field and "+X" the other.
                if (!TextUtils.isEmpty(item.getExtraComStr())) {
                    if (showOne) {
                        holder.setText(R.id.afs, item.getExtraComStr());
                    } else {
                        holder.setText(R.id.ah2, "+" + item.getExtraComStr());
                    }
                }

                if (!TextUtils.isEmpty(item.getExcDollName())) {
                    if (showOne) {
                        holder.setText(R.id.afs, item.getExcDollName());
                    } else {
                        holder.setText(R.id.ako, item.getExcDollName());
                    }
                }

                holder.setActivated(R.id.aqm, item.isSelected());

                // Example: with no icon URL and imgShowIndex 9, min(5, 9) picks the last icon;
                // with index 2 it picks the third. A negative index or a non-empty URL loads the
                // URL instead.
                if (TextUtils.isEmpty(item.getExcDollIcon()) && item.getImgShowIndex() >= 0) {
                    holder.setImageResource(R.id.rw, fallbackIcons[Math.min(fallbackIcons.length - 1, item.getImgShowIndex())]);
                } else {
                    holder.setImageUrl(R.id.rw, item.getExcDollIcon());
                }
                holder.setOnItemClickListener(v -> selectBean(item, v));
            }

            // Tapping a row that is already selected does nothing. Otherwise the whole list is
            // redrawn so each row's activated state matches the new selection.
            private void selectBean(ExchangePlan.Bean item, View v) {
                if (!item.isSelected()) {
                    setSelectItem(item);
                    notifyDataSetChanged();
                }
            }
        };

        ImageUtil.loadInto(this, dolls.image, ivDoll);
        tvDoll.setText(dolls.name);
        tvExpire.setText(TransitionTime.getDaysEnd(dolls.leftTime));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(planAdapter);

        requestExchangePlan();
    }

    /**
     * The progress indicator is dismissed in the callback whatever the result code.
     */
    private void requestExchangePlan() {
        showLoadingProgress();
        getApi().reqExchangePlan(App.myAccount.data.userId, dolls.dollId, dolls.orderId)
                .enqueue(new Tcallback<BaseEntity<ExchangePlan>>() {
                    @Override
                    public void onCallback(BaseEntity<ExchangePlan> entity, int code) {
                        // On success it stores settingId, loads the plans and preselects index 0,
                        // so the commit button has a plan even if the user taps nothing.
                        if (code > 0) {
                            settingId = entity.data.getSettingId();
                            planAdapter.onLoadSuccess(entity.data.getPlans(), false);
                            planAdapter.setSelectItem(0);
                            planAdapter.notifyDataSetChanged();
                        }
                        dismissProgress();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Back does not finish directly; only the dialog's negative button, through
        // onCancelExchange, closes the activity.
        MessageDialog.newCleanIns().setMsg("您还未完成换货申请，确认取消？")
                .setButton("取消换货", "继续换货")
                .setNegativeListener(v -> onCancelExchange(v))
                .show(getSupportFragmentManager(), null);
    }


    private void onCancelExchange(View v) {
        finish();
    }

    @OnClick(R.id.dz)
    public void onViewClicked() {
        // Returns before showing progress when nothing is selected.
        ExchangePlan.Bean selectItem = planAdapter.getSelectItem();
        if (selectItem == null) return;
        showLoadingProgress();
        List<ConvertGoods> convertGoods = new ArrayList<>();
        ConvertGoods good = new ConvertGoods();
        good.setDoll_id(selectItem.getExcDollId());
        good.setOrder_id(dolls.orderId);
        good.setPlan_id(selectItem.getPlanId());
        good.setSetting_id(settingId);
        // Worked out before the asynchronous call so the callback can use it.
        final boolean noExcDoll = TextUtils.isEmpty(selectItem.getExcDollId());
        convertGoods.add(good);

        // The body is a JSON array holding the single selected good.
        getApi().exchangeGoods(App.myAccount.data.sessionId, "", JSON.toJSONString(convertGoods))
                .enqueue(new Tcallback<BaseEntity<DollsExchangeInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<DollsExchangeInfo> entity, int code) {
                        // Progress is dismissed on every outcome; on failure the activity stays
                        // open so the user can try again.
                        dismissProgress();
                        if (code > 0) {
                            ToastUtil.showToast(ExchangeGoodActivity.this, entity.msg);
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                            // Opens MyDollActivity and posts EVENT_SHOW_DOLL only when the launch
                            // was marked onlyOne and the chosen plan has no exchange doll id.
                            if (onlyOne && noExcDoll) {
                                MyDollActivity.start(ExchangeGoodActivity.this);
                                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_DOLL));
                            }
                            ExchangeGoodActivity.this.finish();
                        }
                    }
                }.acceptNullData(true));
    }
}
