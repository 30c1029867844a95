/*
 * Shows one won doll's details and lets the user apply for shipping, convert the doll to points,
 * open its order screen, or share a generated picture. The doll comes from the "doll" extra or,
 * failing that, from an order lookup by "orderId"; bindDollInfo then sets labels, times and which
 * rows and buttons are visible from the doll's status, originalType, score and timestamps.
 * Separately, initData fetches a record title, and once it arrives a background task inflates and
 * fills an offscreen share layout and stores it in shareView, which the share button renders to a
 * bitmap. A successful point conversion sets the doll to status 4 locally and binds again.
 */
package com.talrera.module.myinfo.userdolls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.dolls.DollOrderInfoEntity;
import com.talrera.bean.other.RecordTitle;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.dolls.dollsorder.ExpiredDollsActivity;
import com.talrera.module.dolls.dollsorder.IDollsOrderMVP;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.net.NetCallback;
import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

import org.json.JSONObject;

/**
 * 娃娃详情页
 */
public class WawaDetailsActivity extends BaseActivity2 {

    @BindView(R.id.w9)
    ImageView mIvWawa;

    /**
     * 娃娃的名字
     */
    @BindView(R.id.apd)
    TextView mTvWawaName;

    /**
     * 机台号
     */
    @BindView(R.id.ape)
    TextView mTvWawaNo;

    @BindView(R.id.a6e)
    RelativeLayout rlMachineNo;

    /**
     * 抓取时间
     */
    @BindView(R.id.ain)
    TextView mTvGrabTime;

    /**
     * 娃娃的状态(可提取等)
     */
    @BindView(R.id.apf)
    TextView mTvWawaState;

    /**
     * 积分
     */
    @BindView(R.id.agn)
    TextView tvCredit;

    @BindView(R.id.wv)
    TextView labelCredit;

    /**
     * 保证抓中标识
     */
    @BindView(R.id.mg)
    View ensureCatch;

    /**
     * 充值赠送标识
     */
    @BindView(R.id.mh)
    View chargeCatch;

    /**
     * 积分提示
     */
    @BindView(R.id.ago)
    View vCreditTips;

    /**
     * 更换原因
     */
    @BindView(R.id.afv)
    TextView tvChangeReason;

    @BindView(R.id.a4k)
    View reasonFrame;
    @BindView(R.id.fv)
    View catchtimeFrame;

    @BindView(R.id.a4j)
    RelativeLayout reasonChange;

    /**
     * 积分栏
     */
    @BindView(R.id.k6)
    View vCreditFrame;

    /**
     * 转换为积分
     */
    @BindView(R.id.e4)
    View bnCredit;

    /**
     * 查看订单
     */
    @BindView(R.id.yi)
    View mLlQuery;

    /**
     * 时间标签
     */
    @BindView(R.id.aod)
    TextView mTvTimeShow;
    /**
     * 抓取/获得时间标签
     */
    @BindView(R.id.acy)
    TextView timeLabel;

    /**
     * 申请发货 / 兑换积分按钮
     */
    @BindView(R.id.yq)
    TextView mLlSubmit;

    /**
     * 过期时间
     */
    @BindView(R.id.aoc)
    TextView mTvTimeEnd;

    /**
     * 来源
     */
    @BindView(R.id.anp)
    TextView tvSource;

    /**
     * 作废原因
     */
    @BindView(R.id.amf)
    TextView tvReason;

    /**
     * Current doll; set from the intent extra or the order lookup before bindDollInfo runs, and
     * also read by shareImageTask on a background thread.
     */
    private UserDollsEntity.Dolls doll;
    /**
     * Set by the record-title callback just before shareImageTask is queued; the task reads its
     * title and doll number from it.
     */
    private RecordTitle recordTitle;
    /**
     * Volatile because shareImageTask writes it on the disk IO thread while shareDollImage reads
     * it on the UI thread; it stays null until the task finishes, and until then a share click
     * does nothing.
     */
    private volatile View shareView;

    /**
     * Passes only orderId, so initData finds no "doll" extra and takes the order lookup path, and
     * "free" falls back to false.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, WawaDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ck;
    }

    @BindView(R.id.ex)
    TextView bnShare;

    /**
     * Read from the "free" extra; in bindDollInfo it only switches the time label between "获得时间"
     * and "抓取时间".
     */
    private boolean free;

    @Override
    protected void initData() {
        free = getIntent().getBooleanExtra("free", false);
        // 华为包屏蔽分享
        if (Account.isHwPackage()) {
            hideView(bnShare);
        }

        // The extra is read only when no doll is held yet.
        if (doll == null) {
            doll = (UserDollsEntity.Dolls) getIntent().getSerializableExtra("doll");
        }

        if (doll != null) {
            bindDollInfo();
        } else {
            // Without a doll extra the order is fetched by id; an empty id ends the screen at
            // once.
            String orderId = getIntent().getStringExtra("orderId");
            if (TextUtils.isEmpty(orderId)) {
                showNoDollAndFinish();
            } else {
                IDollsOrderMVP.Model model = retrofit.create(IDollsOrderMVP.Model.class);
                model.queryOrderInfo(orderId).enqueue(new Tcallback<BaseEntity<DollOrderInfoEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<DollOrderInfoEntity> baseEntity, int id) {
                        // A non-positive id or an empty dollList counts as failure; on success
                        // only the first doll of the order is shown.
                        if (id <= 0 || APPUtils.isListEmpty(baseEntity.data.dollList)) {
                            showNoDollAndFinish();
                        } else {
                            doll = baseEntity.data.dollList.get(0);
                            bindDollInfo();
                        }
                    }
                });
            }
        }

        // Runs whatever happened on the doll path above, so the share picture may be built before
        // or after the doll is bound.
        IInviteQRCodeMVP.Model model = retrofit.create(IInviteQRCodeMVP.Model.class);
        model.getRecordTitle(App.myAccount.data.sessionId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RecordTitle>>() {
            @Override
            public void onResult(BaseEntity<RecordTitle> entity, int errCode) {
                if (entity != null && entity.data != null) {
                    recordTitle = entity.data;
                    // The task inflates a layout and loads three images with
                    // ImageUtil.loadOnlySync, so it is queued on the disk IO executor instead of
                    // running inside this callback.
                    AppExecutors.diskIO().execute(shareImageTask);
                }
            }
        }));
    }

    /**
     * Used when neither the extra nor the lookup yields a doll: shows a toast and closes the
     * screen.
     */
    private void showNoDollAndFinish() {
        ToastUtil.showToast(this, "没有娃娃对象");
        finish();
    }

    @OnClick({R.id.e4, R.id.yi, R.id.yq})
    public void onClick(View view) {
        Class<?> reqClazz;
        switch (view.getId()) {
            case R.id.e4:
                showConvertDialog();
                break;
            case R.id.yi:
                // Status 7 opens the expired screen, any positive status opens the order detail,
                // and zero or negative opens the commit screen; for example status -1 leads to
                // CommitOrderActivity.
                if (doll.status == 7) {
                    reqClazz = ExpiredDollsActivity.class;
                } else if (doll.status > 0) {
                    reqClazz = OrderDetailActivity.class;
                } else {
                    reqClazz = CommitOrderActivity.class;
                }
                Intent intent = new Intent(this, reqClazz);
                intent.putExtra("submitId", doll.submitId);
                // goods_type is sent as a String built by concatenation.
                intent.putExtra("goods_type", "" + doll.goods_type);
                if (reqClazz == ExpiredDollsActivity.class) {
                    // The expired screen reads the doll from "dolls" and finishes without it.
                    UserDollsEntity expired = new UserDollsEntity();
                    expired.list = Collections.singletonList(doll);
                    intent.putExtra("dolls", expired);
                }
                startActivity(intent);
                break;
            case R.id.yq: // 提交地址
                // The branch depends on the button's current label, which bindDollInfo can change
                // to "兑换积分"; any label other than "申请发货" opens the convert dialog instead of the
                // address screen.
                if (TextUtils.equals(mLlSubmit.getText().toString(), "申请发货")) {
                    if (doll != null) {
                        Intent intentWithOrder = new Intent(this, CommitOrderActivity.class);
                        intentWithOrder.putExtra("orderId", doll.orderId);
                        intentWithOrder.putExtra("type", 2);
                        startActivity(intentWithOrder);
                    } else {
                        ToastUtil.showToast(this, "没有找到对象");
                    }
                } else {
                    showConvertDialog();

                }
                break;
        }
    }

    /**
     * Builds a confirm dialog that names the score, e.g. score 120 gives the title
     * "确定将选中娃娃\n兑换为120积分？"; its click listener forwards to onConvertConfirmed, which sends the
     * conversion request.
     */
    private void showConvertDialog() {
        if (doll != null) {
            MessageDialog messageDialog = MessageDialog.newInstance();

            String text = String.format("确定将选中娃娃\n兑换为%s？", doll.score + "积分");
            messageDialog.setTitle(text)
                    .setButton("取消", "兑换")
                    .setOnClickListener(view1 -> onConvertConfirmed(view1));

            // Touching outside does not close the dialog, so it ends only through its buttons.
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.show(getSupportFragmentManager(), null);
        } else {
            ToastUtil.showToast(this, "没有找到对象");
        }
    }

    @OnClick({R.id.ex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex:
                shareDollImage();
                break;
        }
    }

    /**
     * Renders the prepared share layout into a bitmap at most 750 px wide. Example: a 1080x1920
     * view gives realWidth 750, realHeight 750*1920/1080 = 1333 after integer division, and a
     * canvas scale of about 0.694.
     */
    private void shareDollImage() {
        if (shareView == null) return;

        int width = shareView.getMeasuredWidth();
        int height = shareView.getMeasuredHeight();

        int realWidth = Math.min(width, 750);
        // Multiplying before dividing keeps the aspect ratio in integer math.
        int realHeight = realWidth * height / width;

        Bitmap b = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);

        float scale = 1f;
        // When the view is 750 px wide or narrower the scale stays 1 and the bitmap matches the
        // view size.
        if (realWidth != width) {
            scale = (float) realWidth / (float) width;
        }

        Canvas c = new Canvas(b);
        c.scale(scale, scale);

        shareView.draw(c);

        ShareDialog shareDialog = ShareDialog.newInstance(this, b, 3);
        shareDialog.setDollId(doll.dollId);
        shareDialog.showAllowingLoss(getSupportFragmentManager(), null);
    }

    private void onConvertConfirmed(View view) {
        requestConvertCredit();
    }

    /**
     * Builds the share view off the UI thread: inflate, measure, fill texts and images, then
     * publish it to the shareView field.
     */
    private Runnable shareImageTask = new Runnable() {
        @Override
        public void run() {
            if (WawaDetailsActivity.this == null) return;

            ImageView qrcode;
            CircleImageView avatar;
            RoundedImageView doll;
            AutofitTextView ntime, ndate, nnumber, nname;

            Bitmap bAvatar;
            Bitmap bQrCode;
            Bitmap bDoll;

            // The view is inflated without a parent, measured at the exact screen width with
            // unspecified height, then laid out at its measured size, so it can be drawn without
            // ever being attached to a window.
            View shareView = LayoutInflater.from(WawaDetailsActivity.this).inflate(R.layout.ou, null, false);
            int width = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(WawaDetailsActivity.this), View
                    .MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            shareView.measure(width, height);
            width = shareView.getMeasuredWidth();
            height = shareView.getMeasuredHeight();
            shareView.layout(0, 0, width, height);

            // The QR code image address comes from the default MMKV store, with an empty string
            // when the key is absent.
            String qrcodeUrl = MMKV.defaultMMKV().decodeString("ivt_qrcd", "");
            AutofitTextView name = shareView.findViewById(R.id.akv);
            name.setText(App.myAccount.data.nick);
            // A null or empty record title becomes an empty string before it is shown.
            String thisTitle = TextUtils.isEmpty(recordTitle.getRecordTitle()) ? "" : recordTitle.getRecordTitle();
            nname = shareView.findViewById(R.id.aoy);
            nname.setText(thisTitle);
            ntime = shareView.findViewById(R.id.akw);
            // Reuses the title just set on nname as the argument of a formatted string resource,
            // then parses the result as HTML.
            ntime.setText(Html.fromHtml(App.mContext.getString(R.string.mj, nname.getText().toString())));
            ndate = shareView.findViewById(R.id.ahe);
            // Reads the activity field once; if the order lookup has not finished it is null and
            // the name argument falls back to "".
            UserDollsEntity.Dolls currentDoll = WawaDetailsActivity.this.doll;
            ndate.setText(Html.fromHtml(App.mContext.getString(R.string.mh, currentDoll != null ? currentDoll.name : "")));
            nnumber = shareView.findViewById(R.id.ahb);
            nnumber.setText(Html.fromHtml(App.mContext.getString(R.string.mi, recordTitle.getDollNumber())));
            String dollImg = "";
            if (WawaDetailsActivity.this.doll != null) dollImg = WawaDetailsActivity.this.doll.image;
            qrcode = shareView.findViewById(R.id.ul);

            // Here doll is the local RoundedImageView that shadows the field, which is why the
            // activity's doll is reached through WawaDetailsActivity.this.doll.
            doll = shareView.findViewById(R.id.rw);
            avatar = shareView.findViewById(R.id.sm);

            // The three images are loaded one after another on this background thread before any
            // view is updated.
            bAvatar = ImageUtil.loadOnlySync(WawaDetailsActivity.this, App.myAccount.data.avatar);
            bQrCode = ImageUtil.loadOnlySync(WawaDetailsActivity.this, qrcodeUrl);
            bDoll = ImageUtil.loadOnlySync(WawaDetailsActivity.this, dollImg);

            avatar.setImageBitmap(bAvatar);
            doll.setImageBitmap(bDoll);
            qrcode.setImageBitmap(bQrCode);
            // Published last, so shareDollImage only ever sees a view whose texts and images are
            // already filled.
            WawaDetailsActivity.this.shareView = shareView;
        }
    };

    /**
     * Sends the conversion request for this doll's orderId; requestId joins the current
     * milliseconds with two random characters.
     */
    private void requestConvertCredit() {
        showLoadingProgress();
        Map<String, String> params = new HashMap<>();
        params.put("catchDolls", doll.orderId);
        params.put("appname", getString(R.string.ih));
        params.put("downFrom", App.downLoadUrl);
        params.put("platform", "Android");
        params.put("requestId",
                System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        params.put("sessionId", Account.curSid());
        params.put("system", "phone");
        params.put("version", App.curVersion);
        Tcallback<BaseEntity<JSONObject>> callback = new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> baseEntity, int id) {
                // The progress indicator closes whatever the result; only a positive id counts as
                // success.
                dismissLoadingProgress();
                if (id > 0) {
                    // Posts an order-refresh event through EventBus so that other subscribers can
                    // reload their lists.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                    ToastUtil.show("兑换成功");
                    // Status 4 makes bindDollInfo treat the doll as exchanged: the state reads
                    // "已兑换", the credit label becomes "已兑换积分", the time label becomes "兑换时间", and
                    // the submit button is hidden.
                    doll.status = 4;

                    // Stored in seconds, matching the addrTime * 1000L formatting in bindDollInfo.
                    doll.addrTime = System.currentTimeMillis() / 1000;
                    bindDollInfo();
                    tvCredit.setText("" + doll.score);
                    if (doll.score == 0) {
                        vCreditFrame.setVisibility(View.GONE);
                    }
                }
            }
        }.acceptNullData(true);
        getApi().reqConvertCredit(params)
                .enqueue(callback);
    }

    private final long EXPIRE_2665 = 1000L * 60L * 60 * 24 * 15;

    /**
     * Called whenever doll is set or changed; later steps overwrite texts and visibility set by
     * earlier ones, so reordering them changes what is shown.
     */
    private void bindDollInfo() {
        timeLabel.setText(free ? "获得时间" : "抓取时间");
        mTvWawaName.setText(doll.name);
        mTvWawaNo.setText(String.valueOf(doll.room_id));

        // A room_id of 0 hides the machine number row.
        if (doll.room_id == 0) {
            hideView(rlMachineNo);
        }

        // Starts as the catch time, but both branches below replace this text.
        mTvTimeEnd.setText(FormatUtils.transformToDateYMDHM(doll.catchTime * 1000L));

        // 更换原因
        if (!TextUtils.isEmpty(doll.exchangeDollDesc)) {
            showView(reasonChange);
            // Turns literal backslash-n sequences in the description into real line breaks.
            tvChangeReason.setText(doll.exchangeDollDesc.replace("\\n", "\n"));
        }

        ImageUtil.loadInto(this, doll.image, mIvWawa);

        mTvGrabTime.setText(FormatUtils.transformToDateYMDHM(doll.catchTime * 1000L));

        // 保证抓中
        ensureCatch.setVisibility(doll.originalType == UserDollsEntity.EnsurePresent ? View.VISIBLE : View.GONE);
        // 充值赠送
        chargeCatch.setVisibility(doll.originalType >= UserDollsEntity.ChargePresent ? View.VISIBLE : View.GONE);

        // Only the listed source types set tvSource; any other value leaves it as the layout
        // defines it.
        if (doll.originalType == UserDollsEntity.ActPresent) {
            tvSource.setText("运营活动");
        } else if (doll.originalType == UserDollsEntity.KefuPresent) {
            tvSource.setText("客服补单");
        } else if (doll.originalType == UserDollsEntity.ChargePresent) {
            tvSource.setText("充值赠送");
        } else if (doll.originalType == UserDollsEntity.SignPresent) {
            tvSource.setText("签到奖励");
        } else if (doll.originalType == UserDollsEntity.ChangeGoods) {
            chargeCatch.setVisibility(View.GONE);
        } else if (doll.originalType == UserDollsEntity.eggPresent) {
            tvSource.setText("彩蛋奖励");
            rlMachineNo.setVisibility(View.GONE);
        }
        // 售后补发
        else if (doll.originalType == 50) {
            tvSource.setText("售后补发");
        }
        // 售后重发
        else if (doll.originalType == 51) {
            tvSource.setText("售后重发");
        }

        tvCredit.setText("" + doll.score);
        if (doll.score == 0) {
            vCreditFrame.setVisibility(View.GONE);
        }

        // Status 5, automatic conversion on expiry, counts as exchanged along with status 4.
        boolean expired = doll.status == 5;
        boolean exchanged = doll.status == 4 || expired;

        boolean shared = doll.addrTime > 0;

        // True when the doll already has a submitId, which later shows the order query row and the
        // address time.
        boolean canSubmit = !TextUtils.isEmpty(doll.submitId);

        // The credit row shows for a positive score either when the doll is unexchanged with
        // status 0 or below, or when it has been exchanged; e.g. status 2 with score 30 hides it.
        vCreditFrame.setVisibility(((!exchanged && doll.score > 0 && doll.status <= 0)
                || (exchanged && doll.score > 0)) ? View.VISIBLE : View.GONE);
        if (tvCredit.getText().equals("0")) vCreditFrame.setVisibility(View.GONE);

        mTvTimeShow.setText(R.string.ds);

        // Status 7 reads "已过期", status -1 with supportSelect 0 reads "随机款", and every other status
        // uses the shared status text.
        if (doll.status == 7) {
            mTvWawaState.setText("已过期");
        } else if (doll.status == -1 && doll.supportSelect == 0) {
            mTvWawaState.setText("随机款");
        } else {
            mTvWawaState.setText(UserDollsEntity.getStatusStringDoll(doll.status));
        }

        // Dolls still waiting to be taken: status 0 or below, and either no presale time or a
        // nonzero canSubmit flag.
        final boolean normalTakeList = doll.status <= 0 && (doll.preSaleTime <= 0 || doll.canSubmit != 0);
        // The convert button needs more than 86400 seconds since catchTime and a positive score;
        // e.g. catchTime 1000 and a current time of 90000 give 89000, so it shows.
        bnCredit.setVisibility(!exchanged && normalTakeList &&
                (System.currentTimeMillis() / 1000 - doll.catchTime > 86400 && doll.score > 0) ? View.VISIBLE :
                View.GONE);

        if (normalTakeList) {
            final long countTime = doll.leftDateTime;

            mTvTimeEnd.setText(FormatUtils.transformToDateYMDHM(countTime));
            mTvTimeEnd.setTextColor(0xFFFF3939);

            // 抓取后一天内有积分时显示积分提示
            if (doll.score > 0
                    && System.currentTimeMillis() / 1000 - doll.catchTime < 86400) {
                showView(vCreditTips);
            }

            // When a storage or address status flag is set, the small convert button is hidden and
            // the main button is relabeled "兑换积分", so its click opens the convert dialog.
            if (bnCredit.getVisibility() == View.VISIBLE) {
                if (doll.storageStatus == 1 || doll.storageStatus == 2 ||
                        doll.addressStatus == 1) {
                    hideView(bnCredit);
                    mLlSubmit.setText("兑换积分");
                }
            }
        } else {
            // Dolls no longer waiting: the submit button is hidden and the end time shows
            // expireTime.
            hideView(mLlSubmit);
            long lTime = doll.expireTime * 1000L;
            mTvTimeEnd.setText(FormatUtils.transformToDateYMDHM(lTime));
            mTvTimeEnd.setTextColor(ContextCompat.getColor(this, R.color.ax));
            // A presale doll with status 0 is shown as stored, with its presale time, and has no
            // convert button or query row.
            if (doll.preSaleTime > 0 && doll.status == 0) {
                hideView(bnCredit, mLlQuery);
                lTime = doll.preSaleTime * 1000L;
                mTvTimeEnd.setText(FormatUtils.transformToDateYMDHM(lTime));
                mTvTimeEnd.setTextColor(0xFFFF3939);
                mTvTimeShow.setText(R.string.jm);
                mTvTimeEnd.setTextColor(ContextCompat.getColor(this, R.color.b1));
                mTvWawaState.setText(doll.status == 7 ? "已过期" : "寄存中");
            }

            // A submitted doll gets its query row back and shows the address time in seconds.
            if (canSubmit) {
                showView(mLlQuery);
                mTvTimeShow.setText(R.string.j3);
                mTvTimeEnd.setText(FormatUtils.transformToDateYMDHM(doll.addrTime * 1000L));
            }

            // Exchanged dolls overwrite the state, credit label and time label set above.
            if (exchanged) {
                mTvWawaState.setText(doll.status == 5 ? "过期自动兑换" : "已兑换");
                labelCredit.setText("已兑换积分");
                mTvTimeShow.setText("兑换时间");
            }

            // Status 6 hides the credit and query rows and shows the reason text from
            // originalDesc.
            if (doll.status == 6) {
                mTvTimeShow.setText("作废时间");
                mTvWawaState.setText("已扣除");
                hideView(vCreditFrame, mLlQuery);
                showView(reasonFrame);
                tvReason.setText(doll.originalDesc);
            } else if (doll.status == 6) {
                mTvWawaState.setText("已作废 | 换货作废");
                hideView(mLlQuery);
            } else if (doll.status == 7) {
                mTvTimeEnd.setText(FormatUtils.transformToDateYMDHM(doll.leftDateTime));
            }
        }

        // Change-goods dolls below status 5 get " | 换货" appended to whatever state text was chosen
        // above.
        if (doll.status < 5 && doll.originalType == UserDollsEntity.ChangeGoods) {
            mTvWawaState.setText(mTvWawaState.getText().toString() + " | 换货");
        }
    }
}
