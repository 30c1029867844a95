package com.talrera.module.common;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.order.LinkDollsOrderActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.SoftInputHelper;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Asks the user to confirm an order cancellation and to give a reason. The confirm button checks
 * the reason and calls orderCancel; the other button opens the linked orders or just closes. The
 * order number, linked status and order id are set by newInstance on the instance's own fields,
 * not in the arguments Bundle. onViewCreated picks the warning text and button label from
 * linkedStatus and registers a keyboard listener that slides the dialog's view up while the soft
 * keyboard is open.
 */
public class CancelOrderDialog extends CompatDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(com.talrera.wawaji.R.id.message)
    TextView message;
    @BindView(R.id.a31)
    TextView positive;
    @BindView(R.id.mx)
    EditText etReason;
    private String orderSn;
    private int linkedStatus;
    private String orderId;

    /**
     * Returns early when the view is already gone. Raising moves the view from Y 0 to minus the z0
     * dimension over 200 ms; lowering returns it from its current Y to 0 over 150 ms. deltaY does
     * not affect the distance.
     */
    private void animateContentOffset(boolean up, int deltaY) {
        View view = getView();
        if (view == null) return;

        ObjectAnimator animator;
        if (up) {
            animator = ObjectAnimator.ofFloat(view, View.Y, 0, -view.getContext().getResources().getDimension(R.dimen.z0));
            animator.setDuration(200);
        } else {
            animator = ObjectAnimator.ofFloat(view, View.Y, view.getY(), 0);
            animator.setDuration(150);
        }
        animator.start();
    }

    /**
     * The three values are copied onto the new instance's fields; the Bundle stays empty.
     */
    public static CancelOrderDialog newInstance(String orderSn, int linkedStatus, String orderId) {

        Bundle args = new Bundle();

        CancelOrderDialog fragment = new CancelOrderDialog();
        fragment.setArguments(args);
        fragment.orderSn = orderSn;
        fragment.linkedStatus = linkedStatus;
        fragment.orderId = orderId;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dy;
    }

    @Override
    protected String getSf_msg_title() {
        return "确定取消订单？";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @OnClick({R.id.a1o, R.id.a31})
    public void onClick(View view) {
        String type = "";

        switch (view.getId()) {
            case R.id.a1o:
                // The trimmed reason is checked in order: empty, fewer than 4 characters, then
                // emoji. For example, "  ab  " trims to "ab", length 2, and gets the 4-character
                // message.
                String trim = etReason.getText().toString().trim();

                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.show("请输入具体理由");
                    return;
                } else if (trim.length() < 4) {
                    ToastUtil.show("请输入4字以上的理由！");
                    return;
                } else if (APPUtils.containsEmoji(trim)) {
                    ToastUtil.show("理由不能包含表情等特殊字符！");
                    return;
                }

                type = "取消订单";

                getApi().orderCancel(orderId, orderSn, trim)
                        .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                            @Override
                            public void onCallback(BaseEntity<JSONObject> response, int apiCode) {
                                // On success the order lists are told to refresh through EventBus
                                // and the dialog closes. When the host is the order detail screen,
                                // that screen is finished too, because its order was cancelled.
                                if (apiCode > 0) {
                                    ToastUtil.show("取消订单成功");
                                    EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_LIST);
                                    dismissAllowingStateLoss();
                                    Activity activity = getActivity();
                                    if (activity instanceof OrderDetailActivity) {
                                        activity.finish();
                                    }
                                }
                            }
                        }.acceptNullData(true));
                break;
            case R.id.a31:
                // A linkedStatus of 1 or 2 opens the linked orders. Either way the dialog is
                // dismissed.
                if (linkedStatus == 1 || linkedStatus == 2) {
                    LinkDollsOrderActivity.start(requireContext(), orderId);
                    // The tracked type is the opened activity's class name.
                    type = LinkDollsOrderActivity.class.getName();
                } else {
                    type = "close";
                }
                dismissAllowingStateLoss();
                break;
        }

        // Validation failures return before this line, so only a sent request, a link jump or a
        // close is tracked.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", type);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String tip1 = "每个娃娃在拣货前只能取消2次订单！";
        String tip2 = "取消订单将会全部关联订单取消哦！";

        String tip3 = "部分关联订单发货，取消订单将不退运费哦！";

        String msg = tip1;
        String btnTxt = "暂不取消";
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        // Any positive status adds the t1 top margin to the title. Only 1 and 2 change the text: 1
        // adds the all-linked-orders warning, 2 the shipping-fee warning. A status such as 3 keeps
        // tip1 and "暂不取消" but still gets the margin.
        if (linkedStatus > 0) {
            if (linkedStatus == 1) {
                msg = tip1 + "\n" + tip2;
                btnTxt = "查看关联订单";

            } else if (linkedStatus == 2) {
                msg = tip1 + "\n" + tip3;
                btnTxt = "查看关联订单";
            }
            layoutParams.topMargin = App.mContext.getResources().getDimensionPixelSize(R.dimen.t1);
        }

        message.setText(msg);
        positive.setText(btnTxt);

        // Keyboard show and hide events drive animateContentOffset so the reason field stays above
        // the keyboard.
        new SoftInputHelper(getActivity()).setKeyboardListener((up, deltaY) -> animateContentOffset(up, deltaY));
    }
}
