/*
 * Builds the app's pop-up dialogs on top of EasyDialog. Each public method inflates a layout,
 * fills its views from the arguments, attaches click, key or dismiss handlers, and calls
 * toggleDialog once setup is done. Most methods report the user's choice as a small integer
 * through IDialogSelect, IDialogSelect1 or IDialogSelectData. The meaning of that integer is set
 * per method, and whether a click also closes the dialog varies from method to method. The only
 * shared mutable state is the three static selection fields, and only the coupon selector uses
 * them.
 */
package com.talrera.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.account.Account;
import com.talrera.bean.coin.CouponBean;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.im.ReceivingBenefitsIq;
import com.talrera.bean.other.Pickers;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.PickerScrollView;
import com.talrera.view.PriceView;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless helper apart from the coupon-selection statics below. Every method must run on the UI
 * thread because it creates and touches views.
 */
@Deprecated
public class DialogUtils {

    /**
     * Adapter position of the currently chosen coupon row, or -1 when none is chosen.
     * showSelectorCoupon resets it on every call, so only the most recently opened selector keeps
     * correct state.
     */
    private static int selectedPosition = -1;
    /**
     * Per-position selected flags for the coupon list. It is replaced with a new array for each
     * selector, and at most one position is true after any click.
     */
    private static SparseBooleanArray selectedPositions;
    /**
     * Coupon bound to the selected row. It is set while rows are bound, not inside the click
     * handler, and stays null until a chosen row has been rebound.
     */
    private static CouponBean.DataBean.ChargeCouponBean selectedCoupon;

    /**
     * Choice codes passed to listeners by several dialogs. Some methods pass the literals 0, 1 and
     * 2 instead, with the same values.
     */
    public static final int LEFT_BTN = 0;
    public static final int RIGHT_BTN = 1;
    public static final int CLOSE = 2;

    /**
     * Both buttons dismiss the dialog before notifying the listener. The listener therefore sees
     * an already closed dialog and receives LEFT_BTN or RIGHT_BTN.
     */
    public static void showEMTip(Activity activity, final IDialogSelect listener) {
        final EasyDialog dialog;

        dialog = new EasyDialog(activity, R.layout.h2, false, true);

        dialog.getView(R.id.a65).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onSelected(dialog, LEFT_BTN);
                }
            }
        });
        dialog.getView(R.id.a6k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onSelected(dialog, RIGHT_BTN);
                }
            }
        });

        dialog.toggleDialog();
    }

    public static EasyDialog showBgImageOneBtnDialog(final Context context, @DrawableRes int image, final String btnName, final IDialogSelect listener) {
        int dialogRes = R.layout.du;

        final EasyDialog dialog = new EasyDialog(context, dialogRes, false);

        dialog.setGravity(Gravity.CENTER);
        TextView btnLeft = dialog.getView(R.id.aij);

        ImageView imageView = dialog.getView(R.id.rs);
        // A resource id of 0 keeps whatever image the layout already declares.
        if (image != 0) {
            imageView.setImageResource(image);
        }

        // An empty or null button name hides the button. In that case only the close view can
        // report a choice (1). Neither click dismisses the dialog, so the listener must close it.
        if (!TextUtils.isEmpty(btnName)) {
            btnLeft.setText(btnName);
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelected(dialog, 0);
                }
            });
        } else {
            btnLeft.setVisibility(View.GONE);
        }

        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 1);
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 购买VIP时的支付方式选择页
     */
    public static EasyDialog showBuyVipPay(Context ctx, int vipType, String price, boolean outsideCancel, int payFrom, final IDialogSelect listener) {


        final EasyDialog dialog;

        dialog = new EasyDialog(ctx, R.layout.dw, outsideCancel);

        dialog.setAnimations(R.style.a3w);
        dialog.setGravity(Gravity.BOTTOM);
        TextView tvTitle = (TextView) dialog.getView(R.id.aoi);
        PriceView tvPrice = (PriceView) dialog.getView(R.id.a39);
        ShapeText goBuy = (ShapeText) dialog.getView(R.id.afd);

        ConstraintLayout cl_zfb = (ConstraintLayout) dialog.getView(R.id.hb);
        ConstraintLayout cl_wx = (ConstraintLayout) dialog.getView(R.id.j0);
        ConstraintLayout cl_fold = (ConstraintLayout) dialog.getView(R.id.i6);

        ImageView iv_back = (ImageView) dialog.getView(R.id.uz);
        // Casts ctx to BaseActivity to reach its fragment manager. Any other Context type fails
        // here with ClassCastException.
        APPUtils.handleDiscountPay(iv_back, ((BaseActivity) ctx).getSupportFragmentManager());

        // vipType 1 or 2 picks the title. Any other value leaves the layout's own title text.
        if (vipType == 1) {
            tvTitle.setText("开通VIP");
        } else if (vipType == 2) {
            tvTitle.setText("开通SVIP");
        }

        goBuy.setText(String.format("立即支付 %s元", price));
        tvPrice.setPrice(price);

        //服务器说，是否折叠弹窗，0表示展示微信。1表示折叠
        int popFoldWechat = App.myAccount.data.switchData.popFoldWechat;
        Account.PayType payType = Account.getPayType();

        // The activated flag on the two payment rows acts as a radio selection, and each branch
        // leaves exactly one row activated, except the last branch. Example: payType All,
        // popFoldWechat 1, payFrom 0 hides the WeChat row, shows the fold row, and activates
        // Alipay.
        if (payType == Account.PayType.All) {
            if (popFoldWechat == 0) {
                cl_wx.setVisibility(View.VISIBLE);
            } else {
                cl_fold.setVisibility(View.VISIBLE);
                cl_wx.setVisibility(View.GONE);
            }
            if (payFrom == 1) {//支付宝
                cl_zfb.setActivated(true);
            } else {
                if (popFoldWechat == 0) {
                    cl_wx.setActivated(true);
                } else {
                    cl_zfb.setActivated(true);
                }
            }
        } else if (payType == Account.PayType.Zfb) {
            cl_wx.setVisibility(View.GONE);
            cl_wx.setActivated(false);
            cl_zfb.setActivated(true);
        } else if (payType == Account.PayType.Wx) {
            cl_zfb.setVisibility(View.GONE);
            cl_wx.setActivated(true);
            cl_zfb.setActivated(false);
        } else {
            cl_wx.setVisibility(View.GONE);
            cl_zfb.setVisibility(View.GONE);
            goBuy.setVisibility(View.GONE);
        }


        dialog.getView(R.id.re).setOnClickListener(v -> dialog.dismissDialog());

        //折叠
        cl_fold.setOnClickListener(v -> {
            cl_wx.setVisibility(View.VISIBLE);
            cl_fold.setVisibility(View.GONE);
        });

        //微信
        cl_wx.setOnClickListener(v -> {
            cl_wx.setActivated(true);
            cl_zfb.setActivated(false);
        });

        //支付宝
        cl_zfb.setOnClickListener(v -> {
            cl_wx.setActivated(false);
            cl_zfb.setActivated(true);
        });

        // 立即支付
        goBuy.setOnClickListener(v -> selectByActivated(cl_zfb, listener, dialog, v));

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * Alipay activated reports RIGHT_BTN, otherwise LEFT_BTN, which is WeChat. It does not
     * dismiss; the listener decides. A null listener makes the tap do nothing.
     */
    private static void selectByActivated(ConstraintLayout cl_zfb, IDialogSelect listener, EasyDialog dialog, View v) {
        if (cl_zfb.isActivated()) {
            if (listener != null) {
                listener.onSelected(dialog, RIGHT_BTN);
            }
        } else {
            if (listener != null) {
                listener.onSelected(dialog, LEFT_BTN);
            }
        }
    }

    /**
     * 编辑街道dialog
     */
    public static EasyDialog showEditJiedao(Context context, final List<String> maps,
                                            final IDialogSelect1 listener) {
        final EasyDialog dialog;
        // Single-element array so the anonymous listeners can overwrite the picked text. It stays
        // "" if the picker never draws or selects anything.
        final String[] result = {""};

        dialog = new EasyDialog(context, R.layout.eh, false);
        final PickerScrollView pickerScrollView = dialog.getView(R.id.a2u);
        List<Pickers> list = new ArrayList<>();
        // Picker ids are 1-based positions, so the first string gets id "1". An empty list gives
        // the picker no entries.
        for (int i = 0; i < maps.size(); i++) {
            list.add(new Pickers(maps.get(i), "" + (i + 1)));
        }
        pickerScrollView.setData(list);
        // Both the draw callback and the select callback write result[0], so the value reported is
        // whichever of them fired last.
        pickerScrollView.setOnDrawListener(new PickerScrollView.onDrawListener() {

            @Override
            public void onDraw(String s) {
                result[0] = s;
            }
        });
        pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {

            @Override
            public void onSelect(Pickers pickers) {
                System.out.println(pickers.getShowId() + "--" + pickers.getShowConetnt());
                result[0] = pickers.getShowConetnt();
            }
        });
        View btn1 = dialog.getView(R.id.a2t);
        View btn2 = dialog.getView(R.id.a2v);
        // Button 0 reports the current text and then dismisses. Button 1 reports without
        // dismissing.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0, result[0]);
                }
                dialog.dismissDialog();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1, result[0]);
                }
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 获得福利
     */
    public static void showGetBenifitsDialog(Activity activity, final ReceivingBenefitsIq iq) {
        final EasyDialog dialog = new EasyDialog(activity, R.layout.eq, false, true);
        // Dialog text is the string resource formatted with the coupon name. The same text is
        // rebuilt below for the saved image.
        dialog.setText(R.id.apk, App.mContext.getString(R.string.my, iq.coupon_name));

        ImageUtil.loadImg((ImageView) dialog.getView(R.id.u_), iq.coupon_type);
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.getView(R.id.agd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the coupon name to the clipboard and confirms with a toast. The dialog
                // stays open.
                APPUtils.copyToClipboard(App.mContext, iq.coupon_name);
                ToastUtil.showToast(activity, App.mContext.getString(R.string.d6));
            }
        });

        // Saves a snapshot by rendering a second, off-screen copy of the content into a bitmap.
        dialog.getView(R.id.amx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The off-screen view is measured at exactly the activity width with unbounded
                // height. It is then laid out, because a view that has never been measured and
                // laid out draws with zero size.
                View contentView = View.inflate(App.mContext, R.layout.er, null);
                contentView.measure(View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(activity), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
                ImageView iv_url = contentView.findViewById(R.id.u_);
                TextView tv_hint = contentView.findViewById(R.id.apk);

                String hint = App.mContext.getString(R.string.my, iq.coupon_name);
                tv_hint.setText(hint);

                // The image URL is App.LOADIMAGE_URL followed by coupon_type, the same value the
                // visible dialog loads. The snapshot is drawn only after this load succeeds.
                ImageLoader.getInstance().displayImage(App.LOADIMAGE_URL + iq.coupon_type,
                        iv_url, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                int width = contentView.getMeasuredWidth();
                                int height = contentView.getMeasuredHeight();
                                // Width is capped at 750 pixels and height keeps the aspect ratio
                                // with integer division. Example: 1080x1500 gives 750 and
                                // 750*1500/1080 = 1041, with scale 750/1080 ≈ 0.694.
                                int screenWidth = Math.min(width, 750);

                                int actualHeight = (screenWidth * height) / width;

                                Bitmap thumbBmp = Bitmap.createBitmap(screenWidth, actualHeight, Bitmap.Config.ARGB_8888);

                                Canvas canvas = new Canvas(thumbBmp);
                                float scale = 1;
                                if (screenWidth != width) {
                                    scale = (float) screenWidth / width;
                                }


                                // Scaling the canvas shrinks the full-width view to fit the
                                // smaller bitmap. When the width is not capped, scale stays 1.
                                canvas.scale(scale, scale);
                                contentView.draw(canvas);

                                // Writing the PNG runs on the disk executor to keep file I/O off
                                // the UI thread. The success toast below is shown right after
                                // queuing, so the file may not be written yet.
                                AppExecutors.diskIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        FileUtil.saveBitmap(activity, thumbBmp, Bitmap.CompressFormat.PNG, null);
                                    }
                                });

                                ToastUtil.showToast(activity, App.mContext.getString(R.string.m6));
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                super.onLoadingFailed(imageUri, view, failReason);
                                ToastUtil.showToast(activity, "下载图片失败,请检查网络后重试!");
                            }
                        });

            }
        });

        dialog.toggleDialog();
    }

    /**
     * 首页活动弹窗
     */
    public static EasyDialog showHomeActDialog(Activity activity, String url, final IDialogSelect listener) {
        // The close view reports 0 and an image tap reports 1. Neither dismisses the dialog, so
        // the listener must close it.
        final EasyDialog dialog = new EasyDialog(activity, R.layout.f4, false, true);
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        // An empty URL leaves the layout's image in place, but the image still accepts taps.
        if (!TextUtils.isEmpty(url)) {
            ImageUtil.loadImg((ImageView) dialog.getView(R.id.rn), url);
        }

        dialog.getView(R.id.rn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    /**
     * 首页分享弹窗
     */
    public static EasyDialog showHomeShareDialog(Activity activity, String title, String content, String text, final IDialogSelect listener) {
        EasyDialog dialog = new EasyDialog(activity, R.layout.f9, false);
        // Close reports 1 to the listener and then dismisses the dialog.
        dialog.getView(R.id.re).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(dialog, 1);
            }
            dialog.dismissDialog();
        });

        // Each empty argument keeps the layout's default text for that view.
        if (!TextUtils.isEmpty(content))
            dialog.setText(R.id.ai_, content);

        if (!TextUtils.isEmpty(title))
            dialog.setText(R.id.aig, title);

        if (!TextUtils.isEmpty(text))
            dialog.setText(R.id.anj, text);

        // The same view shows the text argument and acts as the action button, reporting 0 without
        // dismissing.
        dialog.getView(R.id.anj).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(dialog, 0);
            }
        });

        dialog.toggleDialog();
        return dialog;

    }

    /**
     * Callback for dialogs that report only a choice code. Each show method defines what its codes
     * mean.
     */
    public interface IDialogSelect {

        public void onSelected(EasyDialog dialog, int selected);

    }

    public static void showWeekCardTipDialog(Activity ctx, PurchaseEntity entity, final IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.gq, false, true);

        // chargeType 5 counts 30 days and any other value counts 7.
        int days;
        if (entity.chargeType == 5) {
            days = 30;
        } else {
            days = 7;
        }

        String label;
        // chargeType 4 is labeled as a week card and any other value as a month card. The label is
        // also used in the log lines below.
        if (entity.chargeType == 4)
            label = "周卡";
        else
            label = "月卡";
        dialog.setText(R.id.aoi, App.mContext.getString(R.string.c8, label));

        LogService.writeLog(App.mContext, "弹窗显示" + label);

        TextView content = (TextView) dialog.getView(R.id.ack);
        String template_content = App.mContext.getString(R.string.cf, entity.getAmount());
        // fromHtml is used so markup in the formatted string resource is rendered rather than
        // shown literally.
        content.setText(Html.fromHtml(template_content));

        TextView tv_remain = (TextView) dialog.getView(R.id.acl);
        // getTimes must be a decimal integer string, otherwise parseInt throws. Example: "10" over
        // 7 days gives 70 extra coins, and an amount of 100 shows "+170".
        int leftCoins = Integer.parseInt(entity.getTimes) * days;
        int amount = entity.getAmount() + leftCoins;

        dialog.setText(R.id.ag2, "+" + amount);
        String dialog_txt_template = App.mContext.getString(R.string.cg, leftCoins + "", days + "", entity.getTimes, amount + "");
        tv_remain.setText(Html.fromHtml(dialog_txt_template));

        // Both buttons dismiss first, then report 0 for close or 1 for the acknowledge button.
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "关闭" + label);
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        dialog.getView(R.id.al3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                LogService.writeLog(App.mContext, "按知道了关闭" + label);
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        // Records per user that this card tip has been shown. The key depends on chargeType and
        // the flag is written before the dialog is shown.
        MMKV kv = MMKV.defaultMMKV();
        String key;
        if (entity.chargeType == 5) {
            key = MyConstants.MONTH_CARD_CLICK + App.myAccount.data.userId;
        } else {
            key = MyConstants.WEEK_CARD_CLICK + App.myAccount.data.userId;
        }
        kv.encode(key, true);
        dialog.toggleDialog();
    }

    public static EasyDialog showTwoBtnSimpleDialog(Context ctx, String title, String leftBtn, String rightBtn, final IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.ey, false);
        TextView tv_title = dialog.getView(R.id.ag8);
        tv_title.setText(title);
        // Close dismisses and reports 2, the CLOSE value. The side buttons report 0 and 1 and
        // leave the dialog open.
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
                if (listener != null) {
                    listener.onSelected(dialog, 2);
                }
            }
        });
        TextView btn_left = dialog.getView(R.id.a_7);
        TextView btn_right = dialog.getView(R.id.a__);

        btn_left.setText(leftBtn);
        btn_right.setText(rightBtn);

        dialog.getView(R.id.a_7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });

        dialog.getView(R.id.a__).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    public static EasyDialog showIS(FragmentActivity activity) {
        final EasyDialog dialog = new EasyDialog(activity, R.layout.gf, false);
        // Returning true for BACK consumes the key, so the back button cannot close this dialog.
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        TextView sure = dialog.getView(R.id.ang);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts two integer events in this order before finishing the host activity and
                // then toggling the dialog.
                EventBus.getDefault().post(1000);
                EventBus.getDefault().post(1003);
                activity.finish();
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    public static EasyDialog showPermissionDialog(Context ctx) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.ez, false);
        // BACK is consumed, so only the confirm button toggles this dialog away. No result is
        // reported to any caller.
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        TextView sure = dialog.getView(R.id.ang);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.toggleDialog();
            }
        });
        dialog.toggleDialog();
        return dialog;

    }

    public static EasyDialog showTwoBtnTwoTextDialog(Context ctx, String topText, String number1, String number2, String leftText, final IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.gi, false);
        dialog.setGravity(Gravity.CENTER);
        TextView top = dialog.getView(R.id.ag8);
        TextView middle = dialog.getView(R.id.ag9);
        TextView bom = dialog.getView(R.id.ajr);
        TextView btn = dialog.getView(R.id.amr);
        // Each text view is shown only when its string is non-empty, and is hidden otherwise.
        if (!TextUtils.isEmpty(topText)) {
            top.setVisibility(View.VISIBLE);
            top.setText(topText);
        } else {
            top.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(number1)) {
            middle.setVisibility(View.VISIBLE);
            middle.setText(number1);
        } else {
            middle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(number2)) {
            bom.setVisibility(View.VISIBLE);
            bom.setText(number2);
        } else {
            bom.setVisibility(View.GONE);
        }
        // The button is wired only when it has text and reports 0. Close reports 1. Neither click
        // dismisses the dialog.
        if (!TextUtils.isEmpty(leftText)) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(leftText);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelected(dialog, 0);
                }
            });
        } else {
            btn.setVisibility(View.GONE);
        }
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 1);
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    public static EasyDialog showMyTrunDialog(Activity ctx, long time, final IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.gr, false, true);
        final TextView tv_count = dialog.getView(R.id.agh);
        // Counts down from time in milliseconds and ticks about once per second. The remaining
        // time is shown in whole seconds rounded down, so 9500 ms shows "9s".
        final CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_count.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                LogService.writeLog(App.mContext, "到你上场了弹窗" + "：超时自动放弃");
                dialog.cancelDialog();
            }
        };
        // Cancelling stops the timer so onFinish cannot fire after the user has already given up.
        dialog.getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                timer.cancel();
            }

        });
        // On Android, cancelling a Dialog also dismisses it, so timeout, the give-up button, and
        // any other dismissal of the underlying Dialog all report 0 here.
        dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        // The timer starts before the dialog is shown, so the countdown includes the time taken to
        // show the dialog.
        timer.start();
        dialog.getView(R.id.a65).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(App.mContext, "到你上场了弹窗" + "：点击放弃");
                dialog.cancelDialog();
            }
        });
        // Start reports 1 without dismissing. If the caller then dismisses, the dismiss listener
        // also reports 0.
        dialog.getView(R.id.a6k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(App.mContext, "到你上场了弹窗" + "：点击马上开始");
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });
        // BACK is consumed, so the user must choose a button or wait for the timeout.
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.toggleDialog();

        LogService.writeLog(App.mContext, "弹出" + "到你上场了弹窗");
        return dialog;
    }

    public static EasyDialog showShareWxFriends(Context ctx, String coins, String fxUrl, boolean outsideCancel, final IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.gs, outsideCancel);
        dialog.setAnimations(R.style.a3w);
        dialog.setGravity(Gravity.BOTTOM);
        TextView tvTitle = dialog.getView(R.id.ali);
        // An empty or null coin count is shown as "0".
        if (!TextUtils.isEmpty(coins)) {
            tvTitle.setText(ctx.getString(R.string.an, coins));
        } else {
            tvTitle.setText(ctx.getString(R.string.an, "0"));
        }
        ImageView btnShareImg = dialog.getView(R.id.qx);
        ImageUtil.loadImg(btnShareImg, fxUrl);

        // Close dismisses without notifying the listener. The two share targets report 0 and 1 and
        // leave the dialog open.
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissDialog();
            }
        });
        dialog.getView(R.id.y1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 0);
                }
            }
        });
        dialog.getView(R.id.yw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, 1);
                }
            }
        });
        dialog.toggleDialog();
        return dialog;
    }

    /**
     * Callback that also carries the text picked in the dialog.
     */
    public interface IDialogSelect1 {
        public void onSelected(EasyDialog dialog, int selected, String menu);
    }

    /**
     * Callback that also carries the chosen coupon, which is null when none was picked.
     */
    public interface IDialogSelectData {
        public void onSelected(EasyDialog dialog, int selected, CouponBean.DataBean.ChargeCouponBean menu);
    }

    public static EasyDialog showSelectorCoupon(Activity activity, List<CouponBean.DataBean.ChargeCouponBean> couponBeans, IDialogSelectData listener) {

        EasyDialog dialog = new EasyDialog(activity, R.layout.g3, false);
        dialog.setGravity(Gravity.BOTTOM);

        // Capacity is only a sizing hint. All flags start false, so no row is shown as selected at
        // first.
        selectedPositions = new SparseBooleanArray(couponBeans.size());
        // selection state starts empty for each new dialog
        selectedPosition = -1;
        selectedCoupon = null;


        RecyclerView list = (RecyclerView) dialog.getView(R.id.a7m);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder> adapter = new BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder>(R.layout.jj, couponBeans) {
            @Override
            protected void convert(BaseViewHolder holder, CouponBean.DataBean.ChargeCouponBean item) {
                ImageView cb_select = (ImageView) holder.getView(R.id.uo);

                TextView tv_desc = (TextView) holder.getView(R.id.agl);
                String desc = "满" + item.getCondition() + "元加送" + item.getAward() + "乐币";
                tv_desc.setText(desc);

                // Binding a selected row also records its item as selectedCoupon. This is how the
                // choice reaches the buttons below.
                if (selectedPositions.get(holder.getAdapterPosition())) {
                    cb_select.setImageResource(R.drawable.wy);
                    selectedCoupon = item;
                } else {
                    cb_select.setImageResource(R.drawable.ry);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position1 = holder.getAdapterPosition();
                        // Tapping the row that is already selected does nothing, so a choice can
                        // be changed but not cleared.
                        if (selectedPosition == position1) {
                            return;
                        }

                        // Sets the new flag and clears the old one. The full refresh then rebinds
                        // rows, which updates the icons and selectedCoupon. Example: picking row 2
                        // then row 0 leaves flags {0:true, 2:false} and selectedPosition 0.
                        selectedPositions.put(position1, true);

                        if (selectedPosition > -1) {
                            selectedPositions.put(selectedPosition, false);
                            notifyItemChanged(selectedPosition);
                        }
                        notifyDataSetChanged();

                        selectedPosition = position1;
                    }
                });
            }
        };

        list.setAdapter(adapter);

        // Both buttons pass the current coupon, or null if none was picked, and leave the dialog
        // open. This one reports LEFT_BTN and the close view reports RIGHT_BTN.
        dialog.getView(R.id.alc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, LEFT_BTN, selectedCoupon);
                }
            }
        });
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(dialog, RIGHT_BTN, selectedCoupon);
                }
            }
        });

        dialog.toggleDialog();
        return dialog;
    }

    public static EasyDialog showResufeIMEIDialog(Context ctx, String s, String sure, final IDialogSelect listener) {
        final EasyDialog dialog = new EasyDialog(ctx, R.layout.fy, false);
        // BACK is consumed, so only the buttons can end this dialog, and neither of them dismisses
        // it.
        dialog.setOnKeyDown(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        TextView p_title = dialog.getView(R.id.ao6);
        TextView sureT = dialog.getView(R.id.ang);
        p_title.setText(s);
        // The confirm button is labeled and wired only when sure is non-empty, and reports 1.
        // Close always reports 0.
        if (!TextUtils.isEmpty(sure)) {
            sureT.setText(sure);
            sureT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelected(dialog, 1);
                }
            });
        }
        dialog.getView(R.id.re).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelected(dialog, 0);
            }
        });
        dialog.toggleDialog();
        return dialog;
    }
}
