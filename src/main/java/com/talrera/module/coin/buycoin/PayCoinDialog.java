/*
 * A dialog fragment with two modes, chosen by layoutRes. With a custom layout it offers payment
 * buttons and sends a PayReqV2 through ComposeManager.payV2: a single Huawei option on the Huawei
 * package, otherwise Alipay plus WeChat when enabled. With the default layout it lists charge
 * coupons and hands the tapped one to a listener. Callers set it up with the setters before
 * showing it, because initData and onViewCreated read layoutRes, rmb, title and the coupon list
 * once when the view is created. In coupon mode, selection lives in the caller's
 * SparseBooleanArray and is changed in place.
 */
package com.talrera.module.coin.buycoin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.account.Account;
import com.talrera.bean.coin.CouponBean;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

public class PayCoinDialog extends CompatDialog implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.hb)
    @Nullable
    ConstraintLayout clAlipay;
    @BindView(R.id.j0)
    @Nullable
    ConstraintLayout clWx;
    @BindView(R.id.aix)
    @Nullable
    TextView huaweiFrame;

    /**
     * Starts empty and is replaced by the caller's list only when that list is non-empty, so the
     * empty-state branch in onViewCreated sees an empty list rather than null.
     */
    private List<CouponBean.DataBean.ChargeCouponBean> coupons = new ArrayList<>();
    @BindView(R.id.a7m)
    @Nullable
    RecyclerView rvDialog;

    private PayReqV2 payReq;

    /**
     * The last coupon the user tapped. It is public so the caller can read it after the dialog
     * closes.
     */
    public CouponBean.DataBean.ChargeCouponBean mBean;

    private PayCoinAdapter adapter;

    private String rmb = "";

    @BindView(R.id.ams)
    @Nullable
    TextView tvRmb;
    @BindView(R.id.aoi)
    @Nullable
    TextView tvTitle;
    private String title;

    /**
     * Zero means coupon mode with the default layout. Any other value means payment mode, and that
     * layout is inflated.
     */
    private int layoutRes = 0;
    @BindView(R.id.xx)
    @Nullable
    RelativeLayout llCoupon;
    @BindView(R.id.a5y)
    @Nullable
    ConstraintLayout rlEmpty;
    @BindView(R.id.agj)
    @Nullable
    TextView tvCoupon;

    private boolean disableCoupon;

    /**
     * Maps a list position to its selected flag. It comes from the caller and is edited in place
     * on each selection.
     */
    public SparseBooleanArray mBooleanArray;

    /**
     * -1 means nothing is selected. newInstance sets it from the entry marked true.
     */
    private int selectedIndex = -1;
    private OnPayChildClick onPayChildClick;

    private String productId;

    private void initData() {
        getDialog().setCanceledOnTouchOutside(false);
        if (layoutRes != 0) {
            if (Account.isHwPackage()) {
                showView(huaweiFrame);
                hideView(clAlipay, clWx);
            } else {
                hideView(huaweiFrame);
                showView(clAlipay);
                if (Account.payWxOpen()) {
                    showView(clWx);
                } else {
                    hideView(clWx);
                }
            }
            // The amount text is replaced only when one was given, so otherwise the layout's own
            // text stays.
            if (!TextUtils.isEmpty(rmb)) {
                tvRmb.setText(rmb);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.i8);
    }


    /**
     * Tapping the row that is already selected only records it as mBean. It neither calls the
     * listener nor closes the dialog.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectedIndex == position) {
            mBean = coupons.get(position);
            return;
        }

        mBooleanArray.put(position, true);

        // The old position is cleared only when one existed, so no -1 key is written.
        if (selectedIndex > -1) {
            mBooleanArray.put(selectedIndex, false);
        }

        // A full refresh redraws both the newly checked row and the previously checked one.
        this.adapter.notifyDataSetChanged();

        selectedIndex = position;

        mBean = coupons.get(position);
        if (onPayChildClick != null) {
            onPayChildClick.onClick(mBean);
        }

        dismissAllowingStateLoss();
    }

    @Optional
    @OnClick({R.id.hb, R.id.j0, R.id.aix, R.id.j_, R.id.a5t, R.id.ail, R.id.agj})
    public void onViewClicked(View view) {
        String itemName = "";
        switch (view.getId()) {
            case R.id.aix:
                //点击华为
                if (APPUtils.isFastClick()) return;
                payReq.productId = productId;
                // The cases use payType 4 for Huawei, 0 for Alipay and 1 for WeChat. productId is
                // copied in on every click, so it must be set before a button is pressed.
                payReq.payType = 4;
                pay();
                itemName = "点击华为";
                break;
            case R.id.hb:
                //点击支付宝支付
                if (APPUtils.isFastClick()) return;
                payReq.productType = "0";
                payReq.payType = 0;
                payReq.productId = productId;
                pay();
                itemName = "点击支付宝";
                break;
            case R.id.j0:
                //点击微信
                if (APPUtils.isFastClick()) return;
                payReq.productType = "0";
                payReq.productId = productId;
                payReq.payType = 1;
                pay();
                itemName = "点击微信";
                break;
            case R.id.j_:
                dismiss();
                itemName = "close";
                break;
            case R.id.ail:
                startActivity(new Intent(getContext(), NewVipActivity.class));
                itemName = NewVipActivity.class.getName();
                dismissAllowingStateLoss();
                break;
            default:
        }
        // Logs the click against this dialog's title.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", itemName);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        if (layoutRes != 0) {
            if (title != null) {
                tvTitle.setText(title);
            }
            // The request is created only in payment mode, which is the only mode that has payment
            // buttons.
            payReq = new PayReqV2(null, "0", 0);
        } else {
            if (coupons != null && coupons.size() > 0) {
                hideView(rlEmpty);
                showView(llCoupon);
                adapter = new PayCoinAdapter(this, R.layout.jj, coupons);
                rvDialog.setLayoutManager(new LinearLayoutManager(getContext()));
                rvDialog.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                // Shows the list size minus one, so a list of 4 entries displays 3.
                tvCoupon.setText(String.format("可用优惠券共%d个", coupons.size() - 1));
            } else {
                hideView(llCoupon, tvCoupon);
                showView(rlEmpty);
            }
        }
    }

    public static PayCoinDialog newInstance() {
        Bundle args = new Bundle();
        PayCoinDialog f = new PayCoinDialog();
        f.setArguments(args);
        return f;
    }

    /**
     * The fields are set directly on the instance. The initial selection is the key of the first
     * true value: for {0:false, 2:true}, indexOfValue gives 1 and keyAt(1) gives 2.
     */
    public static PayCoinDialog newInstance(List<CouponBean.DataBean.ChargeCouponBean> coupons, SparseBooleanArray mBooleanArray) {
        Bundle args = new Bundle();
        PayCoinDialog f = new PayCoinDialog();
        f.setArguments(args);
        if (coupons != null && coupons.size() > 0) {
            f.coupons = coupons;
            f.mBooleanArray = mBooleanArray;
            f.selectedIndex = mBooleanArray.keyAt(mBooleanArray.indexOfValue(true));
        }
        return f;
    }

    /**
     * The result callback only defers to PayAdapter's default handling.
     */
    private void pay() {
        ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean isSuccess, @Nullable String err, @Nullable QueryOrderResp resp) {
                super.onPayDone(isSuccess, err, resp);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return layoutRes == 0 ? R.layout.nq : layoutRes;
    }

    @Override
    protected String getSf_msg_title() {
        // Used as the page title in click logging.
        return "选择充值加成劵";
    }

    public void setDisableCoupont(boolean disableCoupont) {
        this.disableCoupon = disableCoupont;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns this so the setup calls can be chained.
     */
    public PayCoinDialog setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public PayCoinDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public PayCoinDialog setOnPayChildClick(OnPayChildClick onPayChildClick) {
        this.onPayChildClick = onPayChildClick;
        return this;
    }

    public interface OnPayChildClick {
        void onClick(CouponBean.DataBean.ChargeCouponBean coupon);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
