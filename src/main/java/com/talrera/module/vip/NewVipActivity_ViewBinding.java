package com.talrera.module.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lihang.ShadowLayout;
import com.talrera.view.SmScrollView;
import com.talrera.wawaji.R;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewVipActivity_ViewBinding implements Unbinder {
  private NewVipActivity target;

  private View viewkd;

  @UiThread
  public NewVipActivity_ViewBinding(final NewVipActivity target, View source) {
    this.target = target;

    View view;
    target.viewTip = Utils.findRequiredViewAsType(source, R.id.asa, "field 'viewTip'", View.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.amh, "field 'tvRecharge'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.aic, "field 'tvFreight'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.alm, "field 'tvPlay'", TextView.class);
    target.tvSpecialService = Utils.findRequiredViewAsType(source, R.id.anq, "field 'tvSpecialService'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.ams, "field 'tvRmb'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.uf, "field 'ivPrivilege'", ImageView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.hm, "field 'clContent'", ConstraintLayout.class);
    target.clRecharge = Utils.findRequiredViewAsType(source, R.id.id, "field 'clRecharge'", ConstraintLayout.class);
    target.clFreight = Utils.findRequiredViewAsType(source, R.id.hv, "field 'clFreight'", ConstraintLayout.class);
    target.clPlay = Utils.findRequiredViewAsType(source, R.id.ia, "field 'clPlay'", ConstraintLayout.class);
    target.clSpecialService = Utils.findRequiredViewAsType(source, R.id.ip, "field 'clSpecialService'", ConstraintLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", ViewPager.class);
    target.rvRecharge = Utils.findRequiredViewAsType(source, R.id.a84, "field 'rvRecharge'", RecyclerView.class);
    target.rvFreight = Utils.findRequiredViewAsType(source, R.id.a7r, "field 'rvFreight'", RecyclerView.class);
    target.rvPlay = Utils.findRequiredViewAsType(source, R.id.a80, "field 'rvPlay'", RecyclerView.class);
    target.rvSpecialService = Utils.findRequiredViewAsType(source, R.id.a87, "field 'rvSpecialService'", RecyclerView.class);
    target.rlPayVip = Utils.findRequiredViewAsType(source, R.id.a6h, "field 'rlPayVip'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", Toolbar.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.s8, "field 'ivExplain'", ImageView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.al4, "field 'tvOldPrice'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.a8p, "field 'scrollview'", SmScrollView.class);
    target.shadowLayout1 = Utils.findRequiredViewAsType(source, R.id.a9c, "field 'shadowLayout1'", ShadowLayout.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.aga, "field 'tvContentTitle'", TextView.class);
    target.tvContentDesc = Utils.findRequiredViewAsType(source, R.id.ag_, "field 'tvContentDesc'", TextView.class);
    target.ivAvartPendant = Utils.findRequiredViewAsType(source, R.id.qk, "field 'ivAvartPendant'", ImageView.class);
    target.rvAvart = Utils.findRequiredViewAsType(source, R.id.a7f, "field 'rvAvart'", CircleImageView.class);
    target.cl_vip_pay = Utils.findRequiredViewAsType(source, R.id.iy, "field 'cl_vip_pay'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.kd, "method 'onViewClicked'");
    viewkd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTip = null;
    target.tvRecharge = null;
    target.tvFreight = null;
    target.tvPlay = null;
    target.tvSpecialService = null;
    target.indicator = null;
    target.tvRmb = null;
    target.tvContent = null;
    target.ivPrivilege = null;
    target.clContent = null;
    target.clRecharge = null;
    target.clFreight = null;
    target.clPlay = null;
    target.clSpecialService = null;
    target.vp = null;
    target.rvRecharge = null;
    target.rvFreight = null;
    target.rvPlay = null;
    target.rvSpecialService = null;
    target.rlPayVip = null;
    target.toolbar = null;
    target.ivExplain = null;
    target.tvOldPrice = null;
    target.scrollview = null;
    target.shadowLayout1 = null;
    target.tvContentTitle = null;
    target.tvContentDesc = null;
    target.ivAvartPendant = null;
    target.rvAvart = null;
    target.cl_vip_pay = null;
    if (viewkd != null) {
      viewkd.setOnClickListener(null);
      viewkd = null;
    }
  }
}
