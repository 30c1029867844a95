/*
 * Shows a QR code and account name and lets the user save the framed panel as an image.
 * onViewCreated fills the name and loads the code image through Universal Image Loader, marking
 * imageLoaded when it arrives. The save button checks imageLoaded and saving, draws clSave into a
 * bitmap on the calling thread and hands the PNG write to the disk IO executor, whose callback
 * clears saving and shows a success or failure toast.
 */
package com.talrera.module.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

//公众号面板
public class PublicWxDialog extends ExposedDialogFragment {

    @BindView(R.id.a_d)
    Space space;
    @BindView(R.id.a7a)
    RoundedImageView rv;
    @BindView(R.id.rh)
    ImageView ivCode;
    @BindView(R.id.ako)
    TextView tvName;
    @BindView(R.id.ig)
    ConstraintLayout clSave;
    @BindView(R.id.aqi)
    View vBottom;
    @BindView(R.id.amx)
    TextView tvSave;
    /**
     * Both values are kept in fields, not the arguments Bundle, so they are set only by
     * newInstance.
     */
    private String imageUrl;
    private String accountName;
    /**
     * Guards against starting a second save while one is in progress; it is set on the click and
     * cleared only in the save callback.
     */
    private boolean saving = false;
    //是否二维码图片已经加载完成
    private boolean imageLoaded;

    public PublicWxDialog() {
    }

    public static PublicWxDialog newInstance(String imageUrl, String accountName) {
        Bundle args = new Bundle();
        PublicWxDialog fragment = new PublicWxDialog();
        fragment.setArguments(args);
        fragment.imageUrl = imageUrl;
        fragment.accountName = accountName;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ft, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.amx)
    public void onViewClicked() {
        // Until the image has loaded the panel would be saved without the code, so the click only
        // shows a wait toast; a failed load leaves imageLoaded false.
        if (!imageLoaded) {
            ToastUtil.showToast(getContext(), "二维码图片正在合成中,请稍候保存");
        } else {
            if (saving) {
                ToastUtil.showToast(getContext(), "正在保存图片,请稍候");
                return;
            }
            saving = true;
            // RGB_565 takes two bytes per pixel and has no alpha, so a 600 by 800 panel needs
            // 960,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(clSave.getWidth(), clSave.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            clSave.draw(canvas);
            // Drawing happens above on the click thread; only the file write is handed to the
            // executor.
            AppExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    FileUtil.saveBitmap(getActivity(), bitmap, Bitmap.CompressFormat.PNG, new FileUtil.FilePathListener() {
                        @Override
                        public void getPath(String path) {
                            saving = false;
                            // An empty or null path is treated as a failed write.
                            if (!TextUtils.isEmpty(path)) {
                                ToastUtil.show(getString(R.string.m9));
                            } else {
                                ToastUtil.show(getString(R.string.m8));
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(accountName)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText("公众号名称：" + accountName);
        } else {
            tvName.setVisibility(View.GONE);
        }
        // The image URL passes through APPUtils.getImgUrl before loading; only onLoadingComplete
        // is overridden, so a failure just leaves ivCode unchanged.
        ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(imageUrl), ImageUtil.options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ivCode.setImageBitmap(loadedImage);
                imageLoaded = true;
            }
        });
    }

    @Override
    protected String getSf_msg_title() {
        return "扫码立即关注公众号";
    }
}
