package com.talrera.chandaobug.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spinner of one bug field (type, version, priority, severity): the closed spinner shows
 * "field: option", the drop-down the options, each in the given item layout (a TextView).
 */
public class MySpinnerAdapter extends ArrayAdapter<String> {
    private final String label;

    public MySpinnerAdapter(Context context, int layoutId, String label, List<String> titles) {
        super(context, layoutId, titles);
        this.label = label;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(label + "：" + getItem(position));
        return view;
    }
}
