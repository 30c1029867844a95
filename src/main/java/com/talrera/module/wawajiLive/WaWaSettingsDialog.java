/*
 * Shows a settings dialog with music and danmu switches. newInstance stores their starting states
 * in fields. onViewCreated copies those states into the switches and only then attaches the
 * listener. Each later toggle posts the matching event type on EventBus and records a click
 * through APPUtils.hitPointClick, labelled with the dialog title. Tapping the close image
 * dismisses the dialog.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.EventTypes;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class WaWaSettingsDialog extends CompatDialog implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.cz)
    View base;
    @BindView(R.id.j_)
    ImageView close;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.a8g)
    SwitchCompat scDanmu;
    @BindView(R.id.a8i)
    SwitchCompat scMusic;

    /**
     * Starting switch states. They are set only by newInstance and read once in onViewCreated.
     */
    private boolean musicEnabled, danmuEnabled;

    public static WaWaSettingsDialog newInstance(boolean musicOpened, boolean danmuOpened) {

        Bundle args = new Bundle();

        WaWaSettingsDialog fragment = new WaWaSettingsDialog();
        fragment.setArguments(args);
        fragment.musicEnabled = musicOpened;
        fragment.danmuEnabled = danmuOpened;
        return fragment;
    }

    @Override
    protected String getSf_msg_title() {
        return "设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g4;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scMusic.setChecked(musicEnabled);
        scDanmu.setChecked(danmuEnabled);
        // Listeners are attached after setChecked, so setting the starting states posts no events
        // and logs no clicks.
        scDanmu.setOnCheckedChangeListener(this);
        scMusic.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.j_)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String action = "";
        // The event objects are built with no arguments, so the new isChecked value is not passed
        // along. Any other view id leaves action as "" but still records the click.
        switch (buttonView.getId()){
            case R.id.a8g:
                EventBus.getDefault().post(new EventTypes.LiveDanMuState());
                action = "点击弹幕";
                break;
            case R.id.a8i:
                EventBus.getDefault().post(new EventTypes.LiveMusicState());
                action = "点击音乐";
                break;
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", action);
    }
}
