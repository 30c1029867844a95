/*
 * Bottom-sheet share dialog that sends either a captured bitmap or a link card to WeChat, QQ,
 * QZone or Sina Weibo through ShareManager, or hands the share to a broadcast when
 * AppConfig.isPlugin is set. initViews builds the share title, URL and icon and wires the buttons.
 * Given a platforms list, it shows only the listed buttons, or shares at once when the list has
 * one entry. Each click handler sets platform, then createShareParams and fillShareParams choose
 * between bitmap and link content and record that choice in useBitmap. QQ, QZone and Weibo bitmap
 * shares first save the image, upload it, and then share the returned URL.
 */
package com.talrera.module.inviteqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.main.WebShareParam;
import com.talrera.common.share.core.ShareManager;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseDialog;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class WorldCupShare extends BaseDialog {
    @BindView(R.id.v5)
    LinearLayout llQqZone;
    @BindView(R.id.vc)
    LinearLayout llSinaWeibo;
    @BindView(R.id.vk)
    LinearLayout llWxHaoyou;
    @BindView(R.id.vm)
    LinearLayout llWxPengyouquan;
    @BindView(R.id.p4)
    ImageView ivClose;
    @BindView(R.id.uq)
    LinearLayout llFaceToFace;
    @BindView(R.id.v4)
    LinearLayout llQq;
    @BindView(R.id.vd)
    LinearLayout llSms;

    /**
     * Reassigned by each click handler before sharing and read later by the upload callback in
     * uploadImageAndShare, so an image share uses whatever params this field holds when the upload
     * succeeds.
     */
    private ShareParams shareParams;
    /**
     * Name of the target platform, one of weixin, weixin_friend, qq, qzone, sina, sms or face;
     * createShareParams and fillShareParams compare it with the page settings, so every handler
     * sets it before calling them.
     */
    public String platform;
    /**
     * Set only by the five-argument constructor; null keeps every button as laid out, while a
     * non-null list shows only the named buttons.
     */
    List<String> platforms;
    @BindView(R.id.agi)
    TextView tvShareTitle;
    @BindView(R.id.aci)
    TextView tvInvite;
    @BindView(R.id.ajo)
    View vSpace1;
    @BindView(R.id.ajp)
    View vSpace2;
    @BindView(R.id.ajq)
    View vSpace3;

    /**
     * Made visible only when a multi-entry platforms list includes sina.
     */
    @BindView(R.id.m1)
    View floor2Frame;

    /**
     * Set only by the three-argument constructor; ShareCaptureRunnable reads and releases its
     * drawing cache.
     */
    PercentRelativeLayout contentLayout;

    private Context context;
    /**
     * Page-supplied share settings; createShareParams and the INVITE branch of initViews
     * dereference it, so callers passing a non-empty platforms list or fromSource INVITE must also
     * pass this.
     */
    WebShareParam webShareParam;
    /**
     * Image to share; when null, every handler takes its link-card path with the app icon as
     * thumbnail.
     */
    private Bitmap bitmap;
    private String inviteCode;

    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Drawable id assigned in initViews; the link-card paths decode it, so they depend on
     * initViews having run first.
     */
    private int shareIconRes;
    private String fromSource;
    /**
     * Starts true and is changed only by createShareParams and fillShareParams; when platforms is
     * null createShareParams returns early, so the QZone, QQ and Weibo handlers see true and go
     * through saveImageThenShare.
     */
    private boolean useBitmap = true;

    /**
     * Each dismissAfter method only dismisses; initViews posts one after a single-platform share
     * so the dialog closes on a later pass of the UI thread's message queue.
     */
    private void dismissAfterWechatFriend() {
        dismiss();
    }

    private void dismissAfterQq() {
        dismiss();
    }

    private void dismissAfterWechat() {
        dismiss();
    }

    private void dismissAfterSina() {
        dismiss();
    }

    private void dismissAfterQzone() {
        dismiss();
    }

    private void dismissAfterSms() {
        dismiss();
    }

    private void dismissAfterFace() {
        dismiss();
    }

    /**
     * These codes select the target in uploadImageAndShare and go into the EventBus message posted
     * with 1013; only QQ, QZONE and WEIBO reach the upload path.
     */
    public static final int QQ = 500;//qq
    public static final int WECHAT = 100;//微信环境
    public static final int CIRCLE = 200;
    public static final int QZONE = 300;
    public static final int WEIBO = 400;
    /**
     * 32 * 1024 = 32768 bytes, the size bmpToByteArray compresses towards.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    /**
     * A fromSource equal to INVITE turns on the analytics events and the invite text in initViews.
     */
    public static final String INVITE = "invite";
    public static final String WORDCUP = "wordcup";

    /**
     * Writes the bitmap to a PNG file and continues in the listener; callers dismiss the dialog
     * right after this returns, so the chain works through context as an Activity rather than
     * through the dialog's views.
     */
    private void saveImageThenShare(final int shareType) {
        FileUtil.saveBitmap((Activity) context, bitmap, Bitmap.CompressFormat.PNG, new FileUtil.FilePathListener() {
            @Override
            public void getPath(String path) {
                // An empty or null path means the save failed; the user sees a toast and nothing
                // is shared.
                if (!TextUtils.isEmpty(path)) {
                    //保存图片成功
                    uploadImageAndShare(path, shareType);
                } else {
                    ToastUtil.showToast(App.mContext, "下载分享图片失败!");
                }
            }
        });

    }

    /**
     * Puts the image URL on the shareParams field and shares it to Sina Weibo; callers pass either
     * an uploaded URL or the params' own image URL.
     */
    private void shareToSinaWeibo(String targetImgUrl) {
        shareParams.setImageUrl(targetImgUrl);
        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, (Activity) context, shareParams);

    }

    private void updateSpaceVisibility() {
        if (platforms == null) {
            return;
        }
        vSpace1.setVisibility(View.GONE);
        vSpace2.setVisibility(View.GONE);
        vSpace3.setVisibility(View.GONE);
        // Fewer spacers are shown as more buttons appear: 5 platforms use all three, 6 use two, 7
        // or more use one, and fewer than 5 use none. A null list leaves the layout's own spacers.
        if (platforms.size() == 5) {
            vSpace1.setVisibility(View.VISIBLE);
            vSpace2.setVisibility(View.VISIBLE);
            vSpace3.setVisibility(View.VISIBLE);
        } else if (platforms.size() == 6) {
            vSpace1.setVisibility(View.VISIBLE);
            vSpace2.setVisibility(View.VISIBLE);
        } else if (platforms.size() >= 7) {
            vSpace1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks that the saved file exists, uploads it, and shares the URL made of App.LOADIMAGE_URL
     * followed by the returned data. A null path does nothing, a missing file shows a toast, and
     * an upload failure is only logged, so the user gets no message then.
     */
    private void uploadImageAndShare(String path, final int shareType) {
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                ToastUtil.showToast(context, "图片不存在，上传失败");
                return;
            }

            UploadType maps = new UploadType(App.qiNiuUploadUrl, "PhotoServlet", "jpg", "imeach", file.getAbsolutePath());
            ComposeManager.upload((Activity) context, maps, new HttpAdapter() {
                @Override
                public void onHttpSuccess(String data) {
                    String targetImgUrl = App.LOADIMAGE_URL + data;
                    // 微博
                    if (shareType == WEIBO) {
                        shareToSinaWeibo(targetImgUrl);
                    } else if (shareType == QZONE || shareType == QQ) { // QQ / QQ空间
                        shareParams.setImageUrl(targetImgUrl);
                        // QQ and QZone share through the same call, picking the platform from
                        // shareType.
                        ShareManager.getInstance().share(shareType == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone,
                                (Activity) context,
                                shareParams);
                    }
                    // Reached for every shareType; types other than WEIBO, QZONE and QQ end here
                    // without sharing.
                    LogUtil.e("----onComplete----" + data);
                }

                @Override
                public void onHttpFail(Throwable code) {
                    LogUtil.e("----onUploadFail----");
                }
            });
        }

    }

    /**
     * 将bitmap数据转化为byte[]数组数据
     *
     * @param bitmap bitmap.
     * @return the array of byte.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap) {

        // Starts at full JPEG quality and lowers it in steps of 10 while the output is larger than
        // IMAGE_SIZE.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // Quality drops after each compress, so the first pass recompresses at 100, then 90, and
        // so on; once quality reaches 10 the loop breaks holding the quality-20 output, which can
        // still exceed IMAGE_SIZE.
        while (baos.toByteArray().length > IMAGE_SIZE) {// 压缩直到IMAGE_SIZE以下

            if (quality == 10) {
                break;
            }

            baos.reset();// 重置baos即清空baos

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            quality -= 10;// 每次都减少10

        }
        // Recycles the input bitmap, so callers must not draw or reuse it after this call.
        bitmap.recycle();
        byte[] result = baos.toByteArray();
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Builds params for the current platform. With no platforms list it returns empty params and
     * leaves useBitmap as it was. Otherwise isPic names the platforms that share the bitmap, as
     * one name or a comma-separated list: a match sets the bitmap and useBitmap, and anything else
     * falls through to fillShareParams.
     */
    private ShareParams createShareParams() {
        ShareParams sharedParams = new ShareParams();

        if (platforms == null || platforms.isEmpty()) {
            return sharedParams;
        }

        if (!TextUtils.isEmpty(webShareParam.getIsPic())) {
            String isPic = webShareParam.getIsPic();
            // Example: isPic qq,qzone with platform qzone sets the bitmap; with platform weixin it
            // fills a link card instead.
            if (isPic.contains(",")) {
                String[] picPlatforms = isPic.split(",");
                List<String> platformsList = Arrays.asList(picPlatforms);
                boolean needBitmap = false;
                for (String item : platformsList) {
                    if (TextUtils.equals(item, platform)) {
                        needBitmap = true;
                        break;
                    }
                }
                if (needBitmap) {
                    useBitmap = true;
                    sharedParams.setBitmap(bitmap);
                } else {
                    fillShareParams(sharedParams);
                }
            } else {
                // A single name must equal platform exactly, so isPic qq does not match qzone.
                if (TextUtils.equals(isPic, platform)) {
                    useBitmap = true;
                    sharedParams.setBitmap(bitmap);
                } else {
                    fillShareParams(sharedParams);
                }
            }
        } else {
            fillShareParams(sharedParams);
        }

        return sharedParams;
    }

    /**
     * The two WeChat platforms get a link card from webShareParam and clear useBitmap; every other
     * platform gets the bitmap and sets useBitmap.
     */
    private ShareParams fillShareParams(final ShareParams params) {
        if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
            String title = webShareParam.getTitle();
            String content = webShareParam.getContent();
            String picurl = webShareParam.getPicurl();
            String linkurl = webShareParam.getLinkurl();
            useBitmap = false;
            params.setTitle(title);
            params.setText(content);
            params.setSiteUrl(linkurl);
            // Only weixin falls back to the app icon when picurl is empty; weixin_friend then
            // passes the empty picurl as its image URL.
            if (TextUtils.isEmpty(picurl) && TextUtils.equals(platform, "weixin")) {
                params.setImageData(LUtils.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(),
                        shareIconRes)), true));
            } else {
                params.setImageUrl(picurl);
            }
        } else {
            //  qq qzone sina
            useBitmap = true;
            params.setBitmap(bitmap);
        }
        return params;
    }

    /**
     * Handler for llWxPengyouquan, sharing as weixin_friend through the wechat platform. Plugin
     * mode broadcasts title, content and URL instead of sharing; without a bitmap it sends a fixed
     * link card with the app icon; otherwise it posts the CIRCLE event and shares the params from
     * createShareParams. Unlike the friend handler it leaves flag at the ShareParams default.
     */
    private void onWechatCircleClick(View v) {
        platform = "weixin_friend";
        if (TextUtils.equals(fromSource, INVITE)) {
            MobclickAgent.onEvent(getContext(), "share_circle");
        }
        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_pengyouquan");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareContent);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);
        } else {
            if (bitmap == null) {
                ShareParams params = new ShareParams();
                params.setTitle("［10000元现金大奖］你的好友再召唤你！快来一起抓娃娃领取吧。");
                params.setText("手机抓娃娃，随时随地想抓就抓");
                params.setSiteUrl(shareUrl);
                params.setImageData(
                        LUtils.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(),
                                shareIconRes)), true));
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat,
                        (Activity) context,
                        params);
            } else {
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, CIRCLE));
                shareParams = createShareParams();
                // With webShareParam null, createShareParams cannot have reached its dereference,
                // so platforms was null or empty and the params came back empty; the bitmap is
                // added here.
                if (webShareParam == null && bitmap != null) {
                    shareParams.setBitmap(bitmap);
                }
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context, shareParams);
            }
        }

        dismiss();
    }

    /**
     * Handler for llWxHaoyou, sharing as weixin. Unlike the circle handler it also takes the fixed
     * link card when webShareParam is null, and it sets flag 0 on both share paths.
     */
    private void onWechatFriendClick(View v) {
        platform = "weixin";
        if (TextUtils.equals(fromSource, INVITE)) {
            MobclickAgent.onEvent(getContext(), "share_wxfriend");
        }
        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_haoyou");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareContent);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);

        } else {
            if (bitmap == null || webShareParam == null) {
                ShareParams params = new ShareParams();
                params.setTitle("［10000元现金大奖］你的好友在召唤你！快来一起抓娃娃领取吧。");
                params.setText("手机抓娃娃，随时随地想抓就抓");
                params.setSiteUrl(shareUrl);

                params.setFlag(0);

                params.setImageData(
                        LUtils.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(),
                                shareIconRes)), true));
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat,
                        (Activity) context,
                        params);
            } else {
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, WECHAT));
                shareParams = createShareParams();
                shareParams.setFlag(0);
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, (Activity) context,
                        shareParams);
            }
        }

        dismiss();
    }

    /**
     * Handler for llQqZone. Plugin mode sends the same broadcast action as the WeChat friend
     * handler. With a bitmap it posts the QZONE event; if useBitmap ends up true it saves and
     * uploads the image and shares its URL, otherwise it shares the params directly.
     */
    private void onQzoneClick(View v) {
        platform = "qzone";
        if (TextUtils.equals(fromSource, INVITE)) {
            MobclickAgent.onEvent(getContext(), "share_qzone");
        }
        if (AppConfig.isPlugin) {
            Intent intent = new Intent();
            intent.setAction("from_wawaji_share_haoyou");
            intent.putExtra("from_wawaji_share_title", shareTitle);
            intent.putExtra("from_wawaji_share_content", shareContent);
            intent.putExtra("from_wawaji_share_url", shareUrl);
            context.sendBroadcast(intent);

        } else {
            if (bitmap == null) {
                ShareParams params = new ShareParams();
                params.setTitle(shareTitle);
                params.setText(shareContent);
                params.setSiteUrl(shareUrl);
                params.setImageData(
                        LUtils.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(),
                                shareIconRes)), true));
                ShareManager.getInstance().share(ShareManager.SharePlatform.qzone,
                        (Activity) context,
                        params);


            } else {
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, QZONE));
                shareParams = createShareParams();
                if (useBitmap) {
                    saveImageThenShare(QZONE);
                } else {
                    ShareManager.getInstance().share(ShareManager.SharePlatform.qzone, (Activity) context,
                            shareParams);
                }
            }
        }

        dismiss();
    }


    /**
     * Link-only form: bitmap stays null, so every handler takes its link-card path; inviteCode is
     * put into the share URL that initViews builds.
     */
    public WorldCupShare(@NonNull Context contxt, PercentRelativeLayout contentLayout, String inviteCode) {
        super(contxt, R.style.gq);
        this.context = contxt;
        this.contentLayout = contentLayout;
        this.inviteCode = inviteCode;

        setGravity(Gravity.BOTTOM);
    }

    /**
     * Runs once the bound views exist. Sets the title text, chooses shareTitle, shareUrl and
     * shareIconRes by plugin mode and environment, wires three buttons, and then applies the
     * platforms list.
     */
    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(true);
        // This branch reads webShareParam without a null check; a non-empty getText below then
        // overrides the title set here.
        if (TextUtils.equals(fromSource, INVITE)) {
            tvInvite.setVisibility(View.VISIBLE);
            tvInvite.setText(Html.fromHtml(context.getString(R.string.d8)));
            String rmb = this.webShareParam.getRmb();
            if (!TextUtils.isEmpty(rmb)) {
                tvShareTitle.setText(Html.fromHtml(context.getString(R.string.d9, rmb)));
            }
        }
        if (webShareParam != null) {
            if (!TextUtils.isEmpty(webShareParam.getText())) {
                tvShareTitle.setText(Html.fromHtml(webShareParam.getText()));
            }
        }

        if (AppConfig.isPlugin) {
            shareTitle = "对面抓娃娃";
            int appId = 2;
            // If the environment matches no case, shareUrl keeps its earlier value.
            switch (AppConfig.environment) {
                case DEVELOP:
                    shareUrl = "http://plugin-dev.example/share/index" + "?invite_code=" + inviteCode + "&id=" + appId;
                    break;
                case TEST:
                    shareUrl = "http://plugin-test.example/share/index" + "?invite_code=" + inviteCode + "&id=" + appId;
                    break;
                case OPERATION:
                    shareUrl = "http://plugin.example/share/index" + "?invite_code=" + inviteCode + "&id=" + appId;
                    break;
            }
            shareIconRes = R.drawable.j_;
        } else {
            shareTitle = App.mContext.getString(R.string.app_name);
            int appId = 1;
            switch (AppConfig.environment) {
                case DEVELOP:
                    shareUrl = "http://app-dev.example/share/index" + "?invite_code=" + inviteCode + "&id=" + appId;
                    break;
                case TEST:
                    shareUrl = "http://app-test.example/share/index" + "?invite_code=" + inviteCode + "&id=" + appId;
                    break;
                case OPERATION:
                    // 按应用名选择分享页的 id
                    if (TextUtils.equals(shareTitle,"叮叮抓娃娃")) {
                        appId = 1;
                    } else if (TextUtils.equals(shareTitle,"多多夹娃娃")) {
                        appId = 3;
                    } else if (TextUtils.equals(shareTitle,"快手夹娃娃")) {
                        appId = 4;
                    } else if (TextUtils.equals(shareTitle,"小鸡抓娃娃")) {
                        appId = 5;
                    }
                    // Example: an app name matching the second check gives id=3, and a name
                    // matching none of the four keeps id=1.
                    shareUrl = "https://app.example/share/index" + "?invite_code=" + inviteCode + "&id=" + appId;
                    break;
            }
            shareIconRes = R.drawable.app_launcher;
        }
        shareContent = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";

        // These listeners must be set before the platforms loop, whose single-entry cases call
        // performClick on these buttons.
        llWxPengyouquan.setOnClickListener(view -> onWechatCircleClick(view));
        llWxHaoyou.setOnClickListener(view -> onWechatFriendClick(view));
        llQqZone.setOnClickListener(view -> onQzoneClick(view));

        // The seven ids are the ones bound to the button fields; all are hidden first so that the
        // loop shows only the listed ones.
        if (platforms != null) {
            findViewById(com.talrera.wawaji.R.id.vk).setVisibility(View.GONE);
            findViewById(com.talrera.wawaji.R.id.vm).setVisibility(View.GONE);
            findViewById(com.talrera.wawaji.R.id.uq).setVisibility(View.GONE);
            findViewById(com.talrera.wawaji.R.id.v5).setVisibility(View.GONE);
            findViewById(com.talrera.wawaji.R.id.vd).setVisibility(View.GONE);
            findViewById(com.talrera.wawaji.R.id.vc).setVisibility(View.GONE);
            findViewById(com.talrera.wawaji.R.id.v4).setVisibility(View.GONE);
        }

        if (platforms != null) {
            // A one-entry list shares at once and returns before updateSpaceVisibility, closing
            // the dialog through a posted dismiss; longer lists only change visibility. Entries
            // not named here are ignored.
            for (String platformItem : platforms) {
                if (platformItem.equals("weixin")) {
                    if (platforms.size() == 1) {
                        platform = "weixin";
                        shareParams = createShareParams();
                        shareParams.setFlag(0);
                        ShareManager.getInstance().share(ShareManager.SharePlatform.wechat,
                                (Activity) context,
                                shareParams);

                        llFaceToFace.post(() -> dismissAfterWechatFriend());
                        return;
                    }
                    findViewById(com.talrera.wawaji.R.id.vk).setVisibility(View.VISIBLE);
                } else if (platformItem.equals("qq")) {
                    if (platforms.size() == 1) {
                        platform = "qq";
                        shareParams = createShareParams();
                        ShareManager.getInstance().share(ShareManager.SharePlatform.qq,
                                (Activity) context,
                                shareParams);
                        llFaceToFace.post(() -> dismissAfterQq());
                        return;
                    }
                    llQq.setVisibility(View.VISIBLE);
                } else if (platformItem.equals("weixin_friend")) {
                    if (platforms.size() == 1) {
                        platform = "weixin_friend";
                        // performClick runs onWechatCircleClick, which sets platform again and
                        // does the share.
                        findViewById(com.talrera.wawaji.R.id.vm).performClick();
                        llFaceToFace.post(() -> dismissAfterWechat());
                        return;
                    }
                    findViewById(com.talrera.wawaji.R.id.vm).setVisibility(View.VISIBLE);
                } else if (platformItem.equals("sina")) {
                    if (platforms.size() == 1) {
                        platform = "sina";
                        ShareParams params = new ShareParams();
                        // Shares the page text plus link and the page picture URL directly,
                        // without the save-and-upload step the Weibo button uses.
                        params.setText(webShareParam.getContent() + webShareParam.getLinkurl());
                        params.setImageUrl(webShareParam.getPicurl());
                        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo,
                                (Activity) context,
                                params);
                        llFaceToFace.post(() -> dismissAfterSina());
                        return;
                    }
                    floor2Frame.setVisibility(View.VISIBLE);
                    findViewById(com.talrera.wawaji.R.id.vc).setVisibility(View.VISIBLE);
                } else if (platformItem.equals("qzone")) {
                    if (platforms.size() == 1) {
                        platform = "qzone";
                        // Runs onQzoneClick through the listener set above.
                        findViewById(com.talrera.wawaji.R.id.v5).performClick();
                        llFaceToFace.post(() -> dismissAfterQzone());
                        return;
                    }
                    findViewById(com.talrera.wawaji.R.id.v5).setVisibility(View.VISIBLE);
                } else if (platformItem.equals("sms")) {
                    if (platforms.size() == 1) {
                        platform = "sms";
                        // Runs the sms case of onViewClicked, which records the platform and
                        // dismisses.
                        llSms.performClick();
                        llFaceToFace.post(() -> dismissAfterSms());
                        return;
                    }
                    // In a longer list the sms and face entries leave their buttons hidden.
                    findViewById(com.talrera.wawaji.R.id.vd).setVisibility(View.GONE);
                } else if (platformItem.equals("face")) {
                    if (platforms.size() == 1) {
                        platform = "face";
                        llFaceToFace.performClick();
                        llFaceToFace.post(() -> dismissAfterFace());
                        return;
                    }
                    findViewById(com.talrera.wawaji.R.id.uq).setVisibility(View.GONE);
                }
            }
        }
        updateSpaceVisibility();
    }

    /**
     * Scales to exactly 99 by 99 pixels with separate factors, so the aspect ratio is not kept: a
     * 198x396 icon is scaled by 0.5 across and 0.25 down.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int thumbnailWidth = 99;
        int thumbnailHeight = 99;

        // 计算缩放比例
        float scaleWidth = ((float) thumbnailWidth / width);
        float scaleHeight = ((float) thumbnailHeight / height);

        // 取得想要缩放的matrix参数
        Matrix mtx = new Matrix();
        mtx.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        Bitmap bitmaps = Bitmap.createBitmap(bitmap, 0, 0, width, height, mtx, true);
        return bitmaps;
    }

    /**
     * Encodes at JPEG quality 100 to measure size, then divides both sides by the square root of
     * size over 32 KB, so the pixel count falls by about that ratio. bit.length / 1024 is integer
     * division: 100000 bytes gives 97, scale about 3.03, sides divided by about 1.74; 33000 bytes
     * gives 32, not over 32, so the bitmap is returned unchanged.
     */
    public Bitmap handleImageCompress(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bit = baos.toByteArray();
        // 单位换算
        double kbs = bit.length / 1024;
        if (kbs > 32) {//继续压缩
            double scale = kbs / 32;// 换算倍率
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(scale), bitmap.getHeight() / Math.sqrt(scale));
        }
        return bitmap;
    }


    /**
     * Handles face, QQ, Sina, SMS and close. Every case reaches dismiss; face and SMS only record
     * platform and, for INVITE, the analytics event.
     */
    @OnClick({R.id.uq, R.id.v4, R.id.vc, R.id.vd, R.id.p4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.uq://face
                platform = "face";
                if (TextUtils.equals(fromSource, INVITE)) {
                    MobclickAgent.onEvent(getContext(), "share_face");
                }

                break;
            case R.id.v4://qq
                if (TextUtils.equals(fromSource, INVITE)) {
                    MobclickAgent.onEvent(getContext(), "share_qqfriend");
                }
                platform = "qq";
                // Built before the bitmap check so that useBitmap reflects this platform when a
                // bitmap exists.
                shareParams = createShareParams();
                // QQ has no plugin branch. Without a bitmap it shares a link card with the app
                // icon, like QZone.
                if (bitmap == null) {
                    ShareParams params = new ShareParams();
                    params.setTitle(shareTitle);
                    params.setText(shareContent);
                    params.setSiteUrl(shareUrl);
                    params.setImageData(
                            LUtils.bmpToByteArray(createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(),
                                    shareIconRes)), true));
                    ShareManager.getInstance().share(ShareManager.SharePlatform.qq, (Activity) context, params);
                } else if (useBitmap) {
                    saveImageThenShare(QQ);
                } else {
                    ShareManager.getInstance().share(ShareManager.SharePlatform.qq, (Activity) context,
                            shareParams);
                }
                break;

            case R.id.vc:
                platform = "sina";
                if (TextUtils.equals(fromSource, INVITE)) {
                    MobclickAgent.onEvent(getContext(), "share_weibo");
                }
                if (AppConfig.isPlugin) {
                    Intent intent = new Intent();
                    intent.setAction("from_wawaji_share_haoyou");
                    intent.putExtra("from_wawaji_share_title", shareTitle);
                    intent.putExtra("from_wawaji_share_content", shareContent);
                    intent.putExtra("from_wawaji_share_url", shareUrl);
                    context.sendBroadcast(intent);

                } else {
                    // Without a bitmap Weibo gets a link card; with one, useBitmap decides between
                    // uploading and sharing the image URL already in shareParams.
                    if (bitmap == null) {
                        ShareParams params = new ShareParams();
                        params.setTitle(shareTitle);
                        params.setText(shareContent);
                        params.setSiteUrl(shareUrl);

                        params.setImageData(
                                LUtils.bmpToByteArray(
                                        createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), shareIconRes)),
                                        true
                                )
                        );
                        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, (Activity) context, params);

                    } else {
                        EventBus.getDefault().post(MsgEvent.obtainInt(1013, WEIBO));

                        shareParams = createShareParams();
                        if (useBitmap) {
                            saveImageThenShare(WEIBO);
                        } else {
                            shareToSinaWeibo(shareParams.getImageUrl());
                        }
                    }
                }

                dismiss();

                break;
            case R.id.vd://sms
                platform = "sms";

                break;
        }
        dismiss();

        // Close also asks the web page to close, through EVENT_WEB_CLOSE, when
        // webShareParam.isCloseWeb() is true.
        if (view.getId() == R.id.p4) {
            if (webShareParam != null && webShareParam.isCloseWeb()) {
                EventBus.getDefault().post(MyConstants.EVENT_WEB_CLOSE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fq;
    }

    /**
     * Bitmap form with no platforms, page settings or source: createShareParams returns empty
     * params, useBitmap stays true, and inviteCode stays null, which string concatenation in
     * initViews writes into shareUrl as the text null.
     */
    public WorldCupShare(Context context, Bitmap bitmap) {
        super(context, R.style.g0);
        this.context = context;
        this.bitmap = bitmap;
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Full form for page-driven shares; platforms and webShareParam steer initViews and
     * createShareParams, and fromSource enables the INVITE behaviour.
     */
    public WorldCupShare(Context context, Bitmap bitmap, List<String> platforms, WebShareParam webShareParam,
                         String fromSource) {
        super(context, R.style.g0);
        this.context = context;
        this.bitmap = bitmap;
        this.platforms = platforms;
        this.webShareParam = webShareParam;
        this.fromSource = fromSource;
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Scales bgimage to the requested size; the doubles become float factors and createBitmap with
     * filtering makes the scaled copy. Example: 400x300 to 200x150 uses factors 0.5 and 0.5.
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth,
                            double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
}
