/*
 * Builds the screen where the user requests shipping for their dolls. It shows the doll list from
 * a "dolls" Intent extra or from a server query, and the user ticks which dolls to ship. The user
 * also picks an express type, an optional free-shipping coupon and a receiving address, and the
 * order is then submitted through the presenter. The server reply goes to callBack, which feeds
 * updateView; that method derives the free count, the tick limit, the express options and the
 * price. updateDollStatus and updateViewExpressChange keep the fee labels and check limits in step
 * with the ticks. tryCommitOrder chooses a free, coupon or coin submission, and handleSetAddress
 * marks local Message rows, then either returns a result to the notice caller or posts an event
 * and opens CheckDollsActivity.
 */
package com.talrera.module.dolls.dollsorder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.im.Message;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.BuyCoinActivity;
import com.talrera.module.common.ExpressDialog;
import com.talrera.module.common.FetchCouponDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.Announcement;
import com.talrera.module.myinfo.userdolls.ExpressEntity;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 提交申请订单
 */
public class DollsOrderActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View {

    @BindView(R.id.iv_back)
    View bnBack;
    @BindView(R.id.tv_order_commit)
    TextView tvOrderCommit;

    /**
     * Shows the total charge with the currency suffix; both updateDollStatus and
     * updateViewExpressChange write it.
     */
    @BindView(R.id.tv_count)
    TextView tvTotalFee;
    @BindView(R.id.tv_express_fee)
    TextView  tvExpressFee;
    @BindView(R.id.express_free)
    View      vExpressFree;
    @BindView(R.id.rv_doll)
    RecyclerView rvDoll;
    @BindView(R.id.et_note)
    EditText  etNote;

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_receive_addr)
    TextView tvReceiveAddr;
    @BindView(R.id.tv_input_receive_addr)
    TextView tvInputReceiveAddr;
    @BindView(R.id.rl_receive_addr)
    RelativeLayout rlReceiveAddr;
    @BindView(R.id.rl_receive_info)
    RelativeLayout rlReceiveInfo;
    @BindView(R.id.tv_free_count)
    TextView tvFreeCount;
    @BindView(R.id.iv_kefu)
    View     bnKefu;

    private UserDollsEntity mDolls;                               //待提交的娃娃数据
    private boolean mNeedQuery;
    private UserDollsEntity.Dolls mDollInfo;                      //申请的娃娃信息
    private int mFreeCount;                                       //包邮算的数量
    private int mType;                                            //娃娃来源
    public static final int FromNotice = 1;                       //娃娃来源于通知栏
    /**
     * Also the default source when no TYPE extra is given.
     */
    public static final int FromDolls = 2;                        //娃娃来源于娃娃机
    private String orderId;                     //单号
    public static final String IS_FINISH = "isFinish";                       //是否已经选择了地址
    public static final String TYPE = "type";
    /**
     * Region parts of the chosen address, set by updateAddress or the picker result and sent
     * unchanged with the order.
     */
    private String mSelectProvince, mSelectCity, mSelectDistrict;
    /**
     * Initial value of mOptionalExpressType until updateView runs.
     */
    private final int ExpressInvalid       = 0;
    public static final int ExpressNormal  = 10;                     // 普通快递
    public static final int ExpressFast    = 20;                     // 顺丰快递
    /**
     * Used only as an optional-type value: when it applies, mExpressType takes the default from
     * the first "SF" entry instead.
     */
    public final int ExpressMultiple       = 30;                     // 多种快递
    private       int mExpressPrice;                                 // 默认运费
    // 运费类型（有默认值），指具体的运费类型
    private       int mExpressType;
    // 可选运费（有默认值），指当前可以选择的运费类型，当前只支持多种或者单种。默认值指第一集合的默认选项
    private       int mOptionalExpressType = ExpressInvalid;

    /**
     * Receiver name, phone and address, filled by the default-address reply or the picker;
     * tryCommitOrder requires all three.
     */
    private String newToName;
    private String newPhone;
    private String newAddr;

    /**
     * Shown instead of the coupon checkbox when normal express has no coupons.
     */
    @BindView(R.id.get_copon)
    TextView vCoupon;
    @BindView(R.id.cb_coupon)
    View        cbCoupon;          // 包邮卷Button
    @BindView(R.id.tv_left_coupon)
    TextView    tvLeftCoupon;         // 包邮卷显示
    @BindView(R.id.tv_use_coupon)
    TextView    tvUsecoupon;         //包邮券模式显示


    /**
     * Reads the TYPE, "dolls" and "orderId" extras, sets the back action and shows the extra's
     * list at once on the non-notice path. It then starts the uncommitted-doll request handled by
     * callBack, the default-address request and the announcement request.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mType = intent.getIntExtra(TYPE, FromDolls);

        mNeedQuery = false;
        mDolls = (UserDollsEntity) intent.getSerializableExtra("dolls");
        if (mDolls != null) {
            mNeedQuery = mDolls.list.size() < mDolls.dollAmount + 5 && mDolls.noSubmitCount > mDolls.list.size();
        }
        orderId = intent.getStringExtra("orderId");

        // On the notice path, back reports IS_FINISH false before finishing; callBack reuses this
        // action through performClick.
        bnBack.setOnClickListener(v -> {
            if (mType == FromNotice) {
                Intent intent1 = new Intent();
                intent1.putExtra(IS_FINISH, false);
                setResult(RESULT_OK, intent1);
            }
            DollsOrderActivity.this.finish();
        });

        // On the notice path the list is built only when the server reply arrives. On the other
        // path the "dolls" extra is read right away when it is present.
        if (mType == FromNotice) {
            mNeedQuery = true;
        } else if (mDolls != null) {
            setupDollList();
            updateView();
        }

        // The uncommitted list is requested even when an extra was given, so the server copy
        // replaces it; callBack dismisses this progress.
        showLoadingProgress();
        ((IDollsOrderMVP.Model) mModel).getUncommitDolls(App.myAccount.data.user_id, 1, 20, 0).enqueue(callBack);

        // 默认地址
        getApi().getDefaulAddr(
                App.myAccount.data.getUser_id()).enqueue(new Tcallback<BaseEntity<DefaultAddress>>() {
            @Override
            public void onCallback(BaseEntity<DefaultAddress> response, int code) {
                // Only a success code carrying an address updates the view; otherwise the address
                // input prompt stays.
                if (code > -1) {
                    if (response.data != null && response.data.getAddress() != null) {
                        updateAddress(response.data.getAddress());
                    }
                }
            }
        });
        // Renders cached announcements now; reqAnnouncement re-renders only if the fetched text
        // differs.
        setAnnounceView();
        reqAnnouncement();
    }

    /**
     * Created once by setupDollList; callBack uses its null state to choose between setupDollList
     * and updateDollList.
     */
    private RecyclerAdapter<UserDollsEntity.Dolls> mDollAdp;      //列表适配器
    /**
     * Kept in step by setupDollList and updateDollList, and recounted by updateDollStatus;
     * tryCommitOrder and the free checks read it.
     */
    private int mChecks; //娃娃选中数量

    /**
     * 设置状态列表
     */
    private void setupDollList() {
        ArrayList<UserDollsEntity.Dolls> dolls = mDolls.list;
        mChecks = 0;
        for (int i = 0; i < dolls.size(); i++) {
            // Only the first two dolls are pre-ticked, so mChecks becomes min(2, size); later
            // entries keep the boxChecked value they arrived with.
            if (i < 2) {
                mChecks++;
                dolls.get(i).boxChecked = true;
            }
        }
        mDollAdp = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.list_order_doll) {
            @Override
            protected void convert(BaseViewHolder helper, final UserDollsEntity.Dolls item) {
                helper.setImageUrl(R.id.iv_doll, item.dollImage);
                helper.setText(R.id.tv_doll, item.dollName);
                final View box = helper.getView(R.id.cb_doll);
                // A row disabled by the tick limit is drawn disabled and ignores clicks in the
                // handler below.
                box.setEnabled(item.boxEnable);
                box.setActivated(item.boxChecked);
                // Hides the divider on the last row only.
                helper.setVisible(R.id.divider, helper.getAdapterPosition() < getDataSize() - 1);
                helper.setOnItemClickListener(v -> {
                    // Toggling one row can enable or disable others through the tick limit, so
                    // every row is redrawn after the recount.
                    if (item.boxEnable) {
                        item.boxChecked = !item.boxChecked;
                        updateDollStatus();
                        mDollAdp.notifyDataSetChanged();
                    }
                });
            }
        };
        rvDoll.setLayoutManager(new LinearLayoutManager(DollsOrderActivity.this));
        rvDoll.setAdapter(mDollAdp);
        mDollAdp.setRefresh(true);
        mDollAdp.onLoadSuccess(dolls, false);
        // The height is min(DollLines, size) rows, each APPUtils.getWidth(this, 21) tall: three
        // dolls give three rows, and six dolls give four rows with scrolling inside.
        rvDoll.getLayoutParams().height = Math.min(DollLines, dolls.size()) * APPUtils.getWidth(this, 21);
        rvDoll.setNestedScrollingEnabled(mDollAdp.getDataSize() > DollLines);
    }

    /**
     * 刷新娃娃列表
     */
    private void updateDollList() {
        // Applies the same pre-ticking as setupDollList but reuses the existing adapter.
        int oldSize = mDollAdp.getDataSize();
        int newSize = mDolls.list.size();
        mChecks = 0;
        // 默认选中最前面两个
        for (int i = 0; i < mDolls.list.size(); i++) {
            if (i < 2) {
                mChecks++;
                mDolls.list.get(i).boxChecked = true;
            }
        }
        // Resizes only if the count changed and one side is under DollLines. Old 3 to new 6 grows
        // to four rows, while old 5 to new 8 keeps the four-row cap untouched.
        if ((oldSize < DollLines || newSize < DollLines) && oldSize != newSize) {     // 数目有变化
            ViewGroup.LayoutParams lpl = rvDoll.getLayoutParams();
            lpl.height = Math.min(DollLines, newSize) * APPUtils.getWidth(this, 21);
            rvDoll.setLayoutParams(lpl);
        }

        // Reloads the adapter with the server list, replacing the rows shown so far.
        mDollAdp.setRefresh(true);
        mDollAdp.onLoadSuccess(mDolls.list, false);
        rvDoll.setNestedScrollingEnabled(mDollAdp.getDataSize() > DollLines);
    }

    // 一，用户选择，二，默认值，防止数据没刷新，三,以包邮卷模式显示
    private void updateDollStatus() {
        // Recounts ticks from the adapter data, then redraws the fee labels and the tick limits.
        mChecks = 0;
        for (UserDollsEntity.Dolls dl : mDollAdp.getData()) {
            if (dl.boxChecked) {
                mChecks++;
            }
        }

        // Example: with mFreeCount 3, two ticks and no coupon, the total is mExpressPrice. A third
        // tick, or an activated coupon checkbox with a non-empty couponList, gives 0.
        boolean free = mChecks >= mFreeCount || isCouponAvailable();
        // Free shipping by count or coupon applies only to normal express; any other type pays
        // mExpressPrice.
        if (mExpressType != ExpressNormal) {
            free = false;
        }
        tvExpressFee.setVisibility(free ? View.INVISIBLE : View.VISIBLE);
        vExpressFree.setVisibility(free ? View.VISIBLE : View.INVISIBLE);
        tvTotalFee.setText((free ? 0 : mExpressPrice) + "乐币");

        // The limit applies only when the list has more dolls than MaxChecks. With MaxChecks 7 and
        // nine dolls, the seventh tick disables the two unticked rows. Unticking one leaves six
        // (MaxChecks - 1), which re-enables every row.
        if (mDollAdp.getDataSize() > MaxChecks) {
            if (mChecks >= MaxChecks) {
                for (UserDollsEntity.Dolls dl : mDollAdp.getData()) {
                    dl.boxEnable = dl.boxChecked;
                }
            } else if (mChecks == MaxChecks - 1) {
                for (UserDollsEntity.Dolls dl : mDollAdp.getData()) {
                    dl.boxEnable = true;
                }
            }
        }
    }

    /**
     * 更新view
     */
    private void updateView() {
        // An empty or missing list returns early, leaving every derived value as it was.
        if (mDolls.list == null || mDolls.list.isEmpty()) {
            return;
        }
        mDollInfo = mDolls.list.get(0);
        mFreeCount = mDolls.dollAmount;
        mExpressPrice = mDolls.price;
        // The tick limit is raised to at least the free count, so that count can always be
        // reached; dollAmount 9 gives 9. It never shrinks on later calls.
        MaxChecks = Math.max(MaxChecks, mFreeCount);

        // A picked address fills the first doll's addr only when that field is empty.
        if (mDollInfo != null && !TextUtils.isEmpty(newAddr) && TextUtils.isEmpty(mDollInfo.addr)) {
            mDollInfo.addr = newAddr;
        }

        // 分析优先快递
        int defaultExpressType = ExpressNormal;

        // A missing or empty express config means normal express only.
        if (!APPUtils.isListEmpty(mDolls.expressConfList)) {
            // A single entry fixes the type: "SF" gives fast, anything else gives normal.
            if (mDolls.expressConfList.size() == 1) {
                mOptionalExpressType = "SF".equalsIgnoreCase(mDolls.expressConfList.get(0).getPostname()) ? ExpressFast : ExpressNormal;
            } else {
                // With two or more entries, the first "SF" entry makes the choice multiple, and
                // its is_default flag picks the starting type. Without any "SF" entry the result
                // stays normal.
                for (final ExpressEntity exp : mDolls.expressConfList) {
                    if ("SF".equalsIgnoreCase(exp.getPostname())) {
                        mOptionalExpressType = ExpressMultiple;
                        // 根据 type 不同是否属于 ExpressFast
                        defaultExpressType = exp.getIs_default() == 1 ? ExpressFast : ExpressNormal;

                        break;
                    } else {
                        mOptionalExpressType = ExpressNormal;
                    }
                }
            }
        } else {
            mOptionalExpressType = ExpressNormal;
        }

        // Single-option cases use that option directly; the multiple case starts from the derived
        // default.
        mExpressType = mOptionalExpressType != ExpressMultiple ? mOptionalExpressType : defaultExpressType;
        // The express picker row is visible only when more than one type can be chosen.
        vExpressIndy.setVisibility(mOptionalExpressType == ExpressMultiple ? View.VISIBLE : View.GONE);

        // Refreshes the price, the labels and the coupon views for the chosen type.
        updateViewExpressChange();
    }

    // 根据快递类型刷新运费与包邮券显示
    private void updateViewExpressChange() {

        // Normal express shows the free count in the label; fast express shows fixed text.
        if (mExpressType == ExpressNormal) {
            tvFreeCount.setText(String.format("(%d件及以上包邮,普通快递)", mFreeCount));
        } else if (mExpressType == ExpressFast) {
            tvFreeCount.setText("(特快快递)");
        }

        // The price comes from the config entry for the current type, replacing the mDolls.price
        // set in updateView.
        mExpressPrice = getExpressPrice(mExpressType);
        // Unlike updateDollStatus, this check ignores the coupon and also needs the list to hold
        // at least mFreeCount dolls.
        boolean showFreeExpress = mDolls.list.size() >= mFreeCount && mChecks >= mFreeCount && mExpressType == ExpressNormal;
        if (showFreeExpress) {
            tvExpressFee.setVisibility(View.INVISIBLE);
            showView(vExpressFree);
        } else {
            vExpressFree.setVisibility(View.INVISIBLE);
            showView(tvExpressFee);
        }

        tvExpressFee.setText(mExpressPrice + "");
        // The total is read back from the fee label's visibility, so this must stay after the
        // visibility calls above.
        tvTotalFee.setText((tvExpressFee.getVisibility() == View.VISIBLE ? mExpressPrice : 0) + "乐币");

            // Coupons are offered only for normal express: a checkbox when couponCount is
            // positive, otherwise the fetch-coupon button.
            if (mExpressType == ExpressNormal) {
                if (mDolls.couponCount > 0) {
                    tvLeftCoupon.setText(String.format("（有%d张可用，普通快递）", mDolls.couponCount));
                    showView(tvLeftCoupon, cbCoupon);
                    hideView(vCoupon);
                } else {
                        hideView(tvLeftCoupon, cbCoupon);
                    showView(vCoupon);
                }
                tvUsecoupon.setText("使用包邮券");
            } else {
                hideView(tvLeftCoupon, cbCoupon, vCoupon);
                tvUsecoupon.setText("包邮券不可用");
            }

    }
    private int getExpressPrice(int expressType) {
        // Returns the price of the first entry for the type: the first "SF" entry for fast, the
        // first other entry for normal. With [normal 8, "SF" 20], fast gives 20 and normal gives
        // 8; with no match, mDolls.price is used.
        int default_price = mDolls.price;
        for (final ExpressEntity expressEntity : mDolls.expressConfList) {
            if ("SF".equalsIgnoreCase(expressEntity.getPostname())) {
                if (expressType == ExpressFast) {
                    return expressEntity.getPrice();
                }
            } else {
                if (expressType == ExpressNormal) {
                    return expressEntity.getPrice();
                }
            }
        }
        // 防止用户信息中没有运费信息
        return (default_price);
    }

    public static void launch(Activity context, String orderId, int type) {
        // Adds no "dolls" extra, so initData builds the list only from the server reply. The type
        // also serves as the request code, 1 or 2.
        Intent intent = new Intent(context, DollsOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra(TYPE, type);
        context.startActivityForResult(intent, type);
    }

    /**
     * Request code for the address picker opened from rl_receive_info; it differs from the codes
     * launch uses.
     */
    private static final int REQUEST_CODE = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the address picker is handled.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            newToName = data.getStringExtra("to_name");
            newAddr = data.getStringExtra("addr");
            newPhone = data.getStringExtra("phone");

            // Without an "addressbean" extra, the old province, city and district stay while name,
            // address and phone are replaced.
            AddressEntity.DataBean.AddrsBean addrsBean = (AddressEntity.DataBean.AddrsBean) data.getSerializableExtra("addressbean");
            if (addrsBean != null) {
                mSelectProvince = addrsBean.getProvince();
                mSelectCity = addrsBean.getCity();
                mSelectDistrict = addrsBean.getArea();

            }
            tvReceiveAddr.setText(newAddr);
            tvRealName.setText(newToName);
            tvPhoneNumber.setText(newPhone);
            rlReceiveAddr.setVisibility(View.VISIBLE);
            tvInputReceiveAddr.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the same fields as the picker result, from the default-address reply; whichever
     * arrives last is what gets submitted.
     */
    private void updateAddress(AddressEntity.DataBean.AddrsBean address) {
        newToName = address.getToname();
        newAddr = address.getAddr();
        newPhone = address.getPhone();
        mSelectProvince = address.getProvince();
        mSelectCity = address.getCity();
        mSelectDistrict = address.getArea();

        tvReceiveAddr.setText(newAddr);
        tvRealName.setText(newToName);
        tvPhoneNumber.setText(newPhone);

        rlReceiveAddr.setVisibility(View.VISIBLE);
        tvInputReceiveAddr.setVisibility(View.GONE);
    }

    private Tcallback<BaseEntity<UserDollsEntity>> callBack = new Tcallback<BaseEntity<UserDollsEntity>>() {
        @Override
        public void onCallback(BaseEntity<UserDollsEntity> response, int code) {
            dismissLoadingProgress();
            if (code > -1) {
                // The reply replaces mDolls entirely, including its coupon and express data.
                mDolls = response.data;
                if (mType == FromNotice) {
                    // An empty list on the notice path shows a toast, marks the order's Message
                    // rows clicked, and leaves through the back action with IS_FINISH false.
                    if (mDolls.list.isEmpty()) {
                        ToastUtil.showToast(DollsOrderActivity.this, "此娃娃已填写收货信息");
                        updateDataBase(orderId);
                        bnBack.performClick();
                    } else {
                        setupDollList();
                        updateView();
                    }
                } else {
                    // updateDollList relies on the adapter that setupDollList created in initData,
                    // so the list is set up here when no extra was given.
                    // It replaces the list with the server's, which resets the check marks to the
                    // first two.
                    if (mDollAdp == null) {
                        setupDollList();
                    } else {
                        updateDollList();
                    }
                    updateView();
                }

            }
        }
    };
    /**
     * Tick limit, raised in updateView to at least the free count.
     */
    private int MaxChecks = 7;
    /**
     * Visible row cap for the doll list; more rows scroll inside it.
     */
    private final int DollLines = 4;
    @BindView(R.id.v_announce)
    View     vAnnounce;
    @BindView(R.id.tv_announce)
    TextView tvAnnounce;
    /**
     * Shown by updateView only for the multiple-express case.
     */
    @BindView(R.id.v_express_indy)
    View     vExpressIndy;   // 默认不显示，显示需要默认有超过一种的快递

    @OnClick({R.id.bn_coupon, R.id.bn_choose_express, R.id.rl_receive_info, R.id.tv_order_commit, R.id.iv_kefu})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bn_choose_express:
                // The picker opens only for the multiple case. Its confirm copies the chosen type
                // back and refreshes price and coupon views, without recounting ticks.
                if (mOptionalExpressType == ExpressMultiple) {                 // 显示选择快递
                    ExpressDialog expressDialog = ExpressDialog.newInstance(mDolls.expressConfList, mExpressType);
                    expressDialog.setConfirmListener(view -> {
                        mExpressType = expressDialog.getExpressType();
                        updateViewExpressChange();
                    }).show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.bn_coupon:
                // couponCount decides whether the checkbox toggles, while isCouponAvailable checks
                // couponList; the recount then applies the coupon to the fee.
                if (mDolls.couponCount > 0) {
                    cbCoupon.setActivated(!cbCoupon.isActivated());
                    updateDollStatus();
                } else {
                    FetchCouponDialog.newInstance().show(getSupportFragmentManager(), null);
                }
                break;
            case R.id.rl_receive_info: {
                Intent intent = new Intent(DollsOrderActivity.this, OrderAddrManagementActivity.class);
                intent.putExtra("enter", 3001);
                // The chosen address returns to onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            }
            case R.id.tv_order_commit:
                tryCommitOrder();
                break;
            case R.id.iv_kefu:
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.user_id, 0);
                break;
            default:
                break;
        }
    }

    private void tryCommitOrder() {
        // The cached balance string is parsed as an integer, and an empty string counts as 0.
        int myGold = TextUtils.isEmpty(App.myAccount.data.amount) ? 0 : Integer.parseInt(App.myAccount.data.amount);

        // Checks run in order: address first, then at least one tick, then the payment route.
        if (TextUtils.isEmpty(newToName) || TextUtils.isEmpty(newPhone) || TextUtils.isEmpty(newAddr)) {
            ToastUtil.showToast(this, getString(R.string.please_select_addr));
            return;
        }
        if (mChecks == 0) {
            ToastUtil.showToast(this, "请先选择一个娃娃");
            return;
        }
        // For normal express, enough ticks ship free, otherwise an activated coupon, otherwise
        // coins. Example: mFreeCount 3, two ticks, no coupon, price 10 and balance 8 lead to
        // onLessGold; a balance of 12 asks to confirm deducting 10.
        if (mExpressType == ExpressNormal) {
            if (mChecks >= mFreeCount) {
                comfireOrder(true, false);
            } else {
                if (isCouponAvailable()) {       // 包邮卷
                    comfireOrder(false, true);
                } else {                                    // 金币快递
                    if (mExpressPrice > myGold) {
                        onLessGold();
                    } else {
                        DialogUtils.showTwoBtnSimpleDialog(this, String.format("是否确认扣除%d乐币提交发货申请？", mExpressPrice), "取消", "确认", (d, which) -> {
                            if (which == 1) {
                                commitOrder(false, false);
                            }
                            d.dismissDialog();
                        });
                    }
                }

            }
        } else {    // 顺丰
            // Fast express never uses the count or a coupon and always needs enough coins.
            if (mExpressPrice > myGold) {
                onLessGold();
            } else {
                DialogUtils.showTwoBtnSimpleDialog(this, String.format("是否确认扣除%d乐币提交发货申请？", mExpressPrice), "取消", "确认", (d, which) -> {
                    if (which == 1) {
                        commitOrder(false, false);
                    }
                    d.dismissDialog();
                });
            }
        }
    }
    /**
     * Confirms free or coupon orders. The second button (which == 1) commits with the given flags,
     * and the dialog closes either way.
     */
    private void comfireOrder(boolean isFree, boolean useCoupon) {
        DialogUtils.showTwoBtnSimpleDialog(this, "是否确认提交发货申请？", "取消", "确定", (d, which) -> {
            if (which == 1) {//确定
                commitOrder(isFree, useCoupon);
            }
            d.dismissDialog();
        });
    }

    /**
     * 获取当前显示的包邮卷情况
     * @return 当前状态
     */
    private boolean isCouponAvailable() {
        // Needs both a non-empty couponList and the activated checkbox.
        return mDolls.couponList.size() > 0 && cbCoupon.isActivated();
    }

    /**
     * Saved by commitOrder so handleSetAddress can set each doll's send money after the reply.
     */
    private boolean mFreeOrder;   // 默认免邮提交
    private boolean mUseCoupon;                                   // 使用邮卷

    /**
     * Dolls ticked at commit time; handleSetAddress marks their messages and passes them on.
     */
    private ArrayList<UserDollsEntity.Dolls> mCheckedDolls = new ArrayList<>();
    private void commitOrder(boolean isFree, boolean useCoupon) {
        mUseCoupon = useCoupon;
        // A coupon order also counts as free when send money is recorded.
        mFreeOrder = isFree | useCoupon;

        showLoadingProgress();
        StringBuilder ids = new StringBuilder();
        mCheckedDolls.clear();
        for (UserDollsEntity.Dolls doll : mDolls.list) {
            if (doll.boxChecked) {
                mCheckedDolls.add(doll);
                // Each id is followed by a comma, so orders "a" and "b" give "a,b,".
                // tryCommitOrder blocks the empty case.
                ids.append(doll.orderId).append(",");
            }
        }

        String ids_catch = ids.toString();
        int useCou = 0;
        // Only the first coupon in couponList is sent, and only for a coupon order; other orders
        // send 0.
        if(!isFree&&useCoupon)useCou=mDolls.couponList.get(0);

        // Sends the ticked ids, address, region parts, note, coupon id and the express id from
        // getExpressId.
        mPresenter.setCatchAddress(App.myAccount.data.sid, ids_catch, newToName, newPhone, newAddr, mSelectProvince, mSelectCity, mSelectDistrict, etNote.getText().toString(),useCou,getExpressId());
    }

    private void onLessGold() {
        // Offers a top-up: the second button opens BuyCoinActivity.
        DialogUtils.showTwoBtnSimpleDialog(DollsOrderActivity.this, getExpressTips(), "取消", "充值", (d, which) -> {
            if (which == 1) {
                startActivity(new Intent(DollsOrderActivity.this, BuyCoinActivity.class));
            }
            d.dismissDialog();
        });
    }
    private String getExpressTips() {
        String freeTip = "";
        // A free count from 1 to 10 is written with the matching character of the ten-character
        // numeral string (count 3 takes its third character); larger counts stay as digits.
        if (mExpressType == ExpressFast) {
            freeTip = "乐币余额不足哦，马上充值？";
        } else {    // 普通快递
            String chooseCount = "" + mFreeCount;
            if (mFreeCount <= 10) {
                int count = mFreeCount;
                chooseCount = String.valueOf("一二三四五六七八九十".charAt(count - 1));
            }
            freeTip = String.format("%s只包邮哦，要不要再去尝试抓一只？", chooseCount);
        }

        return freeTip;
    }

    private int getExpressId() {
        // Returns the id of the first entry matching mExpressType, using the same "SF" split as
        // getExpressPrice. It returns 0 when nothing matches, for example with an empty list.
        for (final ExpressEntity expressEntity : mDolls.expressConfList) {
            if (mExpressType == ExpressNormal && !"SF".equalsIgnoreCase(expressEntity.getPostname())) {
                return expressEntity.getId();
            } else if (mExpressType == ExpressFast && "SF".equalsIgnoreCase(expressEntity.getPostname())) {     // 顺丰快递
                return expressEntity.getId();
            }
        }
        return 0;
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_dolls_order;
    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> list) {

    }
    private void updateDataBase(String orderId) {
        // Marks every LitePal Message row whose orderid equals orderId as clicked.
        ContentValues values = new ContentValues();
        values.put("isClick", true);
        DataSupport.updateAll(Message.class, values, "orderid = ?", orderId);    }

    @Override
    public void handleSetAddress(OrderEntity orderEntity) {
        // A null entity returns with no toast and no navigation.
        if (orderEntity == null) return;
        ToastUtil.showToast(DollsOrderActivity.this, "操作成功");
        // Caches the new coin total as a string, which tryCommitOrder later parses.
        App.myAccount.data.amount = String.valueOf(orderEntity.totalLebei);
        // 改变数据 -> 发一个事件 -> 产出走人
        for (UserDollsEntity.Dolls doll : mCheckedDolls) {
            // Each ticked doll's Message rows are marked clicked, as updateDataBase does for a
            // single order.
            ContentValues values = new ContentValues();
            values.put("isClick", true);
            DataSupport.updateAll(Message.class, values, "orderid = ?", doll.orderId);
        }
        // The notice caller only gets IS_FINISH true, and no event is posted on this path.
        if (mType == FromNotice) {
            Intent intent = new Intent();
            intent.putExtra(IS_FINISH, true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            String memo = etNote.getText().toString();
            for (UserDollsEntity.Dolls doll : mCheckedDolls) {
                doll.finished = 1;
                doll.addr = newAddr;
                doll.phone = newPhone;
                doll.toname = newToName;
                doll.comment = memo;
                doll.submitId = orderEntity.submitId;
                doll.addrTime = orderEntity.addrTime;
                // Send money is 0 for free and coupon orders; otherwise it is the current express
                // price.
                doll.sendMoney = mFreeOrder ? 0 : mExpressPrice;
            }

            // The event carries its own ArrayList of the same doll objects; a couponCount of 1
            // marks that one coupon was spent.
            ArrayList<UserDollsEntity.Dolls> list = new ArrayList<>();
            list.addAll(mCheckedDolls);
            UserDollsEntity dolls = new UserDollsEntity();
            dolls.list = list;
            if (mUseCoupon) {
                dolls.couponCount = 1; // 使用了一张包邮券
            }
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DOLL_EXCHANGE, dolls));

            UserDollsEntity de = new UserDollsEntity();
            de.list = mCheckedDolls;
            de.dollAmount = mFreeCount;
            // A price of -1 marks a coupon order for CheckDollsActivity, and dollAmount carries
            // the free count.
            de.price = mUseCoupon?-1:mExpressPrice;

            Intent intent = new Intent(this, CheckDollsActivity.class);
            intent.putExtra("dolls", de);
            DollsOrderActivity.this.startActivity(intent);
            DollsOrderActivity.this.finish();
        }

    }

    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }
    // -------------------------------- Announcement ----------------------------------

    private void reqAnnouncement() {
        // Fetches announcements for "Android"; a success reply replaces the shared
        // MyContext.announcement cache.
        App.gamehallRetrofit.create(DollService.class).reqAnnounce("Android")
                .enqueue(new Tcallback<BaseEntity<Announcement>>() {
                    @Override
                    public void onCallback(BaseEntity<Announcement> response, int code) {
                        if (code > -1) {
                            // 先取出本地旧公告，再替换为新公告
                            Announcement.Bean local = Announcement.getAnnounce("app://submitOrderPage", MyContext.announcement);
                            // The old entry is read before the cache is overwritten so the two
                            // messages can be compared.
                            MyContext.announcement = response.data.getBulletinList();
                            Announcement.Bean an = Announcement.getAnnounce("app://submitOrderPage", response.data.getBulletinList());
                            // No entry for this page in the new list hides the announcement view.
                            if (an == null) {
                                vAnnounce.setVisibility(View.GONE);

                            } else {
                                // Re-renders only when no cached entry existed or its message
                                // changed, since initData already rendered the cached one.
                                if (local == null || !TextUtils.equals(local.getMessage(), an.getMessage())) {
                                    setAnnounceView();
                                }
                            }
                        }
                    }
                });
    }

    private void setAnnounceView() {
        // With an empty cache, the view keeps its layout visibility.
        if (APPUtils.isListEmpty(MyContext.announcement)) {
            return;
        }
        // Only the first entry for the submit-order page is shown, as title, a full-width colon,
        // then the message.
        for (final Announcement.Bean an : MyContext.announcement) {
            if ("app://submitOrderPage".equals(an.getDisplay_page())) {
                vAnnounce.setVisibility(View.VISIBLE);
                tvAnnounce.setText(an.getTitle() + "：" + an.getMessage());
                tvAnnounce.setEllipsize(TextUtils.TruncateAt.MARQUEE); // 循环滚动
                break;
            }
        }
    }

}
