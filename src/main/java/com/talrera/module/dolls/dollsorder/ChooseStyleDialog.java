/*
 * Shows a dialog that lists selectable styles for a caught item and sends the chosen one to the
 * server. A caller creates it with newInstance, can chain setListener, and then shows it.
 * onViewCreated fills the adapter with the stored list and preselects the given index. On confirm,
 * the dialog sends the catch id of the first entry and the selected doll id, and on a positive
 * code it notifies the listener and closes.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.StyleDollWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.dolls.IChooseStyleListener;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.migration.OptionalInject;
import dagger.hilt.android.migration.OptionalInjectCheck;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
@OptionalInject
public class ChooseStyleDialog extends Hilt_ChooseStyleDialog {

    @BindView(R.id.a7w)
    RecyclerView rvList;

    @Inject
    public ChooseStyleAdapter adapter;

    /**
     * Set only by newInstance. onClick reads element 0 of this list for the catch id, so the list
     * is expected to hold at least one entry.
     */
    private List<StyleDollWrap.Bean> styleList;
    /**
     * This is a zero-based position passed to adapter.setSelectItem; for example, 0 preselects the
     * first style.
     */
    private int selectedIndex;
    private IChooseStyleListener listener;

    public static ChooseStyleDialog newInstance(List<StyleDollWrap.Bean> styleList, int selectedIndex) {
        Bundle args = new Bundle();
        ChooseStyleDialog fragment = new ChooseStyleDialog();
        fragment.setArguments(args);
        fragment.styleList = styleList;
        fragment.selectedIndex = selectedIndex;
        return fragment;
    }

    @Override
    protected String getSf_msg_title() {
        return "可选款式弹窗";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e9;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This check runs after super.onAttach, which injects the adapter when the host supports
        // Hilt. When no injection happened, the adapter is built here so that onViewCreated still
        // has one to attach.
        if (!OptionalInjectCheck.wasInjectedByHilt(this)) {
            adapter = new ChooseStyleAdapter(getContext());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(STYLE_NO_TITLE, R.style.i8);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCanceledOnTouchOutside(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.r6);
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.qv);
        rvList.addItemDecoration(new LinearDivider(padding, space));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);

        updateAdapter();
    }

    @OnClick(R.id.ao2)
    public void onClick() {

        // The selection is captured before the request, so the callback reports the item that was
        // actually submitted.
        StyleDollWrap.Bean selectItem = adapter.getSelectItem();

        //调用选择接口
        getApi().chooseMixDoll(styleList.get(0).getCatchId(), selectItem.getDollId()).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
            @Override
            public void onCallback(BaseEntity<DollWrap> myAccountBaseEntity, int code) {
                // Only a positive code counts as success. On any other code the dialog stays open
                // and the listener is not called.
                if(code>0){
                    if(listener!=null){
                        listener.success(selectItem);
                    }
                    // The state-loss variant still dismisses the dialog if the response arrives
                    // after the host has saved its state.
                    dismissAllowingStateLoss();
                }
            }
        }.acceptNullData(true));

        // The confirm tap is logged as soon as it happens, whatever the request later returns.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "确定");
    }

    /**
     * The data is added first and the selection is set afterwards, so the index refers to the
     * added items.
     */
    private void updateAdapter() {
        adapter.addData(styleList);
        adapter.setSelectItem(selectedIndex);
        adapter.notifyDataSetChanged();
    }

    public ChooseStyleDialog setListener(IChooseStyleListener listener) {
        this.listener = listener;
        return this;
    }
}
