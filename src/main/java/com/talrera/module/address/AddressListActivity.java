/*
 * Shows the user's saved shipping addresses loaded from the server, with rows that can be edited,
 * deleted after a confirm dialog, or returned to the caller when started with ACTION_PICK.
 * Address-deleted and address-altered EventBus events trigger a reload. The id carried by an
 * altered event is remembered, so leaving with Back returns that address as the "data" result.
 */
package com.talrera.module.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.address.Address;
import com.talrera.bean.dolls.AddressEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.swipelayout.SwipeMenuLayout;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 地址管理
 */
public class AddressListActivity extends BaseActivity2 {

    @BindView(R.id.a7e)
    RecyclerView rvAddr;
    @BindView(R.id.aec)
    TextView tvAddAddr;

    private RecyclerAdapter<Address> addressAdapter;
    /**
     * Id of the address last reported as altered; 0 means none, and then onBackPressed sets no
     * result.
     */
    private int selectedAddressId;

    public static final int ENTER_INFO = 3002;

    @Override
    protected int getLayoutResId() {
        return R.layout.aw;
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.lw));
        initAdapter();
        rvAddr.setLayoutManager(new LinearLayoutManager(this));
        rvAddr.setAdapter(addressAdapter);
        rvAddr.addItemDecoration(new LinearDivider(24));
        loadAddresses();
    }

    private void initAdapter() {
        // Each row shows the name, phone, full address, a default badge and a controlled label
        // that is hidden when empty. The swipe row's delete and edit buttons and the row body each
        // get their own handler.
        addressAdapter = new RecyclerAdapter<Address>(this, R.layout.k8) {
            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                holder.setText(R.id.m9, "暂无收货地址");
                holder.setImageResource(R.id.m8, R.drawable.zv);
            }

            @Override
            protected void convert(BaseViewHolder holder, Address data) {
                holder.setText(R.id.ame, data.toName);
                holder.setText(R.id.alk, data.phone);
                String address = data.getFullAddress();
                holder.setText(R.id.amg, address);
                holder.setVisible(R.id.agy, data.isDefault());
                boolean hasControlled = !TextUtils.isEmpty(data.controlled);
                holder.setVisible(R.id.agc, hasControlled);
                if (hasControlled) {
                    holder.setText(R.id.agc, data.controlled);
                }
                holder.setOnClickListener(R.id.e5, v -> onDeleteClicked(data, v));
                holder.setOnClickListener(R.id.e6, v -> onEditClicked(data, v));
                SwipeMenuLayout line = holder.getView(R.id.p_);
                holder.setOnClickListener(R.id.i1, v -> onItemClicked(line, data, v));
            }

            private void onItemClicked(SwipeMenuLayout line, Address data, View v) {
                // A tap on an open swipe row only closes it, so revealing the buttons never also
                // picks or edits the address.
                if (line.isExpand()) {
                    line.smoothClose();
                } else if (Intent.ACTION_PICK.equals(getIntent().getAction())) { //有些只取收货地址信息
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    APPUtils.startData(context, EditAddrActivity.class, data);
                }
            }

            private void onDeleteClicked(Address data, View v) {
                confirmDelete(data);
            }

            private void onEditClicked(Address data, View v) {
                APPUtils.startData(context, EditAddrActivity.class, data);
            }
        };
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        int what = event.what;
        // Both events reload the whole list from the server instead of patching a single row.
        if (what == MyConstants.EVENT_ADDR_DEL || what == MyConstants.EVENT_ADDR_ALTER) {
            if (what == MyConstants.EVENT_ADDR_ALTER) {
                // The altered event's arg must be an Integer address id, or this cast throws.
                int id = (int) event.arg;
                selectedAddressId = id;
            }
            loadAddresses();
        }
    }

    @OnClick(R.id.aec)
    public void onViewClicked() {
        // Opens an empty editor for a new address, using request code 111.
        startActivityForResult(new Intent(this, EditAddrActivity.class), 111);
    }

    private void confirmDelete(Address entity) {
        DialogUtils.showTwoBtnSimpleDialog(this, getString(R.string.fg), getString(R.string.dg), getString(R.string.df), new DialogUtils.IDialogSelect() {
            @Override
            public void onSelected(EasyDialog easyDialog, int posi) {
                // Position 0 only closes the dialog; position 1 deletes and then closes.
                switch (posi) {
                    case 0:
                        easyDialog.dismissDialog();
                        break;
                    case 1:
                        deleteAddress(entity);
                        easyDialog.dismissDialog();
                    default:
                        break;
                }
            }
        });
    }

    private void deleteAddress(Address entity) {
        showLoadingProgress();
        retrofit.create(DollService.class).requestDelUserAddress(String.valueOf(entity.addressId)).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                dismissLoadingProgress();
                if (response.body() == null) {
                    ToastUtil.showToast(AddressListActivity.this, "请求失败");
                    return;
                }
                // The row is removed and 1026 posted on any response with a body, whatever the
                // body's code.
                addressAdapter.removeItem(entity);
                addressAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DEL, Integer.valueOf(entity.addressId)));
                ToastUtil.showToast(AddressListActivity.this, response.body().msg);
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(AddressListActivity.this, t.getMessage());
            }
        });
    }

    private void loadAddresses() {
        showLoadingProgress();
        retrofit.create(DollService.class).requestUserAddress().enqueue(new Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {
                dismissLoadingProgress();
                if (response == null || response.body() == null) {
                    ToastUtil.showToast(AddressListActivity.this, "请求失败");
                    return;
                }
                AddressEntity entity = response.body();
                // Only code 200 replaces the rows; any other code keeps the current list and shows
                // the server's message.
                if (entity.getCode() == 200) {
                    addressAdapter.setNewData(entity.getData().list);
                } else {
                    ToastUtil.showToast(AddressListActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(AddressListActivity.this, t.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Looks up the remembered id among the current rows. If it is gone, RESULT_OK is still
        // set, but without a "data" extra.
        if (selectedAddressId != 0) {
            Intent intent = new Intent();
            Address selected = null;
            List<Address> data = addressAdapter.getData();
            for (Address d : data) {
                if (selectedAddressId == d.addressId) {
                    selected = d;
                    break;
                }
            }
            if (selected != null) {
                intent.putExtra("data", selected);
            }
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
