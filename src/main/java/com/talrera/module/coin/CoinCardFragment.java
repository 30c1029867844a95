/*
 * Fragment built on the fragment_coin_card layout, holding a recycler adapter over PurchaseEntity
 * rows that is created in onCreate. Clicks on btn_action reach onViewClicked through the matching
 * view binding class. A handler method for EventTypes.PaySuccess events is declared alongside.
 */
package com.talrera.module.coin;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.other.EventTypes;
import com.talrera.module.base.CompatFragment2;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.wawaji.R;

public class CoinCardFragment extends CompatFragment2 {

    private RecyclerAdapter<PurchaseEntity> adapter;

    /**
     * The int argument is not read, and the fragment gets an empty Bundle as its arguments.
     */
    public static CoinCardFragment newInstance(final int empty) {

        Bundle args = new Bundle();
        CoinCardFragment f = new CoinCardFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin_card;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists; each row uses the item_purchase layout.
        adapter = new RecyclerAdapter<PurchaseEntity>(getContext(), R.layout.item_purchase) {

            @Override
            protected void convert(final BaseViewHolder holder, final PurchaseEntity purchaseEntity) {

            }
        };
    }

    public void onEventMainThread(EventTypes.PaySuccess success) {

    }

    @OnClick(R.id.btn_action)
    public void onViewClicked(final View view) {
        switch (view.getId()) {
        }
    }
}
