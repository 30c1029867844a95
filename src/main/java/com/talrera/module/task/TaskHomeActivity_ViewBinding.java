package com.talrera.module.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

/**
 * Binds TaskHomeActivity's fields and click handlers to the views of its layout, in ButterKnife's
 * generated form like the other screens' bindings, and undoes both in unbind().
 */
public class TaskHomeActivity_ViewBinding implements Unbinder {
    private TaskHomeActivity target;

    @UiThread
    public TaskHomeActivity_ViewBinding(TaskHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskHomeActivity_ViewBinding(final TaskHomeActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.uc, "field 'recycleView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.a0s, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.titleBar = null;
    }
}
