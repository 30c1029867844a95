/*
 * Binds the views of a WawaDetailsActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's handlers. The constructor looks up each view under the given root
 * view. A missing view, or one of the wrong type, throws an exception that names the field. Each
 * clickable view gets a DebouncingOnClickListener. This class keeps its own references to those
 * four views, so unbind can remove their listeners after it nulls every bound field on the target.
 * unbind works once; a second call throws.
 */
package com.talrera.module.myinfo.userdolls;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WawaDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, and its being null is how a repeated unbind is detected.
   */
  private WawaDetailsActivity target;

  /**
   * The four clickable views are kept here, apart from the target's fields, so unbind can still
   * clear their listeners after those fields are nulled.
   */
  private View viewLlQuery;

  private View viewLlSubmit;

  private View viewBnShare;

  private View viewBnCredit;

  @UiThread
  public WawaDetailsActivity_ViewBinding(WawaDetailsActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WawaDetailsActivity_ViewBinding(final WawaDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.yi, "field 'mLlQuery' and method 'onClick'");
    target.mLlQuery = view;
    viewLlQuery = view;
    // Rapid repeated clicks are filtered by the debouncing listener before reaching onClick, which
    // is shared with the submit and credit views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvWawa = Utils.findRequiredViewAsType(source, R.id.w9, "field 'mIvWawa'", ImageView.class);
    target.mTvWawaName = Utils.findRequiredViewAsType(source, R.id.apd, "field 'mTvWawaName'", TextView.class);
    target.mTvWawaNo = Utils.findRequiredViewAsType(source, R.id.ape, "field 'mTvWawaNo'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.agn, "field 'tvCredit'", TextView.class);
    target.labelCredit = Utils.findRequiredViewAsType(source, R.id.wv, "field 'labelCredit'", TextView.class);
    target.mTvGrabTime = Utils.findRequiredViewAsType(source, R.id.ain, "field 'mTvGrabTime'", TextView.class);
    target.mTvTimeEnd = Utils.findRequiredViewAsType(source, R.id.aoc, "field 'mTvTimeEnd'", TextView.class);
    target.mTvWawaState = Utils.findRequiredViewAsType(source, R.id.apf, "field 'mTvWawaState'", TextView.class);
    target.mTvTimeShow = Utils.findRequiredViewAsType(source, R.id.aod, "field 'mTvTimeShow'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.amf, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yq, "field 'mLlSubmit' and method 'onClick'");
    // castView checks the view found above against TextView and throws with the field name if it
    // is another type.
    target.mLlSubmit = Utils.castView(view, R.id.yq, "field 'mLlSubmit'", TextView.class);
    viewLlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e4, "field 'bnCredit' and method 'onClick'");
    target.bnCredit = view;
    viewBnCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vCreditFrame = Utils.findRequiredView(source, R.id.k6, "field 'vCreditFrame'");
    target.vCreditTips = Utils.findRequiredView(source, R.id.ago, "field 'vCreditTips'");
    target.ensureCatch = Utils.findRequiredView(source, R.id.mg, "field 'ensureCatch'");
    target.chargeCatch = Utils.findRequiredView(source, R.id.mh, "field 'chargeCatch'");
    target.reasonFrame = Utils.findRequiredView(source, R.id.a4k, "field 'reasonFrame'");
    target.catchtimeFrame = Utils.findRequiredView(source, R.id.fv, "field 'catchtimeFrame'");
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.anp, "field 'tvSource'", TextView.class);
    target.tvChangeReason = Utils.findRequiredViewAsType(source, R.id.afv, "field 'tvChangeReason'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.acy, "field 'timeLabel'", TextView.class);
    target.reasonChange = Utils.findRequiredViewAsType(source, R.id.a4j, "field 'reasonChange'", RelativeLayout.class);
    // Unlike the other three clickable views, this one is routed to onViewClicked rather than
    // onClick.
    view = Utils.findRequiredView(source, R.id.ex, "field 'bnShare' and method 'onViewClicked'");
    target.bnShare = Utils.castView(view, R.id.ex, "field 'bnShare'", TextView.class);
    viewBnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMachineNo = Utils.findRequiredViewAsType(source, R.id.a6e, "field 'rlMachineNo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WawaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding counts as cleared from
    // this point on.
    this.target = null;

    target.mLlQuery = null;
    target.mIvWawa = null;
    target.mTvWawaName = null;
    target.mTvWawaNo = null;
    target.tvCredit = null;
    target.labelCredit = null;
    target.mTvGrabTime = null;
    target.mTvTimeEnd = null;
    target.mTvWawaState = null;
    target.mTvTimeShow = null;
    target.tvReason = null;
    target.mLlSubmit = null;
    target.bnCredit = null;
    target.vCreditFrame = null;
    target.vCreditTips = null;
    target.ensureCatch = null;
    target.chargeCatch = null;
    target.reasonFrame = null;
    target.catchtimeFrame = null;
    target.tvSource = null;
    target.tvChangeReason = null;
    target.timeLabel = null;
    target.reasonChange = null;
    target.bnShare = null;
    target.rlMachineNo = null;

    // Removing the listeners drops the anonymous listeners, which capture the target, so these
    // views no longer reference the activity.
    viewLlQuery.setOnClickListener(null);
    viewLlQuery = null;
    viewLlSubmit.setOnClickListener(null);
    viewLlSubmit = null;
    viewBnCredit.setOnClickListener(null);
    viewBnCredit = null;
    viewBnShare.setOnClickListener(null);
    viewBnShare = null;
  }
}
