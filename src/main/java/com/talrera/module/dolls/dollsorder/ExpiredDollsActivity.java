/*
 * Shows an expired doll order. The order needs a UserDollsEntity passed as the "dolls" intent
 * extra. initData reads that extra, fills the order number, catch time and expiry time from the
 * first doll, and then sets up a horizontal list of doll images and names. When the activity was
 * opened with type NOTICE_ACTIVITY, the back button also returns a result to the caller.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.dolls.OrderEntity;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpiredDollsActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements IDollsOrderMVP.View {

    @BindView(R.id.qn)
    View bnBack;
    @BindView(R.id.a7n)
    RecyclerView rvDoll;
    @BindView(R.id.afp)
    TextView tvCatchTime;
    @BindView(R.id.aho)
    TextView tvExpireTime;
    @BindView(R.id.al8)
    TextView tvOrderNo;

    /**
     * These are intent and result keys. TYPE selects how the activity was opened, and IS_FINISH is
     * sent back as false when the type matches NOTICE_ACTIVITY.
     */
    public static final String TYPE = "type";
    public static final String IS_FINISH = "isFinish";
    public static final int USERDOLLS_ACTIVITY = 2;
    public static final int NOTICE_ACTIVITY = 1;

    private RecyclerAdapter<UserDollsEntity.Dolls> dollsAdapter;
    private UserDollsEntity userDolls;
    /**
     * Times are shown as year.month.day hours:minutes in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    private String orderId;
    private int orderType;

    @Override
    protected int getLayoutResId() {
        return R.layout.bu;
    }

    private void setupDollList() {
        dollsAdapter = new RecyclerAdapter<UserDollsEntity.Dolls>(this, R.layout.k9, userDolls.list) {
            @Override
            protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
                helper.setImageUrl(R.id.sv, item.image);
                helper.setText(R.id.ahe, item.name);
            }
        };
        // The height is fixed from APPUtils.getWidth before the adapter is attached.
        rvDoll.getLayoutParams().height = APPUtils.getWidth(this, 21f);
        rvDoll.setAdapter(dollsAdapter);
        rvDoll.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void fillOrderInfo() {
        // This reads the first entry, so the list must hold at least one doll.
        UserDollsEntity.Dolls dolls = userDolls.list.get(0);
        if (dolls != null) {
            tvOrderNo.setText(dolls.orderId);
            // catchTime is in seconds. Multiplying by 1000L keeps the product in long arithmetic;
            // for example, 1000 seconds becomes 1000000 ms.
            tvCatchTime.setText(dateFormat.format(new Date(dolls.catchTime * 1000L)));
            // expires 15 days after the catch
            tvExpireTime.setText(dateFormat.format(new Date(dolls.catchTime * 1000L + 15 * (24 * 60 * 60 * 1000L))));
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("dolls");
        if (serializable != null) {
            userDolls = (UserDollsEntity) serializable;
        } else {
            // Without the extra, the activity shows a toast and returns, so no later step runs on
            // a null userDolls.
            ToastUtil.showToast(ExpiredDollsActivity.this, "dolls对象为空");
            finish();
            return;
        }
        // fillOrderInfo runs only after userDolls is known to be set.
        fillOrderInfo();
        orderId = intent.getStringExtra("order_id");
        orderType = intent.getIntExtra(TYPE, 0);
        bnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only callers that opened the activity with NOTICE_ACTIVITY get RESULT_OK with
                // IS_FINISH set to false.
                if (orderType == NOTICE_ACTIVITY) {
                    Intent intent = new Intent();
                    intent.putExtra(IS_FINISH, false);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                finish();
            }
        });
        setupDollList();
    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> clickItems) {

    }

    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }

    @Override
    public void handleSetAddress(OrderEntity data) {

    }


    @OnClick({R.id.tc})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tc) {
            // This opens the doll record screen for the signed-in user's id with 0 as the third
            // argument.
            DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.userId, 0);
        }
    }
}
