/*
 * Lists the week and month coin cards that can be bought and drives their purchase. initData
 * builds the adapter and calls loadCards, which requests the card items, keeps chargeType 4 as
 * weekCard and 5 as monthCard along with the payment activity texts, and then calls
 * refreshCardList. Tapping a card's buy button records which kind was chosen and opens a
 * PayCoinNewDialog. A PaySuccess event then shows CardSuccessDialog with that card's amount,
 * closes the pay dialog and reloads the cards. monthCardSelected and payDialog are the state
 * shared between the click handler and this success path.
 */
package com.talrera.module.coin;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.coin.CardWrap;
import com.talrera.bean.coin.CardWrapNew;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.bean.other.EventTypes;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.LinearDivider;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.DollService;
import com.talrera.wawaji.R;

import java.util.List;

public class CoinCardActivity extends BaseActivity2 {

    @BindView(R.id.a4o)
    RecyclerView recycle;
    private RecyclerAdapter<PurchaseEntity> adapter;
    private PurchaseEntity weekCard;
    private PurchaseEntity monthCard;

    private String alipayActText;
    private String unionPayActText;
    private PayCoinNewDialog payDialog;

    /**
     * Set by the buy click handler and read by showSuccessAndReload, so it reflects the last card
     * whose pay dialog was opened.
     */
    private boolean monthCardSelected;

    private void showSuccessAndReload() {
        // The card fields are read before loadCards resets them below, so the amount shown belongs
        // to the card just bought.
        int coinAmount = monthCardSelected ? monthCard.getAmount() : weekCard.getAmount();
        CardSuccessDialog.newInstance(monthCardSelected, coinAmount).showAllowingLoss(getSupportFragmentManager(), null);
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        loadCards();
    }

    /**
     * Both cards are cleared before the request, so a card missing from a successful response
     * drops out of the list; the list is rebuilt only when code is positive and data is non-null.
     */
    private void loadCards() {
        weekCard = null;
        monthCard = null;
        retrofit.create(DollService.class)
            .reqCardItems(3)
            .enqueue(new Tcallback<BaseEntity<CardWrapNew>>() {
                @Override
                public void onCallback(BaseEntity<CardWrapNew> item, int code) {
                    if (code > 0 && item.data != null) {
                        List<PurchaseEntity> purchaseList = new CardWrap(item.data).cardItems;
                        if (purchaseList != null && !purchaseList.isEmpty()) {
                            // chargeType 4 is the week card, 5 the month card
                            for (PurchaseEntity purchaseEntity : purchaseList) {
                                int chargeType = purchaseEntity.chargeType;
                                if (chargeType == 4) {
                                    weekCard = purchaseEntity;
                                } else if (chargeType == 5) {
                                    monthCard = purchaseEntity;
                                }
                            }
                        }
                        // The activity texts are taken even when no card items came back, and
                        // refreshCardList then rebuilds from whatever cards were found.
                        alipayActText = item.data.alipayActText;
                        unionPayActText = item.data.unionPayActText;
                        refreshCardList();
                    }

                }
            });

    }

    /**
     * The month card is added before the week card, so it shows first; with neither present the
     * adapter stays empty.
     */
    private void refreshCardList() {

        adapter.clear();
        if (monthCard != null) {
            adapter.addOnly(monthCard);
        }
        if (weekCard != null) {
            adapter.addOnly(weekCard);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

        adapter = new RecyclerAdapter<PurchaseEntity>(this, R.layout.lb) {

            // Index 0 is used for the month card's tag background and index 1 for the week card's.
            int[] tagDrawables = new int[]{R.drawable.r3, R.drawable.r4};

            @Override
            protected void onBindLoadingHolder(BaseViewHolder holder) {
                super.onBindLoadingHolder(holder);
                holder.setBackgroundRes(R.id.m6, R.drawable.in);

                final ImageView ivBg = holder.getView(R.id.m8);
                ((ConstraintLayout.LayoutParams) ivBg.getLayoutParams()).verticalBias = 0.35f;
                holder.setImageResource(R.id.m8, R.drawable.a6b);
                holder.setText(R.id.m9, "周卡/月卡已售罄");

            }

            @Override
            protected void convert(BaseViewHolder holder, PurchaseEntity purchase) {
                // Total coins from daily claims over the card's term; a week card with getDayCoin
                // 50 gives 7 * 50 = 350.
                int cardDays = purchase.isMonthCard() ? 30 : 7;
                int coinAmountAfterReceive = cardDays * purchase.getDayCoin();

                holder.setText(R.id.af2, CoinCardActivity.this.getString(R.string.ol, purchase.totalAmount + ""));
                holder.setText(R.id.akd, R.string.cc, purchase.getAmount(), coinAmountAfterReceive,
                    purchase.getDayCoin(), cardDays);

                holder.setImageResource(R.id.rl, purchase.isMonthCard() ? R.drawable.ln : R.drawable.lo);
                holder.setBackgroundRes(R.id.a0j,
                    purchase.isMonthCard() ? R.drawable.li : R.drawable.lj);

                holder.setText(R.id.al0, R.string.cd, purchase.getDayCoin());
                holder.setVisible(R.id.sr, purchase.isMonthCard());

                // Claimed coins as a whole percentage of the card's base amount, truncated by the
                // int cast: 350 claimed over an amount of 100 gives 350, and a result of 0 hides
                // the tag.
                int percent = (int) (coinAmountAfterReceive * 100f / purchase.getAmount());
                holder.setText(R.id.alh,
                    "赠送\n" + percent + "%");
                holder.setVisible(R.id.alh, percent > 0);
                holder.setBackgroundRes(R.id.alh, purchase.isMonthCard() ? tagDrawables[0] : tagDrawables[1]);

                // A purchased card hides the buy button and shows its current text instead.
                holder.setVisible(R.id.dr, !purchase.isPurchased());
                holder.setVisible(R.id.ake, purchase.isPurchased());
                holder.setText(R.id.ake, purchase.current);

                holder.setText(R.id.alt, "￥" + purchase.getRmb());
                // Savings are the original price minus the current price, to two decimals; 30 and
                // 25 give 5.00.
                holder.setText(R.id.ah7, String.format("省￥%.2f", purchase.getOriginal() - purchase.getRmb()));

                holder.setOnClickListener(R.id.dr, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the dialog opens, so a later PaySuccess picks the matching
                        // card's amount.
                        monthCardSelected = purchase.isMonthCard();
                        // Only one pay dialog is kept: an open one is dismissed before the
                        // reference is replaced.
                        if (payDialog != null) {
                            payDialog.dismiss();
                        }
                        payDialog = PayCoinNewDialog.newInstance(false, purchase.getProductId());
                        // The Alipay activity flag is on only when there is non-empty text for it.
                        payDialog.setAliPayAct(!TextUtils.isEmpty(alipayActText));
                        payDialog.setAliPayActText(alipayActText);
                        payDialog.setUnionActText(unionPayActText);
                        payDialog.setDefaultPayType(purchase.defaultPayType)
                            .setAliPayAward(purchase.alipayAward)
                            .setRmb("￥" + purchase.getRmb());
                        // Clearing the reference on close stops showSuccessAndReload from
                        // dismissing a dialog that is already gone.
                        payDialog.setOnCloseListener(new PayCoinNewDialog.OnCloseListener() {
                            @Override
                            public void close() {
                                payDialog = null;
                            }
                        }).showAllowingLoss(getSupportFragmentManager(), null);
                    }
                });
            }
        };

        final LinearDivider spaceDivider =
            new LinearDivider(0, getResources().getDimensionPixelSize(R.dimen.se), 0);
        recycle.addItemDecoration(spaceDivider);

        recycle.setAdapter(adapter);

        loadCards();
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.bo;
    }

    @Override
    protected void onDestroy() {
        // Drops the dialog reference so the activity no longer holds it after destruction.
        payDialog = null;
        super.onDestroy();
    }

    @OnClick({R.id.ei})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ei) {
            String url;
            // The help page URL is chosen by build environment; any environment other than TEST or
            // OPERATION passes an empty URL.
            if (AppConfig.environment == AppConfig.Environment.TEST) {
                url = "https://h5-test.example:1443/view?name=cardExplain.html";
            } else if (AppConfig.environment == AppConfig.Environment.OPERATION) {
                url = "https://h5.example/view?name=cardExplain.html";
            } else {
                url = "";
            }
            WebViewActivity.toWebView(this, url);
        }
    }

    /**
     * On a payment-success event, shows the card success dialog and reloads the card list.
     */
    public void onEventMainThread(EventTypes.PaySuccess paySuccess) {
        showSuccessAndReload();
    }
}
