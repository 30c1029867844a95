/*
 * Wires MyInfoFragmentNew to its inflated layout: the constructor finds each view by resource id,
 * stores it in the matching fragment field, and routes clicks on many views to the fragment's
 * single onViewClicked. Lookups go through Butterknife's Utils, which throw with the given
 * description when a required view is absent or of the wrong type, so a layout change fails during
 * binding rather than as a later null. The binding keeps its own references to every view given a
 * listener, so unbind can null the fragment's fields first and still detach those listeners
 * afterwards.
 */
package com.talrera.module.myinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.module.main.DisplayAdsView;
import com.talrera.view.AutoToolbar;
import com.talrera.view.LoopViewPager;
import com.talrera.view.ObservableScrollView;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the holder of this binding can release it; until unbind runs, each
 * listener created below keeps the fragment reachable through the captured target.
 */
public class MyInfoFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the binding as already
   * released, which is what makes a second unbind throw.
   */
  private MyInfoFragmentNew target;

  /**
   * Each of these View fields mirrors a clickable view, held as plain View apart from the
   * fragment's typed fields, so unbind can still reach it to remove its listener after those
   * fields are nulled.
   */
  private View vAvartBg;

  private View ivVip;

  private View rlLebi;

  private View rlYingbi;

  private View rlJifen;

  private View rlCard;

  private View tvMission;

  private View tvMouthCard;

  private View tvInvite;

  private View tvMyWawa;

  private View tvOrder;

  private View tvShopOrder;

  private View rlAddress;

  private View rlHelp;

  private View rlKefu;

  private View rlSetting;

  private View rlShopCollect;

  /**
   * From here on the fields hold views that only receive clicks: no fragment field is bound to
   * them, so these fields are what unbind uses to detach their listeners.
   */
  private View viewRb;

  private View viewDg;

  private View viewA5w;

  private View viewA72;

  private View viewW7;

  private View viewR8;

  private View viewA5z;

  private View viewAg4;

  /**
   * Takes the fragment and the root of its inflated layout; every id must resolve under source,
   * otherwise the matching Utils call throws and binding stops there, leaving earlier fields set
   * and later ones untouched.
   */
  @UiThread
  public MyInfoFragmentNew_ViewBinding(final MyInfoFragmentNew target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so one lookup
    // serves the assignment, the cast and setOnClickListener.
    View view;
    // findRequiredViewAsType combines lookup and cast; the quoted description only feeds the
    // exception message when the id is missing or the view has another class.
    target.seckillFrame = Utils.findRequiredViewAsType(source, R.id.a92, "field 'seckillFrame'", FrameLayout.class);
    target.clAd = Utils.findRequiredViewAsType(source, R.id.h_, "field 'clAd'", ConstraintLayout.class);
    // Kept as an untyped View, so no cast happens and any view class at this id is accepted; the
    // description names both the field and the method because both depend on this id.
    view = Utils.findRequiredView(source, R.id.aqe, "field 'vAvartBg' and method 'onViewClicked'");
    target.vAvartBg = view;
    vAvartBg = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // a fast double tap reaches onViewClicked once; the anonymous class captures the final target
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same method with the clicked view, so
        // the fragment has to tell the views apart from that View argument.
        target.onViewClicked(v);
      }
    });
    // Lookup and cast are split here because the same view is needed untyped for the listener and
    // the binding's own field, and typed for the fragment's ImageView field.
    view = Utils.findRequiredView(source, R.id.w6, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.w6, "field 'ivVip'", ImageView.class);
    ivVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here to the next findRequiredView call are display-only: they get a fragment
    // field but no listener, hence no binding field and no cleanup beyond nulling.
    target.rvAvart = Utils.findRequiredViewAsType(source, R.id.a7f, "field 'rvAvart'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.akv, "field 'tvNick'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.aiy, "field 'tvId'", TextView.class);
    target.tvLebi = Utils.findRequiredViewAsType(source, R.id.ajn, "field 'tvLebi'", TextView.class);
    target.tvLebiDesc = Utils.findRequiredViewAsType(source, R.id.ajo, "field 'tvLebiDesc'", TextView.class);
    // The same pattern repeats for each clickable view below: find once, cast into the fragment
    // field, keep the raw View, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.a6_, "field 'rlLebi' and method 'onViewClicked'");
    target.rlLebi = Utils.castView(view, R.id.a6_, "field 'rlLebi'", LinearLayout.class);
    rlLebi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYingbi = Utils.findRequiredViewAsType(source, R.id.aps, "field 'tvYingbi'", TextView.class);
    target.tvYingbiDesc = Utils.findRequiredViewAsType(source, R.id.apt, "field 'tvYingbiDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a71, "field 'rlYingbi' and method 'onViewClicked'");
    target.rlYingbi = Utils.castView(view, R.id.a71, "field 'rlYingbi'", LinearLayout.class);
    rlYingbi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.aja, "field 'tvJifen'", TextView.class);
    target.tvJifenDesc = Utils.findRequiredViewAsType(source, R.id.ajb, "field 'tvJifenDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a68, "field 'rlJifen' and method 'onViewClicked'");
    target.rlJifen = Utils.castView(view, R.id.a68, "field 'rlJifen'", LinearLayout.class);
    rlJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.afh, "field 'tvCard'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.afi, "field 'tvCardDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a5t, "field 'rlCard' and method 'onViewClicked'");
    target.rlCard = Utils.castView(view, R.id.a5t, "field 'rlCard'", LinearLayout.class);
    rlCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clTopRoot = Utils.findRequiredViewAsType(source, R.id.iu, "field 'clTopRoot'", ConstraintLayout.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.he, "field 'clBanner'", ConstraintLayout.class);
    // Typed as LoopViewPager, the class LoopAdapter.setViewPager accepts and whose getIndicator
    // setDataAndNotify reads; binding only stores it and attaches no adapter.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.arx, "field 'viewPager'", LoopViewPager.class);
    view = Utils.findRequiredView(source, R.id.ak8, "field 'tvMission' and method 'onViewClicked'");
    target.tvMission = Utils.castView(view, R.id.ak8, "field 'tvMission'", TextView.class);
    tvMission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aki, "field 'tvMouthCard' and method 'onViewClicked'");
    target.tvMouthCard = Utils.castView(view, R.id.aki, "field 'tvMouthCard'", TextView.class);
    tvMouthCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aj4, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.aj4, "field 'tvInvite'", TextView.class);
    tvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clFuliRoot = Utils.findRequiredViewAsType(source, R.id.hw, "field 'clFuliRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.akn, "field 'tvMyWawa' and method 'onViewClicked'");
    target.tvMyWawa = Utils.castView(view, R.id.akn, "field 'tvMyWawa'", TextView.class);
    tvMyWawa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al6, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.al6, "field 'tvOrder'", TextView.class);
    tvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anl, "field 'tvShopOrder' and method 'onViewClicked'");
    target.tvShopOrder = Utils.castView(view, R.id.anl, "field 'tvShopOrder'", TextView.class);
    tvShopOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clMywawaRoot = Utils.findRequiredViewAsType(source, R.id.i8, "field 'clMywawaRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.a5n, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.a5n, "field 'rlAddress'", RelativeLayout.class);
    rlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a61, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.a61, "field 'rlHelp'", RelativeLayout.class);
    rlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKefuDot = Utils.findRequiredViewAsType(source, R.id.aje, "field 'tvKefuDot'", TextView.class);
    target.ivKefuArrow = Utils.findRequiredViewAsType(source, R.id.td, "field 'ivKefuArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a69, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.a69, "field 'rlKefu'", RelativeLayout.class);
    rlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vKefu and vSpace are bound as plain View with no type check, so any view class at these ids
    // is accepted.
    target.vKefu = Utils.findRequiredView(source, R.id.ar0, "field 'vKefu'");
    view = Utils.findRequiredView(source, R.id.a6r, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.a6r, "field 'rlSetting'", RelativeLayout.class);
    rlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.obScrollView = Utils.findRequiredViewAsType(source, R.id.a24, "field 'obScrollView'", ObservableScrollView.class);
    target.ivAvatarPendant = Utils.findRequiredViewAsType(source, R.id.qk, "field 'ivAvatarPendant'", ImageView.class);
    target.dav = Utils.findRequiredViewAsType(source, R.id.kn, "field 'dav'", DisplayAdsView.class);
    target.tvMissionTips = Utils.findRequiredViewAsType(source, R.id.ak9, "field 'tvMissionTips'", TextView.class);
    target.tvMouthCardTips = Utils.findRequiredViewAsType(source, R.id.akj, "field 'tvMouthCardTips'", TextView.class);
    target.tvInviteTips = Utils.findRequiredViewAsType(source, R.id.aj9, "field 'tvInviteTips'", TextView.class);
    target.tv_fasion = Utils.findRequiredViewAsType(source, R.id.ahy, "field 'tv_fasion'", TextView.class);
    target.rcycAct = Utils.findRequiredViewAsType(source, R.id.a4i, "field 'rcycAct'", RecyclerView.class);
    target.clBlockAct = Utils.findRequiredViewAsType(source, R.id.hh, "field 'clBlockAct'", RelativeLayout.class);
    target.vSpace = Utils.findRequiredView(source, R.id.ar_, "field 'vSpace'");
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.akt, "field 'tvNameTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.svDot = Utils.findRequiredViewAsType(source, R.id.ab9, "field 'svDot'", ShapeView.class);
    target.tvYoungModel = Utils.findRequiredViewAsType(source, R.id.apu, "field 'tvYoungModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a6t, "field 'rlShopCollect' and method 'onViewClicked'");
    target.rlShopCollect = Utils.castView(view, R.id.a6t, "field 'rlShopCollect'", RelativeLayout.class);
    rlShopCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the MagicIndicator view is bound here; no navigator is attached to it.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    // These eight ids have no fragment field: the views are found only to receive clicks and are
    // held solely in the binding's own fields.
    viewRb = Utils.findRequiredView(source, R.id.rb, "method 'onViewClicked'");
    viewRb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewDg = Utils.findRequiredView(source, R.id.dg, "method 'onViewClicked'");
    viewDg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewA5w = Utils.findRequiredView(source, R.id.a5w, "method 'onViewClicked'");
    viewA5w.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewA72 = Utils.findRequiredView(source, R.id.a72, "method 'onViewClicked'");
    viewA72.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewW7 = Utils.findRequiredView(source, R.id.w7, "method 'onViewClicked'");
    viewW7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewR8 = Utils.findRequiredView(source, R.id.r8, "method 'onViewClicked'");
    viewR8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewA5z = Utils.findRequiredView(source, R.id.a5z, "method 'onViewClicked'");
    viewA5z.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewAg4 = Utils.findRequiredView(source, R.id.ag4, "method 'onViewClicked'");
    viewAg4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local so this.target can be cleared before the fields are reset; a
    // second call finds null and throws instead of touching the views again.
    MyInfoFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset, display-only ones included; a field added
    // to the constructor must also be reset here, or the fragment keeps holding the old view.
    target.seckillFrame = null;
    target.clAd = null;
    target.vAvartBg = null;
    target.ivVip = null;
    target.rvAvart = null;
    target.tvNick = null;
    target.tvId = null;
    target.tvLebi = null;
    target.tvLebiDesc = null;
    target.rlLebi = null;
    target.tvYingbi = null;
    target.tvYingbiDesc = null;
    target.rlYingbi = null;
    target.tvJifen = null;
    target.tvJifenDesc = null;
    target.rlJifen = null;
    target.tvCard = null;
    target.tvCardDesc = null;
    target.rlCard = null;
    target.clTopRoot = null;
    target.clBanner = null;
    target.viewPager = null;
    target.tvMission = null;
    target.tvMouthCard = null;
    target.tvInvite = null;
    target.clFuliRoot = null;
    target.tvMyWawa = null;
    target.tvOrder = null;
    target.tvShopOrder = null;
    target.clMywawaRoot = null;
    target.rlAddress = null;
    target.rlHelp = null;
    target.tvKefuDot = null;
    target.ivKefuArrow = null;
    target.rlKefu = null;
    target.vKefu = null;
    target.rlSetting = null;
    target.obScrollView = null;
    target.ivAvatarPendant = null;
    target.dav = null;
    target.tvMissionTips = null;
    target.tvMouthCardTips = null;
    target.tvInviteTips = null;
    target.tv_fasion = null;
    target.rcycAct = null;
    target.clBlockAct = null;
    target.vSpace = null;
    target.tvNameTitle = null;
    target.toolbar = null;
    target.svDot = null;
    target.tvYoungModel = null;
    target.rlShopCollect = null;
    target.indicator = null;

    // Listeners are cleared through the binding's own references because the fragment's copies
    // were nulled above; without this step the views would keep the fragment reachable through the
    // captured target.
    vAvartBg.setOnClickListener(null);
    vAvartBg = null;
    ivVip.setOnClickListener(null);
    ivVip = null;
    rlLebi.setOnClickListener(null);
    rlLebi = null;
    rlYingbi.setOnClickListener(null);
    rlYingbi = null;
    rlJifen.setOnClickListener(null);
    rlJifen = null;
    rlCard.setOnClickListener(null);
    rlCard = null;
    tvMission.setOnClickListener(null);
    tvMission = null;
    tvMouthCard.setOnClickListener(null);
    tvMouthCard = null;
    tvInvite.setOnClickListener(null);
    tvInvite = null;
    tvMyWawa.setOnClickListener(null);
    tvMyWawa = null;
    tvOrder.setOnClickListener(null);
    tvOrder = null;
    tvShopOrder.setOnClickListener(null);
    tvShopOrder = null;
    rlAddress.setOnClickListener(null);
    rlAddress = null;
    rlHelp.setOnClickListener(null);
    rlHelp = null;
    rlKefu.setOnClickListener(null);
    rlKefu = null;
    rlSetting.setOnClickListener(null);
    rlSetting = null;
    rlShopCollect.setOnClickListener(null);
    rlShopCollect = null;
    // Each of these was set by a completed constructor and unbind can pass its guard only once, so
    // none of these references is null when reached.
    viewRb.setOnClickListener(null);
    viewRb = null;
    viewDg.setOnClickListener(null);
    viewDg = null;
    viewA5w.setOnClickListener(null);
    viewA5w = null;
    viewA72.setOnClickListener(null);
    viewA72 = null;
    viewW7.setOnClickListener(null);
    viewW7 = null;
    viewR8.setOnClickListener(null);
    viewR8 = null;
    viewA5z.setOnClickListener(null);
    viewA5z = null;
    viewAg4.setOnClickListener(null);
    viewAg4 = null;
  }
}
