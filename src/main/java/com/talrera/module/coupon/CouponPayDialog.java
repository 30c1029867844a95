/*
 * Shows a dialog listing charge coupons as radio rows, with a trailing "no coupon" row, and
 * reports the user's choice to a listener. newInstance copies the given list and appends a
 * sentinel entry with id -1. It also marks the preselected coupon's row in checkedStates, falling
 * back to the sentinel row when that coupon is not in the list. While rows are bound, each checked
 * row stores its bean in selectedBean. The confirm button passes that bean to the listener with
 * type 1, and the close button passes null with type 0. With no coupons, an empty-state panel
 * appears instead, and its button opens NewVipActivity.
 */
package com.talrera.module.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.coin.CouponBean;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值优惠类
 */
public class CouponPayDialog extends ExposedDialogFragment {
    /**
     * Filled directly by newInstance rather than through the arguments Bundle, which is left
     * empty.
     */
    private List<CouponBean.DataBean.ChargeCouponBean> beans = new ArrayList<>();
    private OnCouponPayChildClick childClickListener;
    private BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder> adapter;
    /**
     * Maps adapter position to a checked flag. It is created only when the coupon list is
     * non-empty, so it stays null otherwise.
     */
    SparseBooleanArray checkedStates;
    /**
     * Adapter position of the checked row, or -1 while none is checked.
     */
    int selectedIndex = -1;

    /**
     * Written as a side effect of binding a checked row, so it holds the bean of the last checked
     * row the adapter drew.
     */
    CouponBean.DataBean.ChargeCouponBean selectedBean;

    public static CouponPayDialog newInstance(CouponBean.DataBean.ChargeCouponBean selectedCoupon,
                                              List<CouponBean.DataBean.ChargeCouponBean> couponList) {

        Bundle args = new Bundle();

        CouponPayDialog fragment = new CouponPayDialog();
        fragment.setArguments(args);

        if(couponList != null && couponList.size() > 0) {
            fragment.beans.addAll(couponList);
            // trailing entry that stands for "no coupon"
            final CouponBean.DataBean.ChargeCouponBean nullData = new CouponBean.DataBean.ChargeCouponBean();
            nullData.setName("不使用充值券");
            nullData.setId(-1);
            fragment.beans.add(nullData);

            // The size is only an initial capacity; positions that were never put read back as
            // false.
            fragment.checkedStates = new SparseBooleanArray(fragment.beans.size());

            if (selectedCoupon != null) {
                // indexOf uses ChargeCouponBean equality. When it returns -1, the sentinel row is
                // checked instead; with three coupons the list has size 4, so the fallback index
                // is 3.
                fragment.selectedIndex = fragment.beans.indexOf(selectedCoupon);
                if(fragment.selectedIndex < 0) {
                    fragment.selectedIndex = fragment.beans.size() - 1;
                }
                fragment.checkedStates.put(fragment.selectedIndex, true);
            }
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h7);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvRecords = view.findViewById(R.id.a7m);
        rvRecords.setLayoutManager(new LinearLayoutManager(getContext()));

        // beans is non-empty only when newInstance received coupons, because the sentinel is
        // appended only in that case.
        if (beans != null && beans.size() > 0) {
            view.findViewById(R.id.a5y).setVisibility(View.GONE);
            view.findViewById(R.id.xx).setVisibility(View.VISIBLE);
            adapter = new BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder>(R.layout.jj, beans) {

                @Override
                protected void convert(BaseViewHolder holder, CouponBean.DataBean.ChargeCouponBean chargeCouponBean) {
                    ImageView ivRadio = holder.getView(R.id.uo);
                    TextView tvDesc = holder.getView(R.id.agl);
                    // An id of -1 marks the sentinel row, which shows its name instead of a
                    // condition and award line.
                    if (chargeCouponBean.getId() == -1) {
                        tvDesc.setText(chargeCouponBean.getName());
                    } else {
                        // Condition is divided by 100 before the 元 label. When it is not a whole
                        // multiple of 100 it uses float division, so 50 shows as 0.5 and 250 as
                        // 2.5. Otherwise integer division is exact, so 200 shows as 2.
                        if (chargeCouponBean.getCondition() % 100 != 0) {
                            tvDesc.setText("满" + chargeCouponBean.getCondition() / 100.f + "元加送" + chargeCouponBean.getAward() + "乐币");
                        } else {
                            tvDesc.setText("满" + chargeCouponBean.getCondition() / 100 + "元加送" + chargeCouponBean.getAward() + "乐币");
                        }
                    }
                    // Reads the current adapter position, so the radio image follows checkedStates
                    // even after rows are rebound.
                    if (checkedStates.get(holder.getAdapterPosition())) {
                        ivRadio.setImageResource(R.drawable.wv);
                        selectedBean = chargeCouponBean;
                    } else {
                        ivRadio.setImageResource(R.drawable.wu);
                    }
                    // The position is read when the click happens, not when the row is bound, so
                    // it matches the row's current place.
                    holder.itemView.setOnClickListener(v -> {
                        int pos = holder.getAdapterPosition();
                        // Tapping the row that is already checked does nothing, so a row cannot be
                        // unchecked by tapping it again.
                        if (selectedIndex == pos) {
                            return;
                        }
                        checkedStates.put(pos, true);
                        if (selectedIndex > -1) {
                            checkedStates.put(selectedIndex, false);
                            notifyItemChanged(selectedIndex);
                        }

                        // A full rebind redraws the newly checked row's radio, and through convert
                        // it moves selectedBean to that row's bean.
                        notifyDataSetChanged();

                        selectedIndex = pos;
                    });
                }
            };
            rvRecords.setAdapter(adapter);
        } else {
            view.findViewById(R.id.a5y).setVisibility(View.VISIBLE);
            view.findViewById(R.id.xx).setVisibility(View.GONE);
            // Empty-state button: it opens NewVipActivity and closes this dialog.
            view.findViewById(R.id.ail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), NewVipActivity.class));
                    dismiss();
                }
            });
        }

        view.findViewById(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    // Close reports type 0 with a null bean. Nothing here dismisses the dialog;
                    // the listener receives it to do so.
                    childClickListener.onClick(CouponPayDialog.this, null, 0);
                    APPUtils.hitPointClick(CouponPayDialog.this, getSf_msg_title(), "", "close");
                }
            }
        });
        view.findViewById(R.id.alc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    // With no row checked, for example when no coupon was preselected and nothing
                    // was tapped, a toast asks the user to choose instead of reporting.
                    if (selectedBean != null) {
                        childClickListener.onClick(CouponPayDialog.this, selectedBean, 1);
                        APPUtils.hitPointClick(CouponPayDialog.this, getSf_msg_title(), "", "确定");
                    } else {
                        ToastUtil.showToast(getContext(), "请选择");
                    }
                }
            }
        });
    }

    @Override
    protected String getSf_msg_title() {
        return "选择充值加成劵";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.g3, container, true);
    }

    /**
     * Returns this so the setters can be chained after newInstance.
     */
    public CouponPayDialog setCouponCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CouponPayDialog setOnCouponPayChildClick(OnCouponPayChildClick onCouponPayChildClick) {
        childClickListener = onCouponPayChildClick;
        return this;
    }

    /**
     * type is 0 for the close button with a null bean, and 1 for confirm with the chosen bean.
     */
    public interface OnCouponPayChildClick {
        void onClick(CouponPayDialog dialog, @Nullable CouponBean.DataBean.ChargeCouponBean bean, int type);
    }

    public void cleanUp(){

    }

    /**
     * Returns the bean from the last checked row drawn, or null if no checked row has been bound.
     */
    public CouponBean.DataBean.ChargeCouponBean getmBean() {
        return selectedBean;
    }
}
