package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrera.voicebroadcast.databinding.VExpandTextViewBinding;

/**
 * A notice that shows its first two lines and expands to the whole text (scrollable when it is
 * long). getTextView() is the text view that holds the whole text, so its line count is the text's.
 */
public class ExpandTextView extends FrameLayout {
    private static final int RETRACTED_LINES = 2;

    private final VExpandTextViewBinding binding;
    private final TextView textView;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VExpandTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        textView = binding.tvOriginal;
        // The whole text lives inside the scroll view; the scroll view's height does the clipping.
        ((ViewGroup) textView.getParent()).removeView(textView);
        binding.scrollView.addView(textView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.tvExpand.setVisibility(View.GONE);
        retract();
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        if (expanded) {
            expand();
        } else {
            retract();
        }
    }

    /** Shows the whole text, up to the scroll view's height of 200dp. */
    public void expand() {
        expanded = true;
        int max = (int) (200 * getResources().getDisplayMetrics().density);
        textView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setScrollHeight(Math.min(max, textView.getMeasuredHeight()));
    }

    /** Back to the first two lines. */
    public void retract() {
        expanded = false;
        binding.scrollView.scrollTo(0, 0);
        setScrollHeight(textView.getLineHeight() * RETRACTED_LINES + textView.getPaddingTop()
                + textView.getPaddingBottom());
    }

    private void setScrollHeight(int height) {
        ViewGroup.LayoutParams params = binding.scrollView.getLayoutParams();
        params.height = height;
        binding.scrollView.setLayoutParams(params);
    }
}
