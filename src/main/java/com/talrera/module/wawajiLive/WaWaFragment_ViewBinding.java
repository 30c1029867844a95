/*
 * Binds a WaWaFragment to the views in an inflated layout and wires their click events back to it.
 * The constructor looks up each view by resource id in the source tree and stores it in a field of
 * the fragment, casting it to the declared widget type. Nineteen of those views, plus up to three
 * that may be absent from the layout, also get a debouncing click listener that forwards the
 * tapped view to the fragment's single onViewClicked handler. The binding keeps its own references
 * to every view that got a listener. That lets unbind later detach the listeners and null out the
 * fragment's view fields, and unbind may run at most once.
 */
package com.talrera.module.wawajiLive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.ExpandTextView;
import com.talrera.view.LongPressView;
import com.talrera.view.ShapeText;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Holds the fragment and the listener-bearing views between construction and unbind. The target
 * reference doubles as the "still bound" flag that unbind checks.
 */
public class WaWaFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null here means unbind has
   * already run and a second call must fail.
   */
  private WaWaFragment target;

  /**
   * Each of these view fields keeps the raw view that received a click listener. unbind needs it
   * to remove the listener, because the fragment's own field is nulled and may have been cast to a
   * narrower type. The nineteen fields from here down to viewClFlip are always non-null after
   * construction.
   */
  private View viewLlBack;

  private View viewIvCollect;

  private View viewIvAddressPress;

  private View viewRlVideo;

  private View viewRlPeopleInfo;

  private View viewBaojiaFrame;

  private View viewIvDollx;

  private View viewRlJiantou;

  private View viewIvSettings;

  private View viewIvPlay;

  private View viewClockFrame;

  private View viewIvKeFu;

  private View viewIvCamera;

  private View viewRlCatchDoll;

  private View viewIvChat;

  private View viewIvBuyLebi;

  private View viewClWelfare;

  private View viewClChip;

  private View viewClFlip;

  // Click targets that only exist in some layout variants
  private View optionalClickView;

  /**
   * Like optionalClickView, this is assigned only when the layout actually contains the view, so
   * it stays null otherwise, and unbind checks for that.
   */
  private View optionalAddressClickView;

  /**
   * Null unless the looked-up id exists in the current layout. The same rule applies as for the
   * other two optional click targets.
   */
  private View optionalWelfareClickView;

  /**
   * Must run on the main thread, since it reads and attaches listeners to views. Every required
   * lookup throws as soon as its id is missing or its view has the wrong class. A layout that
   * lacks any required id therefore aborts binding partway, with some fragment fields already set
   * and others not.
   */
  @UiThread
  public WaWaFragment_ViewBinding(final WaWaFragment target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a typed field and a click listener.
    // It holds the untyped view between the lookup, the cast and the listener setup.
    View view;
    // A single-call lookup with a type check, used for views that only need a field and no
    // listener.
    target.root = Utils.findRequiredViewAsType(source, R.id.a73, "field 'root'", ConstraintLayout.class);
    // Views that need a listener are bound in two steps. The lookup returns a plain View, castView
    // then checks it against ImageView for the field, and the plain reference is kept in
    // viewLlBack for later detaching.
    view = Utils.findRequiredView(source, R.id.xs, "field 'llBack'");
    target.llBack = Utils.castView(view, R.id.xs, "field 'llBack'", ImageView.class);
    viewLlBack = view;
    // The listener captures the constructor's final target parameter, not this.target. It
    // therefore keeps pointing at the fragment even after unbind clears this.target, which is why
    // unbind must detach it explicitly. The debouncing base class drops a click that arrives
    // before the previous click's re-enable has run, so a fast double tap delivers only one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click in this class lands in this same method with the tapped view as its
        // argument. The fragment must tell the sources apart from v itself, for example by its id:
        // tapping ivCollect passes the ivCollect view here.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rm, "field 'ivCollect'");
    target.ivCollect = Utils.castView(view, R.id.rm, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The theme image views are required and typed. vThemeTop and vThemeBottom must be
    // TransImageview, while their "2" counterparts only need to be ImageView.
    target.vThemeTop = Utils.findRequiredViewAsType(source, R.id.arg, "field 'vThemeTop'", TransImageview.class);
    target.vThemeTop2 = Utils.findRequiredViewAsType(source, R.id.arh, "field 'vThemeTop2'", ImageView.class);
    target.vThemeBottom = Utils.findRequiredViewAsType(source, R.id.are, "field 'vThemeBottom'", TransImageview.class);
    // Bound as a plain View with no cast, so the layout may use any widget class for this id.
    target.anchorBaojia = Utils.findRequiredView(source, R.id.c3, "field 'anchorBaojia'");
    target.frameEgg = Utils.findRequiredViewAsType(source, R.id.o8, "field 'frameEgg'", FrameLayout.class);
    target.vThemeBottom2 = Utils.findRequiredViewAsType(source, R.id.arf, "field 'vThemeBottom2'", ImageView.class);
    target.lottieSkin = Utils.findRequiredViewAsType(source, R.id.zl, "field 'lottieSkin'", LottieAnimationView.class);
    target.clSkinLoading = Utils.findRequiredViewAsType(source, R.id.io, "field 'clSkinLoading'", ConstraintLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.ah6, "field 'tvDetail'", ShapeText.class);
    target.stStyleCount = Utils.findRequiredViewAsType(source, R.id.aag, "field 'stStyleCount'", ShapeText.class);
    target.spaceBottom = Utils.findRequiredViewAsType(source, R.id.a_g, "field 'spaceBottom'", Space.class);
    target.ivAddressButton = Utils.findRequiredViewAsType(source, R.id.qa, "field 'ivAddressButton'", ImageView.class);
    // Also a plain View field with no castView, unlike the other clickable views. The same
    // reference goes both to the fragment and to viewIvAddressPress.
    view = Utils.findRequiredView(source, R.id.qc, "field 'ivAddressPress'");
    target.ivAddressPress = view;
    viewIvAddressPress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the only optional field lookup. It yields null when the id is absent instead of
    // throwing, so the fragment must null-check ivDianpian before using it.
    target.ivDianpian = Utils.findOptionalViewAsType(source, R.id.rt, "field 'ivDianpian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.a6z, "field 'rlVideo'");
    target.rlVideo = Utils.castView(view, R.id.a6z, "field 'rlVideo'", ConstraintLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vBottom and vTop are untyped required views, so their widget class in the layout is
    // unconstrained.
    target.vBottom = Utils.findRequiredView(source, R.id.aqi, "field 'vBottom'");
    target.preview = Utils.findRequiredViewAsType(source, R.id.a36, "field 'preview'", ImageView.class);
    target.vTop = Utils.findRequiredView(source, R.id.aq8, "field 'vTop'");
    // A required RecyclerView. The binding only locates it, and setting up an adapter and layout
    // manager is left to the fragment.
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.a7z, "field 'rvPeople'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.agg, "field 'tvCount'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.amv, "field 'tvRoomNum'", TextView.class);
    target.tvDollName = Utils.findRequiredViewAsType(source, R.id.ahe, "field 'tvDollName'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.kg, "field 'cvAvatar'", CircleImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.alg, "field 'tvPeopleName'", TextView.class);
    // The lookup id and the error label in each castView call must match the lookup just above.
    // The label is only used in the exception message when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.a6i, "field 'rlPeopleInfo'");
    target.rlPeopleInfo = Utils.castView(view, R.id.a6i, "field 'rlPeopleInfo'", ConstraintLayout.class);
    viewRlPeopleInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.w6, "field 'ivVip'", ImageView.class);
    target.flPeopleInfo = Utils.findRequiredViewAsType(source, R.id.np, "field 'flPeopleInfo'", ConstraintLayout.class);
    // Typed as ProgressBar, so a layout that put a different widget under this id would make
    // binding throw here.
    target.baoClip = Utils.findRequiredViewAsType(source, R.id.cv, "field 'baoClip'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.a3d, "field 'progressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cw, "field 'baojiaFrame'");
    target.baojiaFrame = Utils.castView(view, R.id.cw, "field 'baojiaFrame'", ConstraintLayout.class);
    viewBaojiaFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baojiaTxt1 = Utils.findRequiredViewAsType(source, R.id.cx, "field 'baojiaTxt1'", TextView.class);
    target.redPacketLimitValue = Utils.findRequiredViewAsType(source, R.id.a4u, "field 'redPacketLimitValue'", TextView.class);
    target.redPacketLimit = Utils.findRequiredViewAsType(source, R.id.a4t, "field 'redPacketLimit'", LinearLayout.class);
    target.tvBeginText = Utils.findRequiredViewAsType(source, R.id.af6, "field 'tvBeginText'", TextView.class);
    // Although it is clickable, ivDollx is cast to CircleImageView rather than ImageView. A layout
    // that swaps the widget for a plain ImageView would fail this cast.
    view = Utils.findRequiredView(source, R.id.rz, "field 'ivDollx'");
    target.ivDollx = Utils.castView(view, R.id.rz, "field 'ivDollx'", CircleImageView.class);
    viewIvDollx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a67, "field 'rlJiantou'");
    target.rlJiantou = Utils.castView(view, R.id.a67, "field 'rlJiantou'", ImageView.class);
    viewRlJiantou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg, "field 'ivSettings'");
    target.ivSettings = Utils.castView(view, R.id.vg, "field 'ivSettings'", ImageView.class);
    viewIvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ua, "field 'ivPlay'");
    target.ivPlay = Utils.castView(view, R.id.ua, "field 'ivPlay'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivSettle and settleClock get no listener, while the surrounding clockFrame container does.
    // Taps on them only reach onViewClicked if they propagate to clockFrame.
    target.ivSettle = Utils.findRequiredViewAsType(source, R.id.vh, "field 'ivSettle'", ImageView.class);
    target.settleClock = Utils.findRequiredViewAsType(source, R.id.a9a, "field 'settleClock'", CircleClock.class);
    // clockFrame's listener is set on the container itself, so v in onViewClicked is the container
    // even when a child area was tapped.
    view = Utils.findRequiredView(source, R.id.j8, "field 'clockFrame'");
    target.clockFrame = Utils.castView(view, R.id.j8, "field 'clockFrame'", ConstraintLayout.class);
    viewClockFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wr, "field 'ivKeFu'");
    target.ivKeFu = Utils.castView(view, R.id.wr, "field 'ivKeFu'", ImageView.class);
    viewIvKeFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r3, "field 'ivCamera'");
    target.ivCamera = Utils.castView(view, R.id.r3, "field 'ivCamera'", ImageView.class);
    viewIvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivReadyGo = Utils.findRequiredViewAsType(source, R.id.us, "field 'ivReadyGo'", ImageView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.agn, "field 'tvCredit'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.aoa, "field 'tvTicket'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.apv, "field 'tvYue'", TextView.class);
    target.tvYb = Utils.findRequiredViewAsType(source, R.id.app, "field 'tvYb'", TextView.class);
    // rlCatchDoll is an ImageView despite its layout-style name. castView enforces ImageView, so
    // the layout must keep an ImageView under this id.
    view = Utils.findRequiredView(source, R.id.a5u, "field 'rlCatchDoll'");
    target.rlCatchDoll = Utils.castView(view, R.id.a5u, "field 'rlCatchDoll'", ImageView.class);
    viewRlCatchDoll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCatchStatus = Utils.findRequiredViewAsType(source, R.id.afo, "field 'tvCatchStatus'", TextView.class);
    target.tvCatchCount = Utils.findRequiredViewAsType(source, R.id.afl, "field 'tvCatchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.r9, "field 'ivChat'");
    target.ivChat = Utils.castView(view, R.id.r9, "field 'ivChat'", ImageView.class);
    viewIvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.r2, "field 'ivBuyLebi'");
    target.ivBuyLebi = Utils.castView(view, R.id.r2, "field 'ivBuyLebi'", ImageView.class);
    viewIvBuyLebi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to clampFrame the views are bound without click listeners. That includes the two
    // LongPressView widgets, so any press handling they need is not attached by this binding.
    target.llBottom1 = Utils.findRequiredViewAsType(source, R.id.xt, "field 'llBottom1'", ConstraintLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.th, "field 'ivLeft'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.w1, "field 'ivUp'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.v5, "field 'ivRight'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.qz, "field 'ivBottom'", ImageView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.sh, "field 'ivGo'", ImageView.class);
    target.rlBottom2 = Utils.findRequiredViewAsType(source, R.id.a5s, "field 'rlBottom2'", ConstraintLayout.class);
    target.bnClamp1 = Utils.findRequiredViewAsType(source, R.id.dv, "field 'bnClamp1'", LongPressView.class);
    target.bnClamp2 = Utils.findRequiredViewAsType(source, R.id.dw, "field 'bnClamp2'", LongPressView.class);
    target.clampFrame = Utils.findRequiredViewAsType(source, R.id.j3, "field 'clampFrame'", ConstraintLayout.class);
    // A required DanmakuView. Only the reference is stored, and starting, pausing or releasing it
    // is not done by this class.
    target.danMuView = Utils.findRequiredViewAsType(source, R.id.kl, "field 'danMuView'", DanmakuView.class);
    target.tvAnimation = Utils.findRequiredViewAsType(source, R.id.aen, "field 'tvAnimation'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.un, "field 'ivR'", ImageView.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.am9, "field 'tvR'", TextView.class);
    target.llR = Utils.findRequiredViewAsType(source, R.id.yj, "field 'llR'", LinearLayout.class);
    target.lottieGame = Utils.findRequiredViewAsType(source, R.id.ze, "field 'lottieGame'", LottieAnimationView.class);
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.aeo, "field 'tvAnnounce'", ExpandTextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.ha, "field 'clAddress'", ConstraintLayout.class);
    target.lottieQipao = Utils.findRequiredViewAsType(source, R.id.zk, "field 'lottieQipao'", LottieAnimationView.class);
    // The clWelfare container has a listener, but ivWelfare and the two welfare text views below
    // it are only looked up. Their taps reach onViewClicked only through the container, or through
    // the optional id checked at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.iz, "field 'clWelfare'");
    target.clWelfare = Utils.castView(view, R.id.iz, "field 'clWelfare'", ConstraintLayout.class);
    viewClWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.wb, "field 'ivWelfare'", ImageView.class);
    target.tvWelfareTop = Utils.findRequiredViewAsType(source, R.id.apj, "field 'tvWelfareTop'", TextView.class);
    target.tvWelfareBottom = Utils.findRequiredViewAsType(source, R.id.api, "field 'tvWelfareBottom'", TextView.class);
    target.ivNewUserTip = Utils.findRequiredViewAsType(source, R.id.tx, "field 'ivNewUserTip'", ImageView.class);
    // A required TXCloudVideoView. Its playback lifecycle is handled outside this binding, which
    // only stores the view reference.
    target.txVideoView = Utils.findRequiredViewAsType(source, R.id.apz, "field 'txVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.hl, "field 'clChip'");
    target.clChip = Utils.castView(view, R.id.hl, "field 'clChip'", ConstraintLayout.class);
    viewClChip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chipImg = Utils.findRequiredViewAsType(source, R.id.gs, "field 'chipImg'", CusImageView.class);
    target.lottieChip = Utils.findRequiredViewAsType(source, R.id.zb, "field 'lottieChip'", LottieAnimationView.class);
    target.tvChipCount = Utils.findRequiredViewAsType(source, R.id.afy, "field 'tvChipCount'", TextView.class);
    target.lottieChipStar = Utils.findRequiredViewAsType(source, R.id.zc, "field 'lottieChipStar'", LottieAnimationView.class);
    target.tvContinueCatchCount = Utils.findRequiredViewAsType(source, R.id.agb, "field 'tvContinueCatchCount'", TextView.class);
    target.stSummerTips = Utils.findRequiredViewAsType(source, R.id.aah, "field 'stSummerTips'", ShapeText.class);
    // The last required click target. After this block all nineteen listener fields are non-null,
    // and the following lookups only assign typed fields.
    view = Utils.findRequiredView(source, R.id.ht, "field 'clFlip'");
    target.clFlip = Utils.castView(view, R.id.ht, "field 'clFlip'", ConstraintLayout.class);
    viewClFlip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFpj = Utils.findRequiredViewAsType(source, R.id.ai8, "field 'tvFpj'", TextView.class);
    target.tvFpjCount = Utils.findRequiredViewAsType(source, R.id.ai9, "field 'tvFpjCount'", TextView.class);
    target.ivUpArrow = Utils.findRequiredViewAsType(source, R.id.w2, "field 'ivUpArrow'", ImageView.class);
    target.tvMachineDownTip = Utils.findRequiredViewAsType(source, R.id.ak4, "field 'tvMachineDownTip'", TextView.class);
    // findViewById returns null instead of throwing. This id is therefore treated as optional:
    // when it is missing, no listener is set and optionalClickView stays null.
    view = source.findViewById(R.id.re);
    if (view != null) {
      optionalClickView = view;
      // The optional targets use the same debouncing listener and the same onViewClicked entry
      // point as the required ones, so one handler serves all of them.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // An absent id here leaves optionalAddressClickView null, and unbind skips it.
    view = source.findViewById(R.id.qb);
    if (view != null) {
      optionalAddressClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // This is the last optional click target. Its null handling matches the two before it.
    view = source.findViewById(R.id.wf);
    if (view != null) {
      optionalWelfareClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target reference to a local before clearing the field. The remaining steps can
    // still reach the fragment while this.target is already null, which makes any re-entrant or
    // repeated call fail at the check below.
    WaWaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before any other step means that if a later step threw, the binding would
    // still count as unbound.
    this.target = null;

    // Every fragment view field assigned in the constructor is nulled, so the fragment no longer
    // holds the view hierarchy after unbind.
    target.root = null;
    target.llBack = null;
    target.ivCollect = null;
    target.vThemeTop = null;
    target.vThemeTop2 = null;
    target.vThemeBottom = null;
    target.anchorBaojia = null;
    target.frameEgg = null;
    target.vThemeBottom2 = null;
    target.lottieSkin = null;
    target.clSkinLoading = null;
    target.tvDetail = null;
    target.stStyleCount = null;
    target.spaceBottom = null;
    target.ivAddressButton = null;
    target.ivAddressPress = null;
    // Nulled unconditionally. The lookup may already have left it null, and assigning null again
    // is harmless.
    target.ivDianpian = null;
    target.rlVideo = null;
    target.vBottom = null;
    target.preview = null;
    target.vTop = null;
    target.rvPeople = null;
    target.tvCount = null;
    target.tvRoomNum = null;
    target.tvDollName = null;
    target.cvAvatar = null;
    target.tvPeopleName = null;
    target.rlPeopleInfo = null;
    target.ivVip = null;
    target.flPeopleInfo = null;
    target.baoClip = null;
    target.progressText = null;
    target.baojiaFrame = null;
    target.baojiaTxt1 = null;
    target.redPacketLimitValue = null;
    target.redPacketLimit = null;
    target.tvBeginText = null;
    target.ivDollx = null;
    target.rlJiantou = null;
    target.ivSettings = null;
    target.ivPlay = null;
    target.ivSettle = null;
    target.settleClock = null;
    target.clockFrame = null;
    target.ivKeFu = null;
    target.ivCamera = null;
    target.ivReadyGo = null;
    target.tvCredit = null;
    target.tvTicket = null;
    target.tvYue = null;
    target.tvYb = null;
    target.rlCatchDoll = null;
    target.tvCatchStatus = null;
    target.tvCatchCount = null;
    target.ivChat = null;
    target.ivBuyLebi = null;
    target.llBottom1 = null;
    target.ivLeft = null;
    target.ivUp = null;
    target.ivRight = null;
    target.ivBottom = null;
    target.ivGo = null;
    target.rlBottom2 = null;
    target.bnClamp1 = null;
    target.bnClamp2 = null;
    target.clampFrame = null;
    target.danMuView = null;
    target.tvAnimation = null;
    target.ivR = null;
    target.tvR = null;
    target.llR = null;
    target.lottieGame = null;
    target.tvAnnounce = null;
    target.clAddress = null;
    target.lottieQipao = null;
    target.clWelfare = null;
    target.ivWelfare = null;
    target.tvWelfareTop = null;
    target.tvWelfareBottom = null;
    target.ivNewUserTip = null;
    target.txVideoView = null;
    target.clChip = null;
    target.chipImg = null;
    target.lottieChip = null;
    target.tvChipCount = null;
    target.lottieChipStar = null;
    target.tvContinueCatchCount = null;
    target.stSummerTips = null;
    target.clFlip = null;
    target.tvFpj = null;
    target.tvFpjCount = null;
    target.ivUpArrow = null;
    target.tvMachineDownTip = null;

    // The required listener fields are dereferenced without a null check. This holds only because
    // the constructor either set all nineteen or threw, and unbind cannot run twice. Removing each
    // listener drops the closure that captured the fragment, and nulling the field drops the
    // binding's reference to the view.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvAddressPress.setOnClickListener(null);
    viewIvAddressPress = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewRlPeopleInfo.setOnClickListener(null);
    viewRlPeopleInfo = null;
    viewBaojiaFrame.setOnClickListener(null);
    viewBaojiaFrame = null;
    viewIvDollx.setOnClickListener(null);
    viewIvDollx = null;
    viewRlJiantou.setOnClickListener(null);
    viewRlJiantou = null;
    viewIvSettings.setOnClickListener(null);
    viewIvSettings = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
    viewClockFrame.setOnClickListener(null);
    viewClockFrame = null;
    viewIvKeFu.setOnClickListener(null);
    viewIvKeFu = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewRlCatchDoll.setOnClickListener(null);
    viewRlCatchDoll = null;
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewIvBuyLebi.setOnClickListener(null);
    viewIvBuyLebi = null;
    viewClWelfare.setOnClickListener(null);
    viewClWelfare = null;
    viewClChip.setOnClickListener(null);
    viewClChip = null;
    viewClFlip.setOnClickListener(null);
    viewClFlip = null;
    // The optional targets keep the null guard from construction, because their views may never
    // have existed in this layout.
    if (optionalClickView != null) {
      optionalClickView.setOnClickListener(null);
      optionalClickView = null;
    }
    if (optionalAddressClickView != null) {
      optionalAddressClickView.setOnClickListener(null);
      optionalAddressClickView = null;
    }
    // This is the final release step. After it, the binding holds no view or fragment references
    // at all.
    if (optionalWelfareClickView != null) {
      optionalWelfareClickView.setOnClickListener(null);
      optionalWelfareClickView = null;
    }
  }
}
