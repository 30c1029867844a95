/*
 * Shows a two-column grid of top-up options loaded from the server, lets the user pick one, and
 * shares a link asking someone else to pay for the chosen option. initData builds the adapter and
 * loads the items, preselecting the first one. Taps go through selectItem, which stores the choice
 * in the adapter, and the share buttons read that choice back when they build the link. Share
 * results arrive through onEventMainThread and are shown as toasts, and the balance label is
 * reloaded from the cached account on every resume.
 */
package com.talrera.module.coin.buycoin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.coin.PayAgentItem;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class PayAgentActivity extends BaseActivity2 {
    @BindView(R.id.a3c)
    RecyclerView rvItem;
    @BindView(R.id.a_4)
    TextView tvBalance;

    /**
     * Holds both the option list and the current selection, which shareToWechat reads back when
     * building the link.
     */
    private RecyclerAdapter<PayAgentItem> adapter;

    /**
     * Returns early for an already selected item, so repeated taps skip a full redraw. Otherwise
     * the whole grid is rebound, so both the old and the new cell update their activated state.
     */
    private void selectItem(PayAgentItem payAgentItem) {
        if (payAgentItem.isSelected()) {
            return;
        }

        adapter.setSelectItem(payAgentItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the share request from a fixed title and text, a link carrying the user id and the
     * selected product id, and a thumbnail made from a drawable, then hands it to ComposeManager.
     * Only scene 0 sets flag 0 explicitly; any other scene, such as the 100 passed by one button,
     * keeps ShareParams' own default flag.
     */
    private void shareToWechat(int scene) {
        ShareParams params = new ShareParams();
        params.setTitle("给我一点爱，助我抓萌娃");
        params.setText("我这么可爱，替我充点乐币吧,笔芯");
        // Falls back to "0" when nothing is selected, which is the case while the list has not
        // loaded or when it came back empty.
        String productId = "0";
        if (adapter.getSelectItem() != null) {
            productId = adapter.getSelectItem().getProductId();
        }
        // The host depends on AppConfig.environment: OPERATION uses the production page and every
        // other environment uses the test page. Both put user_id and productId into the query
        // string.
        String siteUrl = AppConfig.environment.equals(AppConfig.Environment.OPERATION)
                ? String.format("http://recharge.example/activity/recharge/index?username=%s&id=%s", App.myAccount.data.user_id, productId)
                : String.format("http://recharge-test.example/activity/recharge/index?username=%s&id=%s",App.myAccount.data.user_id, productId);

        params.setSiteUrl(siteUrl);
        if (scene == 0) {
            params.setFlag(0);
        }

        // The drawable is decoded at full size and then scaled with filtering to 90 by 90 before
        // being turned into bytes for setImageData.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.oz);
        bitmap = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
        byte[] bytes = LUtils.bmpToByteArray(bitmap, true);
        params.setImageData(bytes);

        ComposeManager.share(this, params);
    }

    /**
     * Maps share result codes to toasts: 1 means shared, 2 cancelled, 3 failed, and 4 or 5 an
     * error. A null response or any other code shows nothing.
     */
    public void onEventMainThread(ShareRespond shareRespond) {
        if (shareRespond != null) {
            switch (shareRespond.code) {
                case 1:
                    ToastUtil.showToast(this, "分享成功");
                    break;
                case 4:
                case 5:
                    ToastUtil.showToast(this, "分享出现错误");
                    break;
                case 3:
                    ToastUtil.showToast(this, "分享失败");
                    break;
                case 2:
                    ToastUtil.showToast(this, "分享取消");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c4;
    }

    /**
     * One handler serves three buttons: d8 opens the record list, dg shares with scene 100, and eq
     * shares with scene 0.
     */
    @OnClick({R.id.d8, R.id.dg, R.id.eq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.d8:
                Intent intent = new Intent(this, PayAgentRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.dg:
                shareToWechat(100);
                break;
            case R.id.eq:
                shareToWechat(0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only at creation, so returning from another screen shows
        // whatever App.myAccount holds at that moment.
        tvBalance.setText(App.myAccount.data.amount);
    }

    @Override
    protected void initData() {
        findViewById(R.id.c4_pay).setVisibility(View.VISIBLE); // c4 also holds a coming show's views: only pay for me's are shown
        // Each cell gets a background chosen by its position, shows the price and the description,
        // and mirrors the item's selection in its activated state.
        adapter = new RecyclerAdapter<PayAgentItem>(this, R.layout.j1) {
            int[] itemBackgrounds = {
                    R.drawable.ay,
                    R.drawable.az,
                    R.drawable.b0,
                    R.drawable.b1,
                    R.drawable.b2,
                    R.drawable.b3
            };

            private void onItemClick(PayAgentItem item, View view) {
                selectItem(item);
            }

            @Override
            protected void convert(BaseViewHolder holder, PayAgentItem item) {
                int index = getItemIndex(item);
                int[] backgrounds = itemBackgrounds;
                // Positions past the end of the background table reuse its last entry. With six
                // drawables, index 2 gets b0, while index 8 gives min(8, 5) = 5 and gets b3.
                int srcIndex = Math.min(index, backgrounds.length - 1);
                holder.setBackgroundRes(R.id.dy, itemBackgrounds[srcIndex]);
                holder.setText(R.id.aey, "￥" + item.getRmb());    // 乐币对应金额
                // A null or empty description becomes an empty string, so a recycled cell never
                // keeps the previous item's text.
                holder.setText(R.id.ahe, TextUtils.isEmpty(item.getCharge_desc()) ? "" : item.getCharge_desc());  //充值描述
                // Set on every bind because cells are recycled; the background can then draw the
                // chosen state from the activated flag.
                holder.getView(R.id.dy).setActivated(item.isSelected());
                holder.setOnClickListener(R.id.dy, v -> onItemClick(item, v));
            }
        };

        rvItem.setLayoutManager(new GridLayoutManager(this, 2));
        rvItem.setAdapter(adapter);

        IBuyCoinMVP.Model model = App.economicRetrofit.create(IBuyCoinMVP.Model.class);
        model.getPayAgentItem(App.myAccount.data.sid, "Android", true)
                .enqueue(new Tcallback<BaseEntity<List<PayAgentItem>>>() {
                    @Override
                    public void onCallback(BaseEntity<List<PayAgentItem>> entity, int code) {
                        // Only a positive code counts as success, and on that path the adapter
                        // content is replaced, not appended. An empty list selects nothing, so
                        // sharing then sends product id "0". On failure the grid keeps what it
                        // showed before, which is nothing on the first load.
                        if (code > 0) {
                            adapter.clear();
                            adapter.addData(entity.data);

                            // 默认选中第一个
                            if (!entity.data.isEmpty()) {
                                adapter.setSelectItem(0);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
