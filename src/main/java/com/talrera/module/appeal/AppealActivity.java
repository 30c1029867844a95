/*
 * Screen for filing an appeal against one game record: it loads any existing appeal through the
 * presenter, shows the record, a list of reasons and an optional photo or video, and submits the
 * chosen reason. initData reads the intent extras and asks for the appeal. showMyAppeal then fills
 * the views and the appealList that also backs AppealListAdapter. A tap in onItemClick stores the
 * reason and enables submit. The submit click checks the caption, uploads any attached media,
 * replaces appealFilePath with the upload result and only then calls submitAppeal2. A String
 * posted on the event bus reloads the screen for that game record.
 */
package com.talrera.module.appeal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.other.AppealEntity;
import com.talrera.bean.other.AppealGameRecord;
import com.talrera.bean.other.AppealListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.PictureSelectorConfig;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusImageView;
import com.talrera.view.SoftInputHelper;
import com.talrera.wawaji.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class AppealActivity extends BaseActivity<IAppealMVP.Model, AppealPresenter> implements IAppealMVP.View,
        BaseQuickAdapter.OnItemClickListener, SoftInputHelper.OnKeyboardListener {

    @BindView(R.id.a7a)
    RecyclerView rv;
    @BindView(R.id.w9)
    RoundedImageView ivWawa;

    @BindView(R.id.ako)
    TextView tvName;

    @BindView(R.id.aob)
    TextView tvTime;

    @BindView(R.id.al6)
    TextView tvOrder;

    @BindView(R.id.ant)
    TextView tvStatus;

    @BindView(R.id.ag8)
    TextView tvContent;

    @BindView(R.id.anx)
    TextView tvSubmit;

    @BindView(R.id.ec)
    TextView bnJump;

    @BindView(R.id.aqt)
    LinearLayout vEmpty;

    @BindView(R.id.xy)
    LinearLayout llData;

    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.alb)
    TextView tvOtherRecord;

    /**
     * The same list instance is handed to the adapter in initData, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<AppealListInfo> appealList;
    /**
     * Holds a local file path after picking, a URL built from saved file ids for an existing
     * appeal, or the string returned by a successful upload; submitAppeal2 sends whatever it holds
     * at that moment.
     */
    private String appealFilePath;
    @BindView(R.id.am8)
    TextView tvQuestion;

    /**
     * Set when submit starts so repeated taps are ignored; cleared on every failure branch.
     */
    private boolean submitting;

    @BindView(R.id.w4)
    ImageView ivVideoDel;

    @BindView(R.id.h4)
    CusImageView civVideo;

    @BindView(R.id.w5)
    ImageView ivVideoPlay;

    @BindView(com.talrera.wawaji.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Null or empty means no attachment, which lets submit skip the upload; otherwise element 0 is
     * the attachment and its mime type decides image or video.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private AppealGameRecord appealRecord;

    /**
     * Status of the saved appeal; non-zero marks the adapter as already having an appeal.
     */
    private int appealStatus;
    /**
     * Reason id of an already submitted appeal; while it is non-empty, taps on reasons are
     * ignored.
     */
    private String selectedId;

    private String roomId;
    private String machineId;

    private AppealListAdapter appealAdapter;


    /**
     * Statuses 1 to 4 map to their own strings; any other value, including 0, gives an empty
     * string.
     */
    private String getStatusText(int status) {
        String statusTxt = "";
        switch (status) {
            case 1:
                statusTxt = getString(R.string.ay);
                break;
            case 2:
                statusTxt = getString(R.string.az);
                break;
            case 3:
                statusTxt = getString(R.string.b0);
                break;
            case 4:
                statusTxt = getString(R.string.b1);
                break;
        }
        return statusTxt;
    }

    private String gameRecordId;
    private String reasonName;
    private String reasonId;
    private String caption;

    /**
     * Index into appealList used for the caption and word-count check; it stays 0 until a reason
     * is tapped.
     */
    private int selectedPosition;
    private SoftInputHelper softInputHelper;

    /**
     * A positive event with a non-empty message counts as success: account data is saved and logs
     * uploaded, the message is shown, a flush event is posted, and the screen closes one second
     * later. Any other event clears submitting and puts the local path back into appealFilePath.
     * The upload step overwrote that field with the server's result, and a retry must upload the
     * real file again.
     */
    private void submitAppeal2() {
        getApi().submitAppeal(gameRecordId, reasonName, reasonId, caption, appealFilePath)
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> httpResult, int event) {
                        dismissLoadingProgress();
                        if (event > 0) {
                            if (!TextUtils.isEmpty(httpResult.msg)) {
                                saveAccountAndUploadLog();
                                ToastUtil.show(httpResult.msg);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                                EventBus.getDefault().post(MyConstants.EVENT_FLUSH_CATCH_RECORD);
                            }


                        } else {
                            submitting = false;
                            // restore the local path, since it was replaced by the uploaded file's id
                            if (localMediaList == null || localMediaList.isEmpty()) return;
                            LocalMedia localMedia = localMediaList.get(0);
                            // Same path choice as onActivityResult: the sandbox path from Android
                            // Q on and the plain path before it, so a retry checks and uploads the
                            // same file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                appealFilePath = localMedia.getSandboxPath();
                            } else {
                                appealFilePath = localMedia.getPath();
                            }
                        }
                    }
                }.acceptNullData(true));
    }

    /**
     * The extras written here are the ones initData reads back.
     */
    public static void start(Context context, String gameRecordId, String roomId, String machineId) {
        Intent it = new Intent(context, AppealActivity.class);
        it.putExtra("gameRecordId", gameRecordId);
        it.putExtra("roomId", roomId);
        it.putExtra("machineId", machineId);
        it.putExtra("machineId", machineId);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a6;
    }

    /**
     * Built while the activity is created, so it posts to the main thread, and the delayed finish
     * runs there.
     */
    private Handler handler = new Handler();

    /**
     * A null result, null data or null appealInfoInfoVo switches to the empty state. Otherwise the
     * saved reason and caption go to the adapter, and gameId becomes the id to submit against. The
     * adapter is told an appeal exists when the status is non-zero, and any saved attachment is
     * shown.
     */
    @Override
    public void showMyAppeal(BaseEntity<AppealEntity> result, int code) {
        if (result == null) {
            showEmptyState();
            return;
        }
        AppealEntity appeal = result.data;
        if (appeal == null) {
            showEmptyState();
            return;
        }
        // The assignment keeps the record for saveAccountAndUploadLog as well as for the fields
        // below.
        if ((appealRecord = appeal.appealInfoInfoVo) == null) {
            showEmptyState();
            return;
        }
        vEmpty.setVisibility(View.GONE);
        llData.setVisibility(View.VISIBLE);
        selectedId = appealRecord.selectedId;

        appealAdapter.setSelectedId(selectedId);
        gameRecordId = appealRecord.gameId;
        appealAdapter.setOtherContent(appealRecord.caption);
        ImageUtil.loadImg(ivWawa, appealRecord.icon);
        tvName.setText(appealRecord.dollName);
        tvTime.setText(getString(R.string.ik, TransitionTime.formartAppealTime(appealRecord.time)));
        // The order line shows the machineId extra, not a field of the record.
        tvOrder.setText(getString(R.string.ii, machineId));

        appealStatus = appealRecord.status;
        String statusTxt = getStatusText(appealStatus);

        appealAdapter.setHasAppeal(appealStatus != 0);
        tvStatus.setText(Html.fromHtml(getString(R.string.ij, statusTxt)));

        // A fileIds value ending in mp4 is treated as a video: the play icon is shown and Glide
        // loads the built URL. Any other value loads as an image.
        if (!TextUtils.isEmpty(appealRecord.fileIds)) {
            if (appealRecord.fileIds.endsWith("mp4")) {
                showView(ivVideoPlay);
                Glide.with(this)
                        .load(APPUtils.getImgUrl(appealRecord.fileIds))
                        .centerCrop()
                        .into(civVideo);
            } else
                ImageUtil.loadInto(this, appealRecord.fileIds, civVideo);
        }
        // For a saved appeal, a LocalMedia holding only a mime type represents the attachment, so
        // a preview tap opens the large viewer with the remote URL. With no saved file, the
        // preview is disabled so nothing can be attached.
        if (appealAdapter.isHasAppeal()) {
            if (TextUtils.isEmpty(appealRecord.fileIds)) {
                civVideo.setEnabled(false);
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setMimeType(appealRecord.fileIds.endsWith("mp4") ? "video/mp4" : "image/jpeg");
                appealFilePath = APPUtils.getImgUrl(appealRecord.fileIds);
                localMediaList = new ArrayList<>();
                localMediaList.add(localMedia);
            }
        }
        // Once a reason has been chosen, the button shows the status text instead of the submit
        // label.
        if (!TextUtils.isEmpty(selectedId)) {
            tvSubmit.setText(statusTxt);
        } else {
            tvSubmit.setText("提交申诉");
        }
        List<AppealListInfo> appealListInfos = appeal.appealCatalog;
        // The list is cleared and the adapter notified before the empty-catalog return, so reasons
        // from an earlier record never linger.
        appealList.clear();
        appealAdapter.notifyDataSetChanged();
        if (appealListInfos == null || appealListInfos.isEmpty()) return;
        this.appealList.addAll(appealListInfos);
        appealAdapter.notifyDataSetChanged();
    }


    /**
     * The title is rebuilt from the machine id so the user can open that room's records instead.
     */
    private void showEmptyState() {
        hideView(llData, tvSubmit, tvQuestion);
        showView(vEmpty);
        tvTitle.setText(machineId + "房间抓取记录");
    }

    @Override
    public void showSendAppealResult(String order) {

    }

    /**
     * Submit stays disabled until a reason is tapped. The presenter load and the keyboard listener
     * are set up after the adapter exists, because showMyAppeal and onKeyboard both use it.
     */
    @Override
    protected void initData() {
        gameRecordId = getIntent().getStringExtra("gameRecordId");
        roomId = getIntent().getStringExtra("roomId");
        machineId = getIntent().getStringExtra("machineId");
        appealList = new ArrayList<>();
        appealAdapter = new AppealListAdapter(R.layout.a7, appealList);
        // Vertical scrolling is turned off so the outer ScrollView moves the reasons together with
        // the rest of the page.
        rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(appealAdapter);
        appealAdapter.setOnItemClickListener(this);
        tvSubmit.setEnabled(false);
        presenter.loadMyAppeal(App.myAccount.data.sessionId, gameRecordId, roomId);
        softInputHelper = new SoftInputHelper(this);
        softInputHelper.setKeyboardListener(this);
    }

    @OnClick({R.id.w4, R.id.anx, R.id.ec, R.id.alb, R.id.am8, R.id.h4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h4:
                // With no attachment, a tips dialog leads to the storage permission request and
                // then the picker. With one, the mime type picks the large picture or video
                // viewer.
                if (localMediaList == null || localMediaList.isEmpty()) {
                    APPUtils.showShareTipsDialog(1, this, () -> requestStoragePermission());
                } else {
                    if (PictureMimeType.isHasImage(localMediaList.get(0).getMimeType())) {
                        LargeAppealPicActivity.start(this, appealFilePath);
                    } else {
                        LargeVideoActivity.start(this, appealFilePath);
                    }
                }
                break;
            case R.id.w4:
                // Nulling the list marks "no attachment"; every reader checks for null as well as
                // empty.
                appealFilePath = null;
                localMediaList = null;
                civVideo.setImageResource(R.drawable.te);
                hideView(ivVideoDel, ivVideoPlay);
                break;
            case R.id.ec:
                finish();
                break;
            case R.id.alb:
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.userId,
                        1, roomId, machineId);
                break;
            case R.id.am8:
                WebViewActivity.toWebView(this, AppConfig.QUESTION_URL);
                break;
            case R.id.anx:
                // Ignores taps while an upload or request is already running.
                if (submitting) {
                    return;
                }
                // The caption comes from the list item, which the adapter's TextWatcher keeps
                // current. For example, wordMinNumber 10 with caption "abc" (length 3) shows the
                // too-short toast with 10 and returns before submitting is set.
                caption = appealList.get(selectedPosition).caption;
                int minNumber = appealList.get(selectedPosition).wordMinNumber;
                if (minNumber > 0) {
                    if (TextUtils.isEmpty(caption)) {
                        ToastUtil.show(getString(R.string.b_));
                        return;
                    } else if (caption.length() < minNumber) {
                        ToastUtil.show(getString(R.string.b5, minNumber));
                        return;
                    }
                }


                submitting = true;

                showLoadingProgress();
                // With no attachment, the appeal goes straight to submitAppeal2. Otherwise the
                // file must exist locally. It is uploaded as png or mp4 according to its mime
                // type, and the returned string replaces appealFilePath before submitAppeal2 sends
                // it.
                if (localMediaList == null || localMediaList.isEmpty()) {
                    submitAppeal2();
                } else {
                    if (!TextUtils.isEmpty(appealFilePath)) {
                        File imgFile = new File(appealFilePath);
                        if (!imgFile.exists()) {
                            submitting = false;
                            dismissLoadingProgress();
                            ToastUtil.showToast(this, "选择图片或者视频失败！");
                            return;
                        }
                        String extra = PictureMimeType.isHasImage(localMediaList.get(0).getMimeType()) ? "png" : "mp4";
                        UploadType type = new UploadType(App.qiNiuUploadUrl, "PhotoServlet", extra, "imeach", imgFile.getAbsolutePath());
                        ComposeManager.upload(this,
                                type,
                                new HttpAdapter() {
                                    @Override
                                    public void onHttpFail(@Nullable Throwable t) {
                                        // Clears the guard and the progress so the user can try
                                        // again; appealFilePath still holds the local path.
                                        super.onHttpFail(t);
                                        ToastUtil.show("上传失败");
                                        submitting = false;
                                        dismissLoadingProgress();
                                    }

                                    @Override
                                    public void onHttpSuccess(@Nullable String s) {
                                        super.onHttpSuccess(s);
                                        appealFilePath = s;
                                        submitAppeal2();
                                    }
                                });
                    }
                }
                break;
        }
    }


    /**
     * Asks for read and write storage. The single picture-or-video picker opens only when all of
     * them are granted; a partial grant or a denial shows the same settings hint.
     */
    private void requestStoragePermission() {
        XXPermissions.with(this).permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    PictureSelectorConfig.startSingleVideoOrPicture(AppealActivity.this);
                } else {
                    ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
            }
        });
    }

    /**
     * Only a CHOOSE_REQUEST with RESULT_OK is handled. The first picked item becomes the
     * attachment: images are shown through ImageUtil, videos through Glide with the play icon, and
     * the delete icon appears in both cases. An empty pick returns early, but localMediaList has
     * already been replaced by then.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    localMediaList = PictureSelector.obtainSelectorList(data);
                    if (localMediaList == null || localMediaList.isEmpty()) return;
                    LocalMedia localMedia = localMediaList.get(0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        appealFilePath = localMedia.getSandboxPath();
                    } else {
                        appealFilePath = localMedia.getPath();
                    }
                    if (PictureMimeType.isHasImage(localMedia.getMimeType())) {
                        ImageUtil.loadLocal(this, appealFilePath, civVideo);
                    } else {
                        Glide.with(this).load(appealFilePath)
                                .centerCrop()
                                .into(civVideo);
                        showView(ivVideoPlay);
                    }
                    showView(ivVideoDel);
                    break;
            }
        }

    }

    /**
     * Runs only when the record's time is at or after the stored nowTime. A one-off background
     * thread then sets nowTime to the current epoch seconds, saves the account as JSON in MMKV and
     * uploads logs. Because nowTime moves forward, a later record must be at least as new to
     * trigger this again. shutdown lets the queued task finish before the thread ends.
     */
    private void saveAccountAndUploadLog() {
        if (appealRecord != null) {
            if (appealRecord.time >= App.myAccount.data.nowTime) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        App.myAccount.data.nowTime = System.currentTimeMillis() / 1000L;
                        MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                        LogService.uploadLog(App.mContext);
                    }
                });
                executor.shutdown();
            }
        }
    }

    @Override
    public void onBackPressed() {
        APPUtils.hideInputMethod(this);
        super.onBackPressed();
    }

    /**
     * EventBus delivers any posted String here; it is taken as a new game record id, submit is
     * disabled again and the appeal is reloaded for it.
     */
    public void onEventMainThread(String gameRecordId) {
        this.gameRecordId = gameRecordId;
        tvSubmit.setEnabled(false);
        presenter.loadMyAppeal(App.myAccount.data.sessionId, gameRecordId, roomId);
    }

    /**
     * Once a saved appeal has a chosen reason, taps do nothing. Otherwise only the tapped item is
     * marked, its name, id and position are kept for submission, and submit is enabled.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(selectedId)) return;
        selectedPosition = position;
        for (int i = 0; i < appealList.size(); i++) {
            if (i == position) {
                appealList.get(i).isSelceted = true;
                reasonName = appealList.get(i).reasonName;
            } else appealList.get(i).isSelceted = false;
        }
        reasonId = appealList.get(position).reasonId;
        appealAdapter.notifyDataSetChanged();
        tvSubmit.setEnabled(true);
    }

    @Override
    public void onKeyboard(boolean show, int keyboardHeight) {
        // Only the last two reasons shift the page. For 5 reasons, size minus 2 is 3, so positions
        // 3 and 4 pass and 0 to 2 return.
        if (selectedPosition < appealAdapter.getData().size() - 2) return;
        if (show) {
            // Integer division: a 900-pixel keyboard moves the page up by 300 pixels, with no
            // animation time.
            scrollView.animate()
                    .translationY(-keyboardHeight / 3)
                    .setDuration(0).start();
        } else {
            scrollView.animate()
                    .translationY(0f)
                    .setDuration(0)
                    .start();
        }
    }
}
