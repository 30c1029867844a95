/*
 * Form screen for creating or editing a shipping address, opened through toEditAddrActivity.
 * initData reads the intent extras and fillForm pre-fills the fields. Text watchers keep trimmed
 * copies of name and phone, and the city picker sets province, city and district. On commit,
 * submit validates the input in a fixed order, then saveAddress adds (type 0) or updates (type 1)
 * the address through AddressService. A non-null response body sets RESULT_OK and closes the
 * screen.
 */
package com.talrera.module.dolls.dollsorder;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.db.Address;
import com.talrera.bean.dolls.AddressEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtils;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收货信息页
 * 修改时必须传addr_id
 */
public class EditAddrActivity extends BaseActivity {

    /**
     * Intent extra keys shared by toEditAddrActivity, which writes them, and initData, which reads
     * them.
     */
    public static final String TO_NAME = "to_name";
    public static final String PHONE = "phone";
    public static final String ADDR = "addr";
    public static final String TYPE = "type";
    public static final String ADDR_ID = "addr_id";
    public static final String ADDRESSBEAN = "addressbean";
    public static final String IS_SAVE = "isSave";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select_addr)
    TextView tv_select_addr;
    @BindView(R.id.rl_select_addr)
    RelativeLayout rl_select_addr;
    @BindView(R.id.bn_default)
    Switch bnDefault;
    @BindView(R.id.fl_default)
    FrameLayout flDefault;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private String toName;
    private String phone;
    private String addr;
    /**
     * 0 adds and 1 updates. With any other value, saveAddress sends nothing.
     */
    private int type;
    private String addrId;
    /**
     * consigneeName and phoneInput hold the trimmed text of the name and phone fields. They are
     * set by fillForm and by the text watchers, and submit reads them instead of the EditTexts.
     */
    private String consigneeName;
    private String phoneInput;
    private AddressEntity.DataBean.AddrsBean addressBean;


    @OnClick({R.id.rl_select_addr, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The detail address is read straight from the field, untrimmed, unlike name and
                // phone.
                submit(consigneeName, this.phoneInput, etAddr.getText().toString());
                break;
            case R.id.rl_select_addr:
                APPUtils.hideKeyBoard(this);
                showCityPicker();
                break;
        }
    }

    /**
     * Built once on first use and reused afterwards. province, city and district are filled either
     * by its selection or by fillForm.
     */
    private CityPickerView cityPicker;
    private String province;
    private String city;
    private String district;

    private void showCityPicker() {
        // An existing picker that is not showing is simply shown again. Otherwise, on first use or
        // while one is already showing, a new picker is built, replacing the field.
        if (cityPicker != null && !cityPicker.isShow()) {
            cityPicker.show();
        } else {
            CityConfig cityConfig = new CityConfig
                    .Builder(this)
                    .title("　")
                    .confirTextColor("#FFBB4A")
                    .cancelTextColor("#303030")
                    .textColor("#303030")
                    .visibleItemsCount(5)
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .itemPadding(15)
                    .build();

            cityPicker = new CityPickerView(cityConfig);

            cityPicker.show();
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // These fields are what saveAddress sends, whatever the label text shows.
                    EditAddrActivity.this.province = province.getName();
                    EditAddrActivity.this.city = city.getName();
                    // When the picker returns no district, district is cleared and the
                    // detail-address field is left as typed.
                    if (district != null) {
                        EditAddrActivity.this.district = district.getName();
                        tv_select_addr.setText(EditAddrActivity.this.province + EditAddrActivity.this.city + EditAddrActivity.this.district);
                    } else {
                        EditAddrActivity.this.district = null;
                        tv_select_addr.setText(EditAddrActivity.this.province + EditAddrActivity.this.city);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_receive_info;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        toName = intent.getStringExtra(TO_NAME);
        phone = intent.getStringExtra(PHONE);
        addr = intent.getStringExtra(ADDR);
        // A missing type defaults to 0, so the screen adds a new address.
        type = intent.getIntExtra(TYPE, 0);
        addrId = intent.getStringExtra(ADDR_ID);
        addressBean = (AddressEntity.DataBean.AddrsBean) intent.getSerializableExtra(ADDRESSBEAN);
        fillForm();
        titleBar.setTitle(getString(R.string.receive_info));
    }

    public static void toEditAddrActivity(Activity activity, String addressId, String toName, String phone, String addr, int type, AddressEntity.DataBean.AddrsBean addressBean) {
        Intent intent = new Intent(activity, EditAddrActivity.class);
        intent.putExtra(ADDR_ID, addressId);
        intent.putExtra(TO_NAME, toName);
        intent.putExtra(PHONE, phone);
        intent.putExtra(ADDR, addr);
        intent.putExtra(TYPE, type);
        intent.putExtra(ADDRESSBEAN, addressBean);
        // type doubles as the request code, so the caller's onActivityResult receives requestCode
        // 0 for add or 1 for edit.
        activity.startActivityForResult(intent, type);
    }

    /**
     * 提交
     */
    private void submit(String toName, String phone, String addr) {
        // Checks run in a fixed order: name, phone present, phone format, region, detail address,
        // then name rules. The first failure shows a toast and stops.
        if (TextUtils.isEmpty(toName)) {
            ToastUtils.showToast(this, "请输入收件人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入手机号");
            return;
        }
        if (!FormatUtils.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        // A region counts as unchosen while the label is empty or still shows the placeholder
        // "请选择".
        if (TextUtils.isEmpty(tv_select_addr.getText().toString()) || tv_select_addr.getText().toString().equals("请选择")) {
            ToastUtils.showToast(this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            ToastUtils.showToast(this, "请输入详细地址");
            return;
        }
        // validateName returns an empty value for a valid name, or otherwise the message to show.
        String msg = FormatUtils.validateName(toName);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this, msg);
            return;
        }
        saveAddress(toName, phone, addr);
    }


    private void saveAddress(String toName, String phone, String addr) {
        Address address = new Address();
        switch (type) {
            case 0:
                // The default switch is sent as 1 when checked and 0 otherwise.
                App.retrofit.create(AddressService.class)
                        .addAddress(App.myAccount.data.user_id, phone, addr, toName, province, city, district, bnDefault.isChecked() ? 1 : 0).enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // Any non-null body shows its msg and closes with RESULT_OK. A null body
                        // leaves the screen open without a message.
                        if (response.body() != null) {
                            ToastUtils.showToast(EditAddrActivity.this, response.body().msg);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        // Network failures show the throwable's message and keep the form open for
                        // another try.
                        ToastUtils.showToast(EditAddrActivity.this, t.getMessage());
                    }
                });
                break;
            case 1:
                App.retrofit.create(AddressService.class)
                        .updateAddress(String.valueOf(addrId), phone, addr, toName, province, city, district, bnDefault.isChecked() ? 1 : 0, App.myAccount.data.getUser_id()).enqueue(new Callback<BaseEntity>() {

                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        if (response.body() != null) {
                            ToastUtils.showToast(EditAddrActivity.this, response.body().msg);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        ToastUtils.showToast(EditAddrActivity.this, t.getMessage());
                    }
                });

                break;
        }

    }

    /**
     * 填充数据
     */
    private void fillForm() {
        if (!TextUtils.isEmpty(toName)) {
            consigneeName = toName;
            etConsignee.setText(toName);
            etConsignee.setSelection(toName.length());
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneInput = phone;
            etPhone.setText(phone);
        }
        if (addressBean != null) {
            // The stored address includes the region, so the province+city+area text is removed to
            // leave only the detail. For example, "P"+"C"+"A"+"Road 5" becomes "Road 5", and an
            // address without that prefix stays unchanged.
            String replace = addressBean.getAddr().replace(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea(), "");
            etAddr.setText(replace);
        }
        // The region is restored only when a province exists. Otherwise the user must pick one
        // before submit passes.
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getProvince())) {
            province = addressBean.getProvince();
            city = addressBean.getCity();
            district = addressBean.getArea();
            tv_select_addr.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
        }
        if (addressBean != null) {
            bnDefault.setChecked(addressBean.getIs_default() == 1);

            // For an address that is already the default, the row holding the switch is hidden, so
            // the switch stays checked and is sent as 1.
            if (addressBean.getIs_default() == 1) {
                flDefault.setVisibility(View.GONE);
            } else {
                flDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnTextChanged(value = R.id.et_consignee, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged_toName(Editable editable) {
        // TEXT_CHANGED fires on every edit, so consigneeName always matches the field's current
        // trimmed text.
        consigneeName = editable.toString().trim();
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged_phone(Editable editable) {
        // Trimming here means a phone with leading or trailing spaces is validated and sent
        // without them.
        phoneInput = editable.toString().trim();
    }


}
