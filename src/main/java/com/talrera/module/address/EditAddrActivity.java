/*
 * Lets the user create a delivery address, or edit or delete an existing one and mark it as
 * default. initData picks the mode from the serializable "data" extra and fills the form. The
 * region part arrives later as an EVENT_ADDR_DONE bus event, while saveAddress reads the name,
 * phone, detail and default switch from the form. saveAddress checks the inputs in order, stops at
 * the first failure with a toast, then sends either an alter or an add request. On success, saving
 * and deleting each post an address event on EventBus and close the screen.
 */
package com.talrera.module.address;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.address.Address;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class EditAddrActivity extends BaseActivity {

    /**
     * The address being edited, or a fresh one for a new entry; initData always assigns it, and
     * both the region event and saveAddress write into it.
     */
    private Address address;

    /**
     * True when an existing address came in through the intent; it selects the alter request over
     * the add request and shows the delete button.
     */
    private boolean editing;

    @BindView(R.id.ako)
    EditText tvName;

    @BindView(R.id.e5)
    TextView bnDelete;

    @BindView(R.id.alj)
    EditText tvPhone;

    @BindView(R.id.aee)
    TextView tvAddress1;
    @BindView(R.id.aef)
    EditText tvAddress2;

    @BindView(R.id.ly)
    TableLayout editFrame;

    @BindView(R.id.abk)
    Switch switchDefault;

    /**
     * Each check returns early after a toast, so nothing is sent until all pass; the fields the
     * user can type in also get focus back.
     */
    private void saveAddress() {

        if (isTextEmpty(tvName)) {
            ToastUtil.show(getString(R.string.ni));
            tvName.requestFocus();
            return;
        }

        if (isTextEmpty(tvPhone)) {
            ToastUtil.show(getString(R.string.nh));
            tvPhone.requestFocus();
            return;
        }

        // Only a minimum length is checked: 10 characters are rejected, while 11 or more pass this
        // step, with the cursor moved to the end.
        if (tvPhone.length() < 11) {
            ToastUtil.show(getString(R.string.ne));
            tvPhone.setSelection(tvPhone.length());
            tvPhone.requestFocus();
            return;
        }

        // tvAddress1 is filled only from the edited address or the region event, so it is not
        // focused; empty text means no region has been chosen.
        if (isTextEmpty(tvAddress1)) {
            ToastUtil.show(getString(R.string.nk));
            return;
        }

        if (isTextEmpty(tvAddress2)) {
            ToastUtil.show(getString(R.string.nf));
            tvAddress2.requestFocus();
            return;
        }

        // Outer spaces and every newline are removed, so "Room 5\nBlock 2 " becomes "Room 5Block
        // 2" before the checks and the request.
        String addrText = tvAddress2.getText().toString().trim().replace("\n", "");

        // 收货地址检查包含引号
        Pattern p = Pattern.compile("[\"'“”‘’]");
        Matcher m = p.matcher(addrText);
        if (m.find()) {
            ToastUtil.show(getString(R.string.nj));
            return;
        }


        // A false result from APPUtils.isLetterDigitOrChinese for the name or the cleaned detail
        // blocks the save, and the field's label is passed into the message.
        if(!APPUtils.isLetterDigitOrChinese(tvName.getText().toString())){
            ToastUtil.show(getString(R.string.ng, "收货人"));
            return;
        }

        if(!APPUtils.isLetterDigitOrChinese(addrText)){
            ToastUtil.show(getString(R.string.ng, "详细地址"));
            return;
        }

        if (address == null) {
            address = new Address();
        }

        address.toName = tvName.getText().toString();
        address.addr = addrText;
        address.phone = tvPhone.getText().toString();
        // Only these four form values are copied here; province, city, area, areaId and town were
        // set by the region event or came with the edited address.
        address.defaultSelection = switchDefault.isChecked();

        showLoadingProgress();
        Tcallback<BaseEntity<JSONObject>> tcallback = new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {

                // The spinner is dismissed before the code check so it also closes on failure;
                // with a code of 0 or below the screen stays open for another try.
                dismissLoadingProgress();

                if (code <= 0) {
                    return;
                }

                // The event carries the edited address id, and a newly added address is reported
                // with id 0.
                int id = editing ? address.addressId : 0;
                EventBus.getDefault().post(MsgEvent.obtainInt(MyConstants.EVENT_ADDR_ALTER, id));

                setResult(RESULT_OK);
                finish();
            }
        }.acceptNullData(true);

        Map params = new HashMap<>();
        params.put("phone", address.phone);
        params.put("addr", address.addr);
        params.put("toName", address.toName);
        params.put("province", address.province);
        params.put("city", address.city);
        params.put("area", address.area);
        params.put("areaId", address.areaId);
        params.put("town", address.town);
        // Concatenation turns the boolean into the text "true" or "false".
        params.put("defaultSelection", "" + address.defaultSelection);
        params.put("downFrom", App.downLoadUrl);
        params.put("platform", "Android");
        // Made of the current time in milliseconds, an underscore and two characters from
        // APPUtils.getRandomCharAndNumr.
        params.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        params.put("sessionId", App.myAccount.data.sessionId);
        params.put("system", "phone");
        params.put("version", App.curVersion);
        params.put("appname", getString(R.string.ih));

        // Only the alter request carries addressId, and the callback also receives the address
        // through setExtra.
        if (editing) {
            tcallback.setExtra(address);
            params.put("addressId", "" + address.addressId);
            getApi().alterAddress(params).enqueue(tcallback);
        } else {
            getApi().addAddress(params).enqueue(tcallback);
        }
    }

    private void deleteAddress() {

        showLoadingProgress();
        // Goes through App.mContext.retrofit instead of getApi and sends the id as text; unlike
        // saving, success posts EVENT_ADDR_DEL through MsgEvent.obtain and finishes without
        // setting a result.
        App.mContext.retrofit.create(DollService.class)
                .requestDelUserAddress(String.valueOf(address.addressId))
                .enqueue(new Tcallback<BaseEntity>() {
                    @Override
                    public void onCallback(BaseEntity baseEntity, final int code) {

                        dismissLoadingProgress();

                        if (code <= 0) {
                            return;
                        }

                        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_DEL, address.addressId));

                        finish();
                    }
                }.acceptNullData(true));
    }

    @Override
    protected void initData() {

        AddressContext.prepareAddress();

        // A true "default" extra forces the switch on below, even for a new address.
        boolean isDefault = getIntent().getBooleanExtra("default", false);

        {
            // A present "data" extra means edit mode; without it, a blank Address is created
            // further down.
            address = (Address) getIntent().getSerializableExtra("data");
            editing = address != null;
        }

        setTitle(editing ? "编辑收货人" : "新建收货人");

        bnDelete.setVisibility(editing ? View.VISIBLE : View.GONE);

        if (editing) {
            tvName.setText(address.toName);
            tvPhone.setText(address.phone);
            tvAddress1.setText(address.getCoarseAddress());
            tvAddress2.setText(address.getAddr());

            switchDefault.setChecked(address.isDefault());
        } else {
            address = new Address();
        }

        // Once the address is default or must become default, the switch is checked and disabled,
        // so this screen cannot clear the default flag.
        if(isDefault || address.isDefault()){
            switchDefault.setChecked(true);
            switchDefault.setEnabled(false);
        }

    }

    @Override
    public void onEventMainThread(MsgEvent event) {

        // Copies only the region names and ids; a null town is stored as empty text, so the coarse
        // address and the town parameter hold "" instead of null.
        if(event.what == MyConstants.EVENT_ADDR_DONE) {
            Address addr = (Address) event.obj;
            address.province = addr.province;
            address.provinceId = addr.provinceId;
            address.city = addr.city;
            address.cityId = addr.cityId;
            address.area = addr.area;
            address.areaId = addr.areaId;
            address.town = addr.town == null ? "" : addr.town;
            address.townId = addr.townId;
            tvAddress1.setText(address.getCoarseAddress());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bs;
    }

    @OnClick({R.id.dh, R.id.aee, R.id.e5, R.id.ev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The region row and the region text both open the same area dialog with the current
            // address.
            case R.id.dh:
            case R.id.aee:
                AddressDialog.newInstance(address).show(getSupportFragmentManager(), null);
                break;
            case R.id.ev:
                saveAddress();
                break;
            case R.id.e5:
                // Deletion waits for confirmation: the dialog's click runs onDeleteConfirmed,
                // which calls deleteAddress.
                MessageDialog.newInstance().setTitle("确认删除该收货地址？").setOnClickListener(this::onDeleteConfirmed).showNow(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * Trims first, so text made only of spaces counts as empty.
     */
    private boolean isTextEmpty(TextView view) {
        String s = view.getText().toString().trim();
        return s.isEmpty();
    }

    private void onDeleteConfirmed(View view) {
        deleteAddress();
    }
}
