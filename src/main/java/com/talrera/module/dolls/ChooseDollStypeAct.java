/*
 * Screen that lists the style options for one won doll and lets the user choose one after a
 * confirmation dialog. The doll comes from the intent extra "data": its dollId loads the styles
 * and its catchId is sent with the chosen style's dollId. Success broadcasts an order-refresh
 * event and closes the screen. Error 1413 reloads the list, and other failures leave the screen as
 * it is. initData must build the adapter before loadStyles runs, because loadStyles drives the
 * adapter's refresh and load states.
 */
package com.talrera.module.dolls;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.other.DollWrap;
import com.talrera.bean.other.StyleDollWrap;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

/**
 * 选择奖品类型
 */
@Deprecated
public class ChooseDollStypeAct extends BaseActivity {

    @BindView(R.id.a88)
    RecyclerView rvStyle;

    private RecyclerAdapter<StyleDollWrap.Bean> adapter;
    /**
     * Set once in initData from the intent; every request reads it, so the screen needs that extra
     * to be present.
     */
    private UserDollsEntity.Dolls doll;

    private void showConfirmDialog(final StyleDollWrap.Bean bean) {
        // Appending "" turns the name into a String; a null name would be shown as the text
        // "null".
        MessageDialog.newInstance().setTitle("是否确认选择该奖品")
                .setMsg(bean.getName() + "")
                .setImageRound(bean.getIcon())
                .setButton("再想想", "确认")
                .setOnClickListener((view) -> {
                    chooseDoll(bean, view);
                }).show(getSupportFragmentManager(), null);
    }

    private void chooseDoll(StyleDollWrap.Bean bean, View view) {
        getApi().chooseMixDoll(doll.catchId, bean.getDollId()).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
            @Override
            public void onCallback(BaseEntity<DollWrap> data, int state) {

                // state carries a positive value on success and a negated error code otherwise.
                // For example, state -1413 gives 1413 and triggers a reload, while -500 does
                // nothing.
                if (state > 0) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ORDER_FLUSH));
                    finish();
                } else {
                    // error 1413: reload the style list
                    if (-state == 1413) loadStyles();
                }
            }
        }.acceptNullData(true));
    }

    private void loadStyles() {
        // Marks the list as refreshing before the request; the callback then ends that with either
        // onLoadSuccess or onLoadError.
        adapter.setRefresh(true);
        getApi().reqRoomStyleList(doll.dollId).enqueue(new Tcallback<BaseEntity<StyleDollWrap>>() {
            @Override
            public void onCallback(BaseEntity<StyleDollWrap> data, int state) {
                if (state > 0) {
                    adapter.onLoadSuccess(data.data.list);
                } else {
                    adapter.onLoadError();
                }
            }
        });
    }

    @Override
    protected void initData() {

        // Cast from the serializable extra; the rest of the screen relies on this being a
        // UserDollsEntity.Dolls.
        doll = (UserDollsEntity.Dolls) getIntent().getSerializableExtra("data");
        initAdapter();
        rvStyle.setLayoutManager(new LinearLayoutManager(this));
        rvStyle.setAdapter(adapter);
        loadStyles();

    }

    private void initAdapter() {
        adapter = new RecyclerAdapter<StyleDollWrap.Bean>(this, R.layout.l3) {
            @Override
            protected void convert(BaseViewHolder holder, StyleDollWrap.Bean bean) {

                holder.setText(R.id.ako, bean.getName());

                holder.setImageUrl(R.id.sv, bean.getIcon());

                // Formats the price into string resource n6.
                holder.setText(R.id.ag8, R.string.n6, bean.getPrice());

                // The click handler captures this row's bean, so confirming always acts on the
                // item that was tapped.
                holder.setOnClickListener(R.id.afz, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showConfirmDialog(bean);
                    }
                });

            }
        };
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bn;
    }
}
