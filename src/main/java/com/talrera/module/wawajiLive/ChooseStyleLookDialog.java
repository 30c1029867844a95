/*
 * Shows a dialog that lists the styles for one doll, loaded from the server by dollId with
 * out-of-stock entries removed. newInstance packs the flag and ids into the arguments and keeps
 * the host reference. onCreate reads them, gives up the running game through the host in clickable
 * mode, and builds the adapter. onActivityCreated then attaches the adapter and calls request().
 * In clickable mode, each row shows the R.id.aeo view, and tapping a row opens StyleDollDetailAct
 * for that item.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.StyleDollWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;
import java.util.List;

/**
 * 选择想要查看的款式弹窗
 */

public class ChooseStyleLookDialog extends CompatDialog {
    @BindView(R.id.a3f)
    RecyclerView recyclerView;

    @BindView(R.id.iq)
    ImageView close;
    private String dollId;
    private String catchId;

    /**
     * The host is only acted on in onCreate, and only when it is a WaWaFragment or a BaseActivity.
     * It is kept in a plain field rather than in the arguments, so it is null after the system
     * recreates the fragment.
     */
    private Object host;
    private RecyclerAdapter<StyleDollWrap.Bean> adapter;
    /**
     * Taken from argument "a". It turns on row clicks and the per-row R.id.aeo view, and sets
     * cancelability to its opposite.
     */
    private boolean clickable;

    public static ChooseStyleLookDialog newInstance(Object host, boolean ab, String dollId, String catchId) {
        Bundle args = new Bundle();
        args.putBoolean("a", ab);
        args.putString("dollId", dollId);
        args.putString("catchId", catchId);
        ChooseStyleLookDialog dialog = new ChooseStyleLookDialog();
        dialog.setArguments(args);
        dialog.host = host;
        return dialog;
    }

    @Override
    protected String getSf_msg_title() {
        return "抓中娃娃，以下奖品任选一款弹窗";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e4;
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
        clickable = getArguments().getBoolean("a");
        // Cancelability is the inverse of clickable, so a dialog opened with ab true gets
        // setMyCancelable(false).
        setMyCancelable(!clickable);
        // The null savedInstanceState check means the game is given up only on first creation, not
        // again when the dialog is restored.
        if (savedInstanceState == null && clickable) {
            //放弃游戏
            if (host instanceof WaWaFragment) {
                ((WaWaFragment) host).giveUpKeep();
            } else if (host instanceof BaseActivity) {
                ((BaseActivity) host).giveUpGame();
            }
        }
        dollId = getArguments().getString("dollId");
        catchId = getArguments().getString("catchId");
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.gp);
        // The adapter must exist before onActivityCreated sets it on the RecyclerView and before
        // request() uses it.
        initAdapter();
    }

    private void initAdapter() {
        (adapter = new RecyclerAdapter<StyleDollWrap.Bean>(getContext(), R.layout.k1) {
            @Override
            protected void convert(BaseViewHolder helper, StyleDollWrap.Bean item) {
                helper.setVisible(R.id.aeo, clickable);

                helper.setImageUrl(R.id.s2, item.getIcon());
                helper.setText(R.id.aj2, item.getName());
                helper.setText(R.id.aew, R.string.p_, item.getPrice());

                // The click listener is attached only in clickable mode, so rows in a read-only
                // dialog do nothing when tapped.
                if (clickable) {
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            Bundle args = new Bundle();
                            // The item goes in as a Serializable under "data", which is the key
                            // StyleDollDetailAct reads back.
                            args.putSerializable("data", item);
                            APPUtils.startActivity(context, StyleDollDetailAct.class, args);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
            }
        }).setHasMore(false);
    }

    /**
     * Filters the list in place by removing items whose stock is zero or negative. For example,
     * stocks [3, 0, -1] leave only the first item. Removing through the iterator avoids a
     * ConcurrentModificationException during the loop.
     */
    private void removeOutOfStock(List<StyleDollWrap.Bean> list) {
        Iterator<StyleDollWrap.Bean> iterator = list.iterator();
        while (iterator.hasNext()) {
            StyleDollWrap.Bean next = iterator.next();
            if (next.getStock() <= 0) {
                iterator.remove();
            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the close button work even after the host's state
                // has been saved.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Public so the selection callback can reload the list after a -1413 reply. The list is
     * fetched by dollId alone.
     */
    public void request() {
        adapter.setRefresh(true);
        getApi().reqRoomStyleList(dollId).enqueue(new Tcallback<BaseEntity<StyleDollWrap>>() {
            @Override
            public void onCallback(BaseEntity<StyleDollWrap> response, int resultCode) {
                if (resultCode > 0) {
                    // The list is filtered before it reaches the adapter, so out-of-stock styles
                    // never show.
                    removeOutOfStock(response.data.list);
                    adapter.onLoadSuccess(response.data.list);
                } else {
                    adapter.onLoadError();
                }
                // setHasMore(false) runs on success and on error alike, so the adapter never asks
                // for another page.
                adapter.setHasMore(false);
            }
        });
    }


}
