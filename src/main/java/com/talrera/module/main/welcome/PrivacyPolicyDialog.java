package com.talrera.module.main.welcome;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.module.app.AppConfig;
import com.talrera.module.main.WebViewActivity;
import com.talrera.wawaji.R;

/**
 * First-run consent: the user agreement and privacy policy open as web pages; "同意" runs the
 * next step (the app's start-up), "不同意" closes the app without starting anything.
 */
public class PrivacyPolicyDialog extends ExposedDialogFragment {

    public interface OnClickNextListener {
        void onNext();
    }

    private OnClickNextListener clickNextListener;

    public static PrivacyPolicyDialog newInstance() {
        PrivacyPolicyDialog fragment = new PrivacyPolicyDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public PrivacyPolicyDialog setClickNextListener(OnClickNextListener listener) {
        this.clickNextListener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(getContext());
        title.setText("用户协议与隐私政策");
        title.setTextColor(Color.BLACK);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView content = new TextView(getContext());
        content.setTextColor(Color.DKGRAY);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请在使用前阅读并同意");
        appendLink(text, "《用户协议》", AppConfig.USERAGREEMENT_URL);
        text.append("和");
        appendLink(text, "《隐私政策》", AppConfig.H5_USER_PRIVACY_POLICY);
        text.append("。同意后我们才会初始化应用并收集设备信息。");
        content.setText(text);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setPadding(0, pad, 0, pad);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button refuse = new Button(getContext());
        refuse.setText("不同意");
        refuse.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (getActivity() != null) getActivity().finish();
        });
        Button agree = new Button(getContext());
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (clickNextListener != null) clickNextListener.onNext();
        });
        buttons.addView(refuse, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(agree, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private void appendLink(SpannableStringBuilder text, String label, String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.toWebView(widget.getContext(), url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
