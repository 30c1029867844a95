/*
 * Shows one button that opens the live room whose id was given to newInstance.
 */
package com.test;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.WaWaListInfo;
import com.talrera.module.base.CompatFragment2;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.wawaji.R;

public class TestFragment extends CompatFragment2 {


    private String roomId;

    @BindView(R.id.d0)
    Button bn1;

    public static TestFragment newInstance(String roomId) {

        Bundle args = new Bundle();
        TestFragment fragment = new TestFragment();
        // The room id lives only in this field. The arguments bundle set below stays empty.
        fragment.roomId = roomId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ml;
    }


    /**
     * The click is wired by TestFragment_ViewBinding, which calls this method.
     */
    @OnClick(R.id.d0)
    public void onViewClicked() {
        WaWaListInfo listInfo = new WaWaListInfo();
        listInfo.setRoomId(roomId);
        WaWaLiveRoomActivity.start(getContext(), listInfo);
    }
}
