/*
 * Shows a poster dialog with a participant count and two share buttons. setData stores the count
 * and image URL, which onViewCreated reads, so it must be called before the dialog is shown. The
 * poster is downloaded when the view is created, and both share buttons refuse with a toast until
 * the bitmap has arrived. Then they share the bitmap with share type "wx" and close; the second
 * button also sets flag 0.
 */
package com.talrera.module.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.main.WebShareParam;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.main.ComposeManager;
import com.talrera.module.app.App;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

//分享海报到微信和朋友圈的弹窗
public class ShareWxAndCircleDialog extends ExposedDialogFragment {

    private String personCount;
    private String imageUrl;
    /**
     * Stays null until the download succeeds; a failed download leaves it null, so both share
     * buttons keep showing the waiting toast.
     */
    private Bitmap posterBitmap;

    public ShareWxAndCircleDialog() {
    }

    public static ShareWxAndCircleDialog newInstance() {
        Bundle args = new Bundle();
        ShareWxAndCircleDialog fragment = new ShareWxAndCircleDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gs, container, false);

    }

    /**
     * Null, empty and values starting with "http" are returned unchanged; any other value is
     * treated as a relative path and prefixed, so "img/a.png" becomes App.LOADIMAGE_URL +
     * "img/a.png".
     */
    public String compatibleHttp(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }

        return App.LOADIMAGE_URL + url;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView count = view.findViewById(R.id.ali);
        // A missing count is shown as "0" through the same format string.
        if (!TextUtils.isEmpty(personCount)) {
            count.setText(getString(R.string.an, personCount));
        } else {
            count.setText(getString(R.string.an, "0"));
        }

        ImageView posterView = view.findViewById(R.id.qx);
        // The download result is kept as a bitmap, not only shown, because the share buttons pass
        // that bitmap on.
        ImageUtil.loadOnly(getActivity(), imageUrl, new ImageUtil.DownOnlyListener() {
            @Override
            public void success(Bitmap bitmap) {
                ShareWxAndCircleDialog.this.posterBitmap = bitmap;
                posterView.setImageBitmap(bitmap);
            }

            @Override
            public void failed() {

            }
        });

        // The close button only dismisses, allowing state loss.
        view.findViewById(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareWxAndCircleDialog.this.dismissAllowingStateLoss();
            }
        });

        view.findViewById(R.id.y1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (posterBitmap == null) {
                    ToastUtil.showToast(getContext(), "海报正在生成存,请耐心等候!");
                } else {
                    ShareParams shareParams = new ShareParams();
                    shareParams.shareType = "wx";
                    shareParams.bitmap = posterBitmap;
                    ComposeManager.share(getActivity(), shareParams);
                    ShareWxAndCircleDialog.this.dismissAllowingStateLoss();
                }
            }
        });

        view.findViewById(R.id.yw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (posterBitmap == null) {
                    ToastUtil.showToast(getContext(), "海报正在生成存,请耐心等候!");
                } else {
                    ShareParams shareParams = new ShareParams();
                    shareParams.shareType = "wx";
                    shareParams.bitmap = posterBitmap;
                    // Setting flag 0 is the only difference from the first share button.
                    shareParams.setFlag(0);
                    ComposeManager.share(getActivity(), shareParams);
                    ShareWxAndCircleDialog.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Reads the count and image URL from the share parameters and returns this for chaining after
     * newInstance.
     */
    public ShareWxAndCircleDialog setData(WebShareParam webShareParam) {
        this.personCount = webShareParam.getPersonCount();
        this.imageUrl = webShareParam.getImageUrl();
        return this;
    }
}
