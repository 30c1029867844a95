/*
 * Drives the screen where a user ships prize dolls: it loads the default address, then the courier
 * configuration, then the user's unsubmitted dolls, and only then builds the two selectable lists.
 * Selection changes in the grouped normal list and the separate activity list go to
 * calculatePostage, which asks the server for a postage type; updatePostageType stores it in
 * postageStatus and relabels the commit buttons. Submitting checks phone binding, address,
 * selection and a one-time mixed-set prompt, then branches on postageStatus to a confirmation, a
 * coin balance check, an RMB payment dialog or the package pay flow. Server callbacks and
 * event-bus handlers share and change the address, express, selectedExpress, normalDolls,
 * specialDolls and the selection caps, and successful payments reach handleSetAddress, which
 * closes the page.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.talrera.bean.account.Account;
import com.talrera.bean.address.Address;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.coin.QuickPayInfo;
import com.talrera.bean.dolls.Announcement;
import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.im.Message;
import com.talrera.bean.other.DollKind;
import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.Express;
import com.talrera.bean.other.ExpressEntity;
import com.talrera.bean.other.PayPostageTypeEntity;
import com.talrera.bean.other.PhoneBind;
import com.talrera.bean.other.PostageCoinItem;
import com.talrera.bean.other.StyleDollWrap;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.address.AddressListActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.common.ExpressDialog;
import com.talrera.module.common.FetchCouponDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.Group;
import com.talrera.module.common.adapter.GroupAdapter;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.ChangeDollsNewDialog;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.net.DollService;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.DatabaseHelper;
import com.talrera.repository.User;
import com.talrera.repository.dao.UserDao;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.TransitionTime;
import com.talrera.view.AnnounceView;
import com.talrera.view.ShapeText;
import com.talrera.view.dialog.TowFreeShippingChargeDialog;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.Nullable;
import org.litepal.LitePal;

/**
 * 订单提交页（订单确认），可从通知进入，也可从娃娃列表发起发货
 */
public class CommitOrderActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View, View.OnClickListener {

    /**
     * Values for the TYPE extra that is read into orderType. A notice launch with nothing
     * shippable closes the page in unsubmitCallback, and initData falls back to FromDolls when the
     * extra is absent.
     */
    public static final int FromNotice = 1;
    public static final int FromDolls = 2;
    public static final String TYPE = "type";

    /**
     * 常规快递收费
     */
    public static final int ExpressNormal = 10;
    /**
     * 快递SF收费
     */
    public static final int ExpressFast = 20;
    /**
     * 多种快递可选
     */
    public final int ExpressMultiple = 30;


    @BindView(R.id.a6p)
    RelativeLayout rlRvFree;
    @BindView(R.id.al7)
    TextView tvOrderCommit;
    @BindView(R.id.a7n)
    RecyclerView rvDoll;
    @BindView(R.id.dq)
    ShapeText bnBuyExpress;
    @BindView(R.id.agg)
    TextView tvTotalFee;
    @BindView(R.id.ve)
    ImageView ivSelectAll;
    @BindView(R.id.tr)
    ImageView ivMark;
    @BindView(R.id.agc)
    TextView tvControl;
    @BindView(R.id.aqc)
    AnnounceView vAnnounce;
    @BindView(R.id.a8p)
    NestedScrollView scrollView;
    @BindView(R.id.e0)
    TextView bnCommit2;
    @BindView(R.id.n7)
    View expressPurchaseFrame;
    @BindView(R.id.hu)
    ConstraintLayout clFree;
    @BindView(R.id.ahw)
    TextView tvExpressSlogon;
    @BindView(R.id.ahv)
    TextView tvExpressPrice;
    @BindView(R.id.wy)
    TextView labelFree;

    @BindView(R.id.f0)
    View bnTips;

    /**
     * Views inside the address and postage panels. They are looked up with findViewById in
     * initFreeDollViews and initPostageViews rather than bound by ButterKnife, so they stay null
     * until initData has run both methods.
     */
    TextView postageTypeText, addressHint, addressInfoName, addressInfoPhone, expressDescText, tvCouponCount, postageTipText,
            couponUnavailableText, couponSwitch, couponLabel;
    View expressDiscountView;

    View payHintView, addressInfoView, addressPickView;

    /**
     * Set only while the new-user free-shipping offer is showing, and cleared by its dismiss
     * listener; the PaySuccess handler uses it to tell a purchase made in that dialog apart from a
     * postage payment.
     */
    TowFreeShippingChargeDialog freeShippingDialog;

    private String orderId;
    private String province;
    private String city;
    private String area;
    /**
     * Courier kind of selectedExpress, only ever ExpressNormal or ExpressFast. It drives coupon
     * availability, the postage id lookup and the tip text, whereas postageMode also takes
     * ExpressMultiple to record that the user may pick among several couriers.
     */
    private int expressType;
    /**
     * Number of normal dolls needed for free shipping, copied from selectedExpress.dollAmount in
     * refreshPostageView; it is also the threshold for the new-user offer and appears in the tip
     * text.
     */
    private int postageAmount;
    private int postageMode;
    private int orderType; // 1: from notice, 2: from dolls
    private User user;
    private Express express;
    private PostageCoinItem purchaseItem;
    private RecyclerAdapter<UserDollsEntity.Dolls> freeAdapter;
    private GroupAdapter<DollKind, UserDollsEntity.Dolls> groupAdapter;
    /**
     * Makes sure the blind-box prompt in doSubmit appears at most once per page instance.
     */
    private boolean mixTipShown;
    private int markIconRes = R.drawable.t8;
    /**
     * Courier entry currently used for pricing. It is null until applyExpress runs, and
     * unsubmitCallback returns early while it is null.
     */
    private ExpressEntity selectedExpress;
    private List<UserDollsEntity.Dolls> normalDolls = new ArrayList<>();
    private List<UserDollsEntity.Dolls> specialDolls = new ArrayList<>();
    /**
     * Rebuilt from the current selection by calculatePostage, submitExpressPay and
     * submitCouponPay; markMessagesClicked reads it after a successful submission.
     */
    private ArrayList<UserDollsEntity.Dolls> selectedDolls = new ArrayList<>();
    /**
     * Per-order caps: packages from the normal list and dolls from the activity list. The defaults
     * of 4 apply until the express config overrides them.
     */
    private int maxCatchNum = 4;
    private int maxActivityNum = 4;
    /**
     * Declaration order matters because isAtLeast compares ordinals: Free < UseCoupon < Coin <
     * Rmb.
     */
    private enum PostageStatus {Free, UseCoupon, Coin, Rmb}

    private PostageStatus postageStatus = PostageStatus.Rmb;

    /**
     * True when the current status is the given one or later in the enum. For example
     * UseCoupon.compareTo(Coin) is negative, so doSubmit treats Free and UseCoupon as needing no
     * payment.
     */
    public boolean isAtLeast(@NonNull PostageStatus status) {
        return postageStatus.compareTo(status) >= 0;
    }

    private Address address;

    /**
     * Copies the doll caps from the config and chooses the courier entry before anything reads
     * selectedExpress. It must run before unsubmitCallback and calculatePostage, which both
     * dereference selectedExpress. A null express leaves every field unchanged.
     */
    private void applyExpress() {
        if (express == null) {
            return;
        }
        maxActivityNum = express.maxActivityDollNum;
        maxCatchNum = express.maxCatchDollNum;
        // When the server sends no courier list, a single normal-courier entry is built from the
        // top-level price and dollAmount with payType 1. The rest of the page can then always
        // index expressConfList.get(0).
        if (APPUtils.isListEmpty(express.expressConfList)) {
            List<ExpressEntity> entities = new ArrayList<>();
            ExpressEntity express1 = new ExpressEntity();
            express1.setPrice(express.price);
            express1.setPayType(1);
            express1.setDollAmount(express.dollAmount);
            express1.setPostName("YTO");
            entities.add(express1);
            express.expressConfList = entities;
        }

        postageMode = ExpressNormal;
        // With one entry, the mode follows its post name. With several, the first entry flagged
        // isDefault == 1 wins, or else the first in the list stays selected, and the mode becomes
        // ExpressMultiple, which enables the courier picker in onClick.
        selectedExpress = express.expressConfList.get(0);
        if (express.expressConfList.size() == 1) {
            postageMode = "SF".equalsIgnoreCase(selectedExpress.getPostName()) ? ExpressFast : ExpressNormal;
        } else {
            for (ExpressEntity expressEntity : express.expressConfList) {
                if (expressEntity.getIsDefault() == 1) {
                    selectedExpress = expressEntity;
                    break;
                }
            }
            postageMode = ExpressMultiple;
        }

        // expressType is taken from the chosen entry because in multiple mode postageMode does not
        // say which courier is active. The fast post name gives ExpressFast and every other name
        // gives ExpressNormal.
        expressType = "SF".equalsIgnoreCase(selectedExpress.getPostName()) ? ExpressFast : ExpressNormal;

        expressDiscountView.setVisibility(postageMode == ExpressMultiple ? View.VISIBLE : View.GONE);

        // The drawable on the postage label is cleared only while the status is still Rmb, its
        // initial value.
        if (postageStatus == PostageStatus.Rmb) {
            postageTypeText.setCompoundDrawables(null, null, null, null);
        }
        refreshPostageView();
        updateCouponState();
    }

    /**
     * Refreshes the threshold and tip texts from selectedExpress. For example, a normal entry with
     * dollAmount 3 sets postageAmount to 3 and shows the 3-item free-shipping note, while a fast
     * entry clears the tip. Free-shipping coupons are offered only for the normal courier.
     */
    private void refreshPostageView() {
        postageAmount = selectedExpress.dollAmount;
        if (expressType == ExpressNormal) {
            expressDescText.setText(String.format("(%d件及以上包邮,普通快递)", postageAmount));
            postageTipText.setText(getString(R.string.nl, postageAmount));
        } else if (expressType == ExpressFast) {
            expressDescText.setText("(特快快递)");
            postageTipText.setText("");
        }

        if (expressType == ExpressNormal) {
            // couponCount comes from the size of couponList in loadExpress. Zero shows the
            // unavailable notice instead of the count and the toggle.
            if (express.couponCount > 0) {
                tvCouponCount.setText(String.format("（有%d张可用）", express.couponCount));
                showView(tvCouponCount, couponSwitch);
                hideView(couponUnavailableText);
            } else {
                hideView(tvCouponCount, couponSwitch);
                showView(couponUnavailableText);
            }
            couponLabel.setText("使用包邮券");
        } else {
            hideView(tvCouponCount, couponSwitch, couponUnavailableText);
            couponLabel.setText("包邮券不可用");
        }
    }

    /**
     * Handles the first doll load started by loadExpress. It fills normalDolls and specialDolls,
     * builds both adapters, selects everything eligible and may offer the new-user shipping
     * purchase.
     */
    private final Tcallback<BaseEntity<DollWrap>> unsubmitCallback = new Tcallback<BaseEntity<DollWrap>>() {
        @Override
        public void onCallback(BaseEntity<DollWrap> result, int id) {
            dismissLoadingProgress();
            // Only negative ids count as failure here, while the other callbacks in this class
            // require a positive id.
            if (id <= -1) {
                return;
            }
            if (selectedExpress == null) {
                return;
            }

            // Dolls the user already chose a style for are put at the front, so they are grouped
            // and listed first.
            if (result.data.chooseDollList != null && !result.data.chooseDollList.isEmpty()) {
                result.data.dollList.addAll(0, result.data.chooseDollList);
            }

            normalDolls.clear();
            specialDolls.clear();
            // When activityDollFree is 0, dolls with source 2 go to the separate activity list.
            // Otherwise every doll is treated as normal, and the activity panel stays hidden
            // because specialDolls is empty.
            if (selectedExpress.activityDollFree == 0) {
                for (UserDollsEntity.Dolls item : result.data.dollList) {
                    if (item.source != 2)
                        normalDolls.add(item);
                    else {
                        specialDolls.add(item);
                    }
                }
            } else {
                normalDolls.addAll(result.data.dollList);
            }

            // A page opened from a notice with no normal doll left means the order was already
            // handled. The message is marked read and the page closes before any adapter is built.
            if (orderType == FromNotice && normalDolls.isEmpty()) {
                ToastUtil.show("此娃娃已填写收货信息");
                markMessageRead(orderId);
                finish();
                return;
            }
            initGroupAdapter();
            setFreeDolls(specialDolls);

            // The caps are applied again with the same config fields that applyExpress already
            // copied.
            if (express != null) {
                maxActivityNum = express.maxActivityDollNum;
                maxCatchNum = express.maxCatchDollNum;
            }

            // 默认选中全部可提交的
            selectAll(true);
            // The jump-to-bottom mark appears only for a long list: more than four normal dolls,
            // or more than three alongside an activity list.
            if (normalDolls.size() > 4 || (!specialDolls.isEmpty() && normalDolls.size() > 3)) {
                showView(ivMark);
            } else {
                hideView(ivMark);
            }

            int normalDollCount = getNormalDollCount();
            LogUtil.dx(String.format("提交订单界面:娃娃的可包邮数量=%d,后台配置包邮=%d", normalDollCount, postageAmount));
            // For example, with postageAmount 3 a new user with 2 normal dolls sees the
            // shipping-purchase offer, and one with 3 or more does not. The count covers all
            // normal dolls, not only the selected ones.
            if (APPUtils.isNewUser() && normalDollCount < postageAmount) {
                showFreeShippingDialog(normalDollCount, postageAmount);
            }
        }
    };

    /**
     * 获取可包邮数量
     */
    private int getNormalDollCount() {
        return normalDolls.size();
    }

    /**
     * 支付成功后完成提交
     */
    PayAdapter payCallback = new PayAdapter() {
        @Override
        public void onPayDone(boolean success, @Nullable String msg, @Nullable QueryOrderResp queryOrderResp) {
            super.onPayDone(success, msg, queryOrderResp);
            // A failed or cancelled payment leaves the page open with its selection; success takes
            // the common completion path.
            if (success) {
                handleSetAddress(null);
            }
        }
    };

    /**
     * Returns the id of the first config entry that matches the current courier kind: any non-fast
     * entry for ExpressNormal, the fast entry for ExpressFast. When Account.isHwPackage() is true
     * it uses postageThirdId, otherwise the numeric id as text. With no match it returns "0".
     * express must already be loaded.
     */
    private String getPostageId() {
        for (ExpressEntity expressEntity : express.expressConfList) {
            if (expressType == ExpressNormal && !"SF".equalsIgnoreCase(expressEntity.getPostName())) {
                return Account.isHwPackage() ? expressEntity.postageThirdId : "" + expressEntity.getPostageId();
            }
            if (expressType == ExpressFast && "SF".equalsIgnoreCase(expressEntity.getPostName())) {
                return Account.isHwPackage() ? expressEntity.postageThirdId : "" + expressEntity.getPostageId();
            }
        }
        return "0";
    }

    private String getPostageTipText() {
        if (expressType == ExpressFast) {
            return "乐币余额不足哦，马上充值？";
        }
        // Amounts up to ten become a Chinese numeral by indexing the digit string; for example 3
        // gives charAt(2), the third character. Larger amounts stay as digits. postageAmount must
        // be at least 1 on this path, since charAt(-1) would throw.
        String m = postageAmount > 10 ? postageAmount + "" : "一二三四五六七八九十".charAt(postageAmount - 1) + "";
        return String.format("%s只包邮哦，要不要再去尝试抓一只？", m);
    }

    /**
     * Three states: null while unknown or still being checked, true when accepted, and false only
     * after AddressChecker reports an invalid address. doSubmit blocks only on false.
     */
    private Boolean addressValid = null;

    /**
     * An address without a town is validated in the background by AddressChecker, whose
     * AddressValidate event sets addressValid. An address with a town is accepted at once.
     */
    private void checkAddress(Address address) {
        if (TextUtils.isEmpty(address.getTown())) {
            AppExecutors.diskIO().execute(new AddressChecker(this, address));
        } else {
            addressValid = true;
        }
    }

    /**
     * Turns the coupon on by itself when exactly one normal doll is listed, it is not
     * free-shipping, the courier is normal and coupons exist, and it shows the coupon status
     * before the server answers. Otherwise only the toggle's label is matched to its activated
     * state.
     */
    private void updateCouponState() {
        if (normalDolls.size() == 1 && !normalDolls.get(0).freeExpress() && expressType != ExpressFast
                && express.couponCount > 0) {
            couponSwitch.setActivated(true);
            updatePostageType(2);
        } else if (express != null && express.couponList != null && express.couponList.size() > 0) {
            couponSwitch.setText(couponSwitch.isActivated() ? "使用包邮券" : "不使用包邮券");
        }
    }

    /**
     * Counts how much of maxCatchNum the current selection uses. Suit groups count packages,
     * rounded up: selectCount 5 with suitCount 3 gives 5 / 3 = 1, plus 1 for the remainder, so 2.
     * Groups with no kind, or with dollType -1, count each selected doll.
     */
    private int countSelectedPackages() {
        int count = 0;
        List<Group<DollKind, UserDollsEntity.Dolls>> items = groupAdapter.getSelectItems();
        for (Group<DollKind, UserDollsEntity.Dolls> group : items) {
            // The condition reduces to a kind being present with a non-negative dollType.
            // suitCount must not be zero here, or the division throws.
            if ((group.getKind() == null || group.getKind().getDollType() >= 0) && group.getKind() != null) {
                int selectCount = group.getKind().getSelectCount();
                int suitCount = group.getKind().getSuitCount();
                int packageCount = selectCount / suitCount;
                if (selectCount % suitCount > 0) packageCount++;
                count += packageCount;
            } else {
                count += countSelectedDolls(group);
            }
        }
        return count;
    }

    private int countSelectedDolls(Group<DollKind, UserDollsEntity.Dolls> group) {
        int count = 0;
        for (UserDollsEntity.Dolls doll : group.getList()) {
            if (doll.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds the grouped list from a copy, so the input keeps its order. Each pass takes the first
     * remaining doll as the reference and moves matching dolls out of the copy until it is empty,
     * so every doll lands in exactly one group.
     */
    private List<Group<DollKind, UserDollsEntity.Dolls>> groupDolls(List<UserDollsEntity.Dolls> list) {
        List<UserDollsEntity.Dolls> tempList = new ArrayList<>();
        tempList.addAll(list);

        List<Group<DollKind, UserDollsEntity.Dolls>> result = new ArrayList<>();
        int customCount = 0;
        while (!tempList.isEmpty()) {
            // 分类
            Group<DollKind, UserDollsEntity.Dolls> group = new Group<>();
            UserDollsEntity.Dolls current = tempList.get(0);
            ListIterator<UserDollsEntity.Dolls> iterator = tempList.listIterator();
            while (iterator.hasNext()) {
                UserDollsEntity.Dolls doll = iterator.next();
                // With a -1 status reference, all -1 dolls join the group. In every other case,
                // including non -1 dolls under a -1 reference, a doll joins when both dollId and
                // specialCategory match.
                if (current.status == -1 && current.status == doll.status) {
                    group.addItem(doll);
                    iterator.remove();
                } else if (current.dollId.equals(doll.dollId) && current.specialCategory == doll.specialCategory) {
                    group.addItem(doll);
                    iterator.remove();
                    // Category 0 dolls are not suits. The loop stops after the first match, which
                    // is the reference itself at index 0, so each such doll gets a one-item group.
                    // Only the first category-0 doll processed is flagged isCustomFirst.
                    if (current.specialCategory == 0) {
                        if (customCount == 0) {
                            current.isCustomFirst = true;
                        }
                        customCount++;
                        break;
                    }
                }
            }
            // 成套娃娃
            if (current.specialCategory > 0 || current.status == -1) {
                DollKind kind = new DollKind();
                kind.setCount(group.getList().size());
                kind.setDollType(current.status == -1 ? current.status : current.specialCategory);
                kind.setSuitCount(current.groupCount);
                group.setKind(kind);
            }
            if (group.getKind() != null) {
                result.add(0, group);
            } else {
                result.add(group);
            }
        }
        // Final order is kinded groups by ascending dollType, so -1 comes first, then the kindless
        // groups in their original order, since Collections.sort is stable. Example: A (category
        // 0), B and C (same dollId, category 1) and D (category 0) give [B+C, A, D].
        Collections.sort(result, new Comparator<Group<DollKind, UserDollsEntity.Dolls>>() {
            @Override
            public int compare(Group<DollKind, UserDollsEntity.Dolls> o1, Group<DollKind, UserDollsEntity.Dolls> o2) {
                boolean noKind1 = o1.getKind() == null;
                boolean noKind2 = o2.getKind() == null;
                boolean equal = noKind1 && noKind2;
                if (equal) return 0;
                else if (noKind1) return 1;
                else if (noKind2) return -1;
                return o1.getKind().getDollType() - o2.getKind().getDollType();
            }
        });
        return result;
    }

    /**
     * Acts only when the purchase frame is shown. A true argument, meaning postage is already
     * covered, hides the purchase button, the label and the price texts; false shows them again.
     */
    private void toggleExpressPurchase(boolean show) {
        if (expressPurchaseFrame.getVisibility() == View.VISIBLE) {
            if (show) {
                hideView(bnBuyExpress, labelFree, postageTypeText, tvExpressPrice, tvExpressSlogon);
            } else {
                showView(bnBuyExpress, labelFree, postageTypeText, tvExpressPrice, tvExpressSlogon);
            }
        }
    }

    /**
     * Checks whether the activity list counts as fully selected, ignoring pre-sale dolls that
     * cannot be submitted yet and dolls with addressStatus 1. It is true when the list is empty,
     * when maxActivityNum dolls are selected, or when every eligible doll is selected. For
     * example, 2 eligible dolls with both selected gives true.
     */
    private boolean isAllSelectable() {
        if (freeAdapter.getDataSize() == 0) {
            return true;
        }
        int count = 0;
        int selectedCount = 0;
        for (UserDollsEntity.Dolls doll : freeAdapter.getData()) {
            // 预售娃娃
            if (doll.preSaleTime > 0 && doll.canSubmit == 0) {
                continue;
            } else if (doll.addressStatus == 1) {
                continue;
            }
            if (doll.isSelected()) {
                selectedCount++;
            }
            count++;
        }

        return !(selectedCount < maxActivityNum && count != selectedCount);
    }

    // groupAdapter是否已达全选状态
    private boolean canSelectAll() {
        // count tallies eligible loose dolls. groupCount tallies suit groups whose children are
        // all eligible, and selectedEnableCount counts selected loose dolls. selectedGroupCount
        // counts suit groups with any selection, and groupRealCount sums the packages each suit
        // group could form, rounded up.
        int count = 0;
        int groupCount = 0;
        int selectedEnableCount = 0;
        int selectedGroupCount = 0;
        int groupRealCount = 0;
        for (Group<DollKind, UserDollsEntity.Dolls> group : groupAdapter.getData()) {
            // 成套娃娃
            if (isExpressGroup(group)) {
                boolean allEnable = true;
                for (UserDollsEntity.Dolls child : group.getList()) {
                    if (child.preSaleTime > 0 && child.canSubmit == 0) {
                        allEnable = false;
                    }
                    if (child.storageStatus == 1 || child.addressStatus == 1) {
                        allEnable = false;
                    }
                    if (!allEnable) {
                        break;
                    }
                }
                if (allEnable) {
                    groupCount++;
                }
                if (hasSelectedDoll(group)) {
                    selectedGroupCount++;
                }

                groupRealCount += group.getKind().getCount() % group.getKind().getSuitCount() == 0 ? group.getKind().getCount() / group.getKind().getSuitCount()
                        : group.getKind().getCount() / group.getKind().getSuitCount() + 1;
            } else {
                for (UserDollsEntity.Dolls doll : group.getList()) {
                    // 预售娃娃
                    if (doll.preSaleTime > 0 && doll.canSubmit == 0) {
                    } else if (doll.storageStatus == 1) {
                    } else if (doll.addressStatus == 1) {
                    } else {
                        count++;
                    }
                    if (doll.isSelected()) {
                        selectedEnableCount++;
                    }
                }
            }
        }
        // 没有可以提交的娃娃
        if (count == 0 && groupCount == 0) {
            return true;
        }
        // 没有选中成套娃娃
        if (selectedGroupCount == 0 && selectedEnableCount > 0) {
            // Only loose dolls are selected. The list is full when the cap is reached or when all
            // eligible loose dolls are selected, for example maxCatchNum 4 with 3 eligible loose
            // dolls and all 3 selected.
            return (selectedEnableCount == maxCatchNum || selectedEnableCount == count);
        } else if (selectedGroupCount > 0) {
            // 剩余可选数量
            int selectableCount = Math.min(groupRealCount + count, maxCatchNum) - selectedEnableCount;
            if (selectableCount <= 0) {
                return true;
            }
            int addCount = 0;
            boolean result = false;
            for (Group<DollKind, UserDollsEntity.Dolls> group : groupAdapter.getSelectItems()) {
                if (isExpressGroup(group)) {
                    // 套装对套装
                    if (group.getKind().getSelectCount() % group.getKind().getSuitCount() == 0) {
                        addCount += group.getKind().getSelectCount() / group.getKind().getSuitCount();
                        result = addCount == selectableCount;
                    } else {
                        // 套装对散的
                        addCount += group.getKind().getCount() / group.getKind().getSuitCount() + 1;
                        // A partly filled suit selection counts as full only when the whole group
                        // is selected; otherwise the method returns false at once. result reflects
                        // the last suit group visited.
                        if (group.getKind().getSelectCount() != group.getKind().getCount()) {
                            return false;
                        }
                        result = !(addCount < selectableCount && selectedGroupCount != groupCount);
                    }
                }
            }
            return result;
        } else {
            return false;
        }
    }

    private boolean hasSelectedDoll(Group<DollKind, UserDollsEntity.Dolls> group) {
        for (UserDollsEntity.Dolls child : group.getList()) {
            if (child.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells whether one more doll from this group would break maxCatchNum, given count packages
     * already in use. Loose groups block once count reaches the cap. Suit groups block at the cap
     * only when the group's selection is a whole number of suits. Example: cap 4, count 4,
     * suitCount 3 and 2 selected gives 2 % 3 != 0, so the doll can still complete the open
     * package.
     */
    private boolean exceedsLimit(Group<DollKind, UserDollsEntity.Dolls> group, boolean expressGroup, int count) {
        if (!expressGroup) {
            return count >= maxCatchNum;
        }
        int differenceCount = maxCatchNum - count;
        int selectedCount = countSelectedDolls(group);
        return differenceCount <= 0 && (selectedCount % group.getKind().getSuitCount() == 0);
    }

    /**
     * Runs a blocking LitePal update for each selected doll, marking stored messages with that
     * order id as clicked; handleSetAddress runs it on the disk executor.
     */
    private void markMessagesClicked() {
        for (UserDollsEntity.Dolls item : selectedDolls) {
            ContentValues values = new ContentValues();
            values.put("isClick", true);
            LitePal.updateAll(Message.class, values, "orderid = ?", item.orderId);
        }
    }

    /**
     * 滚动到底部时切换标记图标
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Switches the icon once the scroll reaches the bottom. Example: content 2000 px tall in
        // an 800 px view gives a threshold of 1200, and a scrollY at or past it selects the icon
        // that makes the mark scroll back up.
        int scrollViewMeasuredHeight = v.getMeasuredHeight();
        int childAt = v.getChildAt(0).getMeasuredHeight();
        if (scrollY >= (childAt - scrollViewMeasuredHeight)) {
            markIconRes = R.drawable.tg;
        } else {
            markIconRes = R.drawable.t8;
        }
        ivMark.setImageResource(markIconRes);
    }

    /**
     * msg.obj carries the requested toggle state as a Boolean. Postage is recalculated only when
     * the state actually changes, and returning false leaves the message unconsumed.
     */
    private boolean onCouponToggled(android.os.Message msg) {
        if (couponSwitch.isActivated() != (boolean) msg.obj) {
            couponSwitch.setActivated(!couponSwitch.isActivated());
            calculatePostage();
        }
        couponSwitch.setText(couponSwitch.isActivated() ? "使用包邮券" : "不使用包邮券");
        return false;
    }

    /**
     * The courier chosen in the dialog replaces selectedExpress and expressType; then the
     * thresholds, the coupon rows and the server-side postage are refreshed.
     */
    private void onExpressConfirmed(ExpressDialog expressDialog, View v) {
        expressType = expressDialog.getExpressType();
        selectedExpress = expressDialog.getExpress();
        refreshPostageView();
        calculatePostage();
    }

    /**
     * Opens the page for one order id; type should be FromNotice or FromDolls.
     */
    public static void launch(Context context, String orderId, int type) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Starts with no extras, so initData sees type 2 (FromDolls) and a null orderId.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CommitOrderActivity.class);

        context.startActivity(starter);
    }

    /**
     * Keeps the adapter's group selection in step with the children: the group is selected with
     * its first selected child and released when its last child is cleared. Suit groups change
     * selectCount by one, so callers must only pass a doll whose state really changes, or the
     * count drifts.
     */
    private void setDollSelected(Group<DollKind, UserDollsEntity.Dolls> group, UserDollsEntity.Dolls doll, boolean selected) {
        if (selected) {
            if (!hasSelectedDoll(group)) {
                groupAdapter.setSelectItem(group);
            }
            doll.setSelected(true);

            if (isExpressGroup(group)) {
                group.getKind().setSelectCount(group.getKind().getSelectCount() + 1);
            }
        } else {
            doll.setSelected(false);
            if (!hasSelectedDoll(group)) {
                groupAdapter.unSelectItem(group);
            }
            if (isExpressGroup(group)) {
                group.getKind().setSelectCount(group.getKind().getSelectCount() - 1);
            }
        }
    }

    /**
     * Binds the address panel and builds the activity-doll list. It must run before setAddress,
     * which writes into these views.
     */
    private void initFreeDollViews() {
        View rootView = findViewById(R.id.jb);
        addressHint = rootView.findViewById(R.id.aj3);
        addressInfoName = rootView.findViewById(R.id.ame);
        addressInfoPhone = rootView.findViewById(R.id.alk);
        addressInfoProvinceAndCity = rootView.findViewById(R.id.amg);
        addressInfoView = rootView.findViewById(R.id.a6m);
        addressPickView = rootView.findViewById(R.id.a6n);
        addressPickView.setOnClickListener(this);
        postageTipText = rootView.findViewById(R.id.aol);

        rvExpressDoll = rootView.findViewById(R.id.a7q);
        freeAdapter = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.l5) {
            @Override
            protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls data) {
                APPUtils.setPercentSize(helper.itemView, 0, 21.3f);
                String leftTime = TransitionTime.getDaysEnd(data.leftTime);
                TextView sellText = helper.getView(R.id.ahn);
                if (data.preSaleTime > 0 && data.canSubmit == 0) {
                    sellText.setText("预售");
                    helper.setVisible(R.id.aib, false);
                } else {
                    sellText.setText(leftTime);
                    helper.setVisible(R.id.aib, data.freeExpress()); // 显示包邮字样
                }
                helper.setText(R.id.ako, "　  " + data.name);
                helper.setImageUrl(R.id.rw, data.image);


                // A doll can be toggled unless it is a pre-sale doll that cannot be submitted yet
                // or its addressStatus is 1. Disabled dolls still show their selection state.
                final boolean[] visible = {true};
                if ((data.preSaleTime > 0 && data.canSubmit == 0)) {
                    visible[0] = false;
                } else if (data.addressStatus == 1) {
                    visible[0] = false;
                }
                helper.setActivated(R.id.fy, data.isSelected());
                helper.setEnabled(R.id.fy, visible[0]);

                helper.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pre-sale dolls answer a tap with a toast instead of being selected;
                        // other disabled dolls ignore the tap.
                        if (data.preSaleTime > 0 && data.canSubmit == 0) {
                            ToastUtil.show("还没到预售时间，不可发货");
                            return;
                        }
                        if (!visible[0]) return;
                        if (data.isSelected()) {
                            unSelectItem(data);
                            ivSelectAll.setSelected(false);
                        } else {
                            // Selecting past maxActivityNum is refused with a toast. Deselecting
                            // always clears the select-all icon.
                            if (getSelectItems().size() >= maxActivityNum) {
                                ToastUtil.show(App.mContext.getString(R.string.hc, maxActivityNum));
                                return;
                            }
                            setSelectItem(data);
                            // The select-all icon turns on only when both lists count as fully
                            // selected.
                            if (!ivSelectAll.isSelected() && isAllSelectable() && canSelectAll()) {
                                ivSelectAll.setSelected(true);
                            }
                        }
                        notifyItemChanged(helper.getLayoutPosition());
                        calculatePostage();
                    }
                });
            }
        };
        freeAdapter.setMultiChoiceMode(true);

        // Item animations are off, and a fixed-size divider separates the rows.
        int size = getResources().getDimensionPixelSize(R.dimen.pl);
        rvExpressDoll.setItemAnimator(null);
        LinearDivider divider = new LinearDivider(size);
        rvExpressDoll.addItemDecoration(divider);
        rvExpressDoll.setAdapter(freeAdapter);
    }

    /**
     * Shows the first bulletin registered for this page's route. When there is none, the banner
     * keeps its layout state.
     */
    private void showAnnouncement(List<Announcement.Bean> list) {
        Announcement.Bean bean = Announcement.getAnnounce("app://submitOrderPage", list);
        if (bean != null) {
            showView(vAnnounce);
            vAnnounce.setText(bean.getTitle() + "：" + bean.getMessage());
        }
    }

    /**
     * 初始化邮费相关视图
     */
    private void initPostageViews() {
        View rootView = findViewById(R.id.jc);
        postageTypeText = rootView.findViewById(R.id.aht);
        payHintView = rootView.findViewById(R.id.n6);
        expressDescText = rootView.findViewById(R.id.aia);
        tvCouponCount = rootView.findViewById(R.id.ajs);
        couponSwitch = rootView.findViewById(R.id.fx);
        couponUnavailableText = rootView.findViewById(R.id.oc);
        couponLabel = rootView.findViewById(R.id.aox);
        expressDiscountView = rootView.findViewById(R.id.aqu);

        // These two rows open the coupon dialog and the courier picker through onClick.
        rootView.findViewById(R.id.e3).setOnClickListener(this);
        rootView.findViewById(R.id.dt).setOnClickListener(this);
    }

    /**
     * Builds the grouped normal-doll adapter from normalDolls and attaches it. unsubmitCallback
     * calls it once per load, and reloadDolls reuses the adapter afterwards.
     */
    private void initGroupAdapter() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        groupAdapter = new GroupAdapter<DollKind, UserDollsEntity.Dolls>(this, R.layout.l2, R.layout.lf) {
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                super.onBindLoadingHolder(holder);
                holder.setImageResource(R.id.m8, R.drawable.zy);
            }

            @Override
            protected void bindItemViewHolder(BaseViewHolder helper, UserDollsEntity.Dolls item, Pair<Integer, Integer> positions) {
                // positions.first is the group index and positions.second is the child index
                // within that group.
                Group<DollKind, UserDollsEntity.Dolls> group = getData().get(positions.first);
                helper.setImageUrl(R.id.rw, item.image);
                helper.setText(R.id.ah_, item.name);
                helper.setVisible(R.id.ai_, item.freeExpress()); // 显示包邮字样
                helper.getView(R.id.fy).setActivated(item.isSelected());
                helper.setVisible(R.id.ahn, item.status != 7);
                helper.setVisible(R.id.e8, item.exchangeButton > 0);
                helper.setVisible(R.id.te, item.storageStatus == 1 || item.storageStatus == 2);
                helper.setImageResource(R.id.te, item.storageStatus == 1 ? R.drawable.ma : R.drawable.a2w);
                // Status -1 dolls show the style label, which reads random when chooseId is empty
                // or "0" and shows chooseName otherwise.
                helper.setVisible(R.id.ew, item.status == -1);
                helper.setText(R.id.ew, String.format("已选：%s", TextUtils.isEmpty(item.chooseId)
                        || TextUtils.equals(item.chooseId, "0") ? "随机" : item.chooseName));
                // visible starts as the pre-sale check and is later narrowed by address and
                // storage status. It gates both the checkbox and the item tap.
                final boolean[] visible = {true};
                if ((item.preSaleTime > 0 && item.canSubmit == 0)) {
                    visible[0] = false;
                }
                helper.setVisible(R.id.ahn, visible[0]);
                helper.setVisible(R.id.ah1, false);
                int color = 0xFF878787;
                String message = "";
                if (!visible[0]) {
                    // Hint priority: the pre-sale date first, then an unsupported region (red, and
                    // the doll is disabled), then the expected ship date for storageStatus 2, then
                    // a red low-stock warning at 10 or fewer in stock. Timestamps are in seconds
                    // and are scaled to milliseconds for the formatter.
                    message = String.format("预计%s可提交发货", format.format(item.preSaleTime * 1000));
                } else if (item.addressStatus == 1) {
                    message = "该地区不支持发货，请更换地址";
                    color = 0xFFFF3939;
                    visible[0] = false;
                } else if (item.storageStatus == 2 && item.sendTime > 0) {
                    message = "预计发货时间：" + format.format(item.sendTime * 1000);
                } else if (item.storageStatus == 0 && item.stock <= 10) {
                    message = "库存紧张，请尽快提交发货";
                    color = 0xFFFF3939;
                }
                helper.setVisible(R.id.ah1, !TextUtils.isEmpty(message));
                helper.setText(R.id.ah1, message);
                helper.setTextColor(R.id.ah1, color);

                // storageStatus 1 also disables selection, after the hint has been chosen.
                if (item.storageStatus == 1) {
                    visible[0] = false;
                } else if (item.addressStatus == 1) {
                    visible[0] = false;
                }
                helper.setEnabled(R.id.fy, visible[0]);
                if (item.status != 7) {
                    helper.setText(R.id.ahn, TransitionTime.getDaysEnd(item.leftTime));
                }
                // The row holding the time, the free-shipping badge and a third badge hides only
                // when all three are gone.
                helper.setVisible(R.id.hr, !(helper.getView(R.id.ahn).getVisibility() == View.GONE
                        && helper.getView(R.id.ai_).getVisibility() == View.GONE
                        && helper.getView(R.id.ajm).getVisibility() == View.GONE));
                helper.setVisible(R.id.a_d, item.isCustomFirst);

                // Shown only on the last child of a group that has a kind, where getCount(1) gives
                // that group's child count.
                helper.setVisible(R.id.l_, group.hasGroupItem() && positions.second == group.getCount(1) - 1);
                helper.setOnClickListener(R.id.e8, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The exchange dialog gets the current address id, or an empty string when
                        // none is set.
                        String addressId = address != null ? address.addressId + "" : "";
                        ChangeDollsNewDialog.newInstance(item.dollId, item.orderId, null, addressId)
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    }
                });
                helper.setOnClickListener(R.id.ew, v -> {
                    // Only dolls with supportSelect 1 open the style picker, and a 1-second
                    // debounce stops repeated requests.
                    if (item.supportSelect == 1) {
                        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
                            return;
                        }
                        showLoadingProgress();
                        getApi().reqRoomStyleList(item.dollId).enqueue(new Tcallback<BaseEntity<StyleDollWrap>>() {
                            @Override
                            public void onCallback(BaseEntity<StyleDollWrap> t, int id) {
                                dismissLoadingProgress();
                                if (id > 0) {
                                    if (t.data.list != null && !t.data.list.isEmpty()) {
                                        int stock = 0;
                                        for (StyleDollWrap.Bean bean : t.data.list) {
                                            stock += bean.getStock();
                                        }
                                        // With any stock, a random option is put first with dollId
                                        // "0" and the summed stock. The dialog preselects the
                                        // entry that matches chooseId, or else index 0, the random
                                        // option. Zero total stock, an empty list or no support
                                        // all give the same toast.
                                        if (stock > 0) {
                                            StyleDollWrap.Bean bean = new StyleDollWrap.Bean();
                                            bean.setIcon(item.image);
                                            bean.setCatchId(item.catchId);
                                            bean.setDollId("0");
                                            bean.setStock(stock);
                                            bean.setName("随机");
                                            t.data.list.add(0, bean);
                                            int select = 0;
                                            for (int i = 0; i < t.data.list.size(); i++) {
                                                if (TextUtils.equals(item.chooseId, t.data.list.get(i).getDollId())) {
                                                    select = i;
                                                    break;
                                                }
                                            }
                                            ChooseStyleDialog.newInstance(t.data.list, select).setListener(bean1 -> {
                                                if (bean1 != null) {
                                                    item.chooseId = bean1.getDollId();
                                                    item.chooseName = bean1.getName();
                                                    notifyItemChanged(helper.getLayoutPosition());
                                                }
                                            }).showAllowingLoss(getSupportFragmentManager(), null);
                                        } else {
                                            ToastUtil.show("小主,很抱歉,该奖品只能选择该款式~");
                                        }
                                    } else {
                                        ToastUtil.show("小主,很抱歉,该奖品只能选择该款式~");
                                    }
                                }
                            }
                        });
                    } else {
                        ToastUtil.show("小主,很抱歉,该奖品只能选择该款式~");
                    }
                });
                helper.setOnItemClickListener(v -> {
                    if (item.preSaleTime > 0 && item.canSubmit == 0) {
                        ToastUtil.show("还没到预售时间，不可发货");
                        return;
                    }
                    if (!visible[0]) return;
                    // A tap toggles the doll. Selecting first checks the package cap through
                    // countSelectedPackages and exceedsLimit, and the group joins the adapter's
                    // selection with its first selected child.
                    final boolean isExpress = isExpressGroup(group);
                    if (item.isSelected()) {
                        item.setSelected(false);
                        if (!hasSelectedDoll(group)) {
                            unSelectItem(group);
                        }
                        ivSelectAll.setSelected(false);
                    } else {
                        int count = countSelectedPackages();
                        if (exceedsLimit(group, isExpress, count)) {
                            ToastUtil.show(context.getString(R.string.hd, maxCatchNum));
                            return;
                        }
                        if (!hasSelectedDoll(group)) {
                            setSelectItem(group);
                        }
                        item.setSelected(true);
                    }
                    // Suit groups recount selectCount from their children instead of adjusting it,
                    // and the row positions.second places above this one is rebound so its counter
                    // updates.
                    if (isExpress) {
                        group.getKind().setSelectCount(countSelectedDolls(group));
                        notifyItemChanged(helper.getLayoutPosition() - positions.second);
                    }

                    // When an activity list is in play (activityDollFree 0), select-all also needs
                    // isAllSelectable; otherwise only the grouped list is checked.
                    if (item.isSelected() && !ivSelectAll.isSelected()) {
                        if (selectedExpress.activityDollFree == 0) {
                            if (isAllSelectable() && canSelectAll())
                                ivSelectAll.setSelected(true);

                        } else {
                            if (canSelectAll())
                                ivSelectAll.setSelected(true);
                        }
                    }
                    groupAdapter.notifyItemChanged(helper.getLayoutPosition());
                    calculatePostage();
                });
            }

            @Override
            protected void bindGroupViewHolder(BaseViewHolder helper, DollKind data, Pair<Integer, Integer> positions) {
                // The header text depends on dollType: types 2 and -1 have their own names, and
                // all others use the default.
                Group<DollKind, UserDollsEntity.Dolls> group = getData().get(positions.first);
                String groupName = context.getString(R.string.bq);
                if (data.getDollType() == 2) {
                    groupName = context.getString(R.string.bt);
                } else if (data.getDollType() == -1) {
                    groupName = context.getString(R.string.bv);
                }

                helper.setText(R.id.aos, groupName);
                // Style groups (type -1) hide the counts and the arrow and cannot collapse. Suit
                // groups show the suit size, the totals and the selection count, and tapping the
                // header toggles collapse, with the arrow at 90 degrees when collapsed and 270
                // when expanded.
                boolean isExpress = data.getDollType() != -1;
                if (!isExpress) {
                    helper.setVisible(R.id.agg, false);
                    helper.setVisible(R.id.aot, false);
                    helper.setVisible(R.id.amn, false);
                    helper.setVisible(R.id.qj, false);
                } else {
                    helper.setVisible(R.id.agg, true);
                    helper.setVisible(R.id.aot, true);
                    helper.setVisible(R.id.qj, true);
                    helper.setText(R.id.aot, data.getDollType() == 1 ?
                            context.getString(R.string.br, data.getSuitCount()) : context.getString(R.string.bu, data.getSuitCount()));
                    helper.setText(R.id.agg, context.getString(R.string.d7, data.getCount(), data.getSelectCount()));
                    helper.setVisible(R.id.amn, data.getDollType() == 2);
                    helper.getView(R.id.qj).setRotation(group.isCollapsed() ? 90f : 270f);
                    helper.setOnItemClickListener(v -> {
                        toggleGroup(positions);
                        rvDoll.requestLayout();
                    });
                }
            }
        };
        // Multi-choice keeps several groups selected at once, and the collapse count of 1 is set
        // before the data loads.
        groupAdapter.setMultiChoiceMode(true);
        groupAdapter.setRefresh(true);
        groupAdapter.setCollapseCount(1);
        rvDoll.setHasFixedSize(true);
        closeDefaultAnimator();
        groupAdapter.onLoadSuccess(groupDolls(normalDolls), false);
        rvDoll.setLayoutManager(new LinearLayoutManager(this));
        rvDoll.setAdapter(groupAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ag;
    }

    /**
     * Reloads the dolls for the current address, for example after an address change or a doll
     * exchange. New doll objects replace the old ones, so earlier selections are lost; if
     * select-all was on, everything eligible is selected again.
     */
    private void reloadDolls(boolean isInitFreeDolls) {
        showLoadingProgress();
        String addrId = address != null ? address.addressId + "" : null;
        getApi().reqUnsubmitDoll(addrId).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
            @Override
            public void onCallback(BaseEntity<DollWrap> result, int id) {
                dismissLoadingProgress();
                if (id > 0) {
                    if (result.data.chooseDollList != null && !result.data.chooseDollList.isEmpty()) {
                        result.data.dollList.addAll(0, result.data.chooseDollList);
                    }
                    // Until the first load has built groupAdapter, there is nothing to refresh.
                    if (groupAdapter == null) return;
                    specialDolls.clear();
                    normalDolls.clear();
                    groupAdapter.clear();
                    // The activity list is rebuilt only when isInitFreeDolls is true; an exchange
                    // refresh keeps its items and selection.
                    if (isInitFreeDolls) {
                        freeAdapter.clear();
                    }
                    if (selectedExpress.activityDollFree == 0) {
                        for (UserDollsEntity.Dolls item : result.data.dollList) {
                            if (item.source != 2)
                                normalDolls.add(item);
                            else {
                                specialDolls.add(item);
                            }
                        }
                    } else {
                        normalDolls.addAll(result.data.dollList);
                    }

                    List<Group<DollKind, UserDollsEntity.Dolls>> groups = groupDolls(normalDolls);
                    groupAdapter.onLoadSuccess(groups, false);

                    if (isInitFreeDolls) {
                        freeAdapter.clear();
                        setFreeDolls(specialDolls);
                        freeAdapter.notifyDataSetChanged();
                    }
                    if (ivSelectAll.isSelected()) {
                        selectAll(true);
                    }
                }
            }
        });
    }

    private void loadAnnouncement() {
        DollService service = App.mContext.retrofit.create(DollService.class);
        service.reqAnnounce().enqueue(new Tcallback<BaseEntity<Announcement>>() {
            @Override
            public void onCallback(BaseEntity<Announcement> announcement, int id) {
                if (id <= 0) {
                    return;
                }
                showAnnouncement(announcement.data.getBulletinList());
            }
        });
    }


    private RecyclerView rvExpressDoll;
    private TextView addressInfoProvinceAndCity;

    /**
     * Setup order matters. Both panels are bound first, then the default-address request leads
     * into loadExpress and the doll load, so the doll request carries the address id and
     * selectedExpress is set before unsubmitCallback runs.
     */
    @Override
    protected void initData() {
        initFreeDollViews();
        initPostageViews();
        Intent intent = getIntent();
        orderType = intent.getIntExtra(TYPE, 2);
        orderId = intent.getStringExtra("orderId");

        showLoadingProgress();
        getApi().getDefaulAddr().enqueue(new Tcallback<BaseEntity<Address>>() {
            @Override
            public void onCallback(BaseEntity<Address> t, int id) {
                // A missing default address still goes on to loadExpress, and the address panel
                // keeps its hint.
                if (id > -1 && t.data != null) {
                    setAddress(t.data);
                }
                loadExpress();
            }
        });

        // The tip popup needs bnTips laid out so it has an anchor, so it waits for the first
        // layout change and removes the listener to run only once.
        bnTips.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                showOrderTip();
            }
        });

        onPostInit();
        loadAnnouncement();
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    /**
     * Stores the config, derives couponCount from the coupon list, shows the purchase frame when a
     * purchase item exists, applies the courier choice and then requests the unsubmitted dolls. A
     * failure stops the chain, so the doll list never loads.
     */
    private void loadExpress() {
        getApi().reqExpress().enqueue(new Tcallback<BaseEntity<Express>>() {
            @Override
            public void onCallback(BaseEntity<Express> entity, int id) {
                if (id <= 0) {
                    return;
                }
                express = entity.data;
                if (entity.data.couponList != null) {
                    express.couponCount = entity.data.couponList.size();
                }
                String addressId = address != null ? address.addressId + "" : null;
                if (entity.data.purchaseItems != null) {
                    showView(expressPurchaseFrame);
                    purchaseItem = entity.data.purchaseItems;
                    tvExpressSlogon.setText("￥" + purchaseItem.rmb);
                    tvExpressPrice.setText(purchaseItem.desc);
                }
                applyExpress();
                getApi().reqUnsubmitDoll(addressId).enqueue(unsubmitCallback);
            }
        });
    }

    /**
     * Request 0 returns a picked address and reloads both lists for it. Request 3001 follows phone
     * binding and recalculates postage. Any result other than RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            Address address = (Address) data.getSerializableExtra("data");
            if (address == null) {
                return;
            }
            setAddress(address);
            reloadDolls(true);
        } else if (requestCode == 3001) {
            calculatePostage();
        }
    }

    /**
     * Caches the address, fills the panel, shows any controlled-region notice and starts
     * validation; callers reload the dolls themselves when needed.
     */
    private void setAddress(final Address address) {
        this.address = address;
        province = address.getProvince();
        city = address.getCity();
        area = address.getArea();
        addressInfoProvinceAndCity.setText(address.getFullAddress());
        addressInfoName.setText(address.toName);
        addressInfoPhone.setText(address.phone);
        addressInfoView.setVisibility(View.VISIBLE);
        addressHint.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(address.controlled)) {
            showView(tvControl);
            tvControl.setText(address.controlled);
        } else {
            hideView(tvControl);
        }
        checkAddress(address);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dt:
                // The courier picker opens only in ExpressMultiple mode; with a single courier the
                // tap does nothing.
                if (postageMode == ExpressMultiple) {
                    ExpressDialog expressDialog = ExpressDialog.newInstance(express.expressConfList, expressType);
                    expressDialog.setConfirmListener((v1) -> {
                        onExpressConfirmed(expressDialog, v1);
                    }).show(getSupportFragmentManager(), null);
                }
                break;

            case R.id.e3:
                // Opens the coupon dialog with the coupon total and the current toggle state, and
                // its callback goes to onCouponToggled. express and its couponList must already be
                // loaded.
                FetchCouponDialog.newInstance(express.couponList.size(), couponSwitch.isActivated())
                        .setCallback((message) -> {
                            return onCouponToggled(message);
                        })
                        .show(getSupportFragmentManager(), null);
                break;

            case R.id.a6n:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 0);

                break;
        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_ADDR_DEL) {
            Integer id = (Integer) event.obj;
            // Only deleting the address in use resets the panel to the hint and reloads without an
            // address id.
            if (address != null && address.getAddressId() == id) {
                addressHint.setVisibility(View.VISIBLE);
                addressInfoView.setVisibility(View.GONE);
                address = null;
                reloadDolls(true);
            }
        } else if (event.what == MyConstants.EVENT_DOLL_EXCHANGE) {
            // An exchange changes only the normal dolls, so the activity list is kept.
            reloadDolls(false);
        }
    }

    @OnClick({R.id.ve,
            R.id.tr, R.id.al7, R.id.dq, R.id.e0, R.id.f0})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ve:
                selectAll(!ivSelectAll.isSelected());
                break;

            case R.id.tr:
                // The mark's icon decides the direction: the default icon scrolls down and the
                // bottom icon scrolls back up.
                if (markIconRes == R.drawable.t8) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                } else {
                    scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                }
                break;

            case R.id.al7: // 提交发货
            case R.id.e0: // 提交发货
                checkPhoneAndSubmit(false, false);
                break;

            // The purchase button goes through the phone check, then to submitExpressPay(true).
            case R.id.dq: // 快递购买
                checkPhoneAndSubmit(true, true);
                break;

            case R.id.f0:
                if (express != null && !TextUtils.isEmpty(express.desc)) {
                    OrderTipsDialog.newInstance(express.desc).show(getSupportFragmentManager(), null);
                    // user is non-null only after the tip popup was shown, so the seen flag is
                    // stored the first time the tips are opened after that.
                    if (user != null) {
                        user.setSubmitOrderTip(true);
                        AppDatabase.getInstance(this).userDao().insert(user);
                    }
                }
                break;
        }
    }

    /**
     * Shipping needs a bound phone. When the account has none, the server is asked: an unbound
     * result offers binding through request 3001, and a bound one continues. A failed request does
     * nothing.
     */
    private void checkPhoneAndSubmit(boolean expressPurchase, boolean expressPurchase1) {
        if (TextUtils.isEmpty(App.myAccount.data.phone)) {
            getApi().reqBindAward().enqueue(new Tcallback<BaseEntity<PhoneBind>>() {
                @Override
                public void onCallback(BaseEntity<PhoneBind> result, int id) {
                    if (id > 0) {
                        if (!result.data.isBindingPhone) {
                            MessageDialog.newCleanIns().setMsg("根据国家快递管制要求，账户需绑定手机号后才可申请发货。")
                                    .setGravity(Gravity.LEFT)
                                    .setButton("取消", "去绑定")
                                    .setOnClickListener(v -> {
                                        Intent intent = new Intent(CommitOrderActivity.this, PhoneLoginActivity.class);
                                        intent.putExtra("orderBind", true);
                                        startActivityForResult(intent, 3001);
                                    }).showAllowingLoss(getSupportFragmentManager(), null);
                        } else {
                            dispatchSubmit(expressPurchase, expressPurchase1);
                        }
                    }
                }
            });
        } else {
            dispatchSubmit(expressPurchase, expressPurchase1);
        }
    }

    /**
     * The first flag chooses between the express-purchase path and the normal submit; the second
     * is passed on as that path's argument.
     */
    private void dispatchSubmit(boolean expressPurchase, boolean expressPurchase1) {
        if (expressPurchase) {
            submitExpress(expressPurchase1);
        } else {
            doSubmit(expressPurchase1);
        }
    }

    /**
     * true leads to the purchase-only dialog, false to the regular postage payment.
     */
    private void submitExpress(boolean pay) {
        if (pay) submitExpressPay(true);
        else submitExpressPay(false);
    }

    /**
     * 快递购买
     */
    private void submitExpressPay(boolean onlyExpress) {
        // Name, phone and address line must all be present before any payment dialog opens.
        if (address == null || TextUtils.isEmpty(address.toName) || TextUtils.isEmpty(address.phone)
                || TextUtils.isEmpty(address.getAddr())) {
            ToastUtil.showToast(this, getString(R.string.jj));
            return;
        }

        // Catch ids are joined with a trailing comma, for example "11,12,", and an empty string
        // means nothing is selected in that list. selectedDolls is rebuilt here for
        // markMessagesClicked.
        StringBuilder sb1 = new StringBuilder();
        selectedDolls.clear();
        for (UserDollsEntity.Dolls doll : normalDolls) {
            if (doll.isSelected()) {
                selectedDolls.add(doll);
                sb1.append(doll.catchId);
                sb1.append(",");
            }
        }
        String normalCatchIds = sb1.toString();

        StringBuilder sb2 = new StringBuilder();
        for (UserDollsEntity.Dolls doll : freeAdapter.getSelectItems()) {
            selectedDolls.add(doll);
            sb2.append(doll.catchId).append(",");
        }
        String freeCatchIds = sb2.toString();

        if (TextUtils.isEmpty(normalCatchIds) && TextUtils.isEmpty(freeCatchIds)) {
            ToastUtil.showToast(this, "请选择可提交发货的娃娃");
            return;
        }

        // Purchase-only mode passes the purchase item and the selected courier's ids to its
        // dialog. Otherwise, when Account.isHwPackage() is true the payment goes through
        // ComposeManager with channel 4, and in all other cases PayExpressDialog opens. Both use
        // payCallback.
        if (onlyExpress) {
            PayFreeExpressDialog.newInstance(
                    purchaseItem,
                    normalCatchIds,
                    freeCatchIds,
                    selectedExpress.getPostageId(),
                    address.getAddressId(),
                    selectedExpress.ios_id,
                    payCallback
            ).showAllowingLoss(getSupportFragmentManager(), PayFreeExpressDialog.class.getSimpleName());
        } else {
            if (Account.isHwPackage()) {
                PayReqV2 payReq = new PayReqV2(getPostageId() + "", "2", 4);
                payReq.orderIdList = normalCatchIds;
                payReq.activityOrderIdList = freeCatchIds;
                if (address != null) {
                    payReq.addressId = address.getAddressId() + "";
                }
                ComposeManager.payV2(this, payReq, payCallback);
            } else {
                PayExpressDialog
                        .newInstance(selectedExpress, normalCatchIds, freeCatchIds, address.getAddressId(), payCallback)
                        .show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * 快递券抵扣
     */
    private void submitCouponPay(boolean onlyExpress, boolean useCoupon) {
        // Submits with free or coupon-covered postage through ComposeManager, and the page closes
        // when the result succeeds.
        showLoadingProgress();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        selectedDolls.clear();
        for (UserDollsEntity.Dolls doll : normalDolls) {
            if (doll.isSelected()) {
                selectedDolls.add(doll);
                sb1.append(doll.catchId);
                sb1.append(",");
            }
        }
        String catchIds = sb1.toString();

        for (UserDollsEntity.Dolls doll : freeAdapter.getSelectItems()) {
            selectedDolls.add(doll);
            sb2.append(doll.catchId).append(",");
        }
        String freeCatchIds = sb2.toString();

        // The first coupon's record id is sent only when a coupon is wanted and postage is not
        // already free; otherwise it stays 0.
        int couponRecordId = 0;
        if (!onlyExpress && useCoupon) {
            couponRecordId = express.couponList.get(0).getCouponRecordId();
        }
        if (address == null) {
            return;
        }
        int isHw = Account.isHwPackage() ? 4 : 0;
        PayReqV2 payReq = new PayReqV2(getPostageId() + "", "2", isHw);
        payReq.couponRecordId = couponRecordId + "";
        payReq.orderIdList = catchIds;
        payReq.activityOrderIdList = freeCatchIds;
        // isJumpAdultCheck is set when the order is free or a coupon id is present.
        payReq.isJumpAdultCheck = onlyExpress || couponRecordId > 0;
        if (address != null) {
            payReq.addressId = address.getAddressId() + "";
        }
        ComposeManager.payV2(this, payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean success, @Nullable String string, @Nullable QueryOrderResp queryOrderResp) {
                super.onPayDone(success, string, queryOrderResp);
                dismissLoadingProgress();
                if (success) {
                    // A coin balance in the response replaces the cached account amount before
                    // completion.
                    if (queryOrderResp != null && !TextUtils.isEmpty(queryOrderResp.coin)) App.myAccount.data.amount = queryOrderResp.coin;
                    handleSetAddress(null);
                }
            }
        });
    }

    /**
     * The checks run in this order: address fields, any selection, address validity, the one-time
     * blind-box prompt, then the branch on postageStatus. A true pay skips the confirmation dialog
     * on the free and coupon paths.
     */
    private void doSubmit(boolean pay) {
        // The cached balance is a string; empty counts as 0, and a non-numeric value would make
        // parseInt throw.
        int amount = TextUtils.isEmpty(App.myAccount.data.amount) ? 0 : Integer.parseInt(App.myAccount.data.amount);
        if (address == null || TextUtils.isEmpty(address.toName) || TextUtils.isEmpty(address.phone)
                || TextUtils.isEmpty(address.getAddr())) {
            ToastUtil.showToast(this, getString(R.string.jj));
            return;
        }

        List<Group<DollKind, UserDollsEntity.Dolls>> normalCatches = groupAdapter.getSelectItems();
        List<UserDollsEntity.Dolls> freeCatches = freeAdapter.getSelectItems();
        if (normalCatches.isEmpty() && freeCatches.isEmpty()) {
            ToastUtil.showToast(this, "请先选择一个娃娃");
            return;
        }

        if (addressValid != null && !addressValid) {
            ToastUtil.showToast(this, "地址错误，请选择正确的省市区镇四级地址");
            return;
        }

        // 混套
        if (!mixTipShown) {
            for (Group<DollKind, UserDollsEntity.Dolls> group : normalCatches) {
                if (group.hasGroupItem() && group.getKind().getDollType() == 1) {
                    DollKind kind = group.getKind();
                    // For type-1 groups the prompt fires when a full suit exists but fewer than a
                    // suit are selected, or when the group is smaller than a suit and not wholly
                    // selected. Example: 5 dolls, suitCount 3 and 2 selected trigger it.
                    if ((kind.getCount() >= kind.getSuitCount() && kind.getSelectCount() < kind.getSuitCount()) ||
                            (kind.getCount() < kind.getSuitCount() && kind.getSelectCount() < kind.getCount())) {
                        mixTipShown = true;
                        MessageDialog.newCleanIns().setMsg("盲盒商品一起提交，更容易组成一套哦，是否继续选择？")
                                .setButton("申请发货", "继续选择")
                                .setNegativeListener((v) -> {
                                    // Choosing to apply calls doSubmit(true). mixTipShown is
                                    // already true, so the prompt is skipped, and for free or
                                    // coupon postage the confirmation is skipped too.
                                    doSubmit(true);
                                }).show(getSupportFragmentManager(), null);
                        return;
                    }
                }
            }
        }

        // Free and UseCoupon go straight to confirmation, with the coupon used when the status is
        // UseCoupon. Rmb opens the payment path, and only Coin goes on to the balance check.
        if (!isAtLeast(PostageStatus.Coin)) {
            boolean onlyFreeExpress = postageStatus == PostageStatus.Free;
            confirmSubmit(onlyFreeExpress, !onlyFreeExpress, null, pay);
            return;
        } else if (postageStatus == PostageStatus.Rmb) {
            payWithRmb();
            return;
        }

        // Coin postage needs a balance of at least the price. Example: a price of 12 with amount
        // 10 shows the recharge prompt, while amount 12 asks to confirm deducting 12 coins, with
        // %.0f rounding the price.
        if (selectedExpress.getPrice() > amount) {
            showRechargeDialog();
        } else {
            String message = String.format("是否确认扣除%.0f乐币提交发货申请？", selectedExpress.getPrice());
            confirmSubmit(false, false, message, false);
        }
    }

    private void showRechargeDialog() {
        DialogUtils.showTwoBtnSimpleDialog(this, getPostageTipText(), "取消",
                "充值", (dialog, which) -> {
                    // which 1 is the second button, the recharge one.
                    if (which == 1) {
                        Intent intent = new Intent(this, BuyCoinNewActivity.class);
                        startActivity(intent);
                    }
                    dialog.dismissDialog();
                });
    }

    private void payWithRmb() {
        submitExpress(false);
    }

    /**
     * A true expressPurchase skips the dialog; otherwise the coupon payment runs only after the
     * user confirms.
     */
    private void confirmSubmit(boolean expressFree, boolean useCoupon, String extraMessage, boolean expressPurchase) {
        if (expressPurchase) {
            submitCouponPay(expressFree, useCoupon);
            return;
        }
        String message = TextUtils.isEmpty(extraMessage) ? "是否确认提交发货申请？" : extraMessage;
        MessageDialog.newCleanIns().setMsg(message)
                .setButton("取消", "确定")
                .setOnClickListener(v -> submitCouponPay(expressFree, useCoupon))
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    /**
     * Asynchronous variant used on the notice path, where only the launching order id is marked.
     */
    private void markMessageRead(String orderId) {
        ContentValues values = new ContentValues();
        values.put("isClick", true);
        LitePal.updateAllAsync(Message.class, values, "orderid = ?", orderId);
    }

    /**
     * Payment callbacks pass null (the coin pay keeps the balance the paid order answers before),
     * so here the balance is updated only when an order entity comes back. The message update runs
     * off the main thread before this page closes.
     */
    @Override
    public void handleSetAddress(OrderEntity entity) {
        ToastUtil.showToast(this, "提交成功");
        if (entity != null) {
            App.myAccount.data.amount = String.valueOf(entity.totalLebei);
        }
        AppExecutors.diskIO().execute(this::markMessagesClicked);
        // EVENT_SHOW_ORDER is broadcast and the doll page opened, then this page finishes so it
        // leaves the back stack.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_SHOW_ORDER));
        MyDollActivity.start(this);
        finish();
    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> list) {
    }

    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(AddressChecker.AddressValidate event) {
        // Result of the AddressChecker started in checkAddress.
        addressValid = event.isValidate();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventTypes.PaySuccess event) {
        // While the new-user offer is showing, a payment success belongs to it: event 2024 is
        // posted, the reference is dropped and the page stays open. Otherwise the payment was for
        // postage, and submission completes.
        if (freeShippingDialog != null) {
            EventBus.getDefault().post(MsgEvent.obtain(2024));
            freeShippingDialog = null;
        } else {
            handleSetAddress(null);
        }
    }


    /**
     * 邮费类型变化
     * 0 免邮费
     * 2 使用包邮券
     * 3 人民币付费
     * 其他 乐币付费
     */
    private void updatePostageType(int type) {
        // The commit buttons are enabled only while something in either list is selected.
        boolean selected = !groupAdapter.getSelectItems().isEmpty() || !freeAdapter.getSelectItems().isEmpty();
        tvOrderCommit.setEnabled(selected);
        bnCommit2.setEnabled(selected);

        // Free and coupon statuses show zero coins and hide the price label. Example for type 1
        // with price 12.0: the button reads "付邮费 12乐币" through the int cast, and the total reads
        // "12.0乐币". Type 3 and any other type show the yuan sign with the price.
        boolean coinFree = (type == 0 || type == 2);
        if (type == 0) {
            postageStatus = PostageStatus.Free;
        } else if (type == 2) {
            postageStatus = PostageStatus.UseCoupon;
        } else if (type == 3) {
            postageStatus = PostageStatus.Rmb;
        } else {
            postageStatus = PostageStatus.Coin;
        }
        postageTypeText.setVisibility(coinFree ? View.INVISIBLE : View.VISIBLE);
        payHintView.setVisibility(coinFree ? View.VISIBLE : View.INVISIBLE);
        if (coinFree) {
            bnCommit2.setText("免邮费发货");
            tvTotalFee.setText("0乐币");
        } else {
            bnCommit2.setText(String.format("付邮费 %s", type == 1 ? (int) selectedExpress.getPrice() + "乐币" :
                    "¥" + selectedExpress.getPrice()));
            tvTotalFee.setText(String.format("%s", type == 1 ? (selectedExpress.getPrice() + "乐币") :
                    "¥" + selectedExpress.getPrice()));
            postageTypeText.setText(tvTotalFee.getText().toString());
        }
        // Statuses where postage is covered hide the purchase offer.
        toggleExpressPurchase(coinFree);
    }

    /**
     * Sets or clears the selection of every eligible doll in both lists, then recalculates
     * postage. Pre-sale, out-of-storage and unsupported-region dolls are never changed, so
     * deselecting leaves them as they were.
     */
    private void selectAll(boolean isSelect) {
        ivSelectAll.setSelected(isSelect);
        List<Group<DollKind, UserDollsEntity.Dolls>> allGroups = groupAdapter.getData();
        for (Group<DollKind, UserDollsEntity.Dolls> group : allGroups) {
            if (isSelect) {
                for (UserDollsEntity.Dolls child : group.getList()) {
                    if (child.isSelected()) {
                    } else if (child.preSaleTime > 0 && child.canSubmit == 0) {
                    } else if (child.storageStatus == 1) {
                    } else if (child.addressStatus == 1) {
                    } else {
                        // The cap is checked before each doll. Reaching it ends only the current
                        // group's loop, and later groups run the same check.
                        int count = countSelectedPackages();
                        if (exceedsLimit(group, isExpressGroup(group), count)) {
                            break;
                        }
                        selectDoll(group, child);
                    }
                }

            } else {
                for (UserDollsEntity.Dolls child : group.getList()) {
                    if (child.isSelected()) {
                        // 预售娃娃
                        if (child.preSaleTime > 0 && child.canSubmit == 0) {
                        } else if (child.storageStatus == 1) {
                        } else if (child.addressStatus == 1) {
                        } else {
                            setDollSelected(group, child, false);
                        }
                    }
                }
            }
        }
        groupAdapter.notifyDataSetChanged();
        // The activity list is either cleared completely or filled with eligible dolls until
        // maxActivityNum are selected.
        for (UserDollsEntity.Dolls item : freeAdapter.getData()) {
            if (!isSelect) {
                if (item.isSelected()) {
                    freeAdapter.unSelectItem(item);
                }
                continue;
            }
            if (freeAdapter.getSelectItems().size() >= maxActivityNum) {
                break;
            }
            if (item.preSaleTime > 0 && item.canSubmit == 0) {
                continue;
            }
            if (item.addressStatus == 1) {
                continue;
            }
            if (!item.isSelected()) {
                freeAdapter.setSelectItem(item);
            }
        }
        freeAdapter.notifyDataSetChanged();
        calculatePostage();
    }

    private void selectDoll(Group<DollKind, UserDollsEntity.Dolls> group, UserDollsEntity.Dolls child) {
        setDollSelected(group, child, true);
    }


    /**
     * Makes sure a user row exists for the current uid and shows the tip only when it has not been
     * seen yet; otherwise user is cleared, so the tips button records nothing.
     */
    private void showOrderTip() {
        AppDatabase database = AppDatabase.getInstance(this);
        UserDao userDao = database.userDao();
        DatabaseHelper.checkUser(userDao, Account.curUid());
        user = userDao.get(Account.curUid());
        if (user.isSubmitOrderTip()) {
            user = null;
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.nu, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The content is measured with an AT_MOST spec of 10000 px, so the popup can be sized to
        // its wrap_content layout.
        int size = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(size, size);
        PopupWindow popupWindow = new PopupWindow(view,
                view.getMeasuredWidth(),
                view.getMeasuredHeight());
        // A background drawable together with outside touch lets taps outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(bnTips);
    }

    /**
     * 关闭默认动画
     */
    public void closeDefaultAnimator() {
        // Zero durations and disabled change animations stop rows from animating each time a
        // toggle rebinds them. The cast assumes rvDoll keeps its default animator.
        rvDoll.getItemAnimator().setAddDuration(0);
        rvDoll.getItemAnimator().setChangeDuration(0);
        rvDoll.getItemAnimator().setMoveDuration(0);
        rvDoll.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rvDoll.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    /**
     * Applies the postage type returned by the server; a failure leaves the previous status and
     * labels.
     */
    private final Tcallback<BaseEntity<PayPostageTypeEntity>> verifyPayCallback = new Tcallback<BaseEntity<PayPostageTypeEntity>>() {
        @Override
        public void onCallback(BaseEntity<PayPostageTypeEntity> result, int id) {
            if (id > 0) {
                int payPostageType = result.data.getPayPostageType();
                updatePostageType(payPostageType);
            }
        }
    };

    /**
     * Sends the current selection, courier, coupon and address to the server for a postage check,
     * and verifyPayCallback applies the answer. Nothing is sent when no doll is selected, so the
     * previous status stays.
     */
    private void calculatePostage() {
        StringBuilder sb1 = new StringBuilder();
        selectedDolls.clear();
        for (UserDollsEntity.Dolls doll : normalDolls) {
            if (doll.isSelected()) {
                selectedDolls.add(doll);
                sb1.append(doll.catchId).append(",");
            }
        }
        String catchIds = sb1.toString();

        StringBuilder sb2 = new StringBuilder();
        for (UserDollsEntity.Dolls doll : freeAdapter.getSelectItems()) {
            selectedDolls.add(doll);
            sb2.append(doll.catchId).append(",");
        }
        String freeCatchIds = sb2.toString();

        String addressId = "";
        if (address != null) {
            addressId = String.valueOf(address.addressId);
        }
        if (TextUtils.isEmpty(catchIds) && TextUtils.isEmpty(freeCatchIds)) {
            LogUtil.dx("未选择娃娃，不请求计算");
            return;
        }
        String couponId = "";
        // An activated coupon toggle sends the first coupon's record id; an inactive one sends an
        // empty id.
        if (couponSwitch.isActivated()) {
            couponId += express.couponList.get(0).getCouponRecordId();
        }

        // Unlike the payment requests, this check always uses channel 0.
        PayReqV2 payReq = new PayReqV2(getPostageId() + "", "2", 0);
        payReq.couponRecordId = couponId;
        payReq.addressId = addressId;
        payReq.activityOrderIdList = freeCatchIds;
        payReq.orderIdList = catchIds;
        HashMap map = LUtils.toMap(payReq);
        // Each request gets a fresh id made of the current millis, an underscore and two random
        // characters, plus the app and session fields; toasts from the callback are suppressed.
        map.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        map.put("version", App.curVersion);
        map.put("downFrom", App.downLoadUrl);
        map.put("appname", getString(R.string.ih));
        map.put("sessionId", App.myAccount.data.sessionId);
        getApi().verifyPostage(map).enqueue(verifyPayCallback.showToast(false));
    }

    /**
     * The activity panel appears only when there are dolls to show; an empty list hides it without
     * touching the adapter.
     */
    private void setFreeDolls(List<UserDollsEntity.Dolls> specialDolls) {
        if (specialDolls == null || specialDolls.isEmpty()) {
            hideView(clFree);
        } else {
            showView(clFree);
            freeAdapter.setNewData(specialDolls);

        }
    }

    // 是否是成套娃娃分组
    private boolean isExpressGroup(Group<DollKind, UserDollsEntity.Dolls> group) {
        // A suit group is one whose kind has a dollType above 0. Style groups (-1) and groups with
        // no kind count as loose dolls.
        return group.hasGroupItem() && group.getKind().getDollType() > 0;
    }

    /**
     * Asks for the new-user purchase item with argument 3 and opens the offer only when it has
     * price entries. The dialog reference is kept until dismissal.
     */
    private void showFreeShippingDialog(int packageCount, int postageAmount) {
        DollService service = App.mContext.retrofit.create(DollService.class);
        service.getNewUserPurchaseItem(3).enqueue(new Tcallback<BaseEntity<QuickPayInfo>>() {
            @Override
            public void onCallback(BaseEntity<QuickPayInfo> quickPayInfo, int code) {
                if (code > 0 && quickPayInfo.data != null) {
                    List<PurchaseEntity> list = quickPayInfo.data.fastAmountPriceVo.amountPrice;
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    freeShippingDialog = TowFreeShippingChargeDialog.newInstance(quickPayInfo.data.fastAmountPriceVo, packageCount, postageAmount);
                    freeShippingDialog.setOnDismissListening(dialog -> freeShippingDialog = null);
                    freeShippingDialog.showAllowingLoss(getSupportFragmentManager(), "");
                    APPUtils.reportEvent("postage_purchase");
                }
            }
        });
    }

    private void onPostInit() {
    }
}
