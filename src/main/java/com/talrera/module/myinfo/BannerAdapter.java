/*
 * Shows each banner page of the looping pager as the item's image, loaded through ImageUtil from
 * its file id, and opens the item's URL when the page is tapped; LoopAdapter supplies inflation,
 * view reuse and data handling.
 */
package com.talrera.module.myinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talrera.bean.main.BannerInfo;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

public class BannerAdapter extends LoopAdapter<BannerInfo> {
    public BannerAdapter(Context context) {
        super(context);
    }

    public BannerAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindItemView(View view, final int position) {
        ImageView iv = view.findViewById(R.id.u9);
        ImageUtil.loadInto(context, getItem(position).getFileid(), iv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time, so the tap opens whatever sits at
                // this position in items then.
                APPUtils.jumpUrl(context, getItem(position).getUrl());
            }
        });
    }

}
