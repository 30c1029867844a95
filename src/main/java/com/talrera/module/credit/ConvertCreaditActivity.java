/*
 * Lists the user's won dolls that can be exchanged for points. The user picks several of them, or
 * all through a checkbox, and the selected score is totalled. After a confirmation dialog, the
 * chosen order ids are submitted. initData builds the adapter and starts loadAdService, whose
 * callback calls loadWelfareDolls whatever the outcome. So the ad is requested first, and adInfo
 * is set, if at all, before the doll list arrives and the welfare banner is decided. A successful
 * exchange posts a refresh event, shows a toast and closes the screen.
 */
package com.talrera.module.credit;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.HomeActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ConvertCreaditActivity extends BaseActivity2 {

    @BindView(R.id.a7l)
    RecyclerView rvCredit;
    @BindView(R.id.agn)
    TextView tvCredit;
    @BindView(R.id.ge)
    CheckBox mCheckBox;

    @BindView(R.id.wb)
    ImageView ivWelfare;
    @BindView(R.id.aph)
    TextView tvWelfare;
    @BindView(R.id.wc)
    View ivWelfareBg;
    @BindView(R.id.aqv)
    View vFrame;
    @BindView(R.id.aal)
    ShapeText stWelfare;
    @BindView(R.id.iz)
    ConstraintLayout clWelfare;

    /**
     * First entry of the ad list from loadAdService. It stays null when that request fails or
     * returns no ads, and the welfare views and banner clicks read its link.
     */
    private AdServiceInfo.AdServiceInnerInfo adInfo;

    /**
     * A multi-choice adapter; its selection list is the source for both the score total and the
     * exchange ids.
     */
    private RecyclerAdapter<UserDollsEntity.Dolls> adapter;

    // false while a single item toggles the check-all box, so checkall() ignores it
    private boolean suppressCheckAll = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.bq;
    }

    @Override
    protected void initData() {
        adapter = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.kw) {

            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                // This holder shows a hint text, a button to the home tab, and the large ad image
                // when one is available.
                super.onBindLoadingHolder(holder);
                holder.setImageResource(R.id.m8, R.drawable.zy);
                holder.setText(R.id.m9, "抓中娃娃24小时后可兑换积分");
                holder.setVisible(R.id.m7, true);
                holder.setOnClickListener(R.id.m7, this::onHeaderClick);
                // The image is shown only when adInfo exists and carries a non-empty large image
                // URL.
                final boolean adAvailable = adInfo != null && !TextUtils.isEmpty(adInfo.adBigImage);
                holder.setVisible(R.id.wb, adAvailable);
                if (adAvailable) {
                    holder.setImageUrlQuick(R.id.wb, adInfo.adBigImage);
                }
                holder.setOnClickListener(R.id.wb, this::onWelfareAdClick);
            }

            private void onHeaderClick(View v) {
                HomeActivity.start(context, HomeActivity.TAB_HOME);
            }

            private void onWelfareAdClick(View v) {
                APPUtils.jumpUrl(context, adInfo.link);
            }

            @Override
            protected void convert(BaseViewHolder holder, UserDollsEntity.Dolls item) {
                // Without an image URL, items with originalType -2 get one drawable and all other
                // items get the launcher icon. The same -2 value also adds a suffix to the name.
                if(TextUtils.isEmpty(item.image)) {
                    if(item.originalType == -2) {
                        holder.setImageResource(R.id.rw, R.drawable.q_);
                    } else {
                        holder.setImageResource(R.id.rw, R.drawable.app_launcher);
                    }
                }else {
                    holder.setImageUrl(R.id.rw, item.image);
                }

                holder.setText(R.id.ah_, item.name + (item.originalType == -2 ? "【碎片】" : ""));
                holder.setText(R.id.agn, "+" + item.score + "积分");
                // The selection marker's activated state mirrors the item's selection, and
                // boxEnable decides whether it is enabled.
                holder.getView(R.id.aqm).setActivated(item.isSelected());
                holder.setEnabled(R.id.aqm, item.boxEnable);
                holder.setText(R.id.al0, TransitionTime.getDaysEnd(item.leftTime));
                // The divider is hidden under the last item; with 5 items, index 4 is not below 4,
                // so it gets none.
                holder.setVisible(R.id.divider, getItemIndex(item) < getDataSize() - 1);

                holder.setOnItemClickListener(v -> onDollClick(item, v));
            }

            // suppressCheckAll is set to false so that the setChecked calls below reach checkall
            // and return early. Without it, unchecking the box after deselecting one item would
            // also deselect every other item.
            private void onDollClick(UserDollsEntity.Dolls item, View v) {
                suppressCheckAll = false;
                if (item.isSelected()) {
                    adapter.unSelectItem(item);
                    if (mCheckBox.isChecked()) {
                        mCheckBox.setChecked(false);
                    }
                } else {
                    adapter.setSelectItem(item);
                    if (adapter.getSelectItems().size() == adapter.getDataSize()) {
                        mCheckBox.setChecked(true);
                    }
                }
                // Set back to true before refreshing, so later taps on the checkbox itself select
                // or clear everything again.
                suppressCheckAll = true;
                adapter.notifyItemChanged(getItemIndex(item));
                updateTotalScore();
            }
        };

        // Needed so that getSelectItems can hold several items at once.
        adapter.setMultiChoiceMode(true);

        rvCredit.setLayoutManager(new LinearLayoutManager(this));
        rvCredit.setAdapter(adapter);
        // With no item animator, the notifyItemChanged calls redraw rows without change
        // animations.
        rvCredit.setItemAnimator(null);

        loadAdService();
    }

    @OnClick({R.id.e1, R.id.wb, R.id.aal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wb:
            case R.id.aal:
                // The banner image and its button both open the ad link. loadWelfareDolls shows
                // these views only when adInfo is non-null.
                APPUtils.jumpUrl(this, adInfo.link);
                break;
            case R.id.e1:
                // Order ids are joined with a trailing comma; orders 12 and 15 give "12,15,". The
                // string is empty when nothing is selected, so no dialog appears.
                String strIds = "";
                for (UserDollsEntity.Dolls doll : adapter.getSelectItems()) {
                    strIds += doll.orderId + ",";
                }
                if (!TextUtils.isEmpty(strIds)) {
                    final String ids = strIds;

                    // The title's format string depends on whether the check-all box is on, and it
                    // is filled with the current total text from tvCredit.
                    MessageDialog dialog = MessageDialog.newInstance()
                            .setTitle(Html.fromHtml(String.format(getString(mCheckBox.isChecked() ? R.string.d3 : R.string.d5), tvCredit.getText())))
                            .setButton("取消", "兑换")
                            .setOnClickListener((v) -> onConfirmExchange(ids, v));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show(getSupportFragmentManager(), null);

                }
                break;
        }
    }

    private void onConfirmExchange(String strIds, View v) {
        exchangeDolls(strIds);
    }

    @OnCheckedChanged(R.id.ge)
    public void checkall(boolean isChecked) {
        // This is the early return taken during onDollClick, so item taps change the box without
        // changing the other items.
        if (!suppressCheckAll) {
            return;
        }

        for (UserDollsEntity.Dolls doll : adapter.getData()) {
            // Only items whose state differs from the box are toggled, so no item is selected or
            // unselected twice.
            if(doll.isSelected() != isChecked) {
                if (isChecked) {
                    adapter.setSelectItem(doll);
                } else {
                    adapter.unSelectItem(doll);
                }
            }
        }
        updateTotalScore();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums the score of the selected items; selected scores of 30 and 20 give the text "50积分".
     */
    private void updateTotalScore() {
        int res = 0;
        for (UserDollsEntity.Dolls doll : adapter.getSelectItems()) {
            res += doll.score;
        }
        tvCredit.setText(res + "积分");
    }

    private void exchangeDolls(String strIds) {
        showLoadingProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("catchDolls", strIds);
        params.put("appname", getString(R.string.ih));
        params.put("downFrom", App.downLoadUrl);
        params.put("platform", "Android");
        // The request id is the current time in milliseconds, an underscore, and two random
        // characters from APPUtils.
        params.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        params.put("sessionId", Account.curSid());
        params.put("system", "phone");
        params.put("version", App.curVersion);

        getApi().reqConvertCredit(params).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> item, int code) {
                dismissLoadingProgress();
                // A positive code counts as success here: it posts event 1014, shows a toast
                // and closes the screen. On failure only the progress indicator is dismissed.
                if (code > 0) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                    ToastUtil.show("兑换成功");
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    private void loadAdService() {
        DollService dollService = retrofit.create(DollService.class);
        // The position and scene are sent as the ordinals of their AdLiteral enums.
        dollService.reqAdService("dd", AdLiteral.Position.ConvertPoint.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> item, int code) {
                        if (code > 0) {
                            // On success, item.data is read without a null check.
                            List<AdServiceInfo.AdServiceInnerInfo> adList = item.data.adList;
                            if (adList != null && !adList.isEmpty()) {
                                adInfo = adList.get(0);
                            }
                        }

                        // Runs on every callback outcome, so the doll list is requested whether or
                        // not an ad was found.
                        loadWelfareDolls();
                    }
                });
    }

    private void loadWelfareDolls() {
        getApi().reqConvertPointDoll()
                .enqueue(new Tcallback<BaseEntity<DollWrap>>() {

                    @Override
                    public void onCallback(BaseEntity<DollWrap> item, int code) {
                        if (code > 0) {
                            adapter.setNewData(item.data.dollList);

                            // The welfare banner appears only when there is at least one doll and
                            // an ad.
                            if (adapter.getDataSize() <= 0 || adInfo == null) {
                                return;
                            }
                            showView(clWelfare);

                            // With a small ad image, that image is loaded and the background and
                            // button views are hidden. Otherwise the ad text is shown in the
                            // banner.
                            if (!TextUtils.isEmpty(adInfo.adImage)) {
                                ImageUtil.loadInto(ConvertCreaditActivity.this, adInfo.adImage, ivWelfare);
                                hideView(ivWelfareBg, stWelfare);
                            } else {
                                tvWelfare.setText(adInfo.adText);
                            }
                        }
                    }
                });
    }
}
