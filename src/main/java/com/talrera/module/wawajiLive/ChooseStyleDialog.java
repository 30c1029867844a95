/*
 * Shows a dialog that lists the prize styles for one doll, fetched by dollId, and lets the user
 * pick one after a confirmation dialog. onCreate reads the arguments and builds the adapter, then
 * onActivityCreated attaches it and calls request. Picking sends catchId with the chosen doll id.
 * On success it posts event 1014 and closes. On code 1413 it reloads the list instead. When
 * locked, the dialog cannot be cancelled, and on first creation it tells the host to give up its
 * game.
 */
package com.talrera.module.wawajiLive;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollWrap;
import com.talrera.bean.StyleDollWrap;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

/**
 * 选择奖品款式
 */
public class ChooseStyleDialog extends CompatDialog {

  private RecyclerAdapter<StyleDollWrap.Bean> adapter;
  private boolean locked;
  /**
   * Set only in newInstance and not kept in the arguments, so it is null after the fragment is
   * recreated; onCreate reads it only when savedInstanceState is null.
   */
  private Object host;
  private String dollId;

  @BindView(R.id.a0j)
  RecyclerView recyclerView;
  private String catchId;
  @BindView(R.id.il)
  ImageView close;

  private void initAdapter() {
    (adapter = new RecyclerAdapter<StyleDollWrap.Bean>(getContext(), R.layout.ja) {


      private void onDollClick(final StyleDollWrap.Bean bean, View view) {
        showConfirmDialog(bean);

      }

      @Override
      protected void convert(BaseViewHolder holder, StyleDollWrap.Bean item) {
        // The choose button shows only when locked; a tap elsewhere on the row opens the detail
        // screen instead.
        holder.setVisible(R.id.a_o, locked);

        holder.setImageUrl(R.id.qs, item.getIcon());
        holder.setText(R.id.adz, item.getDollName());

        holder.setText(R.id.a_w, R.string.m3, item.getPrice());

        holder.setOnItemClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            // Passes the whole item as a Serializable under the key data.
            APPUtils.startActivity(adapter, StyleDollDetailAct.class, bundle);
          }
        });

        holder.setOnClickListener(R.id.a_o, v -> onDollClick(item, v));

      }
    }).setHasMore(false);
  }

  private void showConfirmDialog(StyleDollWrap.Bean bean) {
    // The click listener given here runs chooseDoll with the clicked view.
    MessageDialog.newInstance().setTitle("是否确认选择该奖品").setMsg(bean.getDollName() + "").setImageRound(bean.getIcon())
            .setButton("再想想", "确认").setOnClickListener(v -> chooseDoll(bean, v)).show(getChildFragmentManager(), null);
  }

  private void chooseDoll(StyleDollWrap.Bean bean, View v) {
    getApi().chooseMixDoll(catchId, bean.getDollId()).enqueue(new Tcallback<BaseEntity<DollWrap>>() {
      @Override
      public void onCallback(BaseEntity<DollWrap> baseEntity, int id) {
        // A positive id means success; an error arrives as its negated code, so 1413 comes in as
        // -1413 and triggers a fresh list request rather than closing.
        if(id > 0){
          EventBus.getDefault().post(MsgEvent.obtain(1014));
          ToastUtil.showToast(getContext(), "选择成功");
          dismiss();
        }else if(-id == 1413){
          request();
        }
      }
    }.acceptNullData(true));
  }


  public static ChooseStyleDialog newInstance(Object host, boolean locked, String dollId, String catchId) {
    Bundle args = new Bundle();
    // locked is stored under the key a, which onCreate reads back.
    args.putBoolean("a", locked);
    args.putString("dollId", dollId);
    args.putString("catchId", catchId);
    ChooseStyleDialog d = new ChooseStyleDialog();
    d.setArguments(args);
    d.host = host;
    return d;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    request();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    locked = getArguments().getBoolean("a");
    // A locked dialog cannot be dismissed by back or outside touch; only the close button or a
    // successful choice ends it.
    setMyCancelable(!locked);
    // Runs only on first creation, so a recreated dialog does not give up twice; a WaWaFragment
    // host calls giveUpKeep, a BaseActivity host calls giveUpGame, and any other host is ignored.
    if (savedInstanceState == null && locked) {
      if (host instanceof WaWaFragment) {
        ((WaWaFragment) host).giveUpKeep();
      } else if (host instanceof BaseActivity) {
        ((BaseActivity) host).giveUpGame();
      }
    }
    dollId = getArguments().getString("dollId");
    catchId = getArguments().getString("catchId");
    setStyle(STYLE_NO_TITLE, R.style.f8);
    // Must run here, before onActivityCreated attaches the adapter and request uses it.
    initAdapter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dr;
  }


  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // dismissAllowingStateLoss lets the close button work even after the state was saved.
        dismissAllowingStateLoss();
      }
    });
  }

  public void request() {
    adapter.setRefresh(true);
    getApi().reqRoomStyleList(dollId).enqueue(new Tcallback<BaseEntity<StyleDollWrap>>() {
      @Override
      public void onCallback(BaseEntity<StyleDollWrap> baseEntity, int id) {
        if (id > 0) {
          adapter.onLoadSuccess(baseEntity.data.dolls);
        } else {
          adapter.onLoadError();
        }
        // Set after either result, because the style list is fetched in one page.
        adapter.setHasMore(false);
      }
    });
  }
}
