package com.talrera.module.dolls.dollsappeal;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

public class DollsAppealRecordActivity_ViewBinding implements Unbinder {
  private DollsAppealRecordActivity target;

  @UiThread
  public DollsAppealRecordActivity_ViewBinding(final DollsAppealRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.abi, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsAppealRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.swipeLayout = null;
  }
}
