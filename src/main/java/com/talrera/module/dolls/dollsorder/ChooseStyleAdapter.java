/*
 * Lists the styles of a doll with a stock label. Tapping an in-stock row that is not yet selected
 * passes it to the base class's setSelectItem and redraws all rows. Stock decides whether the row
 * is enabled, clickable and which label and colour it shows. Hilt builds one adapter per fragment
 * scope, using the activity context.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;
import android.view.View;

import com.talrera.bean.other.StyleDollWrap;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.wawaji.R;

import dagger.hilt.android.qualifiers.ActivityContext;
import dagger.hilt.android.scopes.FragmentScoped;

import javax.inject.Inject;

@FragmentScoped
public class ChooseStyleAdapter extends RecyclerAdapter<StyleDollWrap.Bean> {

    private void selectStyle(StyleDollWrap.Bean bean, View v) {
        boolean selected = bean.isSelected();
        // Tapping the row that is already selected does nothing, which avoids a needless full
        // redraw.
        if (selected) return;

        setSelectItem(bean);

        // Every row is redrawn, not only the tapped one, so each row's activated state is read
        // again from its bean.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, StyleDollWrap.Bean bean) {
        holder.setText(R.id.ahe, bean.getName());
        holder.setActivated(R.id.r_, bean.isSelected());
        holder.setEnabled(R.id.r_, bean.getStock() > 0);
        holder.setImageUrl(R.id.h3, bean.getIcon());
        String desc;
        int color;
        // Stock thresholds: 0 or below gives the out-of-stock label, 1 to 20 gives the low-stock
        // label in red, and 21 or more gives the plenty label. For example, 20 is shown in red and
        // 21 in grey.
        if (bean.getStock() <= 0) {
            desc = "库存暂缺";
            // ARGB colours: 0xFF878787 is opaque grey and 0xFFFF3939 is opaque red.
            color = 0xFF878787;
        } else if (bean.getStock() <= 20) {
            desc = "库存紧张";
            color = 0xFFFF3939;
        } else {
            desc = "库存充足";
            color = 0xFF878787;
        }

        holder.setText(R.id.ans, desc);
        holder.setTextColor(R.id.ans, color);

        // Out-of-stock rows get a listener that does nothing, so they cannot be selected.
        if (bean.getStock() > 0) {
            holder.setOnItemClickListener(view -> selectStyle(bean, view));
        } else {
            holder.setOnItemClickListener(view -> { });
        }
    }

    @Inject
    public ChooseStyleAdapter(@ActivityContext Context context) {
        super(context, R.layout.e8);
    }
}
