/*
 * Lets the user pick a different delivery address for one order inside a dialog. onViewCreated
 * builds a single-selection address list, and loadAddresses fills it with the user's saved
 * addresses. The add button opens EditAddrActivity, and a RESULT_OK return reloads the list.
 * Confirming asks again through MessageDialog; modifyAddr then sends the chosen address id with
 * the order id, and on success tells the registered listener and closes. The order id is supplied
 * only through newInstance.
 */
package com.talrera.module.dolls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.address.Address;
import com.talrera.bean.dolls.AddressEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.address.EditAddrActivity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获得玩偶 修改地址
 */
public class OrderModifyAddrDialog extends ExposedDialogFragment {
    @BindView(R.id.as2)
    ShapeView viewBg;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.ag7)
    TextView tv_confirm;
    @BindView(R.id.aff)
    TextView tvCancel;
    @BindView(R.id.a4r)
    RecyclerView recyclerView;
    @BindView(R.id.aec)
    TextView tvAddAddr;

    /**
     * Set in onCreateView from ButterKnife.bind; it is the generated
     * OrderModifyAddrDialog_ViewBinding, whose unbind clears the view fields and click listeners.
     */
    Unbinder binding;

    /**
     * Created in onViewCreated. Both loadAddresses and the confirm click use it, so they rely on
     * the view having been created first.
     */
    private RecyclerAdapter<Address> adapter;
    private OnKnowClickListener listener;
    /**
     * Set only by newInstance and sent with every modify request; it is not stored in the
     * arguments Bundle.
     */
    private String orderId;
    /**
     * Request code for EditAddrActivity; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_NEW = 0;

    /**
     * Sends the selected address id and orderId through the activity's API and handles the reply
     * in the Tcallback. getActivity() is cast to BaseActivity, so the dialog has to be hosted by
     * one. The View argument comes from the confirmation dialog's click.
     */
    private void modifyAddr(Address item, View v) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getApi().orderModifyAddr(item.getAddressId(), orderId).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int position) {
                // Only a positive second callback argument counts as success; otherwise nothing is
                // shown and the dialog stays open.
                if (position > 0) {
                    ToastUtil.show("地址修改成功");
                    if (listener != null) {
                        listener.onClick();
                    }
                    // The listener is told first, then the dialog closes. dismissAllowingStateLoss
                    // also works after the host's state has been saved, where a plain dismiss
                    // would throw.
                    dismissAllowingStateLoss();
                }
            }
        }.acceptNullData(true));
    }

    public static OrderModifyAddrDialog newInstance(String orderId) {

        final Bundle args = new Bundle();
        final OrderModifyAddrDialog fragment = new OrderModifyAddrDialog();
        fragment.orderId = orderId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only after an address was actually saved
        // in EditAddrActivity.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEW) {
            loadAddresses();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h8);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fh, container, false);
        // ButterKnife.bind runs the generated binding, which fills the @BindView fields and routes
        // clicks on the confirm, cancel and add views to onViewClicked.
        binding = ButterKnife.bind(this, v);
        return v;
    }


    @OnClick({R.id.ag7, R.id.aff, R.id.aec})
    public void onViewClicked(View view) {
        // Label passed to the click tracker below: "close" for cancel, the EditAddrActivity class
        // name for add, and empty for confirm.
        String reclickname = "";
        switch (view.getId()) {
            case R.id.aff:
                dismissAllowingStateLoss();
                reclickname = "close";
                break;
            case R.id.ag7:
                // Confirm needs a selection; with none, a hint toast is shown and the method
                // returns before the tracking call.
                final Address item = adapter.getSelectItem();
                if (item == null) {
                    ToastUtil.show("请选择修改的地址");
                    return;
                }
                // A second prompt warns that the address can be changed only once; its click
                // listener calls modifyAddr with the item captured here.
                MessageDialog.newCleanIns()
                        .setTitle("是否确定修改？")
                        .setMsg("为了高效发货，收货地址修改成功后，不得再次修改。")
                        .setButton("取消修改", "确定修改")
                        .setOnClickListener(v -> modifyAddr(item, v))
                        .show(getChildFragmentManager(), null);
                break;
            case R.id.aec:
                startActivityForResult(new Intent(getContext(), EditAddrActivity.class), REQUEST_NEW);
                reclickname = EditAddrActivity.class.getName();
                break;
        }
        // Reached for every handled click except a confirm without a selection. It reports this
        // dialog's title from getSf_msg_title together with the label chosen above.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", reclickname);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Single-selection list: each row shows one Address, and a tap makes that item the
        // adapter's selected item.
        adapter = new RecyclerAdapter<Address>(getContext(), R.layout.ka) {

            private void selectAddress(Address item, View v) {
                setSelectItem(item);
                // Rebinding every row lets each row's indicator re-read isSelected, so the
                // previously chosen row is redrawn as well.
                notifyDataSetChanged();
            }

            @Override
            protected void convert(BaseViewHolder h, final Address item) {
                h.setText(R.id.ako, item.getToName());
                h.setText(R.id.alj, item.getPhone());
                // The parts are joined with no separator, e.g. province "A", city "B", area "C",
                // town "D" and addr "E" show as "ABCDE".
                h.setText(R.id.aed, item.getProvince() + item.getCity() + item.getArea() + item.getTown() + item.getAddr());
                // The default marker follows the address's defaultSelection flag, while the
                // activated state of R.id.aqm marks the current selection.
                h.setVisible(R.id.agy, item.defaultSelection);
                h.getView(R.id.aqm).setActivated(item.isSelected());
                h.setOnItemClickListener(v -> selectAddress(item, v));
            }
        };
        recyclerView.setAdapter(adapter);
        // The first load runs only after the adapter is attached, because the response handler
        // writes into it.
        loadAddresses();
    }

    /**
     * Fetches the user's saved addresses through DollService. It runs when the view is created and
     * again after a new address is saved.
     */
    private void loadAddresses(){
        App.mContext.retrofit.create(DollService.class)
                .requestUserAddress()
                .enqueue(new Callback<AddressEntity>() {

                    @Override
                    public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {
                        if (response != null && response.body() != null) {
                            // Only code 200 replaces the list; any other code shows the server's
                            // message and leaves the current rows unchanged.
                            if (response.body().getCode() == 200) {
                                adapter.setNewData(response.body().getData().list);
                            } else {
                                ToastUtil.showToast(getContext(), response.body().getMsg());
                            }
                        } else {
                            // A missing response or body gets a generic failure toast.
                            ToastUtil.showToast(getContext(), "请求失败");
                        }

                    }

                    @Override
                    public void onFailure(Call<AddressEntity> call, Throwable t) {
                        // Network or conversion failures show the throwable's message.
                        ToastUtil.showToast(getContext(), t.getMessage());
                    }
                });
    }

    @Override
    protected String getSf_msg_title() {
        // Title reported with every tracked click in onViewClicked.
        return "修改收货地址";
    }

    /**
     * Stores a single listener, replacing any earlier one, and returns this so it can be chained
     * after newInstance. The listener is called after a successful modification.
     */
    public OrderModifyAddrDialog setOnKownClickListener(OnKnowClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnKnowClickListener {
        void onClick();
    }


}
