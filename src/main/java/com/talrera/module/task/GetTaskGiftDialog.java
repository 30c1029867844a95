/*
 * Shows the contents of an opened reward box. newInstance keeps a TaskGiftInfo in a field,
 * onCreateView inflates and binds the layout, and onViewCreated sets the description, builds the
 * icon adapter and passes the icon list to showGifts. A single icon goes into one ImageView, while
 * several go into a grid whose height is fixed once after its first layout. The button reports the
 * click and dismisses the dialog.
 */
package com.talrera.module.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.other.TaskGiftInfo;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;

import java.util.List;

//开完奖励宝箱的对话框
public class GetTaskGiftDialog extends ExposedDialogFragment {

    @BindView(R.id.i2)
    ConstraintLayout clLayout;
    @BindView(R.id.i3)
    ConstraintLayout clLayout2;
    @BindView(R.id.qh)
    FrameAnimiImage ivAnimGuang;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.tz)
    ImageView ivOneGift;
    @BindView(R.id.a7s)
    RecyclerView rvGift;
    @BindView(R.id.afb)
    TextView tvButton;
    private RecyclerAdapter<String> adapter;
    /**
     * Held only in this field, not in the arguments, so an instance rebuilt without newInstance
     * has it null and onViewCreated fills nothing.
     */
    private TaskGiftInfo giftInfo;

    public GetTaskGiftDialog() {
    }

    /**
     * Chooses between the single image and the grid by list size; an empty list leaves both views
     * as the layout set them.
     */
    private void showGifts(List<String> gifts) {
        if (gifts.isEmpty() || gifts.size() <= 0) {
            return;
        }
        if (gifts.size() == 1) {
            showView(ivOneGift);
            hideView(rvGift);
            ImageUtil.loadInto(getActivity(), gifts.get(0), ivOneGift);
        } else {
            showView(rvGift);
            hideView(ivOneGift);
            // Two icons get two columns and three or more get three, so five icons lay out as a
            // row of three over a row of two.
            int spanCount = gifts.size() == 2 ? 2 : 3;
            rvGift.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            LogUtil.d("---convert--111-");
            int righPandding = getResources().getDimensionPixelSize(R.dimen.yz);
            int topPandding = getResources().getDimensionPixelSize(R.dimen.ye);
            // Three or more icons take their top spacing from dimen w2 rather than ye; the other
            // Gdm arguments are the same in both branches.
            if (gifts.size() > 2) {
                righPandding = getResources().getDimensionPixelSize(R.dimen.yz);
                topPandding = getResources().getDimensionPixelSize(R.dimen.w2);
                rvGift.addItemDecoration(new Gdm(topPandding, 0, righPandding, righPandding,
                        0));
            } else {
                rvGift.addItemDecoration(new Gdm(topPandding, 0, righPandding, righPandding, 0));
            }
            adapter.onLoadSuccess(gifts, false);
        }
    }

    public static GetTaskGiftDialog newInstance(TaskGiftInfo giftInfo) {
        Bundle args = new Bundle();
        GetTaskGiftDialog fragment = new GetTaskGiftDialog();
        fragment.setArguments(args);
        fragment.giftInfo = giftInfo;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.es, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.afb)
    public void onViewClicked() {
        // Reports the click with this dialog, its title and the label close, then dismisses with
        // state loss allowed so it still closes after the host has saved its state.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (giftInfo == null) {
            return;
        }
        tvDesc.setText(giftInfo.boxAwardInfo);
        adapter = new RecyclerAdapter<String>(getActivity(), R.layout.k2) {

            @Override
            protected void convert(BaseViewHolder holder, String data) {
                LogUtil.d("---convert--0000-");
                holder.setImageUrl(R.id.sv, data);
            }
        };
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.yz);
        rvGift.addItemDecoration(new Gdm(0, 0, rightPadding, rightPadding, 0));
        rvGift.setAdapter(adapter);
        // Registered before showGifts, but it runs only after the next layout, by which time the
        // layout manager and data are in place.
        rvGift.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the setLayoutParams call below, which triggers another layout,
                // does not run this again.
                rvGift.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int itemCount = adapter.getItemCount();

                int showListHeight = 0;
                // Only lists of more than nine icons measure a cap: the heights of view i1 in the
                // items at positions 0, 1 and 2 are summed.
                if (itemCount > 9) {
                    for (int i = 0; i < 3; i++) {
                        BaseViewHolder viewHolder = (BaseViewHolder) rvGift.findViewHolderForLayoutPosition(i);
                        int height = viewHolder.getView(R.id.i1).getHeight();
                        showListHeight += height;
                    }
                }
                //超过9个物品时列表高度最多为前三项高度之和，且不低于100dp
                int rvHeight = rvGift.getHeight();

                ViewGroup.LayoutParams lp = rvGift.getLayoutParams();
                int miniHeight = ALDisplayMetricsManager.dip2px(getContext(), 100.0F);
                if (rvHeight < miniHeight) {
                    showListHeight = miniHeight;
                } else if (showListHeight <= 0 || rvHeight <= showListHeight) {
                    showListHeight = rvHeight;
                }
                lp.height = showListHeight;
                rvGift.setLayoutParams(lp);
            }
        });
        showGifts(giftInfo.iconArray);
        ivAnimGuang.startAnimation();

    }

    @Override
    protected String getSf_msg_title() {
        return "礼品来咯～";
    }
}
