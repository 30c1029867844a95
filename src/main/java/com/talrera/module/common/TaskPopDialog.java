/*
 * Shows a one-picture task popup for the TaskPop passed to newInstance. The picture comes from
 * taskPop.img. A tap on vClose opens taskPop.url, records a click event under this dialog's fixed
 * title and dismisses.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.other.TaskPop;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

/**
 * 任务弹窗
 */
public class TaskPopDialog extends ExposedDialogFragment {

    @BindView(R.id.ivPic)
    ImageView ivPic;
    /**
     * Set only by newInstance, not through the arguments Bundle; onViewCreated and the click
     * handler read it without a null check.
     */
    private TaskPop taskPop;

    public static TaskPopDialog newInstance(TaskPop pop) {
        Bundle bundle = new Bundle();
        TaskPopDialog fragment = new TaskPopDialog();
        fragment.setArguments(bundle);
        fragment.taskPop = pop;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TaskPopDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task_pop, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.vClose)
    public void onViewClicked() {
        // The url is opened before the click is recorded and the dialog closes.
        APPUtils.jumpUrl(getContext(),taskPop.url);
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty img shows the bundled default picture. Otherwise taskPop.img is loaded.
        if (TextUtils.isEmpty(taskPop.img)){
            ivPic.setImageResource(R.drawable.task_pop_default);
        }else {
            ImageUtil.loadImg(ivPic, taskPop.img);
        }
    }

    @Override
    protected String getSf_msg_title() {
        // This fixed title is also passed to hitPointClick when vClose is tapped.
        return "每天做任务福利领不停";
    }
}
