/*
 * Shows a closable, untitled dialog with the instruction text handed to newInstance. The close
 * view logs a click under the dialog's title before dismissing it.
 */
package com.talrera.module.dolls.dollsorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class OrderTipsDialog extends ExposedDialogFragment {

    // 文案
    private String text;

    /**
     * The argument Bundle stays empty; the text lives only in a field set through setText.
     */
    public static OrderTipsDialog newInstance(String content) {
        Bundle args = new Bundle();
        OrderTipsDialog dialog = new OrderTipsDialog();
        dialog.setArguments(args);
        dialog.setText(content);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMyCancelable(true);
        setStyle(STYLE_NO_TITLE, R.style.gt);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tv = view.findViewById(R.id.aoh);
        // Every "#" becomes a blank line, so "a#b" is shown as "a", an empty line, then "b". text
        // must be set before the view is created.
        tv.setText(text.replace("#", "\n\n"));

        View v = view.findViewById(R.id.a31);
        v.setOnClickListener(view1 -> {
            // The click is logged with the dialog title and the "close" action before the dialog
            // goes away.
            APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
            dismiss();
        });
    }

    @Override
    protected String getSf_msg_title() {
        return "寄送说明";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fi, container, false);
    }

    public void setText(String text) {
        this.text = text;
    }
}
