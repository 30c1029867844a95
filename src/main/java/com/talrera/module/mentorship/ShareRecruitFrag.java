/*
 * Shows the share QR code inside a frame and shares a snapshot of that frame through
 * ComposeManager, reporting the outcome with toasts. refreshQrcode copies the activity's qrBitmap
 * into the image and runs from onViewCreated and from the activity when data arrives. Share
 * results come back as ShareRespond events on EventBus, and the fragment is registered for them
 * only while its view exists.
 */
package com.talrera.module.mentorship;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.module.base.CompatFragment;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class ShareRecruitFrag extends CompatFragment {

    Unbinder binding;
    @BindView(R.id.ul)
    ImageView ivQrcode;
    @BindView(R.id.a9h)
    View shareFrame;

    /**
     * Snapshot of shareFrame, reused across share clicks and recycled when the view is destroyed.
     */
    private Bitmap shareBitmap;

    void refreshQrcode() {

        ShareActivity shareActivity = (ShareActivity) getActivity();
        if (ivQrcode == null || shareActivity == null) return;

        Bitmap qrBitmap = shareActivity.qrBitmap;
        if (qrBitmap != null) {
            ivQrcode.setImageBitmap(qrBitmap);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cp, container, false);
        binding = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        EventBus.getDefault().unregister(this);
        // The field still holds the recycled bitmap, and the isRecycled check in onViewClicked
        // treats it as absent.
        if (shareBitmap != null) shareBitmap.recycle();
    }

    /**
     * EventBus delivers this on the main thread by its method-name convention; codes 1 to 5 each
     * show a toast, and any other code is ignored.
     */
    public void onEventMainThread(ShareRespond eb) {
        if (eb == null) {
            return;
        }
        int code = eb.code;
        switch (code) {
            case 1:
                ToastUtil.showToast(getContext(), "分享成功");
                break;
            case 2:
                ToastUtil.showToast(getContext(), "分享取消");
                break;
            case 3:
                ToastUtil.showToast(getContext(), "分享失败");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(getContext(), "分享出现错误");
                break;
        }
    }

    @OnClick({R.id.du, R.id.f4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f4:
            case R.id.du:
                // Sharing needs the QR code drawn; with no drawable yet, the user gets a toast
                // instead.
                if (ivQrcode.getDrawable() == null) {
                    ToastUtil.showToast(getContext(), "二维码为空");
                    break;
                }

                // The frame is captured once: a second click reuses the first snapshot unless it
                // has been recycled.
                if (shareBitmap == null || shareBitmap.isRecycled()) {
                    shareBitmap = APPUtils.generViewBitmap(shareFrame);
                }

                ShareParams shareParams = new ShareParams();
                shareParams.bitmap = shareBitmap;
                shareParams.shareType = "wx";

                // Both buttons share the same bitmap and share type; only f4 also sets flag 0.
                if (view.getId() == R.id.f4) {
                    shareParams.setFlag(0);
                }

                ComposeManager.share(getActivity(), shareParams);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshQrcode();
    }
}
