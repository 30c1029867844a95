/*
 * A toast with a custom layout that shows a text prefixed with "x" and an optional second line.
 * The private constructor inflates the layout, fills in the texts, centres the toast and shows it
 * at once. So makeText already displays the toast, and the returned object is needed only to
 * change gravity or show it again.
 */
package com.talrera.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrera.wawaji.R;

public class ImageToast {

    private Toast toast;

    public static ImageToast makeText(Context context, CharSequence text, int duration) {
        return new ImageToast(context, text, null, duration);
    }

    public static ImageToast makeText(Context context, CharSequence text, CharSequence textExtra, int duration) {
        return new ImageToast(context, text, textExtra, duration);
    }

    private ImageToast(Context context, CharSequence text, CharSequence textExtra, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pn, null);
        LinearLayout llExtra = view.findViewById(R.id.yv);
        TextView textView = view.findViewById(R.id.agg);
        // A null text concatenates as "xnull".
        textView.setText("x" + text);
        TextView tvExtra = view.findViewById(R.id.agi);
        // A null or empty extra hides its whole row.
        if (TextUtils.isEmpty(textExtra)) {
            llExtra.setVisibility(View.GONE);
        } else {
            llExtra.setVisibility(View.VISIBLE);
            tvExtra.setText("x" + textExtra);
        }

        toast = new Toast(context);
        toast.setDuration(duration);
        // Centred with no offset before the view is attached.
        setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        show();
    }


    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (toast != null) toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        if (toast != null) toast.show();
    }


}
