/*
 * Holds typed references to the 25 named views of one layout. tvMoreJiantou, despite its prefix,
 * is an ImageView. The two inflate methods build the tree from a fixed layout resource and pass
 * its root to bind. bind looks up every view in declaration order and only then calls the private
 * constructor, so each public field is non-null and fixed for the binding's life. A missing view
 * ends binding with a NullPointerException, and no partial binding is ever returned.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.PriceView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogBuyVipPayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeText alipayCount;

  @NonNull
  public final ImageView alipayJiao;

  @NonNull
  public final ImageView checkAlipay;

  @NonNull
  public final ImageView checkWx;

  /**
   * clAlipay, clMore and clWx are ConstraintLayout containers found beneath the root, separate
   * from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clWx;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivZhifubao;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final ShapeText stAli;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final ShapeText tvBuyNow;

  @NonNull
  public final TextView tvCostTips;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as ImageView even though its name starts with tv, so code that treats it as a TextView
   * will not compile.
   */
  @NonNull
  public final ImageView tvMoreJiantou;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi1;

  @NonNull
  public final TextView tvXieyi2;

  /**
   * Private, so instances come only from bind. Arguments must follow this exact order. Several
   * share a type, such as the ImageView run from ivCheck to ivZhifubao, so swapping two would
   * still compile but store the wrong views.
   */
  private DialogBuyVipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeText alipayCount, @NonNull ImageView alipayJiao,
      @NonNull ImageView checkAlipay, @NonNull ImageView checkWx, @NonNull ConstraintLayout clAlipay,
      @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clWx, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClose, @NonNull ImageView ivReduce, @NonNull ImageView ivWx,
      @NonNull ImageView ivZhifubao, @NonNull LinearLayout llMoney, @NonNull LinearLayout llXieyi,
      @NonNull PriceView priceView, @NonNull ShapeText stAli, @NonNull TextView tvAlipay,
      @NonNull ShapeText tvBuyNow, @NonNull TextView tvCostTips, @NonNull TextView tvMore,
      @NonNull ImageView tvMoreJiantou, @NonNull TextView tvPriceTip, @NonNull TextView tvTitle,
      @NonNull TextView tvXieyi1, @NonNull TextView tvXieyi2) {
    this.rootView = rootView;
    this.alipayCount = alipayCount;
    this.alipayJiao = alipayJiao;
    this.checkAlipay = checkAlipay;
    this.checkWx = checkWx;
    this.clAlipay = clAlipay;
    this.clMore = clMore;
    this.clWx = clWx;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.ivWx = ivWx;
    this.ivZhifubao = ivZhifubao;
    this.llMoney = llMoney;
    this.llXieyi = llXieyi;
    this.priceView = priceView;
    this.stAli = stAli;
    this.tvAlipay = tvAlipay;
    this.tvBuyNow = tvBuyNow;
    this.tvCostTips = tvCostTips;
    this.tvMore = tvMore;
    this.tvMoreJiantou = tvMoreJiantou;
    this.tvPriceTip = tvPriceTip;
    this.tvTitle = tvTitle;
    this.tvXieyi1 = tvXieyi1;
    this.tvXieyi2 = tvXieyi2;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached; the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually means bind always receives the
    // inflated layout root. With attachToRoot true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.dw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if the layout lacks the view for tvAlipay, the sixteen earlier lookups succeed
    // and id still holds R.id.aej when the break fires. The exception then names that resource
    // rather than any later absent view.
    missingId: {
      id = R.id.bv;
      // findChildViewById infers its return type from this assignment, so a view with this id but
      // another class fails here with ClassCastException, not with a null.
      ShapeText alipayCount = ViewBindings.findChildViewById(rootView, id);
      if (alipayCount == null) {
        break missingId;
      }

      id = R.id.bw;
      ImageView alipayJiao = ViewBindings.findChildViewById(rootView, id);
      if (alipayJiao == null) {
        break missingId;
      }

      id = R.id.gd;
      ImageView checkAlipay = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipay == null) {
        break missingId;
      }

      id = R.id.gi;
      ImageView checkWx = ViewBindings.findChildViewById(rootView, id);
      if (checkWx == null) {
        break missingId;
      }

      id = R.id.hb;
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.i6;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.j0;
      ConstraintLayout clWx = ViewBindings.findChildViewById(rootView, id);
      if (clWx == null) {
        break missingId;
      }

      id = R.id.r_;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.re;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.uz;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.wg;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.wk;
      ImageView ivZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (ivZhifubao == null) {
        break missingId;
      }

      id = R.id.y_;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.a39;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.aa5;
      ShapeText stAli = ViewBindings.findChildViewById(rootView, id);
      if (stAli == null) {
        break missingId;
      }

      id = R.id.aej;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.afd;
      ShapeText tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.agf;
      TextView tvCostTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTips == null) {
        break missingId;
      }

      id = R.id.akf;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.akg;
      ImageView tvMoreJiantou = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreJiantou == null) {
        break missingId;
      }

      id = R.id.alx;
      TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // aoi is also the id bound as tvTitle in DialogChangeDollsNewBinding. Lookups search only
      // inside this rootView, so sharing an id across layouts does not clash.
      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.apm;
      TextView tvXieyi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi1 == null) {
        break missingId;
      }

      id = R.id.apn;
      TextView tvXieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi2 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new DialogBuyVipPayBinding((ConstraintLayout) rootView, alipayCount, alipayJiao,
          checkAlipay, checkWx, clAlipay, clMore, clWx, ivCheck, ivClose, ivReduce, ivWx,
          ivZhifubao, llMoney, llXieyi, priceView, stAli, tvAlipay, tvBuyNow, tvCostTips, tvMore,
          tvMoreJiantou, tvPriceTip, tvTitle, tvXieyi1, tvXieyi2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message points
    // at a layout entry. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
