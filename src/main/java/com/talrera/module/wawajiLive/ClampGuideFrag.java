/*
 * A non-cancellable guide dialog that steps through four full-view images on a single view. Each
 * tap shows the next image; a tap on the last image posts 2021 on EventBus, records a close click
 * and dismisses. Which set of images is used depends on App.isFullScreenPhone. onClick relies on
 * guideImages, which onViewCreated fills.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

/**
 * 双爪机引导页弹窗
 */
public class ClampGuideFrag extends CompatDialog implements View.OnClickListener {

    @BindView(R.id.rw)
    View ivGuide;

    /**
     * 当前引导页
     */
    private int currentPage = 0;
    /**
     * Filled in onViewCreated; onClick reads its length, so it must be set before the first tap.
     */
    private int[] guideImages;

    public static ClampGuideFrag newInstance() {
        Bundle args = new Bundle();
        ClampGuideFrag fragment = new ClampGuideFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // With four images, currentPage runs from 0 to 3. The first three taps advance to images
        // 1, 2 and 3, and the fourth tap, at page 3, is the one that closes.
        if (currentPage >= guideImages.length - 1) {
            // 最后一页
            EventBus.getDefault().post(2021);
            APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
            dismiss();
        } else {
            currentPage++;
            v.setBackgroundResource(guideImages[currentPage]);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot close the dialog, so it ends only through the last-page
        // tap.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.il;
    }

    @Override
    protected String getSf_msg_title() {
        return "两爪机引导弹窗";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rw).setOnClickListener(this);

        if(App.isFullScreenPhone){
            guideImages = new int[]{
                    R.drawable.a7s,
                    R.drawable.a7t,
                    R.drawable.a7u,
                    R.drawable.a7v,
            };
        }else{
            guideImages = new int[]{
                    R.drawable.ul,
                    R.drawable.um,
                    R.drawable.un,
                    R.drawable.uo,
            };
        }
        setGuideBackground( guideImages[0]);
        ivGuide.setOnClickListener(this);
    }


    private void setGuideBackground(int resId) {
        ivGuide.setBackgroundResource(resId);
    }
}
