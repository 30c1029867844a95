/*
 * Holds one final, typed reference to each view of a single screen layout whose root is a
 * ConstraintLayout, so callers reach every child without doing their own lookups. Control runs
 * from either inflate overload into bind, which searches the inflated tree once per field, and
 * only bind calls the private constructor that stores the results. A binding therefore exists only
 * when every listed view was found. The first absent ID ends bind with a NullPointerException
 * naming that resource, and a found view of an unexpected class fails with a ClassCastException
 * instead. The references never change after construction, and the binding itself neither releases
 * nor tears down any of the views it points at.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.CircleClock;
import com.talrera.view.CusImageView;
import com.talrera.view.ExpandTextView;
import com.talrera.view.LongPressView;
import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements ViewBinding, whose contract here is just getRoot. Instances come only from bind
 * because the constructor is private. Adding or removing a view means editing four places
 * together: the field list, the constructor parameters and assignments, the lookup block in bind,
 * and the argument list of the final constructor call.
 */
public final class FrWawaRoomHdBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, and handed out only through getRoot. bind passes in the
   * very object it was given, cast to this type, so the root of the bound tree must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, as are chipBase, chipSpace, chipTitle, ivAddressPress, vBottom and
   * vTop. Callers get only View methods on these without casting, whatever class the layout
   * actually uses for them.
   */
  @NonNull
  public final View anchorBaojia;

  @NonNull
  public final ProgressBar baoClip;

  @NonNull
  public final ConstraintLayout baojiaFrame;

  @NonNull
  public final TextView baojiaTxt1;

  /**
   * bnClamp1 and bnClamp2 share the LongPressView type, so nothing in the type system tells them
   * apart. Their positions in the constructor call alone decide which field receives which view.
   */
  @NonNull
  public final LongPressView bnClamp1;

  @NonNull
  public final LongPressView bnClamp2;

  @NonNull
  public final View chipBase;

  @NonNull
  public final CusImageView chipImg;

  @NonNull
  public final View chipSpace;

  @NonNull
  public final View chipTitle;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clChip;

  @NonNull
  public final ConstraintLayout clFlip;

  @NonNull
  public final ConstraintLayout clSkinLoading;

  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final ConstraintLayout clampFrame;

  @NonNull
  public final ConstraintLayout clockFrame;

  /**
   * cvAvatar and ivDollx are the two fields typed as the CircleImageView class of the de.hdodenhof
   * library. Callers can therefore use that class's own API on them directly, without a cast.
   */
  @NonNull
  public final CircleImageView cvAvatar;

  /**
   * Typed as the DanmakuView widget of the master.flame.danmaku library. The binding only holds
   * the reference, so preparing, starting or releasing it is outside this class.
   */
  @NonNull
  public final DanmakuView danmuView;

  @NonNull
  public final ConstraintLayout flPeopleInfo;

  @NonNull
  public final FrameLayout frameEgg;

  @NonNull
  public final ImageView ivAddressButton;

  @NonNull
  public final ImageView ivAddressClose;

  @NonNull
  public final View ivAddressPress;

  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final ImageView ivBaojiaWenhao;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivBottomPic;

  @NonNull
  public final ImageView ivBuyLebi;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDianpian;

  @NonNull
  public final CircleImageView ivDollx;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivNewUserTip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final ImageView ivReadyGo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSettle;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUpArrow;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final ImageView ivWelfrareClose;

  @NonNull
  public final ImageView kefuIv;

  /**
   * Declared as an ImageView, like rlCatchDoll and rlJiantou, while flPeopleInfo, llBottom1,
   * rlBottom2, rlPeopleInfo and rlVideo are ConstraintLayouts. The declared type, not the field
   * name, decides which methods callers can use on each one.
   */
  @NonNull
  public final ImageView llBack;

  @NonNull
  public final ConstraintLayout llBottom1;

  @NonNull
  public final LinearLayout llR;

  /**
   * The five LottieAnimationView fields come from the com.airbnb.lottie library. The binding
   * neither loads nor starts any animation, so each one shows only what its layout attributes or
   * later callers give it.
   */
  @NonNull
  public final LottieAnimationView lottieChip;

  @NonNull
  public final LottieAnimationView lottieChipStar;

  @NonNull
  public final LottieAnimationView lottieGame;

  @NonNull
  public final LottieAnimationView lottieQipao;

  @NonNull
  public final LottieAnimationView lottieSkin;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout redPacketLimit;

  @NonNull
  public final TextView redPacketLimitValue;

  @NonNull
  public final ConstraintLayout rlBottom2;

  @NonNull
  public final ImageView rlCatchDoll;

  @NonNull
  public final ImageView rlJiantou;

  @NonNull
  public final ConstraintLayout rlPeopleInfo;

  @NonNull
  public final ConstraintLayout rlVideo;

  /**
   * Same object as rootView: bind fills this field by casting its own argument rather than by
   * looking up an ID. It can therefore never be missing, and reading root or calling getRoot
   * yields one and the same instance.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The binding sets neither an adapter nor a layout manager on this RecyclerView. Until some
   * other code does, it lays out no items.
   */
  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final CircleClock settleClock;

  /**
   * The six Space fields use androidx.legacy.widget.Space, which is a different class from
   * android.widget.Space. A layout that declares the framework Space under one of these IDs would
   * make the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final Space spAddressBottom;

  @NonNull
  public final Space spAddressTop;

  @NonNull
  public final Space spDianpian;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceThemeBottom;

  @NonNull
  public final Space spaceThemeTop;

  /**
   * stStyleCount, stSummerTips, tvDetail and tvMachineDownTip all share the ShapeText type, just
   * as svAddress and svFlip share ShapeView. Same-typed neighbours like these can be swapped in
   * the constructor call without any compile error, binding each view to the wrong field.
   */
  @NonNull
  public final ShapeText stStyleCount;

  @NonNull
  public final ShapeText stSummerTips;

  @NonNull
  public final ShapeView svAddress;

  @NonNull
  public final ShapeView svFlip;

  @NonNull
  public final TextView tvAnimation;

  @NonNull
  public final ExpandTextView tvAnnounce;

  @NonNull
  public final TextView tvBeginText;

  @NonNull
  public final TextView tvCatchCount;

  @NonNull
  public final TextView tvCatchStatus;

  @NonNull
  public final TextView tvChipCount;

  @NonNull
  public final TextView tvContinueCatchCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final ShapeText tvDetail;

  @NonNull
  public final TextView tvDollName;

  /**
   * tvFpj and tvFpjCount are the only AppCompatTextView fields. AppCompat text methods are
   * reachable on them directly, while the other text fields expose just TextView.
   */
  @NonNull
  public final AppCompatTextView tvFpj;

  @NonNull
  public final AppCompatTextView tvFpjCount;

  @NonNull
  public final TextView tvGaming;

  @NonNull
  public final ShapeText tvMachineDownTip;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvWelfareBottom;

  @NonNull
  public final TextView tvWelfareTop;

  @NonNull
  public final TextView tvYb;

  @NonNull
  public final TextView tvYue;

  /**
   * Typed as TXCloudVideoView from the com.tencent.rtmp package. The binding only stores the view,
   * so attaching playback to it and stopping that playback happen outside this class.
   */
  @NonNull
  public final TXCloudVideoView txVideoView;

  @NonNull
  public final View vBottom;

  /**
   * vThemeBottom and vThemeTop are TransImageview, while vThemeBottom2 and vThemeTop2 are plain
   * ImageView. Each of the four is a separate view, found under its own ID.
   */
  @NonNull
  public final TransImageview vThemeBottom;

  @NonNull
  public final ImageView vThemeBottom2;

  @NonNull
  public final TransImageview vThemeTop;

  @NonNull
  public final ImageView vThemeTop2;

  @NonNull
  public final View vTop;

  /**
   * Called only from bind, and only after every lookup succeeded, so each argument arrives
   * non-null. The parameter order must mirror the argument order at the end of bind. Because many
   * parameters share a type, a shifted or swapped argument still compiles and silently binds the
   * wrong view to a field.
   */
  private FrWawaRoomHdBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorBaojia, @NonNull ProgressBar baoClip,
      @NonNull ConstraintLayout baojiaFrame, @NonNull TextView baojiaTxt1,
      @NonNull LongPressView bnClamp1, @NonNull LongPressView bnClamp2, @NonNull View chipBase,
      @NonNull CusImageView chipImg, @NonNull View chipSpace, @NonNull View chipTitle,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clChip,
      @NonNull ConstraintLayout clFlip, @NonNull ConstraintLayout clSkinLoading,
      @NonNull ConstraintLayout clWelfare, @NonNull ConstraintLayout clampFrame,
      @NonNull ConstraintLayout clockFrame, @NonNull CircleImageView cvAvatar,
      @NonNull DanmakuView danmuView, @NonNull ConstraintLayout flPeopleInfo,
      @NonNull FrameLayout frameEgg, @NonNull ImageView ivAddressButton,
      @NonNull ImageView ivAddressClose, @NonNull View ivAddressPress,
      @NonNull ImageView ivAddressTip, @NonNull ImageView ivBaojiaWenhao,
      @NonNull ImageView ivBottom, @NonNull ImageView ivBottomPic, @NonNull ImageView ivBuyLebi,
      @NonNull ImageView ivCamera, @NonNull ImageView ivChat, @NonNull ImageView ivChip,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDianpian,
      @NonNull CircleImageView ivDollx, @NonNull ImageView ivFlip, @NonNull ImageView ivGo,
      @NonNull ImageView ivLeft, @NonNull ImageView ivNewUserTip, @NonNull ImageView ivPlay,
      @NonNull ImageView ivR, @NonNull ImageView ivReadyGo, @NonNull ImageView ivRight,
      @NonNull ImageView ivSettings, @NonNull ImageView ivSettle, @NonNull ImageView ivUp,
      @NonNull ImageView ivUpArrow, @NonNull ImageView ivVip, @NonNull ImageView ivWelfare,
      @NonNull ImageView ivWelfrareClose, @NonNull ImageView kefuIv, @NonNull ImageView llBack,
      @NonNull ConstraintLayout llBottom1, @NonNull LinearLayout llR,
      @NonNull LottieAnimationView lottieChip, @NonNull LottieAnimationView lottieChipStar,
      @NonNull LottieAnimationView lottieGame, @NonNull LottieAnimationView lottieQipao,
      @NonNull LottieAnimationView lottieSkin, @NonNull ImageView preview,
      @NonNull TextView progressText, @NonNull LinearLayout redPacketLimit,
      @NonNull TextView redPacketLimitValue, @NonNull ConstraintLayout rlBottom2,
      @NonNull ImageView rlCatchDoll, @NonNull ImageView rlJiantou,
      @NonNull ConstraintLayout rlPeopleInfo, @NonNull ConstraintLayout rlVideo,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvPeople,
      @NonNull CircleClock settleClock, @NonNull Space spAddressBottom,
      @NonNull Space spAddressTop, @NonNull Space spDianpian, @NonNull Space spaceBottom,
      @NonNull Space spaceThemeBottom, @NonNull Space spaceThemeTop,
      @NonNull ShapeText stStyleCount, @NonNull ShapeText stSummerTips,
      @NonNull ShapeView svAddress, @NonNull ShapeView svFlip, @NonNull TextView tvAnimation,
      @NonNull ExpandTextView tvAnnounce, @NonNull TextView tvBeginText,
      @NonNull TextView tvCatchCount, @NonNull TextView tvCatchStatus,
      @NonNull TextView tvChipCount, @NonNull TextView tvContinueCatchCount,
      @NonNull TextView tvCount, @NonNull TextView tvCredit, @NonNull ShapeText tvDetail,
      @NonNull TextView tvDollName, @NonNull AppCompatTextView tvFpj,
      @NonNull AppCompatTextView tvFpjCount, @NonNull TextView tvGaming,
      @NonNull ShapeText tvMachineDownTip, @NonNull TextView tvPeopleName, @NonNull TextView tvR,
      @NonNull TextView tvRoomNum, @NonNull TextView tvTicket, @NonNull TextView tvWelfareBottom,
      @NonNull TextView tvWelfareTop, @NonNull TextView tvYb, @NonNull TextView tvYue,
      @NonNull TXCloudVideoView txVideoView, @NonNull View vBottom,
      @NonNull TransImageview vThemeBottom, @NonNull ImageView vThemeBottom2,
      @NonNull TransImageview vThemeTop, @NonNull ImageView vThemeTop2, @NonNull View vTop) {
    // Plain assignments with no checks of their own. The @NonNull annotations are hints only, so
    // the non-null guarantee rests entirely on bind having rejected every null lookup first.
    this.rootView = rootView;
    this.anchorBaojia = anchorBaojia;
    this.baoClip = baoClip;
    this.baojiaFrame = baojiaFrame;
    this.baojiaTxt1 = baojiaTxt1;
    this.bnClamp1 = bnClamp1;
    this.bnClamp2 = bnClamp2;
    this.chipBase = chipBase;
    this.chipImg = chipImg;
    this.chipSpace = chipSpace;
    this.chipTitle = chipTitle;
    this.clAddress = clAddress;
    this.clChip = clChip;
    this.clFlip = clFlip;
    this.clSkinLoading = clSkinLoading;
    this.clWelfare = clWelfare;
    this.clampFrame = clampFrame;
    this.clockFrame = clockFrame;
    this.cvAvatar = cvAvatar;
    this.danmuView = danmuView;
    this.flPeopleInfo = flPeopleInfo;
    this.frameEgg = frameEgg;
    this.ivAddressButton = ivAddressButton;
    this.ivAddressClose = ivAddressClose;
    this.ivAddressPress = ivAddressPress;
    this.ivAddressTip = ivAddressTip;
    this.ivBaojiaWenhao = ivBaojiaWenhao;
    this.ivBottom = ivBottom;
    this.ivBottomPic = ivBottomPic;
    this.ivBuyLebi = ivBuyLebi;
    this.ivCamera = ivCamera;
    this.ivChat = ivChat;
    this.ivChip = ivChip;
    this.ivCollect = ivCollect;
    this.ivDianpian = ivDianpian;
    this.ivDollx = ivDollx;
    this.ivFlip = ivFlip;
    this.ivGo = ivGo;
    this.ivLeft = ivLeft;
    this.ivNewUserTip = ivNewUserTip;
    this.ivPlay = ivPlay;
    this.ivR = ivR;
    this.ivReadyGo = ivReadyGo;
    this.ivRight = ivRight;
    this.ivSettings = ivSettings;
    this.ivSettle = ivSettle;
    this.ivUp = ivUp;
    this.ivUpArrow = ivUpArrow;
    this.ivVip = ivVip;
    this.ivWelfare = ivWelfare;
    this.ivWelfrareClose = ivWelfrareClose;
    this.kefuIv = kefuIv;
    this.llBack = llBack;
    this.llBottom1 = llBottom1;
    this.llR = llR;
    this.lottieChip = lottieChip;
    this.lottieChipStar = lottieChipStar;
    this.lottieGame = lottieGame;
    this.lottieQipao = lottieQipao;
    this.lottieSkin = lottieSkin;
    this.preview = preview;
    this.progressText = progressText;
    this.redPacketLimit = redPacketLimit;
    this.redPacketLimitValue = redPacketLimitValue;
    this.rlBottom2 = rlBottom2;
    this.rlCatchDoll = rlCatchDoll;
    this.rlJiantou = rlJiantou;
    this.rlPeopleInfo = rlPeopleInfo;
    this.rlVideo = rlVideo;
    this.root = root;
    this.rvPeople = rvPeople;
    this.settleClock = settleClock;
    this.spAddressBottom = spAddressBottom;
    this.spAddressTop = spAddressTop;
    this.spDianpian = spDianpian;
    this.spaceBottom = spaceBottom;
    this.spaceThemeBottom = spaceThemeBottom;
    this.spaceThemeTop = spaceThemeTop;
    this.stStyleCount = stStyleCount;
    this.stSummerTips = stSummerTips;
    this.svAddress = svAddress;
    this.svFlip = svFlip;
    this.tvAnimation = tvAnimation;
    this.tvAnnounce = tvAnnounce;
    this.tvBeginText = tvBeginText;
    this.tvCatchCount = tvCatchCount;
    this.tvCatchStatus = tvCatchStatus;
    this.tvChipCount = tvChipCount;
    this.tvContinueCatchCount = tvContinueCatchCount;
    this.tvCount = tvCount;
    this.tvCredit = tvCredit;
    this.tvDetail = tvDetail;
    this.tvDollName = tvDollName;
    this.tvFpj = tvFpj;
    this.tvFpjCount = tvFpjCount;
    this.tvGaming = tvGaming;
    this.tvMachineDownTip = tvMachineDownTip;
    this.tvPeopleName = tvPeopleName;
    this.tvR = tvR;
    this.tvRoomNum = tvRoomNum;
    this.tvTicket = tvTicket;
    this.tvWelfareBottom = tvWelfareBottom;
    this.tvWelfareTop = tvWelfareTop;
    this.tvYb = tvYb;
    this.tvYue = tvYue;
    this.txVideoView = txVideoView;
    this.vBottom = vBottom;
    this.vThemeBottom = vThemeBottom;
    this.vThemeBottom2 = vThemeBottom2;
    this.vThemeTop = vThemeTop;
    this.vThemeTop2 = vThemeTop2;
    this.vTop = vTop;
  }

  /**
   * Satisfies the ViewBinding contract. The covariant ConstraintLayout return type lets callers
   * use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup and no null check happen here. The value was fixed once in the constructor, so
    // repeated calls return the same object.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent, LayoutInflater has no
   * container from which to build layout params, so the layout_width and layout_height set on the
   * layout's root element are not applied to the returned view.
   */
  @NonNull
  public static FrWawaRoomHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only so it can build matching layout params for the root;
   * attaching is handled separately. When attachToParent is true, parent must be non-null, or the
   * addView call fails with a NullPointerException.
   */
  @NonNull
  public static FrWawaRoomHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.ic, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the view stays attached to parent
      // even though the caller receives no binding.
      parent.addView(root);
    }
    // A freshly inflated tree goes through exactly the same lookups as a tree handed straight to
    // bind, so both inflate overloads and bind produce equivalent bindings for the same layout.
    return bind(root);
  }

  /**
   * Works on a view tree inflated anywhere, not only by the inflate overloads above. Lookups run
   * in field order and stop at the first null, so when several views are absent only the earliest
   * one in this order is reported. A root that is not a ConstraintLayout fails with a
   * ClassCastException at the cast for root, but only if every lookup before that cast succeeded.
   */
  @NonNull
  public static FrWawaRoomHdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // id is declared outside the labelled block so it is still in scope after a break. Each block
    // reassigns id before its search, so at any break id names exactly the lookup that just
    // returned null.
    missingId: {
      id = R.id.c3;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the ID. Its generic result is cast at this assignment, so a found view of an
      // unrelated class throws a ClassCastException here rather than taking the break.
      View anchorBaojia = ViewBindings.findChildViewById(rootView, id);
      if (anchorBaojia == null) {
        break missingId;
      }

      // Worked case: the tree has a view for c3 but none for cv. The first check passes, id
      // becomes R.id.cv, the search returns null, and the break leaves id at R.id.cv. The error
      // message then reports that resource's name, and none of the later lookups run.
      id = R.id.cv;
      // Any subclass of ProgressBar in the layout is accepted, since the cast only requires the
      // found view to be assignable to the declared type.
      ProgressBar baoClip = ViewBindings.findChildViewById(rootView, id);
      if (baoClip == null) {
        break missingId;
      }

      id = R.id.cw;
      ConstraintLayout baojiaFrame = ViewBindings.findChildViewById(rootView, id);
      if (baojiaFrame == null) {
        break missingId;
      }

      id = R.id.cx;
      TextView baojiaTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (baojiaTxt1 == null) {
        break missingId;
      }

      id = R.id.dv;
      LongPressView bnClamp1 = ViewBindings.findChildViewById(rootView, id);
      if (bnClamp1 == null) {
        break missingId;
      }

      id = R.id.dw;
      LongPressView bnClamp2 = ViewBindings.findChildViewById(rootView, id);
      if (bnClamp2 == null) {
        break missingId;
      }

      id = R.id.gq;
      View chipBase = ViewBindings.findChildViewById(rootView, id);
      if (chipBase == null) {
        break missingId;
      }

      id = R.id.gs;
      CusImageView chipImg = ViewBindings.findChildViewById(rootView, id);
      if (chipImg == null) {
        break missingId;
      }

      id = R.id.gt;
      View chipSpace = ViewBindings.findChildViewById(rootView, id);
      if (chipSpace == null) {
        break missingId;
      }

      id = R.id.gu;
      View chipTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipTitle == null) {
        break missingId;
      }

      id = R.id.ha;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.hl;
      ConstraintLayout clChip = ViewBindings.findChildViewById(rootView, id);
      if (clChip == null) {
        break missingId;
      }

      id = R.id.ht;
      ConstraintLayout clFlip = ViewBindings.findChildViewById(rootView, id);
      if (clFlip == null) {
        break missingId;
      }

      id = R.id.io;
      ConstraintLayout clSkinLoading = ViewBindings.findChildViewById(rootView, id);
      if (clSkinLoading == null) {
        break missingId;
      }

      id = R.id.iz;
      ConstraintLayout clWelfare = ViewBindings.findChildViewById(rootView, id);
      if (clWelfare == null) {
        break missingId;
      }

      id = R.id.j3;
      ConstraintLayout clampFrame = ViewBindings.findChildViewById(rootView, id);
      if (clampFrame == null) {
        break missingId;
      }

      id = R.id.j8;
      ConstraintLayout clockFrame = ViewBindings.findChildViewById(rootView, id);
      if (clockFrame == null) {
        break missingId;
      }

      id = R.id.kg;
      CircleImageView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.kl;
      DanmakuView danmuView = ViewBindings.findChildViewById(rootView, id);
      if (danmuView == null) {
        break missingId;
      }

      id = R.id.np;
      ConstraintLayout flPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (flPeopleInfo == null) {
        break missingId;
      }

      id = R.id.o8;
      FrameLayout frameEgg = ViewBindings.findChildViewById(rootView, id);
      if (frameEgg == null) {
        break missingId;
      }

      id = R.id.qa;
      ImageView ivAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressButton == null) {
        break missingId;
      }

      id = R.id.qb;
      ImageView ivAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressClose == null) {
        break missingId;
      }

      id = R.id.qc;
      View ivAddressPress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressPress == null) {
        break missingId;
      }

      id = R.id.qd;
      ImageView ivAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTip == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView ivBaojiaWenhao = ViewBindings.findChildViewById(rootView, id);
      if (ivBaojiaWenhao == null) {
        break missingId;
      }

      id = R.id.qz;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.r0;
      ImageView ivBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPic == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView ivBuyLebi = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyLebi == null) {
        break missingId;
      }

      id = R.id.r3;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.r9;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ra;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.rm;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.rt;
      ImageView ivDianpian = ViewBindings.findChildViewById(rootView, id);
      if (ivDianpian == null) {
        break missingId;
      }

      id = R.id.rz;
      CircleImageView ivDollx = ViewBindings.findChildViewById(rootView, id);
      if (ivDollx == null) {
        break missingId;
      }

      id = R.id.sa;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.sh;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.th;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tx;
      ImageView ivNewUserTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserTip == null) {
        break missingId;
      }

      id = R.id.ua;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.un;
      ImageView ivR = ViewBindings.findChildViewById(rootView, id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.us;
      ImageView ivReadyGo = ViewBindings.findChildViewById(rootView, id);
      if (ivReadyGo == null) {
        break missingId;
      }

      id = R.id.v5;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.vg;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.vh;
      ImageView ivSettle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettle == null) {
        break missingId;
      }

      id = R.id.w1;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.w2;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.w6;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.wb;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.wf;
      ImageView ivWelfrareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfrareClose == null) {
        break missingId;
      }

      id = R.id.wr;
      ImageView kefuIv = ViewBindings.findChildViewById(rootView, id);
      if (kefuIv == null) {
        break missingId;
      }

      id = R.id.xs;
      ImageView llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.xt;
      ConstraintLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.yj;
      LinearLayout llR = ViewBindings.findChildViewById(rootView, id);
      if (llR == null) {
        break missingId;
      }

      id = R.id.zb;
      LottieAnimationView lottieChip = ViewBindings.findChildViewById(rootView, id);
      if (lottieChip == null) {
        break missingId;
      }

      id = R.id.zc;
      LottieAnimationView lottieChipStar = ViewBindings.findChildViewById(rootView, id);
      if (lottieChipStar == null) {
        break missingId;
      }

      id = R.id.ze;
      LottieAnimationView lottieGame = ViewBindings.findChildViewById(rootView, id);
      if (lottieGame == null) {
        break missingId;
      }

      id = R.id.zk;
      LottieAnimationView lottieQipao = ViewBindings.findChildViewById(rootView, id);
      if (lottieQipao == null) {
        break missingId;
      }

      id = R.id.zl;
      LottieAnimationView lottieSkin = ViewBindings.findChildViewById(rootView, id);
      if (lottieSkin == null) {
        break missingId;
      }

      id = R.id.a36;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.a3d;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.a4t;
      LinearLayout redPacketLimit = ViewBindings.findChildViewById(rootView, id);
      if (redPacketLimit == null) {
        break missingId;
      }

      id = R.id.a4u;
      TextView redPacketLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (redPacketLimitValue == null) {
        break missingId;
      }

      id = R.id.a5s;
      ConstraintLayout rlBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom2 == null) {
        break missingId;
      }

      id = R.id.a5u;
      ImageView rlCatchDoll = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchDoll == null) {
        break missingId;
      }

      id = R.id.a67;
      ImageView rlJiantou = ViewBindings.findChildViewById(rootView, id);
      if (rlJiantou == null) {
        break missingId;
      }

      id = R.id.a6i;
      ConstraintLayout rlPeopleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPeopleInfo == null) {
        break missingId;
      }

      id = R.id.a6z;
      ConstraintLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      // No search happens here: the tree's root itself becomes this field, and id is not
      // reassigned because nothing can go missing. A rootView of another class throws a
      // ClassCastException at this cast instead of producing the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. Each block still sets id before searching, so the
      // skipped assignment above never leaves a stale ID for a later failure to report.
      id = R.id.a7z;
      RecyclerView rvPeople = ViewBindings.findChildViewById(rootView, id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.a9a;
      CircleClock settleClock = ViewBindings.findChildViewById(rootView, id);
      if (settleClock == null) {
        break missingId;
      }

      id = R.id.a_1;
      Space spAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (spAddressBottom == null) {
        break missingId;
      }

      id = R.id.a_2;
      Space spAddressTop = ViewBindings.findChildViewById(rootView, id);
      if (spAddressTop == null) {
        break missingId;
      }

      id = R.id.a_5;
      Space spDianpian = ViewBindings.findChildViewById(rootView, id);
      if (spDianpian == null) {
        break missingId;
      }

      id = R.id.a_g;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.a_p;
      Space spaceThemeBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceThemeBottom == null) {
        break missingId;
      }

      id = R.id.a_q;
      Space spaceThemeTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceThemeTop == null) {
        break missingId;
      }

      id = R.id.aag;
      ShapeText stStyleCount = ViewBindings.findChildViewById(rootView, id);
      if (stStyleCount == null) {
        break missingId;
      }

      id = R.id.aah;
      ShapeText stSummerTips = ViewBindings.findChildViewById(rootView, id);
      if (stSummerTips == null) {
        break missingId;
      }

      id = R.id.ab8;
      ShapeView svAddress = ViewBindings.findChildViewById(rootView, id);
      if (svAddress == null) {
        break missingId;
      }

      id = R.id.ab_;
      ShapeView svFlip = ViewBindings.findChildViewById(rootView, id);
      if (svFlip == null) {
        break missingId;
      }

      id = R.id.aen;
      TextView tvAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimation == null) {
        break missingId;
      }

      id = R.id.aeo;
      ExpandTextView tvAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounce == null) {
        break missingId;
      }

      id = R.id.af6;
      TextView tvBeginText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginText == null) {
        break missingId;
      }

      id = R.id.afl;
      TextView tvCatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchCount == null) {
        break missingId;
      }

      id = R.id.afo;
      TextView tvCatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCatchStatus == null) {
        break missingId;
      }

      id = R.id.afy;
      TextView tvChipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCount == null) {
        break missingId;
      }

      id = R.id.agb;
      TextView tvContinueCatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueCatchCount == null) {
        break missingId;
      }

      id = R.id.agg;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.agn;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.ah6;
      ShapeText tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.ahe;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.ai8;
      AppCompatTextView tvFpj = ViewBindings.findChildViewById(rootView, id);
      if (tvFpj == null) {
        break missingId;
      }

      id = R.id.ai9;
      AppCompatTextView tvFpjCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFpjCount == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvGaming = ViewBindings.findChildViewById(rootView, id);
      if (tvGaming == null) {
        break missingId;
      }

      id = R.id.ak4;
      ShapeText tvMachineDownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineDownTip == null) {
        break missingId;
      }

      id = R.id.alg;
      TextView tvPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleName == null) {
        break missingId;
      }

      id = R.id.am9;
      TextView tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.amv;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.aoa;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.api;
      TextView tvWelfareBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareBottom == null) {
        break missingId;
      }

      id = R.id.apj;
      TextView tvWelfareTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTop == null) {
        break missingId;
      }

      id = R.id.app;
      TextView tvYb = ViewBindings.findChildViewById(rootView, id);
      if (tvYb == null) {
        break missingId;
      }

      id = R.id.apv;
      TextView tvYue = ViewBindings.findChildViewById(rootView, id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.apz;
      TXCloudVideoView txVideoView = ViewBindings.findChildViewById(rootView, id);
      if (txVideoView == null) {
        break missingId;
      }

      id = R.id.aqi;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.are;
      TransImageview vThemeBottom = ViewBindings.findChildViewById(rootView, id);
      if (vThemeBottom == null) {
        break missingId;
      }

      id = R.id.arf;
      ImageView vThemeBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (vThemeBottom2 == null) {
        break missingId;
      }

      id = R.id.arg;
      TransImageview vThemeTop = ViewBindings.findChildViewById(rootView, id);
      if (vThemeTop == null) {
        break missingId;
      }

      id = R.id.arh;
      ImageView vThemeTop2 = ViewBindings.findChildViewById(rootView, id);
      if (vThemeTop2 == null) {
        break missingId;
      }

      // Searched last, matching the field order. Reordering these blocks changes only which absent
      // view is reported first when several are missing; the resulting binding is the same.
      id = R.id.aq8;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. rootView is cast again for the first
      // argument, and root holds that same object, so the private rootView and the public root
      // field point at one view. Every other argument maps one to one onto the constructor's
      // parameters in order.
      return new FrWawaRoomHdBinding((ConstraintLayout) rootView, anchorBaojia, baoClip,
          baojiaFrame, baojiaTxt1, bnClamp1, bnClamp2, chipBase, chipImg, chipSpace, chipTitle,
          clAddress, clChip, clFlip, clSkinLoading, clWelfare, clampFrame, clockFrame, cvAvatar,
          danmuView, flPeopleInfo, frameEgg, ivAddressButton, ivAddressClose, ivAddressPress,
          ivAddressTip, ivBaojiaWenhao, ivBottom, ivBottomPic, ivBuyLebi, ivCamera, ivChat, ivChip,
          ivCollect, ivDianpian, ivDollx, ivFlip, ivGo, ivLeft, ivNewUserTip, ivPlay, ivR,
          ivReadyGo, ivRight, ivSettings, ivSettle, ivUp, ivUpArrow, ivVip, ivWelfare,
          ivWelfrareClose, kefuIv, llBack, llBottom1, llR, lottieChip, lottieChipStar, lottieGame,
          lottieQipao, lottieSkin, preview, progressText, redPacketLimit, redPacketLimitValue,
          rlBottom2, rlCatchDoll, rlJiantou, rlPeopleInfo, rlVideo, root, rvPeople, settleClock,
          spAddressBottom, spAddressTop, spDianpian, spaceBottom, spaceThemeBottom, spaceThemeTop,
          stStyleCount, stSummerTips, svAddress, svFlip, tvAnimation, tvAnnounce, tvBeginText,
          tvCatchCount, tvCatchStatus, tvChipCount, tvContinueCatchCount, tvCount, tvCredit,
          tvDetail, tvDollName, tvFpj, tvFpjCount, tvGaming, tvMachineDownTip, tvPeopleName, tvR,
          tvRoomNum, tvTicket, tvWelfareBottom, tvWelfareTop, tvYb, tvYue, txVideoView, vBottom,
          vThemeBottom, vThemeBottom2, vThemeTop, vThemeTop2, vTop);
    }
    // Runs only after a break, with id still holding the failed lookup's value. getResourceName
    // returns the full name in package:type/entry form, so the message identifies the missing view
    // by its ID. An ID that these resources do not know would instead throw
    // Resources.NotFoundException from this call.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so bind and both inflate overloads declare no throws
    // clause. No binding object is created on this path, and no partly filled result reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
