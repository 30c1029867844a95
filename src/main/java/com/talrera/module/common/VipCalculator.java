/*
 * Shows a VIP level's struck-through original price, its current price, a list of the level's
 * powers that have a positive value, and the summed value of all its powers. newInstance stores
 * the item, onCreate reads it back and fills the adapter, and onCreateView sizes the list from the
 * adapter's count, so the adapter must already be filled before the view is built. onViewCreated
 * then binds the prices, term and total. The action button forwards to NewVipActivity when that is
 * the host, then closes the dialog.
 */
package com.talrera.module.common;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.other.VipInfo.VipItem;
import com.talrera.bean.other.VipInfo.VipItem.PowersBean;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.util.APPUtils;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Dialog comparing a VIP level's price with the summed value of its powers. The item is kept in
 * the arguments Bundle, so a dialog the system recreates still has it.
 */
public class VipCalculator extends ExposedDialogFragment {

    @BindView(R.id.adj)
    ShapeView     topBg;
    @BindView(R.id.aoi)
    TextView      tvTitle;
    @BindView(R.id.al9)
    TextView      tvOriginPrice;
    @BindView(R.id.ah8)
    TextView      tvDiscountPrice;
    @BindView(R.id.a8a)
    RecyclerView  rvVip;
    @BindView(R.id.alt)
    TextView      tvPrice;
    @BindView(R.id.afe)
    TextView      tvCal;
    @BindView(R.id.ug)
    View          ivPriTag;
    Unbinder unbinder;

    private RecyclerAdapter<PowersBean> adapter;
    private VipItem                     vipItem;
    /**
     * Prints at most two decimals and drops trailing zeros: 12.5 shows as "12.5", 10.0 as "10",
     * 3.456 as "3.46".
     */
    private DecimalFormat priceFormat = new DecimalFormat("###.##"); // 最多两位小数

    public static VipCalculator newInstance(VipItem vipInfo) {
        Bundle args = new Bundle();
        args.putSerializable("vipItem", vipInfo);
        VipCalculator fragment = new VipCalculator();
        fragment.setArguments(args);
        // onCreate overwrites this field from the arguments, so the Bundle copy is the one the
        // dialog uses.
        fragment.vipItem = vipInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was built without newInstance, and this line then
        // throws.
        vipItem = (VipItem) getArguments().getSerializable("vipItem");
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h7);
        adapter = new RecyclerAdapter<PowersBean>(getContext(), R.layout.lm) {
            @Override
            protected void convert(BaseViewHolder helper, PowersBean item) {
                helper.setText(R.id.ako, item.getName());
                helper.setText(R.id.ah2, item.getDescribe());
                helper.setText(R.id.alt, "￥" + priceFormat.format(item.rmb));
                // The last row hides its divider; getItemIndex looks the item up again on every
                // bind.
                helper.setVisible(R.id.divider, getItemIndex(item) < getItemCount() - 1); // 不是最后一个的显示分割线
            }
        };
        // 过滤掉rmb<=0的数据项
        List<PowersBean> powers = vipItem.getPowers();
        // Powers with rmb of zero or less are left out of the list, but the total in onViewCreated
        // still sums every power.
        for (PowersBean power : powers) {
            if (power.rmb > 0) {
                adapter.add(power);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dx, container, false);
        unbinder = ButterKnife.bind(this, root);
        setCanceledOnTouchOutside(false);
        // 动态设置高度, 最多显示4项再加0.7项的高度
        ViewGroup.LayoutParams layoutParams = rvVip.getLayoutParams();
        // Example with a row height h: 2 items give 2.7h, and 10 items give 4.7h, so a partial
        // fifth row shows that the list scrolls.
        float show = Math.min(4, adapter.getItemCount()) + 0.7f;
        layoutParams.height = (int) (getResources().getDimension(R.dimen.y_) * show);
        rvVip.setLayoutParams(layoutParams);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected String getSf_msg_title() {
        // Falls back to a fixed label when no item has been set.
        return vipItem == null ? "其他" : vipItem.getDescribe();
    }

    @OnClick(R.id.afe)
    public void onViewClicked() {
        // 交给NewVipActivity处理后关闭
        if (getActivity() instanceof NewVipActivity) {
            ((NewVipActivity) getActivity()).onViewClicked();
        }
        // The dialog closes whether or not the host activity handled the click.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvVip.setAdapter(adapter);
        rvVip.setLayoutManager(new LinearLayoutManager(getContext()));
        if (vipItem.level == 1) {
            topBg.setGradientColor("#ECF6FF,#D8E7FF", false);
            tvCal.setTextColor(0xFF6A9CF0);
        }
        // Expire time is divided by 86400 and truncated to whole days. 20 days shows "20天", 30
        // days shows "1个月", and 45 days also shows "1个月" because the division is integer.
        int timeDay = (int) (vipItem.getExpire_time() / 86400);
        String timeStr = timeDay + "天";
        if (timeDay >= 30) {
            timeStr = timeDay / 30 + "个月";
        }
        // Setting the flags replaces any earlier paint flags, leaving only strike-through and
        // anti-aliasing.
        tvOriginPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOriginPrice.setText(String.format("¥%s/%s", APPUtils.subZeroAndDot(vipItem.getOriginal_price()), timeStr));
        tvDiscountPrice.setText(String.format("立即开通¥%s/%s", APPUtils.subZeroAndDot(vipItem.getNow_price()), timeStr));
        tvTitle.setText(String.format("成为%s会员每%s可省", vipItem.getDescribe(), timeStr));
        // 累加所有权益的价值
        float rmb = 0f;
        List<PowersBean> powers = vipItem.getPowers();
        for (PowersBean power : powers) {
            rmb += power.rmb;
        }
        tvPrice.setText("￥" + priceFormat.format(rmb));
        // 有打折
        if (vipItem.getDiscount() > 0) {
            // The tag is only ever made visible here, so without a discount it keeps the
            // visibility set by the layout.
            ivPriTag.setVisibility(View.VISIBLE);
        }
    }
}
