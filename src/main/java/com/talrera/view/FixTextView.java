/*
 * Breaks the view's text into lines itself. setAdaptiveText sets the string, then replaces it with
 * a copy that has a newline wherever the next character would run past the inner width. Lines that
 * already fit are kept unchanged, and carriage returns are dropped.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

public class FixTextView extends AppCompatTextView {

    public FixTextView(@NonNull @NotNull Context context) {
        super(context);
    }

    public FixTextView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FixTextView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据宽度自动处理换行
     *
     * @param textView 您要处理的TextView
     * @return 返回处理结束的字符串
     */
    private String wrapTextToWidth(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // Usable width is the view width minus horizontal padding. Before layout getWidth() is 0,
        // so the width is negative and each character ends up on its own line.
        float width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

        text = text.replaceAll("\r", "");
        String[] n = text.split("\n");
        StringBuilder textbuilder = new StringBuilder();
        int lineIndex = 0;
        for (String s : n) {
            if (lineIndex++ > 0) {
                textbuilder.append("\n");
            }
            if (paint.measureText(s) <= width) {
                textbuilder.append(s);
                continue;
            }
            float finalwidth = 0;
            for (int j = 0; j != s.length(); j++) {
                char c = s.charAt(j);
                float charwidth = paint.measureText(String.valueOf(c));
                finalwidth += charwidth;
                // The second test always lets the first character of a wrapped line in, even if it
                // is wider than the line, so the loop cannot stall. On overflow, j-- retries the
                // same character on the fresh line. Example: width 30 and characters 12 wide: two
                // fit (24), the third gives 36 and starts a new line.
                if (finalwidth <= width || finalwidth == charwidth) {
                    textbuilder.append(c);
                } else {
                    textbuilder.append("\n");
                    j--;
                    finalwidth = 0;
                }
            }
        }
        return textbuilder.toString();
    }

    public void setAdaptiveText(String string) {
        setText(string);
        // The raw text is set first so that getText() inside wrapTextToWidth reads this string;
        // the wrapped result then replaces it.
        setText(wrapTextToWidth(this));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

}
