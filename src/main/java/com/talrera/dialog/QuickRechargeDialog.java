/*
 * Offers quick top-up packages from fastData.amountPrice, with one entry selected, a price label,
 * and payment buttons chosen by package and pay type. onCreate builds MyAdapter over that list;
 * onViewCreated then checks the list, lays out rvList and the buttons, and loads the button
 * images. Selecting a row through MyAdapter updates the selection, the price and the bonus text. A
 * payment button sends a PayReqV2 for the selected product to ComposeManager.payV2, and only a
 * successful result posts the account and coin refresh events and closes the dialog. Every
 * dismissal clears the selection mark and calls closeListener if one is set.
 */
package com.talrera.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class QuickRechargeDialog extends ExposedDialogFragment {
    @BindView(R.id.cz)
    ImageView base;

    @BindView(R.id.a7w)
    RecyclerView rvList;
    @BindView(R.id.uz)
    ImageView ivReduce;

    @BindView(R.id.alt)
    TextView tvPrice;
    @BindView(R.id.wg)
    ImageView ivWx;
    @BindView(R.id.qf)
    ImageView ivAlipay;
    @BindView(R.id.a_f)
    Space spaceAli;

    @BindView(R.id.ss)
    ImageView ivHuawei;
    @BindView(R.id.ami)
    TextView tvRecomend;
    @BindView(R.id.ar2)
    TextView vMore;

    /**
     * Set only by newInstance and held in a field, not in the arguments Bundle; MyAdapter reads
     * its amountPrice in onCreate, so it must be present by then.
     */
    private QuickPayInfo.FastData fastData;

    /**
     * Read in onViewCreated from the account switch data; in the PayType.All layout a value of 1
     * hides ivWx behind vMore, and tapping vMore sets it to 0.
     */
    private int foldWechat;

    @Override
    protected String getSf_msg_title() {
        return "直播间快捷充值弹框";
    }

    private MyAdapter adapter;

    /**
     * @return 一个QuickRechargeDialog对象
     */
    public static QuickRechargeDialog newInstance(QuickPayInfo.FastData fastData) {
        Bundle args = new Bundle();
        QuickRechargeDialog fragment = new QuickRechargeDialog();
        fragment.setArguments(args);
        fragment.fastData = fastData;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
        // The adapter is built here, before any view exists, with fastData.amountPrice as its
        // items.
        adapter = new MyAdapter(getContext());
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the selection flag on the chosen entry, then tells closeListener, if set,
                // that the dialog closed.
                adapter.unSelectItem(adapter.getSelectItem());
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    private CloseListener closeListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fv, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.ar2, R.id.qf, R.id.ss, R.id.wg})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ar2) {
            // With foldWechat at 0, refreshPayViews in the PayType.All case hides vMore and shows
            // ivWx; ivWx already has its image because ivHuawei was not visible when loadPayImages
            // ran.
            foldWechat = 0;
            refreshPayViews();
            return;
        }

        // The request always uses the currently selected entry; every case below overwrites the
        // constructor's payType, since only the three pay ids get this far.
        String productId = adapter.getSelectItem().getProductId();
        PayReqV2 req = new PayReqV2(productId, "0", 0);
        String tag = "";
        switch (view.getId()) {
            case R.id.qf:
                tag = "点击支付宝";
                req.payType = 0;
                break;
            case R.id.ss:
                tag = "点击华为";
                // In the hw package ivHuawei sends 4; elsewhere it starts at 1 and becomes 0 when
                // Account.isAtLeast(Account.PayType.Zfb) is true.
                if (Account.isHwPackage()) {
                    req.payType = 4;
                } else {
                    req.payType = 1;
                    if (Account.isAtLeast(Account.PayType.Zfb)) {
                        req.payType = 0;
                    }
                }
                break;
            case R.id.wg:
                tag = "点击微信";
                req.payType = 1;
                break;
        }

        ComposeManager.payV2(getActivity(), req, new PayAdapter() {
            @Override
            public void onPayDone(boolean isSuc, @Nullable String desc, @Nullable QueryOrderResp queryOrderResp) {
                super.onPayDone(isSuc, desc, queryOrderResp);
                // Only success posts the refresh events and closes; on failure the dialog stays
                // open so another button can be tried.
                if (isSuc) {
                    // 发送充值状态改变的EventBus
                    EventBus.getDefault().post(App.myAccount);
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_COIN));
                    dismissAllowingStateLoss();
                }
            }
        });

        // The click is recorded right after the payment starts, without waiting for its result.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", tag);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());

        // Read before the visibility setup because refreshPayViews depends on it.
        foldWechat = App.myAccount.data.switchData.firstPopFoldWechat;
        // The hw package shows only ivHuawei; every other package hides ivHuawei until
        // refreshPayViews decides.
        if (Account.isHwPackage()) {
            showView(ivHuawei);
            hideView(ivAlipay, ivWx, vMore, tvRecomend);
        } else {
            invisiableView(ivHuawei);
        }


        // A missing or empty list shows a toast and closes the dialog before any row or price is
        // touched; amountPrice.get(0) below needs at least one entry.
        if (fastData == null || fastData.amountPrice == null || fastData.amountPrice.isEmpty()) {
            ToastUtil.showToast(getContext(), "快捷购买项尚未配置,请联系客服处理!");
            dismissAllowingStateLoss();
            return;
        }

        if (!TextUtils.isEmpty(fastData.noticeImg)) {
            ImageUtil.loadInto(this, fastData.noticeImg, base);
        }

        // Shows the first entry's price, because entry 0 is the one selected below.
        tvPrice.setText(String.format("支付金额：¥%s", APPUtils.subZeroAndDot("" + fastData.amountPrice.get(0).getRmb())));


        // With one entry, rvList drops its bottom-to-top constraint and is centred vertically on
        // base by tying its top and bottom to base; with more entries, a divider of R.dimen.z_
        // pixels separates the rows.
        if (fastData.amountPrice.size() == 1) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            layoutParams.bottomMargin = 0;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToTop = base.getId();
            layoutParams.bottomToBottom = base.getId();
        } else {
            int space = App.mContext.getResources().getDimensionPixelSize(R.dimen.z_);
            rvList.addItemDecoration(new LinearDivider(0, space));
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Selecting index 0 before setAdapter makes the first row draw as selected and gives
        // refreshPayViews and loadPayImages an entry to read.
        adapter.setSelectItem(0);
        rvList.setAdapter(adapter);

        // The hw layout was already fixed above, so only other packages go through
        // refreshPayViews.
        if (!Account.isHwPackage()) {
            refreshPayViews();
        }

        // Must follow the visibility setup, including refreshPayViews, because it picks images by
        // whether ivHuawei is VISIBLE. Zfb and Wx show ivHuawei, so its image loads; otherwise the
        // WeChat and Alipay icons load.
        loadPayImages();
    }

    /**
     * Sets ivAlipay, ivWx, ivHuawei, vMore and tvRecomend for the account's pay type. For example,
     * with PayType.All, foldWechat 1 and a selected entry whose zfbAward is 5, ivHuawei is hidden,
     * vMore takes the place of ivWx, and tvRecomend shows a bonus of 5 coins.
     */
    private void refreshPayViews() {
        PurchaseEntity selectItem = adapter.getSelectItem();

        updateRecommendText();
        Account.PayType payType = Account.getPayType();
        if (payType == Account.PayType.All) {
            if (selectItem.zfbAward > 0) {
                tvRecomend.setText(String.format("加送%d币", selectItem.zfbAward));
            }
            invisiableView(ivHuawei);

            if (foldWechat == 1) {
                hideView(ivWx);
                showView(vMore);
            } else {
                hideView(vMore);
                showView(ivWx);
            }
        } else if (payType == Account.PayType.Zfb) {
            // Zfb keeps tvRecomend for entries with an award; Wx hides it first, so there
            // applyAliLayout only moves spaceAli.
            applyAliLayout(selectItem);
        } else if (payType == Account.PayType.Wx) {
            hideView(tvRecomend);
            applyAliLayout(selectItem);
        } else {
            // Any other pay type hides ivAlipay, ivWx and tvRecomend and leaves ivHuawei as
            // onViewCreated set it.
            hideView(ivAlipay, ivWx, tvRecomend);
        }
    }

    /**
     * Makes ivHuawei the only pay button. With no award the tag is hidden; otherwise spaceAli is
     * anchored with its left edge at ivHuawei's right and its bottom at ivHuawei's top, just past
     * its top right corner.
     */
    private void applyAliLayout(PurchaseEntity selectItem) {
        hideView(ivWx, ivAlipay);
        showView(ivHuawei);

        if (selectItem.zfbAward == 0) {
            hideView(tvRecomend);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) spaceAli.getLayoutParams();
            layoutParams.leftToRight = ivHuawei.getId();
            layoutParams.bottomToTop = ivHuawei.getId();
        }
    }

    /**
     * Shows the bonus text carrying zfbAward (an award of 20 gives a 20-coin bonus) and the plain
     * recommend label when the award is 0 or less.
     */
    private void updateRecommendText() {
        PurchaseEntity selectItem = adapter.getSelectItem();
        int zfbAward = selectItem.zfbAward;
        if (zfbAward > 0) {
            tvRecomend.setText(String.format("加送%d币", zfbAward));
        } else {
            tvRecomend.setText("推荐");
        }
    }

    private void loadPayImages() {
        if (ivHuawei.getVisibility() == View.VISIBLE) {
            if (Account.isHwPackage()) {
                if (!TextUtils.isEmpty(fastData.huaWeiImage)) {
                    ImageUtil.loadInto(this, fastData.huaWeiImage, ivHuawei);
                }
            } else {
                if (!TextUtils.isEmpty(fastData.aliImage)) {
                    ImageUtil.loadInto(this, fastData.aliImage, ivHuawei);
                }
            }
        } else {
            // An empty URL leaves the image from the layout in place.
            if (!TextUtils.isEmpty(fastData.smallImageWeiXin)) {
                ImageUtil.loadInto(this, fastData.smallImageWeiXin, ivWx);
            }
            if (!TextUtils.isEmpty(fastData.smallImageAli)) {
                ImageUtil.loadInto(this, fastData.smallImageAli, ivAlipay);
            }
        }

    }

    /**
     * Called after every row selection, using the same format as the first label in onViewCreated.
     */
    private void updatePriceText() {
        tvPrice.setText(String.format("支付金额：¥%s", APPUtils.subZeroAndDot("" + adapter.getSelectItem().getRmb())));
    }

    private class MyAdapter extends RecyclerAdapter<PurchaseEntity> {

        public MyAdapter(Context _context) {
            // The rows come from fastData.amountPrice, so fastData must already be set when
            // onCreate builds this adapter.
            super(_context, R.layout.oq, fastData.amountPrice);
        }

        private void onItemSelected(PurchaseEntity purchase, View v) {
            // setSelectItem marks the entry, notifyDataSetChanged redraws every row's check mark,
            // and the price and bonus text then follow the new entry.
            setSelectItem(purchase);
            updatePriceText();
            notifyDataSetChanged();
            updateRecommendText();
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchaseEntity item) {
            ImageView ivSelect = helper.getView(R.id.r_);
            // Each row's check image mirrors the entry's selected flag.
            ivSelect.setSelected(item.isSelected());

            // Every row shares the same fastData.pic image; an empty URL keeps the image from the
            // layout.
            if (!TextUtils.isEmpty(fastData.pic)) {
                helper.setImageUrl(R.id.cz, fastData.pic);
            }
            helper.setText(R.id.alt, APPUtils.subZeroAndDot("" + item.getRmb()));
            helper.setText(R.id.ah2, item.getDesc());

            // The listener is set on each bind, so a recycled row always selects the entry it
            // currently shows.
            helper.setOnItemClickListener(v -> {
                onItemSelected(item, v);
            });
        }
    }

    /**
     * The listener is called from the dismiss callback set in onCreate, after the selection is
     * cleared.
     */
    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void onClose();
    }

}
