/*
 * Dialog that lists the prizes for a doll, under a title saying that one of them is drawn at
 * random when the doll is caught. The doll id arrives through newInstance's arguments. onCreate
 * reads the id and builds the adapter. onActivityCreated then attaches the adapter and calls
 * request, which loads the list from the API into it. Tapping a row opens that prize's detail
 * dialog, and the close button records a click before it dismisses.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.StyleDollWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class GiftBoxDollDialog extends CompatDialog{
    @BindView(R.id.a4r)
    RecyclerView recyclerView;
    @BindView(R.id.j_)
    ImageView close;

    /**
     * The doll id read from the arguments and sent with the list request.
     */
    private String dolled;

    private RecyclerAdapter<StyleDollWrap.Bean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ev;
    }

    @Override
    protected String getSf_msg_title() {
        // This title is also used as the page name when the close click is recorded.
        return "抓中娃娃，以下奖品随机抽一款";
    }

    /**
     * Built in onCreate so the adapter exists before onActivityCreated attaches it. Paging is off
     * because a single request returns the whole list.
     */
    private void setupAdapter() {
        (adapter = new RecyclerAdapter<StyleDollWrap.Bean>(getContext(), R.layout.l1) {

            @Override
            protected void convert(BaseViewHolder holder, StyleDollWrap.Bean doll) {
                holder.setImageUrl(R.id.sv, doll.getIcon());
                holder.setText(R.id.ako, doll.getName());
                holder.setText(R.id.agn, "可兑换积分:" + doll.getScore());
                holder.setText(R.id.alt, String.valueOf(doll.getPrice()));
                holder.setOnItemClickListener(view -> {
                    // Shown through the child fragment manager, so the detail dialog belongs to
                    // this dialog.
                    GiftDetailDialog.newInstance(doll.getDollId(), doll.getName())
                            .showAllowingLoss(getChildFragmentManager(), null);
                });
            }
        }).setHasMore(false);
    }

    /**
     * Stores the id under "dollId", the key that onCreate reads.
     */
    public static GiftBoxDollDialog newInstance(String dolled) {
        Bundle args = new Bundle();
        args.putString("dollId", dolled);
        GiftBoxDollDialog fragment = new GiftBoxDollDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        request();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMyCancelable(true);
        dolled = getArguments().getString("dollId");
        setStyle(STYLE_NO_TITLE, R.style.gt);
        setupAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        close.setOnClickListener(v -> {
            APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
            dismissAllowingStateLoss();
        });
    }

    public void request() {
        // Marks the adapter as refreshing before the call; the callback then ends with either
        // success or error.
        adapter.setRefresh(true);
        getApi().reqRoomStyleList(dolled).enqueue(new Tcallback<BaseEntity<StyleDollWrap>>() {
            @Override
            public void onCallback(BaseEntity<StyleDollWrap> baseEntity, int code) {
                // A positive code counts as success, and the list inside data is passed to
                // onLoadSuccess. Any other code puts the adapter in its error state.
                if (code > 0) {
                    adapter.onLoadSuccess(baseEntity.data.list);
                } else {
                    adapter.onLoadError();
                }
                // Paging stays off after either outcome, so the list is treated as a single page.
                adapter.setHasMore(false);
            }
        });
    }
}
