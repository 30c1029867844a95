/*
 * Collects free-text feedback, shows how many of 300 characters remain, and sends the text with
 * device details as query parameters when the commit view is tapped. The screen closes once the
 * callback reports code 200. Typing updates mFeedbackText through the TextWatcher and onClick
 * reads that field, so with no typing it stays null and a warning toast appears instead.
 * Long-pressing the QR image saves a rendering of it as PNG if storage write permission is held;
 * otherwise the press requests that permission.
 */
package com.talrera.module.myinfo.feedback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.talrera.bean.other.BaseBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.FileUtil;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;

@Deprecated
public class FeedbackActivity extends BaseActivity2 implements TextWatcher, View.OnClickListener {

    @BindView(R.id.mo)
    EditText etInputFeedback;
    @BindView(R.id.uk)
    ImageView ivQrCode;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Character limit for the counter; the label shows this value minus the current length.
     */
    int mMaxTextCount = 300;
    /**
     * Latest text from afterTextChanged. It stays null until the user types, and onClick treats
     * null and empty alike through TextUtils.isEmpty.
     */
    String mFeedbackText = null;
    @BindView(R.id.ao7)
    TextView tvTextCount;
    @BindView(R.id.ag5)
    TextView tvCommit;

    @Override
    protected int getLayoutResId() {
        return R.layout.cb;
    }

    private void submitFeedback(String msg) {

        // Reads the user id from the app-wide account, so that account data must be loaded before
        // submitting.
        String userName = App.myAccount.data.userId;

        IFeedBackModel iModel = retrofit.create(IFeedBackModel.class);
        // The image parameter is sent as an empty string, and the OS parameter is the literal
        // Android.
        iModel.commitFeedBack(userName, msg, "", App.curVersion, "Android", SystemUtil.getSystemVersion(),
                SystemUtil.getSystemModel(), App.downLoadUrl, String.valueOf(TransitionTime.getSystemTimes()),
                SystemUtil.getRomAvailableSize(this)).enqueue(new NetCallback<>(new BaseCallBack<BaseBean>() {
            @Override
            public void onResult(BaseBean baseBean, int code) {
                // Any other code leaves the screen open, with no message from this callback.
                if (code == 200) {
                    ToastUtil.showToast(FeedbackActivity.this, "反馈成功，我们会尽快处理");
                    finish();
                }
            }
        }));
    }

    /**
     * 当前未获取，再次请求权限
     */
    private void requestStoragePermission() {
        // Request code 18 links this request to the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 18);
    }

    /**
     * 存储权限请求结果，暂不处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are passed to the superclass.
        if (requestCode == 18) {
            int result = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String feedback = s.toString();
        mFeedbackText = feedback;
        int len = feedback.length();
        // Example: 120 characters shows 180. Above 300, the label keeps its last value.
        if (len <= mMaxTextCount) {
            int count = mMaxTextCount - len;
            // Concatenating with an empty string turns the int into text, so setText takes it as a
            // CharSequence and not as a resource id.
            tvTextCount.setText("" + count);
        }
    }

    @Override
    protected void initData() {
        etInputFeedback.addTextChangedListener(this);
        tvCommit.setOnClickListener(this);
        etInputFeedback.setHint(R.string.e5);

        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Without the permission, the long press only asks for it, and the user must
                // long-press again after granting it.
                if (getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else {
                    Drawable drawable = ivQrCode.getDrawable();
                    // Saving happens only when the view holds a bitmap drawable; otherwise the
                    // press does nothing further.
                    if (drawable instanceof BitmapDrawable) {
                        //定义一个Bitmap，大小为控件大小
                        Bitmap cacheBitmap = Bitmap.createBitmap(ivQrCode.getWidth(), ivQrCode.getHeight(), Bitmap.Config.ARGB_8888);
                        //定义一个Canvas，绑定到Bitmap上
                        Canvas canvas = new Canvas(cacheBitmap);
                        //将控件draw到Canvas上
                        v.draw(canvas);
                        //保存图片
                        FileUtil.saveBitmap(FeedbackActivity.this, cacheBitmap, Bitmap.CompressFormat.PNG, new FileUtil.FilePathListener() {
                            @Override
                            public void getPath(String path) {
                                if (path != null) {
                                    ToastUtil.showToast(FeedbackActivity.this, R.string.m9);
                                } else {
                                    ToastUtil.showToast(FeedbackActivity.this, R.string.m8);
                                }
                            }
                        });
                    }
                }
                // Returning true consumes the long press in both branches.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mFeedbackText)) {
            submitFeedback(mFeedbackText);

        } else {
            ToastUtil.showToast(this, getString(R.string.e7));
        }
    }
}
