/*
 * Shows a reminder dialog with the doll name from a WaWaListInfo. Its button calls
 * MyContext.finishRoomActivity, then opens WaWaLiveRoomAgroaActivity for the same item, logs the
 * click and dismisses. The item travels as a Serializable argument, so it survives recreation; it
 * is read in onCreate before onViewCreated uses it.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.WaWaListInfo;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.base.MyContext;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class LiveReadyDailog extends CompatDialog {

    @BindView(R.id.ag8)
    TextView tvContent;

    private WaWaListInfo waWaListInfo;

    public static LiveReadyDailog newInstance(WaWaListInfo waWaListInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", waWaListInfo);
        LiveReadyDailog fragment = new LiveReadyDailog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);

        // Must run before onViewCreated, which dereferences waWaListInfo to fill the text.
        waWaListInfo = (WaWaListInfo) getArguments().getSerializable("data");
    }

    @OnClick(R.id.e7)
    public void onViewClicked() {
        // The room is finished before the new one starts. start uses getContext(), so it runs
        // while the dialog is still attached, and dismiss comes last.
        MyContext.finishRoomActivity();
        WaWaLiveRoomAgroaActivity.start(getContext(), waWaListInfo);

        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvContent.setText(waWaListInfo.getDollName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f1;
    }

    @Override
    protected String getSf_msg_title() {
        return "预约开播提醒";
    }
}
