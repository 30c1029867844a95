// Stand-in for androidx percentlayout (no registry serves it): a plain FrameLayout; the app uses
// no member of its own.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
