/*
 * Shows a dialog whose only content is a scrollable block of text passed to newInstance, under the
 * fixed title "活动说明". The text is kept in an instance field, and the arguments bundle stays empty.
 */
package com.talrera.module.ranklist;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.module.base.CompatDialog;
import com.talrera.wawaji.R;

public class RankExplainDialog extends CompatDialog {

    @BindView(R.id.aqg)
    View vBg;
    @BindView(R.id.ag8)
    TextView tvContent;

    /**
     * Set only by newInstance; a dialog built any other way shows an empty text view, since
     * setText(null) displays nothing.
     */
    private String content;

    public static RankExplainDialog newInstance(String desc) {

        Bundle args = new Bundle();
        RankExplainDialog fragment = new RankExplainDialog();
        fragment.content = desc;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.i8);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets a long description scroll inside the text view's own bounds instead of growing the
        // dialog.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setText(content);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fw;
    }

    @Override
    protected String getSf_msg_title() {
        return "活动说明";
    }

}
