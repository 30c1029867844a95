/*
 * Runs the invite-friends page: it requests invite info through the presenter, then shows the next
 * reward, a row of invitee avatars, the invite code split into characters, and an optional ad
 * banner. When the share button is first laid out, a background thread inflates an off-screen
 * layout and fills it with the invite code and QR image URL cached in MMKV and the account avatar.
 * That layout is drawn once into a cached bitmap, which is handed to ShareDialog. Share results
 * arrive as events: the channel comes from an earlier SendShareToServer event, and a success is
 * reported to the server with the coin balance read back from the reply.
 */
package com.talrera.module.inviteqrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.talrera.bean.main.AdLiteral;
import com.talrera.bean.main.AdServiceInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.InviteBean;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.bean.other.ShareSuccessBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.OverShapeImage;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class InviteQRCodeActivity extends BaseActivity<IInviteQRCodeMVP.Model, InviteQRCodePresenter>
        implements IInviteQRCodeMVP.View {

    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.ag1)
    TextView tvCode;
    @BindView(R.id.w0)
    ImageView ivTopIcon;
    @BindView(R.id.a7u)
    RecyclerView rvInvite;
    @BindView(R.id.a7v)
    RecyclerView rvInviteCode;
    @BindView(R.id.ary)
    View view1;
    @BindView(R.id.as6)
    View view_invite_click;
    @BindView(R.id.aj5)
    TextView tvInviteAward;
    @BindView(R.id.aj8)
    TextView tvInviteNo;
    @BindView(R.id.pu)
    ImageView inviteIndicator;

    @BindView(R.id.jg)
    TextView coinTip;
    @BindView(R.id.jd)
    TextView coin;
    @BindView(R.id.je)
    LinearLayout coinContainer;
    @BindView(R.id.k4)
    TextView coupons;
    @BindView(R.id.k5)
    LinearLayout couponsContainer;
    @BindView(R.id.jl)
    TextView connector;
    @BindView(R.id.co)
    TextView awardDesc;
    @BindView(R.id.pt)
    LinearLayout inviteAwardFrame;

    @BindView(R.id.t6)
    ImageView ivInviteFriendBg;

    @BindView(R.id.iz)
    ConstraintLayout clWelfare;
    @BindView(R.id.wb)
    ImageView ivWelfare;
    @BindView(R.id.wc)
    View ivWelfareBg;
    @BindView(R.id.aal)
    ShapeText stWelfare;
    @BindView(R.id.jj)
    TextView condition;
    @BindView(R.id.ea)
    TextView bnInputCode;
    @BindView(R.id.aph)
    TextView tvWelfare;
    
    @BindView(R.id.a9c)
    ShadowLayout shadowLayout1;
    @BindView(R.id.a9d)
    ShadowLayout shadowLayout2;
    @BindView(R.id.a9e)
    ShadowLayout shadowLayout3;
    @BindView(R.id.a93)
    ConstraintLayout seeFriends;
    
    @BindView(R.id.ex)
    TextView bnShare;

    private InviteBean inviteBean;

    @BindView(R.id.aoi)
    TextView tvTitle;

    private int shareType = 200;
    private RecyclerAdapter<String> inviteAdapter;
    private RecyclerAdapter<Character> codeAdapter;
    private View qrCodeView;
    private Bitmap shareBitmap;

    /**
     * Fires after the share button's first layout, so the render thread starts only once the
     * activity's views exist.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 分享按钮布局完成后，在子线程中生成分享图，只执行一次
            new Thread(renderTask).start();
            // Unregistering here keeps every later relayout from starting another render thread
            // and rebuilding the share view.
            v.removeOnLayoutChangeListener(this);
        }
    };

    private AdServiceInfo.AdServiceInnerInfo adInfo;

    /**
     * Shows the code one character per horizontal cell, so "AB12" becomes four cells 'A', 'B',
     * '1', '2'. The adapter and layout manager are created on the first call only, and later calls
     * (after a refresh) reuse them.
     */
    private void setInviteCode(String code) {
        if (codeAdapter == null) {
            codeAdapter = new RecyclerAdapter<Character>(this, R.layout.l7) {

                @Override
                protected void convert(BaseViewHolder holder, Character item) {
                    APPUtils.setPercentSize(holder.itemView, 0, 10.0F);
                    holder.setText(R.id.ag1, item + "");
                }
            };
            rvInviteCode.setAdapter(codeAdapter);
            rvInviteCode.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        char[] s = code.toCharArray();
        List<Character> chars = new ArrayList<>();
        for (char c : s) {
            chars.add(c);
        }
        // Clearing first makes a new code replace the old cells rather than append to them.
        codeAdapter.clear();
        codeAdapter.onLoadSuccess(chars, false);
    }

    /**
     * Builds the avatar row; an empty-string item shows the placeholder drawable instead of
     * loading a URL, which is how the padding slots added in showInvite appear.
     */
    private void initInviteList() {
        inviteAdapter = new RecyclerAdapter<String>(this, R.layout.l8) {

            @Override
            protected void convert(BaseViewHolder holder, String item) {
                OverShapeImage view = holder.getView(R.id.image);
                if (TextUtils.isEmpty(item)) {
                    view.setImageResource(R.drawable.a38);
                } else {
                    holder.setImageUrl(R.id.image, item);
                }

            }
        };
        rvInvite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvInvite.setAdapter(inviteAdapter);
    }

    /**
     * The layout listener is attached before the request so the share image can be prepared while
     * invite info loads; the progress shown here is dismissed in showQRCode.
     */
    @Override
    protected void initData() {
        String accountId = getString(R.string.ih);
        bnShare.addOnLayoutChangeListener(layoutChangeListener);
        showLoadingProgress();
        presenter.getInviteInfo(App.myAccount.data.sessionId, accountId);
        initInviteList();
        // Formats the award notice as HTML so the two milestone ranks render in red.
        awardDesc.setText(Html.fromHtml("邀请<font color='#FF3939'>第5位</font>、<font color='#FF3939'>第10位</font>加赠充值礼包，数量有限"));
        loadAdService();
    }

    private Handler handler = new Handler();
    /**
     * Builds the share layout off the main thread because ImageUtil.loadOnlySync downloads images
     * synchronously, then hands off to shareInviteImage.
     */
    private Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            LayoutInflater inflater = LayoutInflater.from(InviteQRCodeActivity.this);
            qrCodeView = inflater.inflate(R.layout.c0,
                    (ViewGroup) findViewById(android.R.id.content), false);
            // The width is fixed to the screen width and the height left unspecified, so the
            // layout takes its natural height; explicit measure and layout are needed because this
            // view is never attached to a window and would otherwise have zero size when drawn.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(InviteQRCodeActivity.this),
                    View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            qrCodeView.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = qrCodeView.getMeasuredWidth();
            int measuredHeight = qrCodeView.getMeasuredHeight();
            qrCodeView.layout(0, 0, measuredWidth, measuredHeight);
            // Reads the values that showQRCode stores; on a first visit before any successful
            // showQRCode they are empty, and the layout keeps its defaults for those views.
            String ivtCode = MMKV.defaultMMKV().decodeString("ivt_cd", "");     // 邀请码
            String ivtCodeImgUrl = MMKV.defaultMMKV().decodeString("ivt_qrcd", "");     // 邀请码二维码
            if (!TextUtils.isEmpty(ivtCode)) {
                TextView textView = qrCodeView.findViewById(R.id.am6);
                textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.b6));
                textView.setText(ivtCode);
            }
            if (!TextUtils.isEmpty(ivtCodeImgUrl)) {
                ImageView imageView = qrCodeView.findViewById(R.id.ul);
                imageView.setImageBitmap(ImageUtil.loadOnlySync(InviteQRCodeActivity.this, ivtCodeImgUrl));
            }
            if (!TextUtils.isEmpty(App.myAccount.data.avatar)) {
                ImageView imageView = qrCodeView.findViewById(R.id.sm);
                imageView.setImageBitmap(ImageUtil.loadOnlySync(InviteQRCodeActivity.this, App.myAccount.data.avatar));
            }
            shareInviteImage();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the share bitmap's pixel memory once the page is gone.
        handler.removeCallbacksAndMessages(null);
        if (shareBitmap != null) shareBitmap.recycle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bv;
    }

    /**
     * Maps share result codes to toasts; codes 4 and 5 share one message, and unknown codes are
     * ignored.
     */
    @Override
    public void onEventMainThread(ShareRespond event) {
        if (event != null) {
            switch (event.code) {
                case 1: // 分享成功
                    ToastUtil.showToast(this, "分享成功");
                    HashMap<String, Object> share = new HashMap<>();
                    share.put("imei", SystemUtil.getIMEI(App.mContext));
                    String shareString = "";
                    // shareType holds the channel set by the last SendShareToServer event; the
                    // starting 200 falls to the default, so with no event the report says
                    // "WeChatCircle", while 300 would report "Qzone".
                    switch (shareType) {
                        case 100:
                            shareString = "WeChatFriend";
                            break;
                        case 300:
                            shareString = "Qzone";
                            break;
                        case 400:
                            shareString = "Weibo";
                            break;
                        default:
                            shareString = "WeChatCircle";
                            break;
                    }
                    share.put("share", shareString);
                    share.put("shareType", "0");
                    Log.i("tag", share.toString());
                    model.notifyServerShared(share)
                            .enqueue(new Tcallback<BaseEntity<ShareSuccessBean.Data>>() {
                                @Override
                                public void onCallback(BaseEntity<ShareSuccessBean.Data> data, int code) {
                                    // Only a positive result code updates the locally cached coin
                                    // amount from the server's coinAmount.
                                    if (code > 0) {
                                        App.myAccount.data.amount = data.data.coinAmount;
                                    }
                                }
                            });
                    break;
                case 2:  // 分享取消
                    ToastUtil.showToast(this, "分享取消");
                    break;
                case 3:  // 分享失败
                    ToastUtil.showToast(this, "分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.showToast(this, "分享出现错误");
                    break;
            }
        }
    }

    /**
     * Dispatches the page's click targets: the ad image and ad button open the ad link, the invite
     * row opens the invited list, the share button builds or reuses the share image, and the code
     * button opens the invitation-code input page.
     */
    @OnClick({R.id.ea, R.id.ex, R.id.wb, R.id.aal, R.id.as6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wb:
            case R.id.aal:
                // adInfo is assigned only in loadAdService, the same place that makes the ad
                // container visible.
                APPUtils.jumpUrl(InviteQRCodeActivity.this, adInfo.link);
                break;
            case R.id.as6:
                // Opens the invited list only when the avatar adapter holds data.
                if (!inviteAdapter.getData().isEmpty())
                    startActivity(new Intent(this, InvitedGuysActivity.class));
                break;
            case R.id.ex:
                shareInviteImage();
                break;
            case R.id.ea:
                Intent intent1 = new Intent(this, InputInvitationCodeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Re-entry guard for shareInviteImage; it is set and cleared within the same call.
     */
    private boolean sharing;

    /**
     * Renders qrCodeView into a bitmap on the first call and reuses that bitmap afterward, so
     * later calls only reopen the dialog. The bitmap width is capped at 750 and the height keeps
     * the aspect ratio: a 1080x1620 view gives 750 by 1620*750/1080 = 1125, drawn at scale about
     * 0.694. A 720-wide view is drawn at full size with no scaling.
     */
    private void shareInviteImage() {
        if (sharing) return;

        sharing = true;
        if (shareBitmap == null) {
            int width = qrCodeView.getMeasuredWidth();
            int height = qrCodeView.getMeasuredHeight();
            int ideaWidth = Math.min(width, 750);
            shareBitmap = Bitmap.createBitmap(ideaWidth, height * ideaWidth / width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            // Scaling the canvas makes the full-size layout fit the smaller bitmap; when the view
            // is already 750 or narrower, it is drawn 1:1.
            if (ideaWidth != width) {
                float ratio = (float) ideaWidth / width;
                canvas.scale(ratio, ratio);
            }
            qrCodeView.draw(canvas);
        }
        ShareDialog dialog = ShareDialog.newInstance(InviteQRCodeActivity.this, shareBitmap, 1);
        dialog.setSpecialType(true);
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        sharing = false;
    }

    /**
     * Stores the invite data and shows the next reward: the coin part is hidden when nextInviteNum
     * is empty, and the coupon part is hidden when nextCoupon is empty or "0". Hiding either part
     * also hides the connector between them. The avatar list comes from a separate getInviteList
     * request.
     */
    @Override
    public void showInvite(BaseEntity<InviteBean> inviteBean, int code) {
        if (code > 0 && inviteBean != null && inviteBean.data != null) {
            this.inviteBean = (InviteBean) inviteBean.data;
            InviteBean data = (InviteBean) inviteBean.data;
            // The text is built ahead of the emptiness check but only displayed in the non-empty
            // branch.
            String coinAmount = data.nextInviteNum + "乐币";

            if (TextUtils.isEmpty(inviteBean.data.nextInviteNum)) {
                coinContainer.setVisibility(View.GONE);
                connector.setVisibility(View.GONE);
            } else {
                coinContainer.setVisibility(View.VISIBLE);
                coin.setText(coinAmount);
            }

            if (TextUtils.isEmpty(data.nextCoupon) || "0".equals(data.nextCoupon)) {
                couponsContainer.setVisibility(View.GONE);
                connector.setVisibility(View.GONE);
            } else {
                couponsContainer.setVisibility(View.VISIBLE);
                coupons.setText(data.nextCoupon + "元充值券");
            }

            // Whenever it succeeds, the avatar row is rebuilt from the invitees' icons. Fewer than
            // five entries are padded with blanks to five, so two icons get three blanks. Five or
            // more are shown unchanged. With none, the invite-count row and indicator are hidden
            // and five placeholders are shown.
            App.mContext.retrofit.create(IInviteQRCodeMVP.Model.class).getInviteList().enqueue(new Tcallback<BaseEntity<InviteBean>>() {
                @Override
                public void onCallback(BaseEntity<InviteBean> data, int code) {
                    if (code > 0) {
                        List<InviteBean.InviteList> list = data.data.getList();
                        List<String> urls = new ArrayList<>();
                        for (InviteBean.InviteList iv : list) {
                            urls.add(iv.getIcon());
                        }
                        // 头像不足5个时用空位补齐
                        if (urls.size() > 0){
                            showView(view_invite_click, inviteIndicator);
                            tvInviteNo.setText(String.format("(%s人)", data.data.getSuccessNum()));
                            if (urls.size() == 1) {
                                urls.add("");
                                urls.add("");
                                urls.add("");
                                urls.add("");
                            } else if (urls.size() == 2) {
                                urls.add("");
                                urls.add("");
                                urls.add("");
                            } else if (urls.size() == 3) {
                                urls.add("");
                                urls.add("");
                            } else if (urls.size() == 4) {
                                urls.add("");
                            }
                        } else{
                            hideView(view_invite_click, inviteIndicator);
                            urls.add("");
                            urls.add("");
                            urls.add("");
                            urls.add("");
                            urls.add("");
                        }

                        inviteAdapter.clear();
                        inviteAdapter.onLoadSuccess(urls, false);
                    }
                }
            });
        }
    }

    /**
     * Ends the loading state and, on success, caches the invite code and QR picture URL in MMKV
     * under the keys renderTask reads. It also updates the share layout if it is already inflated
     * and fills the character row.
     */
    @Override
    public void showQRCode(BaseEntity<QRCodeBaseInfo> qrCodeEntity, int code) {
        dismissLoadingProgress();
        if (code > 0) {
            MMKV.defaultMMKV().encode("ivt_cd", qrCodeEntity.data.inviteCode);
            MMKV.defaultMMKV().encode("ivt_qrcd", qrCodeEntity.data.invitePicture);
            if (qrCodeView != null) {
                ((TextView) qrCodeView.findViewById(R.id.am6)).setText(qrCodeEntity.data.inviteCode);
                ImageView imageView = qrCodeView.findViewById(R.id.ul);
                ImageUtil.loadImg(imageView, qrCodeEntity.data.invitePicture);
            }
            setInviteCode(qrCodeEntity.data.inviteCode);
        }
    }

    /**
     * Records the chosen share channel so the success handler can report it to the server.
     */
    public void onEventMainThread(EventTypes.SendShareToServer event) {
        if (event != null) {
            shareType = event.shareType;
        }
    }
    
    /**
     * A flush-invite event repeats the initial invite-info request, so rewards, avatars and code
     * are refreshed through the same callbacks.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_FLUSH_INVITE) {
            String accountId = getString(R.string.ih);
            presenter.getInviteInfo(App.myAccount.data.sessionId, accountId);
        }
    }

    /**
     * Requests ads for the invite page position and page scene and uses only the first entry; an
     * empty or missing list leaves the banner hidden.
     */
    private void loadAdService() {
        App.mContext.retrofit.create(DollService.class)
                .reqAdService("dd", AdLiteral.Position.Invite.ordinal(), AdLiteral.Scene.Page.ordinal(), null)
                .enqueue(new Tcallback<BaseEntity<AdServiceInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<AdServiceInfo> response, int code) {
                        if (code > 0) {
                            List<AdServiceInfo.AdServiceInnerInfo> adList = response.data.adList;
                            if (null != adList && !adList.isEmpty()) {
                                adInfo = adList.get(0);

                                showView(clWelfare);
                                // An ad image takes precedence: the image is shown and the text
                                // background, button and text are hidden. Without an image, adText
                                // is shown in those views instead.
                                if (!TextUtils.isEmpty(adInfo.adImage)) {
                                    ImageUtil.loadInto(InviteQRCodeActivity.this, adInfo.adImage, ivWelfare);
                                    hideView(ivWelfareBg, stWelfare, tvWelfare);
                                    showView(ivWelfare);
                                } else {
                                    tvWelfare.setText(adInfo.adText);
                                    showView(ivWelfareBg, stWelfare, tvWelfare);
                                    hideView(ivWelfare);
                                }
                            }
                        }
                    }

                });
    }

}
