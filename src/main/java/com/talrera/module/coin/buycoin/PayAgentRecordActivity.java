/*
 * Shows a paged list of top-ups that others paid on the user's behalf, inside a fragment that the
 * activity places in its container. The fragment's adapter is built in onCreate with a page size
 * of 20. onRefresh sets the adapter's refresh flag and calls request, which asks the server for
 * the adapter's next page and hands the result back to the adapter. The page number and size
 * therefore both come from the adapter.
 */
package com.talrera.module.coin.buycoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.wawaji.R;
import com.talrera.bean.coin.PayAgentRecordBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Hosts InnerFragment.
 */
public class PayAgentRecordActivity extends BaseActivity {
    @Override
    protected void initData() {
        setTitle("代付记录");
        // replace leaves only this fragment in the container, even if one was already attached.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        InnerFragment fragment = new InnerFragment();
        transaction.replace(R.id.container, fragment).commit();
    }

    @Override
    protected int getLayoutResId() {
        return com.talrera.wawaji.R.layout.c5;
    }

    /**
     * 代充记录
     */
    public static class InnerFragment extends RefreshFragment {
        /**
         * Created in onCreate, before any view exists, so it outlives view recreation and
         * onViewCreated only has to attach it to the new RecyclerView.
         */
        private RecyclerAdapter<PayAgentRecordBean.Data> adapter;
        /**
         * Formats times in the device's default time zone; each fragment has its own instance.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            adapter = new RecyclerAdapter<PayAgentRecordBean.Data>(getContext(), com.talrera.wawaji.R.layout.j4) {
                @Override
                protected void onBindLoadingHolder(BaseViewHolder holder) {
                    holder.setImageResource(com.talrera.wawaji.R.id.m8, com.talrera.wawaji.R.drawable.ud);
                    holder.setText(com.talrera.wawaji.R.id.m9, "暂无代充记录");
                }

                @Override
                protected void convert(BaseViewHolder holder, PayAgentRecordBean.Data item) {
                    // The divider shows only while the row index is below getItemCount() - 1. With
                    // a count of 3, rows 0 and 1 show it and row 2 hides it.
                    holder.setVisible(com.talrera.wawaji.R.id.divider, getItemIndex(item) < getItemCount() - 1);
                    holder.setImageUrl(com.talrera.wawaji.R.id.q6, item.getAvatar());
                    holder.setText(com.talrera.wawaji.R.id.ady, item.getNick());
                    // getDate() is in seconds. Multiplying by 1000L gives milliseconds for Date
                    // and keeps the product in long arithmetic, so 60 becomes 60000 without int
                    // overflow.
                    holder.setText(com.talrera.wawaji.R.id.aan, dateFormat.format(new Date(item.getDate() * 1000L)));
                    holder.setText(com.talrera.wawaji.R.id.a9q, String.format("+%s乐币", item.getCoin()));
                }
            };

            // The same size is sent with every request through getPageSize().
            adapter.setPageSize(20);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(com.talrera.wawaji.R.layout.me, container, false);
        }

        @Override
        public void onRefresh() {
            // Sets the adapter's refresh flag before request() reads its page number and size.
            adapter.setRefresh(true);
            request();
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            RecyclerView recyclerView = view.findViewById(com.talrera.wawaji.R.id.a0c);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        /**
         * Fetches one page. stopRefresh runs on every callback, whether it succeeds or fails, so
         * the refresh indicator is always cleared. A failure goes to onLoadError and leaves the
         * loaded rows to the adapter.
         */
        protected void request() {
            App.mContext.economicRetrofit
                    .create(DollService.class)
                    .reqOtherBill(App.myAccount.data.sid, adapter.getNextPage(), adapter.getPageSize())
                    .enqueue(new Tcallback<BaseEntity<PayAgentRecordBean>>() {
                        @Override
                        public void onCallback(BaseEntity<PayAgentRecordBean> entity, int code) {
                            stopRefresh();
                            if (code > 0) { // 代表成功
                                adapter.onLoadSuccess(entity.data.getRecord());
                            } else {
                                adapter.onLoadError();
                            }
                        }
                    });
        }
    }
}
