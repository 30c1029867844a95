/*
 * Displays an image and lets a long press save it. The listener renders the image view into an
 * off-screen bitmap of the view's current size and hands it to FileUtil.saveBitmap as PNG. It then
 * shows one of two toasts, depending on whether the callback reports a path.
 */
package com.talrera.module.myinfo.about;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.talrera.module.base.BaseActivity;
import com.talrera.util.FileUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

public class WXPublicNumActivity extends BaseActivity {

    @BindView(R.id.ul)
    ImageView mIvQrcode;
    @Override
    protected void initData() {

        mIvQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //定义一个Bitmap，大小为控件大小
                Bitmap cacheBitmap = Bitmap.createBitmap(mIvQrcode.getWidth(), mIvQrcode.getHeight(), Bitmap.Config.ARGB_8888);
                //定义一个Canvas，绑定到Bitmap上
                Canvas canvas = new Canvas(cacheBitmap);
                //将控件draw到Canvas上
                v.draw(canvas);
                //保存图片
                FileUtil.saveBitmap(WXPublicNumActivity.this, cacheBitmap, Bitmap.CompressFormat.PNG, new FileUtil.FilePathListener() {
                    @Override
                    public void getPath(String path) {
                        // A null path means the save produced no file, so the failure message is
                        // shown instead of the success one.
                        if (path != null) {
                            ToastUtil.showToast(WXPublicNumActivity.this, R.string.m9);
                        } else {
                            ToastUtil.showToast(WXPublicNumActivity.this, R.string.m8);
                        }
                    }
                });
                // Returning true consumes the long press, so no regular click follows it.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cm;
    }
}
