/*
 * Shows a dialog of share targets and sends the chosen share through ComposeManager.share, either
 * as a link with a thumbnail or as an image. One of the newInstance overloads sets fields directly
 * on the instance. onCreate starts any viewProvider, and onViewCreated runs initData, which fills
 * defaults, applies WebShareParam overrides, wires the buttons and picks which ones show. A button
 * click goes through jumpAndDispatch, then dispatchPlatform, then one of shareToWeixin,
 * shareToQzone or shareToSina. Each of those sets the platform field before isTextOnlyShare or
 * createShareParams read it, then posts the server event and dismisses. The share steps pass state
 * through the fields needsImageFile, picPlatforms, picUrl and bitmap.
 */
package com.talrera.module.inviteqrcode;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.bean.main.WebShareParam;
import com.talrera.bean.other.EventTypes;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Fields are filled by the factories and setters, not from the arguments Bundle, which is always
 * empty.
 */
public class ShareDialog extends ExposedDialogFragment {
    /**
     * Selects the style in onCreate and the layout in onCreateView, and lets initData enable
     * cancel-on-outside-touch.
     */
    private boolean fullScreen;
    private String inviteCode, title, content, linkUrl;
    private String dollId;
    /**
     * Holds one of the PLATFROM_ strings while a share is being built; isTextOnlyShare,
     * createShareParams and fillShareParams compare against it.
     */
    public String platform;
    /**
     * Not bound by ButterKnife here; ShareDialogCaptureRunnable reads its drawing cache.
     */
    PercentRelativeLayout shareLayout;
    @BindView(R.id.yz)
    LinearLayout llWxPengyouquan;
    @BindView(R.id.yx)
    LinearLayout llWxHaoyou;
    @BindView(R.id.yg)
    LinearLayout llQqZone;
    @BindView(R.id.yo)
    LinearLayout llSinaWeibo;
    @BindView(R.id.re)
    ImageView ivClose;
    @BindView(R.id.xw)
    View llContainer;
    /**
     * Icon decoded for thumbnails when no customIcon is set; initData picks it and the sceneMyDoll
     * text shares replace it.
     */
    private int iconResId;
    /**
     * When non-null, isTextOnlyShare returns false. While a viewProvider exists and this is null,
     * every share method returns early.
     */
    private Bitmap bitmap;
    /**
     * createShareParams uses this instead of bitmap only for sceneMyDoll and sceneBoxAchiev.
     */
    private Bitmap bitmap2;
    private Bitmap customIcon;
    private ShareViewProvider viewProvider;
    private Context context;
    private WebShareParam shareParam;
    List<String> shareList;
    /**
     * Compared against the scene constants 1 to 5; an instance built without a scene keeps 0,
     * which matches none of them.
     */
    private int scene;
    private int sceneDefault = 1;
    private int sceneBoxAchiev = 2;
    private int sceneDoll = 3;
    private int sceneMyDoll = 4;
    private int sceneWeekly = 5;
    private int count;
    /**
     * Set by each share method and sent by postShareEvent.
     */
    private int shareTypeCode;
    /**
     * Platform codes are posted as MsgEvent 1013 values and as SendShareToServer.shareType;
     * shareToWeixin starts at WECHAT and switches to CIRCLE for PLATFROM_WX_PYQ.
     */
    public static final int WECHAT = 100;
    public static final int QQ = 500;
    public static final int CIRCLE = 200;
    public static final int WEIBO = 400;
    public static final int QZONE = 300;
    /**
     * These values are matched against the shareList entries and the comma-separated isPic list.
     */
    public static final String PLATFROM_SINA = "sina";
    public static final String PLATFROM_QZONE = "qzone";
    public static final String PLATFROM_WX_FRIEND = "weixin";
    public static final String PLATFROM_WX_PYQ = "weixin_friend";
    private boolean specialType;

    @Override
    protected String getSf_msg_title() {
        return "分享到";
    }

    /**
     * Runs from onViewCreated after ButterKnife.bind, so the bound views are non-null. Defaults
     * come first so that shareParam values can override them.
     */
    private void initData() {
        if (fullScreen) {
            setCanceledOnTouchOutside(true);
        }

        // In plugin mode linkUrl is only set for the TEST and OPERATION environments; any other
        // environment leaves it as it was.
        if (AppConfig.isPlugin) {
            title = "对面抓娃娃";
            switch (AppConfig.environment) {
                case TEST:
                    linkUrl = "http://wwjh5t.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
                case OPERATION:
                    linkUrl = "http://wwjm.example/share/index?invite_code=" + inviteCode + "&id=2";
                    break;
                default:
                    break;
            }

            iconResId = R.drawable.l2;
        } else {
            title = App.mContext.getString(R.string.app_name);
            switch (AppConfig.environment) {
                case TEST:
                    linkUrl = "http://wwjh5t.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getNick() + "&app=dd&from_type=android";
                    break;
                case OPERATION:
                    int id = 1;
                    // The id comes from the app name. For example, "多多夹娃娃" gives 3, and any
                    // unmatched name keeps 1.
                    if (TextUtils.equals(title, "叮叮抓娃娃")) {
                        id = 1;
                    } else if (TextUtils.equals(title, "多多夹娃娃")) {
                        id = 3;
                    } else if (TextUtils.equals(title, "快手夹娃娃")) {
                        id = 4;
                    } else if (TextUtils.equals(title, "小鸡抓娃娃")) {
                        id = 5;
                    }
                    linkUrl = "http://wwjm.example/share/index?invite_code=" + inviteCode + "&id=" + id;
                    break;
                default:
                    break;
            }
            iconResId = R.drawable.app_launcher;
        }

        content = "又夹到一个娃娃了，来来来膜拜我一下，要不要一起玩啊";

        // Every field is replaced when shareParam exists, even with null values, so the defaults
        // above only survive without a shareParam.
        if (shareParam != null) {
            title = shareParam.getTitle();
            content = shareParam.getContent();
            linkUrl = shareParam.getLinkurl();
            shareList = shareParam.getSharelist();
            // Comma-separated platform names that should share an image instead of a link;
            // isTextOnlyShare reads it.
            picPlatforms = shareParam.getIsPic();
            specialType = shareParam.isSpecialType();
            picUrl = shareParam.getPicurl();
        }

        llWxPengyouquan.setOnClickListener(this::onWxFriendCircleClick);
        llWxHaoyou.setOnClickListener(this::onWxFriendClick);
        llQqZone.setOnClickListener(this::onQqZoneClick);
        llSinaWeibo.setOnClickListener(this::onSinaClick);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // shareList is only filled from shareParam, so shareParam is non-null inside this block.
        // With isShareAll all four buttons stay visible; otherwise only the listed ones are shown.
        if (shareList != null && !shareList.isEmpty()) {
            // 需要显示全部的
            if (shareParam.isShareAll()) {
                return;
            }
            llWxPengyouquan.setVisibility(View.GONE);
            llWxHaoyou.setVisibility(View.GONE);
            llQqZone.setVisibility(View.GONE);
            llSinaWeibo.setVisibility(View.GONE);

            for (String shareObj : shareList) {
                if (TextUtils.equals(shareObj, PLATFROM_WX_PYQ)) {
                    // A list with exactly one recognised entry, such as ["weixin"], dispatches
                    // index 1 at once and returns without showing a button. A single unrecognised
                    // name leaves every button hidden.
                    if(shareList.size()==1){
                        jumpAndDispatch(0);
                        return;
                    }
                    llWxPengyouquan.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(shareObj, PLATFROM_WX_FRIEND)) {
                    if(shareList.size()==1){
                        jumpAndDispatch(1);
                        return;
                    }
                    llWxHaoyou.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(shareObj, PLATFROM_QZONE)) {
                    if(shareList.size()==1){
                        jumpAndDispatch(2);
                        return;
                    }
                    llQqZone.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(shareObj, PLATFROM_SINA)) {
                    if(shareList.size()==1){
                        jumpAndDispatch(3);
                        return;
                    }
                    llSinaWeibo.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * 根据分享平台参数创建 ShareParams
     *
     * @return
     */
    private ShareParams createShareParams() {
        ShareParams shareParams = new ShareParams();

        if (shareList == null || shareList.isEmpty()) {
            return shareParams;
        }

        if (!TextUtils.isEmpty(shareParam.getIsPic())) {
            String picPlatforms = shareParam.getIsPic();
            // For example, isPic "weixin,sina" with platform "sina" matches an element of the
            // split. A value without a comma must equal the platform exactly.
            if (picPlatforms.contains(",")) {
                List<String> picSupportplatforms = Arrays.asList(picPlatforms.split(","));
                boolean isFind = false;
                for (String str : picSupportplatforms) {
                    if (TextUtils.equals(str, platform)) {
                        isFind = true;
                        break;
                    }
                }
                if (isFind) {
                    // Callers read this flag after this method returns, to decide between a file
                    // share and a direct share.
                    needsImageFile = true;
                    if (bitmap != null) {
                        shareParams.bitmap = bitmap;
                    }
                    // Scenes other than sceneMyDoll and sceneBoxAchiev keep bitmap even when
                    // bitmap2 is set.
                    if (scene != sceneMyDoll && scene != sceneBoxAchiev) {
                        return shareParams;
                    }
                    if (bitmap2 != null) {
                        shareParams.bitmap = bitmap2;
                    }
                    return shareParams;
                }
            } else {
                if (TextUtils.equals(picPlatforms, platform)) {
                    needsImageFile = true;
                    if (bitmap != null) {
                        shareParams.bitmap = bitmap;
                    }
                    if (scene == sceneMyDoll || scene == sceneBoxAchiev) {
                        if (bitmap2 != null) {
                            shareParams.bitmap = bitmap2;
                        }
                    }
                    return shareParams;
                }
            }

        }

        return fillShareParams(shareParams);
    }

    /**
     * Builds a link share and resets needsImageFile, setting it back to true only when the
     * platform still needs an image from the caller.
     */
    private ShareParams fillShareParams(ShareParams shareParams) {
        needsImageFile = false;
        String shareTitle = shareParam.getTitle();
        String content = shareParam.getContent();
        String picUrl = shareParam.getPicurl();
        String linkUrl = shareParam.getLinkurl();

        shareParams.setTitle(shareTitle);

        // Sina has no separate link field here, so the link is appended to the text.
        if (TextUtils.equals(platform, PLATFROM_SINA)) {
            shareParams.setText(content + linkUrl);
        } else {
            shareParams.setText(content);
            shareParams.setSiteUrl(linkUrl);
        }

        // With no picUrl the two WeChat channels get a 99x99 thumbnail of iconResId as bytes.
        // "qzone" and "sina" fall to the last branch and need an image file.
        if (TextUtils.isEmpty(picUrl)) {
            if (TextUtils.equals(platform, PLATFROM_WX_FRIEND) || TextUtils.equals(platform, PLATFROM_WX_PYQ)) {
                shareParams.setImageData(LUtils.bmpToByteArray(
                        createBitmapThumbnail(BitmapFactory.decodeResource(context.getResources(), iconResId)), true));
            } else if (TextUtils.equals(platform, "qq")) {
            } else {
                needsImageFile = true;
            }
        } else {
            shareParams.setImageUrl(picUrl);
        }
        return shareParams;
    }


    /**
     * 分享并告知平台是否是微信好友
     *
     * @param shareParams
     * @param isFriend     是否是微信好友
     */
    private void shareWithFlag(ShareParams shareParams, boolean isFriend) {
        if (needsImageFile && bitmap != null) {
        } else {
            if (needsImageFile && !TextUtils.isEmpty(picUrl)) {
                shareParams.setImageUrl(picUrl);
            }
        }
        shareParams.setFlag(isFriend ? 0 : 1);
        ComposeManager.share(context, shareParams);
    }

    /**
     * 是否是纯文本分享
     *
     * @return true纯文本分享，false图片带文字
     */
    private boolean isTextOnlyShare() {
        boolean isPicPlatform = false;

        if (!TextUtils.isEmpty(picPlatforms)) {
            if (picPlatforms.contains(",")) {
                List<String> strings = Arrays.asList(picPlatforms.split(","));
                for (String str : strings) {
                    if (TextUtils.equals(str, platform)) {
                        isPicPlatform = true;
                        break;
                    }
                }
            } else {
                isPicPlatform = TextUtils.equals(platform, picPlatforms);
            }
        }

        return bitmap != null || isPicPlatform ? false : true;
    }

    /**
     * The context stored here is replaced by getContext() in onCreate.
     */
    public static ShareDialog newInstance(Context context, Bitmap bitmap, int scene) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.context = context;
        fragment.bitmap = bitmap;
        fragment.scene = scene;
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareDialog newInstance(Context context, WebShareParam shareParam, boolean fullScreen) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.context = context;
        fragment.shareParam = shareParam;
        fragment.fullScreen = fullScreen;
        fragment.setArguments(args);
        return fragment;
    }

    public static ShareDialog newInstance(Context context, WebShareParam shareParam, boolean fullScreen, int scene) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.context = context;
        fragment.shareParam = shareParam;
        fragment.fullScreen = fullScreen;
        fragment.scene = scene;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forces the full-screen layout; the screenshot is expected later through setBmp, and shares
     * are blocked until it arrives.
     */
    public static ShareDialog newInstance(ShareViewProvider viewProvider) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.fullScreen = true;
        fragment.viewProvider = viewProvider;
        fragment.setArguments(args);
        return fragment;
    }

    private void onWxFriendCircleClick(View view) {
        jumpAndDispatch(0);
    }
    private void onWxFriendClick(View view) {
        jumpAndDispatch(1);
    }
    private void onQqZoneClick(View view) {
        jumpAndDispatch(2);
    }
    private void onSinaClick(View view) {
        jumpAndDispatch(3);
    }

    //区分是截图后的分享还是其余对话框的分享
    public void setBmp(Bitmap b) {
        bitmap = b;
    }

    public void setBmp2(Bitmap b) {
        bitmap2 = b;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 设置自定义分享图标
     *
     * @param icon
     */
    public ShareDialog setCustomIcon(Bitmap icon) {
        // Preferred over iconResId whenever a text-only share decodes its icon.
        customIcon = icon;
        return this;
    }

    /**
     * @param dollId
     */
    public ShareDialog setDollId(String dollId) {
        this.dollId = dollId;
        return this;
    }

    /**
     * 是否是专门分享的 server统计
     *
     * @param specialType
     * @return
     */
    public ShareDialog setSpecialType(boolean specialType) {
        this.specialType = specialType;
        return this;
    }

    /**
     * 需要截图的分享但是还没有截图时返回 true，此时不进行分享
     */
    private boolean isWaitingForBitmap() {
        if (viewProvider != null && bitmap == null) {
            return true;
        }
        return false;
    }

    /**
     * Starts true; shareToWeixin, createShareParams and fillShareParams rewrite it before the
     * share methods read it.
     */
    private boolean needsImageFile = true;
    private String picPlatforms;

    /**
     * 从某个平台跳转并分享跳转到其它平台
     *
     * @param index
     */
    private void jumpAndDispatch(int index) {
        // The host activity must be a BaseActivity. dispatchPlatform runs only inside the callback
        // given to APPUtils.beforeJumpToOtherApp.
        APPUtils.beforeJumpToOtherApp((BaseActivity) getActivity(), () -> dispatchPlatform(index));
    }

    /**
     * 根据平台来做分发
     *
     * @param idx 微信朋友圈 （0）微信好友（1）QQ空间（2）新浪微博（3）
     */
    private void dispatchPlatform(int idx) {
        // Indices match the button handlers: 0 for circle, 1 for friend, 2 for Qzone, 3 for Sina;
        // any other index does nothing.
        switch (idx) {
            case 0:
                shareToWeixin(PLATFROM_WX_PYQ);
                break;
            case 1:
                shareToWeixin(PLATFROM_WX_FRIEND);
                break;
            case 2:
                shareToQzone();
                break;
            case 3:
                shareToSina();
                break;
            default:
                break;
        }
    }

    /**
     * 分享Q空间
     */
    private void shareToQzone() {
        // Returning here skips the dismiss, so the dialog stays open until the screenshot exists.
        if (isWaitingForBitmap()) {
            return;
        }
        shareTypeCode = QZONE;
        platform = PLATFROM_QZONE;
        if (scene != sceneDefault) {
            if (scene == sceneBoxAchiev) {
                MobclickAgent.onEvent(getContext(), "box_achiev");
            } else if (scene == sceneDoll) {
                MobclickAgent.onEvent(getContext(), "doll_share");
            } else if (scene == sceneMyDoll) {
                MobclickAgent.onEvent(getContext(), "mydoll_share");
            } else if (scene == sceneWeekly) {
                MobclickAgent.onEvent(getContext(), "weakly_share");
            }
        }
        // In plugin mode nothing is shared, but postShareEvent and the dismiss still run.
        if (!AppConfig.isPlugin) {
            if (isTextOnlyShare()) {
                // These assignments overwrite the dialog's fields, so later shares from the same
                // instance reuse the sceneMyDoll text.
                if (scene == sceneMyDoll) {
                    iconResId = R.drawable.a0c;
                    title = "抓不到娃娃？看我的";
                    content = App.myAccount.data.getNick() + "已经成功抓中" + count + "个娃娃，你可以吗？";
                    linkUrl = "http://wwjm.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd&from_type=android";
                }
                ShareParams shareParams = new ShareParams();
                shareParams.shareType = "qq";
                shareParams.setTitle(title);
                shareParams.setText(content);
                shareParams.setSiteUrl(linkUrl);
                Bitmap bm = customIcon == null ? BitmapFactory.decodeResource(context.getResources(), iconResId) : customIcon;
                // bm is non-null here, so shareWithBitmap saves it to a file before sharing.
                shareWithBitmap(shareParams, bm, QZONE);
            } else {
                // Event 1013 carries the platform code and is posted before the image share
                // starts.
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, QZONE));
                ShareParams shareParams = createShareParams();
                shareParams.shareType = "qq";
                if (needsImageFile) {
                    shareWithBitmap(shareParams, bitmap, QZONE);
                } else {
                    ComposeManager.share(context, shareParams);
                }
            }
        }
        postShareEvent();
        // Dismissal is posted to llContainer's queue, so it runs after this click handling
        // returns.
        llContainer.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * 分享新浪
     */
    private void shareToSina() {
        if (isWaitingForBitmap()) {
            return;
        }
        shareTypeCode = WEIBO;
        platform = PLATFROM_SINA;
        if (scene != sceneDefault) {
            if (scene == sceneBoxAchiev) {
                MobclickAgent.onEvent(getContext(), "box_achiev");
            } else if (scene == sceneDoll) {
                MobclickAgent.onEvent(getContext(), "doll_share");
            } else if (scene == sceneMyDoll) {
                MobclickAgent.onEvent(getContext(), "mydoll_share");
            }
        }
        if (scene == sceneWeekly) {
            MobclickAgent.onEvent(getContext(), "weakly_share");
        }
        if (!AppConfig.isPlugin) {
            if (isTextOnlyShare()) {
                if (scene == sceneMyDoll) {
                    iconResId = R.drawable.a0c;
                    // Unlike the Qzone path, the invite code here is read from MMKV instead of the
                    // inviteCode field.
                    String inviteCode = MMKV.defaultMMKV().decodeString("ivt_cd", "");
                    title = "抓不到娃娃？看我的";
                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                        linkUrl = "http://wwjh5t.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd";
                    } else {
                        linkUrl = "http://wwjm.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd";
                    }
                    content = App.myAccount.data.getNick() + "已经成功抓中" + count + "个娃娃，你可以吗？" + linkUrl;
                }
                ShareParams shareParams = new ShareParams();
                shareParams.shareType = "sina";
                shareParams.setTitle(title);
                shareParams.setText(content);
                shareParams.setSiteUrl(linkUrl);
                Bitmap bm = customIcon == null ? BitmapFactory.decodeResource(context.getResources(), iconResId) : customIcon;
                shareWithBitmap(shareParams, bm, WEIBO);
            } else {
                EventBus.getDefault().post(MsgEvent.obtainInt(1013, WEIBO));
                ShareParams shareParams = createShareParams();
                shareParams.shareType = "sina";
                if (needsImageFile) {
                    // An existing bitmap is attached directly without saving a file. A null bitmap
                    // goes through shareWithBitmap, which falls back to picUrl.
                    if (bitmap != null) {
                        shareParams.bitmap = bitmap;
                        ComposeManager.share(context, shareParams);
                    } else {
                        shareWithBitmap(shareParams, bitmap, WEIBO);
                    }
                } else {
                    // A link share passes the image URL set by fillShareParams, which may be null.
                    shareSina(shareParams, shareParams.getImageUrl(), null);
                }
            }
        }
        postShareEvent();
        llContainer.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * 把bitmap转成文件进行分享
     *
     * @param shareParams 分享参数
     * @param bitmap      bitmap
     * @param shareId     平台id
     */
    private void shareWithBitmap(ShareParams shareParams, Bitmap bitmap, int shareId) {
        if (bitmap != null) {
            FileUtil.saveBitmap((Activity) context, bitmap, Bitmap.CompressFormat.PNG, new FileUtil.FilePathListener() {
                @Override
                public void getPath(String filePath) {
                    if (!TextUtils.isEmpty(filePath)) {
                        shareParams.setImagePath(filePath);
                        if (shareId == WEIBO) {
                            shareSina(shareParams, null, filePath);
                        } else {
                            ComposeManager.share(context, shareParams);
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, "下载分享图片失败!");
                    }

                }
            });
        } else {
            shareParams.setImageUrl(picUrl);
            if (shareId == WEIBO) {
                shareSina(shareParams, picUrl, null);
            } else {
                ComposeManager.share(context, shareParams);
            }
        }
    }

    /**
     * Only shares flagged by specialType report shareTypeCode to the server.
     */
    private void postShareEvent() {
        if (specialType) {
            EventTypes.SendShareToServer postEvent = new EventTypes.SendShareToServer();
            postEvent.shareType = shareTypeCode;
            EventBus.getDefault().post(postEvent);
        }
    }

    private String picUrl;

    /**
     * The sceneDefault and sceneBoxAchiev scenes replace the text with fixed copy carrying the
     * MMKV invite code; other scenes keep the text already set. sceneBoxAchiev also overwrites the
     * linkUrl and content fields.
     */
    private void shareSina(ShareParams shareParams, String picPath, String filePath) {
        String inviteCode = MMKV.defaultMMKV().decodeString("ivt_cd", "");
        if (!TextUtils.isEmpty(picPath)) {
            shareParams.setImageUrl(picPath);
        }
        if (!TextUtils.isEmpty(filePath)) {
            shareParams.setImagePath(filePath);
        }
        if (scene == sceneDefault) {
            shareParams.setText("送你30乐币，快来一起免费抓娃娃 #叮叮抓娃娃#https://wwjm.example/share/index?id=1&invite_code=" + inviteCode + "&app=dd&from_type=android");
        } else if (scene == sceneBoxAchiev) {
            if (AppConfig.environment == AppConfig.Environment.TEST) {
                linkUrl = "http://wwjh5t.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd&from_type=android";
            } else {
                linkUrl = "http://wwjm.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd&from_type=android";
            }
            content = App.myAccount.data.getNick() + "花了25秒钟就抓了娃娃，快来一起试试吧！  #叮叮抓娃娃#" + linkUrl;
            shareParams.setText(content);
        }
        shareParams.shareType = "sina";
        ComposeManager.share(context, shareParams);
    }

    /**
     * 分享到微信
     *
     * @param shareChannel 分享方式
     */
    private void shareToWeixin(String shareChannel) {
        // Returns when the fragment has no context, for example after it is detached.
        if (getContext() == null) {
            return;
        }
        if (isWaitingForBitmap()) {
            return;
        }
        // Reset first so that when createShareParams returns early without a shareList,
        // shareWithFlag does not pull in picUrl.
        needsImageFile = false;
        String channelType = shareChannel;
        platform = channelType;
        shareTypeCode = WECHAT;
        if (scene == sceneWeekly) {
            MobclickAgent.onEvent(getContext(), "weakly_share");
        }
        boolean isFriend;
        if (TextUtils.equals(shareChannel, PLATFROM_WX_PYQ)) {
            isFriend = false;
            shareTypeCode = CIRCLE;

        } else {
            isFriend = true;
        }
        if (isTextOnlyShare()) {
            if (scene == sceneMyDoll) {
                String content1 = App.myAccount.data.getNick() + "已经成功抓中" + count + "个娃娃，你可以吗？"; //动态文字
                // Picks one text at random from the string array plus the dynamic line. For
                // example, 3 array entries make a list of 4, and index 3 selects the dynamic line.
                String[] titles = context.getResources().getStringArray(R.array.a);
                List<String> arrays = new ArrayList<>(Arrays.asList(titles));
                arrays.add(content1);
                int index = new Random().nextInt(arrays.size());
                iconResId = R.drawable.a0c;
                title = "抓不到娃娃？看我的";
                content = arrays.get(index);
                if (AppConfig.environment == AppConfig.Environment.TEST) {
                    linkUrl = "http://wwjh5t.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd&from_type=android";
                } else {
                    linkUrl = "http://wwjm.example/share/open_album?invite_code=" + inviteCode + "&username=" + App.myAccount.data.getUserId() + "&app=dd&from_type=android";
                }
            }
            ShareParams shareParams = new ShareParams();
            shareParams.shareType = "wx";
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setSiteUrl(linkUrl);
            // picUrl may be null when no shareParam supplied one.
            shareParams.setImageUrl(picUrl);
            shareParams.setFlag(isFriend ? 0 : 1);
            Bitmap bm = customIcon == null ? BitmapFactory.decodeResource(context.getResources(), iconResId) : customIcon;
            shareParams.setImageData(LUtils.bmpToByteArray(createBitmapThumbnail(bm), true));
            ComposeManager.share(context, shareParams);
        } else {
            EventBus.getDefault().post(MsgEvent.obtainInt(1013, WECHAT));
            ShareParams shareParams = createShareParams();
            shareParams.shareType = "wx";
            // Without a shareParam, createShareParams returns empty params, so the screenshot is
            // attached here.
            if (shareParam == null) {
                if (bitmap != null) {
                    shareParams.bitmap = bitmap;
                }
            }
            shareWithFlag(shareParams, isFriend);
        }
        postShareEvent();
        llContainer.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * Scales to 99x99 whatever the aspect ratio; for example, 200x400 uses factors 0.495 and
     * 0.2475. The input must be non-null.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int height = 99;

        int newWidth = height;
        int newHeight = height;

        float scaleWidth = ((float) newWidth) / w;
        float scaleHeight = ((float) newHeight) / h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newbmp;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration is paired with the unregister in onDestroy. The viewProvider is
        // initialised here, before any view exists.
        super.onCreate(savedInstanceState);
        context = getContext();
        setStyle(STYLE_NO_TITLE, fullScreen ? R.style.h9 : R.style.h7);
        EventBus.getDefault().register(this);
        if (viewProvider != null) {
            viewProvider.init(this);
            viewProvider.start();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here fills the @BindView fields that initData uses from onViewCreated.
        View view = inflater.inflate(fullScreen ? R.layout.fd : R.layout.g6, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives Integer events through EventBus on the main thread; state loss is allowed so the
     * dismiss also works after onSaveInstanceState.
     */
    public void onEventMainThread(Integer index) {
        if (index == MyConstants.EVENT_AGROA_DIALOG_CLOSE) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking only runs when AppConfig.ENABLE_DATA_DOT is set, and it pairs with
        // onPageStart in onResume.
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
