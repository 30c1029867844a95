/*
 * Shows a dialog listing PlayCoinInfo entries, each with a description and a usage period, plus a
 * single button that closes it. newInstance stores the list, onCreateView inflates and binds the
 * layout, and onViewCreated feeds the list into a RecyclerAdapter. After the first layout pass,
 * the list is resized between a minimum height and the height of its first four rows. Pressing the
 * button runs an optional caller-supplied callback, records a tracking event and dismisses the
 * dialog.
 */
package com.talrera.module.coin.buycoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.coin.PlayCoinInfo;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class PlayCoinDialog extends ExposedDialogFragment {

    @BindView(R.id.hg)
    ConstraintLayout clBg;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.a7b)
    RecyclerView rvList;
    @BindView(R.id.ajf)
    TextView tvKown;
    /**
     * Set only by newInstance and not placed in the argument Bundle; onViewCreated passes it to
     * the adapter.
     */
    private List<PlayCoinInfo> coinInfos;

    private RecyclerAdapter<PlayCoinInfo> adapter;

    /**
     * Callers create the dialog here so the list is attached before onViewCreated runs; the
     * arguments Bundle is left empty.
     */
    public static PlayCoinDialog newInstance(List<PlayCoinInfo> coinInfoList) {

        Bundle args = new Bundle();

        PlayCoinDialog fragment = new PlayCoinDialog();
        fragment.setArguments(args);
        fragment.coinInfos = coinInfoList;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar and applies the R.style.h8 theme; it has to run in
        // onCreate, before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View view = inflater.inflate(R.layout.fn, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ajf)
    public void onViewClicked() {
        // The callback runs before tracking and dismissal, and is skipped when no listener was
        // set.
        OnKnowClickListener clickListener = knowClickListener;
        if (clickListener != null) {
            clickListener.onClick();
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");

        // Allowing state loss avoids the exception a plain dismiss would throw if the host's state
        // was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new RecyclerAdapter<PlayCoinInfo>(getContext(), R.layout.fo) {
            @Override
            protected void convert(BaseViewHolder helper, PlayCoinInfo item) {

                helper.setText(R.id.aoi, item.desc);
                // The second text view shows a fixed label followed by timeDesc.
                helper.setText(R.id.aob, "使用期限：" + item.timeDesc);
            }
        };
        adapter.addData(coinInfos);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        // Once laid out, cap the list at the height of the first four items, with a minimum height
        rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a one-shot measurement. The
                // setLayoutParams call below triggers another layout, which would otherwise call
                // this method again.
                rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int itemCount = adapter.getItemCount();


                // The cap is measured only when there are more than four items, by summing the
                // heights of the R.id.i1 view in rows 0 to 3. If any of those rows has no laid-out
                // holder, maxHeight falls back to 0 and no cap applies.
                int maxHeight = 0;
                if (itemCount > 4) {
                    for (int i = 0; i < 4; i++) {
                        BaseViewHolder holder = (BaseViewHolder) rvList.findViewHolderForLayoutPosition(i);
                        if (holder == null) {
                            maxHeight = 0;
                            break;
                        }
                        View view = holder.getView(R.id.i1);
                        maxHeight += view.getHeight();
                    }
                }

                int rvHeight = rvList.getHeight();


                ViewGroup.LayoutParams layoutParams = rvList.getLayoutParams();

                // The minimum is checked before the cap. With a density of 2, minHeight is 182 px,
                // so a 150 px list grows to 182, and an 800 px list whose first four rows measure
                // 120 px each shrinks to 480. Otherwise the current height is kept as a fixed
                // value.
                int minHeight = ALDisplayMetricsManager.dip2px(getContext(), 91.0F);
                if (rvHeight < minHeight) {
                    layoutParams.height = minHeight;
                } else if (maxHeight > 0 && rvHeight > maxHeight) {
                    layoutParams.height = maxHeight;
                } else {
                    layoutParams.height = rvHeight;
                }
                rvList.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected String getSf_msg_title() {
        return "畅玩礼包";
    }

    /**
     * Returns this so the listener can be chained onto newInstance.
     */
    public PlayCoinDialog setOnKownClickListener(OnKnowClickListener clickListener) {
        this.knowClickListener = clickListener;
        return this;
    }

    private OnKnowClickListener knowClickListener;

    public interface OnKnowClickListener {
        void onClick();
    }
}
