/*
 * Shows the detail images of one style doll. The launching intent's "data" item supplies the title
 * and doll id, the doll info is fetched by that id, and its comma-separated image URLs fill a
 * vertical list with one image per row.
 */
package com.talrera.module.wawajiLive;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.bean.other.StyleDollWrap;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.wawaji.R;

import java.util.Arrays;
import java.util.List;

public class StyleDollDetailAct extends BaseActivity {
    @BindView(R.id.a3c)
    RecyclerView recycle;
    private RecyclerAdapter<String> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.c8;
    }

    @Override
    protected void initData() {
        adapter = new PhotoAdapter(this, R.layout.ke);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(this));

        // Reads the Serializable "data" extra that ChooseStyleLookDialog puts in when a row is
        // clicked.
        StyleDollWrap.Bean data = (StyleDollWrap.Bean) getIntent().getSerializableExtra("data");
        setTitle(data.getName());

        getApi().reqDollInfo(data.getDollId()).enqueue(new Tcallback<BaseEntity<DollsDetailsEntity>>() {
            @Override
            public void onCallback(BaseEntity<DollsDetailsEntity> response, int resultCode) {
                if (resultCode > 0) {
                    String image2 = response.data.image2;
                    // image2 is preferred. image1 is used only when image2 is null, not when it is
                    // an empty string.
                    if (image2 == null) {
                        image2 = response.data.image1;
                    }
                    // With no usable URLs, the method returns and the list stays empty.
                    if (TextUtils.isEmpty(image2)) return;
                    // For example, "a.jpg,b.jpg" splits into two rows. Arrays.asList gives a
                    // fixed-size list backed by the split array.
                    List<String> imgs = Arrays.asList(image2.split(","));
                    adapter.setNewData(imgs);
                }
            }
        });
    }

    /**
     * Binds each URL string to the R.id.r2 image in a row.
     */
    private class PhotoAdapter extends RecyclerAdapter<String> {
        public PhotoAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setImageUrl(R.id.r2, item);
        }
    }
}
