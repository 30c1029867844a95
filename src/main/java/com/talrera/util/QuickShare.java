/*
 * Builds share images. creatShareView inflates a share layout off-screen, either picked at random
 * for invite-style types or a fixed one otherwise, and sizes it to the screen width. It then fills
 * in the invite code and nickname and draws a QR code into it on the UI thread, using the user's
 * avatar when there is one. showDialog renders a laid-out view into a bitmap that is at most 750
 * px wide and opens a WorldCupShare dialog with it.
 */
package com.talrera.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.bean.main.WebShareParam;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.inviteqrcode.WorldCupShare;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Random;

public class QuickShare {
    /**
     * Created eagerly. newInstance always returns this same object.
     */
    private static QuickShare instance = new QuickShare();


    public static QuickShare newInstance() {
        return instance;
    }

    public View creatShareView(final Activity context, final String type, int[] layoutIds) {
        // Returns null for an empty array even when the type would not use layoutIds.
        if (layoutIds.length == 0) return null;
        int i = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        final int layoutKind;
        if (TextUtils.equals(type, "invite") || TextUtils.equals(type, "wordcup")) {
            i = new Random().nextInt(layoutIds.length);
            view = inflater.inflate(layoutIds[i], null, false);
            layoutKind = 1;
        } else {
            // The content view is passed only as the parent for resolving layout params. The view
            // is not attached, because attach is false.
            ViewGroup decorView = context.findViewById(android.R.id.content);
            view = inflater.inflate(R.layout.bs, decorView, false);
            layoutKind = 0;
        }
        int screenWidth = APPUtils.getWidth(App.mContext);
        // The width is measured exactly at the screen width and the height is left unspecified, so
        // the view takes its natural height. Laying it out gives every child a size, and the QR
        // code below is sized from the image view's measured size.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        String inviteCode = MMKV.defaultMMKV().decodeString("ivt_cd", "");
        final String qrText;
        if (TextUtils.equals(type, "invite")) {
            //邀请,邀请码二维码从本地取
            qrText = MMKV.defaultMMKV().decodeString("ivt_qrcd", "");
        } else {
            //其他类型从通用二维码取
            qrText = MMKV.defaultMMKV().decodeString("inviteqrcode_noid", "") + "&from_type=android";
        }
        // The invite code is written only into the fixed layout, the one with layoutKind 0.
        if (!TextUtils.isEmpty(inviteCode) && layoutKind == 0) {
            TextView tv_mine_invite_code_value = view.findViewById(R.id.af9);
            tv_mine_invite_code_value.setText(App.mContext.getString(R.string.ej, inviteCode));
        }
        TextView nick = view.findViewById(R.id.ae6);
        // The lookup may return null because the randomly chosen layouts might not contain this
        // view.
        if (nick != null && !TextUtils.isEmpty(App.myAccount.data.nick)) {
            nick.setText(App.myAccount.data.nick);
        }
        if (!TextUtils.isEmpty(qrText)) {
            final View finalView = view;
            // Runs at once if called on the UI thread, and is otherwise posted to it.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final ImageView codeImageView = finalView.findViewById(R.id.rt);
                    if (TextUtils.equals(type, "invite") || TextUtils.equals(type, "wordcup")) {
                        if (!TextUtils.isEmpty(App.myAccount.data.avatar)) {
                            String imgUrl = App.myAccount.data.avatar;
                            if (!App.myAccount.data.avatar.startsWith("http")) {
                                // A relative avatar path is prefixed with App.LOADIMAGE_URL before
                                // it is loaded.
                                imgUrl = App.LOADIMAGE_URL + App.myAccount.data.avatar;
                            }
                            // Loads asynchronously. The QR code is set only in onLoadingComplete,
                            // so if the avatar fails to load the image view gets no QR code.
                            ImageLoader.getInstance().loadImage(imgUrl, ImageUtil.options, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // Passes the loaded avatar along with the launcher drawable to
                                    // the QR generator.
                                    Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmap(qrText,
                                            codeImageView.getMeasuredWidth(), codeImageView.getMeasuredHeight(), loadedImage, App.mContext.getResources(), R.drawable.app_launcher);
                                    codeImageView.setImageBitmap(qrCodeBitmap);
                                }
                            });
                        } else {
                            Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmap(qrText,
                                    codeImageView.getMeasuredWidth(), codeImageView.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.app_launcher);
                            codeImageView.setImageBitmap(qrCodeBitmap);
                        }
                    } else {
                        Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmap(qrText,
                                codeImageView.getMeasuredWidth(), codeImageView.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.app_launcher);
                        codeImageView.setImageBitmap(qrCodeBitmap);
                    }
                }
            });
        }
        return view;
    }

    public WorldCupShare showDialog(Activity context, List<String> showList, View showView, WebShareParam param, String url) {
        //生成bitmap
        int width = showView.getWidth();
        int height = showView.getHeight();
        int realWidth = Math.min(width, 750);
        // The height is scaled to keep the aspect ratio. For example, a 1080×1920 view gives
        // realWidth 750 and realHeight 750*1920/1080 = 1333 after integer division.
        int realHeight = realWidth * height / width;
        Bitmap bitmap = Bitmap.createBitmap(realWidth, realHeight,
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        //显示大小与实际大小不匹配，需要缩放到实际显示的大小
        float scale = 1;
        if (realWidth != width) {
            scale = (float) realWidth / width;
        }
        // Shrinks drawing by realWidth/width, which is about 0.694 for a 1080 px view, so the
        // whole view fits the smaller bitmap. A scale of 1 leaves narrow views unchanged.
        canvas.scale(scale, scale);
        showView.draw(canvas);
        WorldCupShare worldCupShare = new WorldCupShare(context, bitmap, showList, param, url);
        worldCupShare.show();
        // The shown dialog is returned so the caller can keep a handle on it.
        return worldCupShare;
    }
}
