/*
 * Shows the courier name, tracking number, courier logo and delivery timeline for one doll passed
 * in the intent. initData fills the header from the doll, then starts an asynchronous logistics
 * query. After that it builds the adapter, which logisticsCallback later fills. The progress
 * indicator shown before the query is dismissed on both success and failure. The copy button
 * copies whatever number the header currently shows.
 */
package com.talrera.module.dolls.dollsorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.dolls.Logistic;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.ExpressView;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogisticsActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter> implements ExpressView {

    @BindView(R.id.a7p)
    RecyclerView rvExpress;
    @BindView(R.id.ahr)
    TextView tvExpress;
    @BindView(R.id.ahu)
    TextView tvExpressNo;
    @BindView(R.id.s9)
    CusImageView ivExpress;
    @BindView(R.id.agd)
    TextView tvCopy;

    private RecyclerAdapter<Logistic.Bean> adapter;

    /**
     * The callback uses adapter, which initData assigns only after enqueueing the request.
     * Retrofit on Android delivers callbacks on the main thread, so they run after initData has
     * returned and adapter is set.
     */
    private Callback<BaseEntity<Logistic>> logisticsCallback = new Callback<BaseEntity<Logistic>>() {
        @Override
        public void onResponse(Call<BaseEntity<Logistic>> call, Response<BaseEntity<Logistic>> response) {

            // A missing body or data leaves the list as it was, so the adapter's empty placeholder
            // stays visible. The progress indicator is still dismissed.
            if (response.body() != null && response.body().data != null) {
                adapter.onLoadSuccess(response.body().data.getList(), false);
            }

            dismissLoadingProgress();
        }

        @Override
        public void onFailure(Call<BaseEntity<Logistic>> call, Throwable t) {
            dismissLoadingProgress();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.c5;
    }

    @Override
    protected void initData() {
        // The doll is required. Without the "doll" extra, the screen shows a toast and closes
        // before touching any view or the network.
        UserDollsEntity.Dolls doll = (UserDollsEntity.Dolls) getIntent().getSerializableExtra("doll");
        if (doll == null) {
            ToastUtil.showToast(this, R.string.dv);
            finish();
            return;
        }

        // With a tracking id the header shows the courier name and number. Otherwise it shows an
        // "order number" label with the submitId, and that number is what the copy button then
        // copies.
        if (!TextUtils.isEmpty(doll.sendId)) {
            tvExpress.setText(doll.sendName);
            tvExpressNo.setText(doll.sendId);
        } else {
            tvExpress.setText("订单编号");
            tvExpressNo.setText(doll.submitId);
        }

        // The logo is found by drawable name, so sendCode "SF" looks for exp_sf. getIdentifier
        // returns 0 when no such drawable exists, and the code then falls back to the launcher
        // icon.
        int id = getResources().getIdentifier("exp_" + doll.sendCode.toLowerCase(), "drawable", getPackageName());
        if (id == 0) id = R.drawable.app_launcher;
        ivExpress.setImageResource(id);

        showLoadingProgress();
        App.mContext.expressRetrofit.create(DollService.class)
                .queryLogistics("dd", doll.submitId, "", doll.sendId)
                .enqueue(logisticsCallback)
        ;

        adapter = new RecyclerAdapter<Logistic.Bean>(this, R.layout.l4) {

            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                super.onBindLoadingHolder(holder);
                // The loading holder doubles as the empty state, showing a placeholder image and a
                // "no logistics info yet, please wait" message.
                holder.setImageResource(R.id.m8, R.drawable.zw);
                holder.setText(R.id.m9, "暂无物流信息,请耐心等待~");
            }

            @Override
            protected void convert(BaseViewHolder helper, Logistic.Bean item) {
                // The first row is activated and shows the vl marker. The last row of a list with
                // more than one row shows s7, xh appears only when there are at least two rows,
                // and la is hidden on the last row. For count 3: row 0 shows vl, xh and la; row 1
                // shows xh and la; row 2 shows s7 and xh. For count 1 the single row shows only
                // vl.
                int position = helper.getAdapterPosition();
                int count = getItemCount();
                View tvStatus = helper.getView(R.id.ahr);
                tvStatus.setActivated(position == 0);
                ((TextView) tvStatus).setText(item.getAcceptStation() + "\n" + item.getAcceptTime());
                helper.setVisible(R.id.vl, position == 0);
                helper.setVisible(R.id.s7, position + 1 == count && count > 1);
                helper.setVisible(R.id.xh, count > 1);
                helper.setVisible(R.id.la, position + 1 != count);
            }
        };

        rvExpress.setAdapter(adapter);
        rvExpress.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick(R.id.agd)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.agd) {
            if (!TextUtils.isEmpty(tvExpressNo.getText())) {
                FormatUtils.copyText(this, tvExpressNo.getText().toString());
                ToastUtil.showToast(this, "文字已复制到剪切板");
            } else {
                ToastUtil.showToast(this, "复制异常");
            }
        }
    }
}
