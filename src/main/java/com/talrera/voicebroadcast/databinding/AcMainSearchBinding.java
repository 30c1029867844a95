package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.talrera.wawaji.R;

/**
 * Binding for layout R.layout.ac_main_search (clSearchRecord, etSerarch, flowlayout, ivClearContent, ivDeleteAll, line1, line2, rvContent, rvRecommend, scContent, tvCancel, tvRecommendTip, tvSearchNull).
 */
public final class AcMainSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchRecord;

  @NonNull
  public final EditText etSerarch;

  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final ImageView ivClearContent;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRecommendTip;

  @NonNull
  public final TextView tvSearchNull;

  private AcMainSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearchRecord, @NonNull EditText etSerarch, @NonNull TagFlowLayout flowlayout, @NonNull ImageView ivClearContent, @NonNull ImageView ivDeleteAll, @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvRecommend, @NonNull NestedScrollView scContent, @NonNull TextView tvCancel, @NonNull TextView tvRecommendTip, @NonNull TextView tvSearchNull) {
    this.rootView = rootView;
    this.clSearchRecord = clSearchRecord;
    this.etSerarch = etSerarch;
    this.flowlayout = flowlayout;
    this.ivClearContent = ivClearContent;
    this.ivDeleteAll = ivDeleteAll;
    this.line1 = line1;
    this.line2 = line2;
    this.rvContent = rvContent;
    this.rvRecommend = rvRecommend;
    this.scContent = scContent;
    this.tvCancel = tvCancel;
    this.tvRecommendTip = tvRecommendTip;
    this.tvSearchNull = tvSearchNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMainSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_search_record;
      ConstraintLayout clSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (clSearchRecord == null) {
        break missingId;
      }

      id = R.id.et_serarch;
      EditText etSerarch = ViewBindings.findChildViewById(rootView, id);
      if (etSerarch == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_content;
      ImageView ivClearContent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContent == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tip;
      TextView tvRecommendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTip == null) {
        break missingId;
      }

      id = R.id.tv_search_null;
      TextView tvSearchNull = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNull == null) {
        break missingId;
      }

      return new AcMainSearchBinding((ConstraintLayout) rootView, clSearchRecord, etSerarch, flowlayout, ivClearContent, ivDeleteAll, line1, line2, rvContent, rvRecommend, scContent, tvCancel, tvRecommendTip, tvSearchNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
