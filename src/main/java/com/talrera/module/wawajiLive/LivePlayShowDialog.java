/*
 * Shows a play-instructions dialog built from a PlayTypeEntity: HTML text with inline images that
 * arrive asynchronously, and an optional cover image that opens the entity's video in an external
 * viewer. The entity is set by newInstance and read in onViewCreated and onViewClicked. Both the
 * cover tap and the close tap are reported through APPUtils.hitPointClick with the dialog title.
 * The params value is the video path on a successful launch, "close" on close, and empty
 * otherwise.
 */
package com.talrera.module.wawajiLive;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.wawajiLive.PlayTypeEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.URLDrawable;
import com.talrera.wawaji.R;

public class LivePlayShowDialog extends CompatDialog {

    /**
     * Set only by newInstance and not stored in the argument bundle, so the dialog must be created
     * through that factory before its view is built.
     */
    private PlayTypeEntity playTypeEntity;

    @BindView(R.id.w3)
    ImageView ivVideo;
    @BindView(R.id.ag8)
    TextView tvContent;
    @BindView(R.id.rp)
    ImageView ivCover;
    @BindView(R.id.a8l)
    NestedScrollView scroll;

    public static LivePlayShowDialog newInstance(PlayTypeEntity playTypeEntity) {
        Bundle args = new Bundle();
        LivePlayShowDialog fragment = new LivePlayShowDialog();
        fragment.setArguments(args);
        fragment.playTypeEntity = playTypeEntity;
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.i8);
    }

    @OnClick({R.id.rp, R.id.j_})
    public void onViewClicked(View view) {
        // Stays empty if the video launch throws, so the click is still reported, just without a
        // video.
        String params = "";

        switch (view.getId()) {
            case R.id.j_:
                params = "close";
                dismissAllowingStateLoss();
                break;
            case R.id.rp:
                try {
                    // The extension comes from the resolved URL, so a URL ending in "clip.mp4"
                    // gives "mp4" and the MIME map gives "video/mp4". An unknown extension yields
                    // a null type, and the intent then carries the URI alone.
                    String videoUrl = APPUtils.getImgUrl(playTypeEntity.video);
                    String extension = MimeTypeMap.getFileExtensionFromUrl(videoUrl);
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);

                    // Throws when no installed app can handle the intent. The catch below absorbs
                    // that, and the dialog stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(videoUrl), mimeType));
                    params = playTypeEntity.video;
                } catch (Exception e) {
                    params = "";
                }
                break;
        }

        // Runs after the switch for both ids, so every click is counted once, including the close
        // that has already requested dismissal.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f0;
    }

    @Override
    protected String getSf_msg_title() {
        return "玩法说明";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The params are changed in place to cap the scroll area at 78.5% of the screen height;
        // for a 2000 px screen that is (int) 1570.0 = 1570 px.
        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scroll.getLayoutParams();

        layoutParams.matchConstraintMaxHeight = (int) (App.screen_height * 0.785f);

        if (!TextUtils.isEmpty(playTypeEntity.describe)) {
            // Html.fromHtml calls getDrawable once per img tag and needs a drawable back at once,
            // so an empty URLDrawable is returned and filled later.
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String url) {
                    final URLDrawable mDrawable = new URLDrawable();

                    // The image is loaded asynchronously; the placeholder drawable is filled in once it arrives
                    ImageUtil.loadOnlyForHtmlSupport(getContext(), url, new ImageUtil.DownOnlyListener() {
                        @Override
                        public void success(Bitmap bitmap) {
                            BitmapDrawable drawable = new BitmapDrawable(App.mContext.getResources(), bitmap);
                            // Sizing both drawables to the bitmap's pixel size makes the inline
                            // image occupy its natural width and height once it is swapped in.
                            drawable.setBounds(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                            mDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            mDrawable.setDrawable(drawable);
                            // Forces the TextView to redraw so the newly filled placeholder
                            // becomes visible.
                            tvContent.invalidate();
                        }

                        @Override
                        public void failed() {

                        }
                    });

                    return mDrawable;
                }
            };

            tvContent.setText(Html.fromHtml(playTypeEntity.describe, imgGetter, null));
        }

        // The cover and ivVideo are shown or hidden together, so the video entry point exists only
        // when imgDesc is non-empty.
        if (!TextUtils.isEmpty(playTypeEntity.imgDesc)) {
            ImageUtil.loadInto(this, playTypeEntity.imgDesc, ivCover);
            ivCover.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivCover.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
        }
    }
}
