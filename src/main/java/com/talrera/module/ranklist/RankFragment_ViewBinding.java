package com.talrera.module.ranklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RankFragment_ViewBinding implements Unbinder {
  private RankFragment target;

  private View viewhi;

  private View viewaiu;

  @UiThread
  public RankFragment_ViewBinding(final RankFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.abi, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.ivPendant = Utils.findRequiredViewAsType(source, R.id.u4, "field 'ivPendant'", ImageView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.kg, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.ah5, "field 'tvDescCount'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.amb, "field 'tvRankNum'", TextView.class);
    target.tvHitList = Utils.findRequiredViewAsType(source, R.id.aiu, "field 'tvHitList'", TextView.class);
    target.tvRankNumNot = Utils.findRequiredViewAsType(source, R.id.ama, "field 'tvRankNumNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hi, "method 'onViewClicked'");
    viewhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiu, "method 'onViewClicked'");
    viewaiu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.swipeLayout = null;
    target.ivPendant = null;
    target.cvAvatar = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvDescCount = null;
    target.tvRankNum = null;
    target.tvHitList = null;
    target.tvRankNumNot = null;
    if (viewhi != null) {
      viewhi.setOnClickListener(null);
      viewhi = null;
    }
    if (viewaiu != null) {
      viewaiu.setOnClickListener(null);
      viewaiu = null;
    }
  }
}
