/*
 * Connects the views of a MyInfoFragment layout to that fragment's fields, routes their clicks to
 * its onViewClicked method, and later undoes both. The constructor looks up each view by resource
 * id under the given root, casts it to the field's declared type and stores it on the target. For
 * clickable views it also keeps its own reference and attaches a debouncing listener. unbind must
 * be called once, after construction, to null the fragment's view fields, detach every listener
 * and release the fragment; a second call throws. Lookups run in a fixed order and stop at the
 * first missing or mistyped view, leaving the fragment partly bound.
 */
package com.talrera.module.myinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.module.main.DisplayAdsView;
import com.talrera.view.ObservableScrollView;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the library's Unbinder contract so the owner can hold this object and call unbind
 * when its views go away. It keeps per-view state, so one instance belongs to one fragment and one
 * inflated view tree.
 */
public class MyInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is set in the constructor and nulled by unbind, which uses that
     * null to detect a repeated call.
     */
    private MyInfoFragment target;

    /**
     * These fields keep each view that received a click listener, separate from the fragment's own
     * fields. That way unbind can still reach the view to remove its listener after it has nulled
     * the fragment's fields. Each is set right after its cast and before its listener is attached.
     */
    private View ivBackView;
    private View ivSettingView;
    private View rlLebiView;
    private View rlPointView;
    private View rlCouponView;
    private View rlVipView;
    private View llFansView;
    private View clShituView;
    private View clCreditView;
    private View clAddressView;
    private View clKefuView;
    private View clHelpView;
    private View clTaskView;
    private View clActivityView;
    private View ivSetting2View;
    private View vTabBg3View;
    private View colectFrameView;
    // Bound only for its click listener, without a target field
    private View clickOnlyView;

    /**
     * Must run on the main thread, since it touches views and attaches listeners. source is the
     * root searched by id, so every id below must resolve inside it. A failed lookup throws an
     * IllegalStateException whose message carries the quoted description, such as field 'tvTitle',
     * naming the binding that failed.
     */
    @UiThread
    public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
        this.target = target;

        // Reused holder for each clickable view between lookup, cast, storage and listener setup;
        // it carries nothing from one block to the next.
        View view;
        // Fields bound with findRequiredView keep the plain View type, so no cast is made and no
        // type mismatch can occur for them.
        target.vTabBg1 = Utils.findRequiredView(source, R.id.ajf, "field 'vTabBg1'");
        target.vTabBg2 = Utils.findRequiredView(source, R.id.ajg, "field 'vTabBg2'");
        // Clickable views follow a four-step pattern: look up as a plain View, cast into the
        // fragment field, keep the uncast reference in this class, then attach the listener. The
        // description names both the field and the method, so a missing view is reported against
        // both bindings.
        view = Utils.findRequiredView(source, R.id.or, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.or, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
        // still being handled. The flag it uses is shared by all its instances and re-enabled by a
        // posted callback, so a quick tap on a second bound view can be ignored too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's final target parameter, not
                // the field. Clearing this.target alone would therefore not release the fragment,
                // which is why unbind also removes the listener.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast. A view whose class is not a
        // TextView fails here, with a message naming the field, rather than with a bare
        // ClassCastException later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ah3, "field 'tvTitle'", TextView.class);
        target.flHeader = Utils.findRequiredViewAsType(source, R.id.lv, "field 'flHeader'", FrameLayout.class);
        target.vWhiteBg = Utils.findRequiredView(source, R.id.ajt, "field 'vWhiteBg'");
        target.vHead = Utils.findRequiredViewAsType(source, R.id.aiy, "field 'vHead'", TransImageview.class);
        view = Utils.findRequiredView(source, R.id.sm, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(view, R.id.sm, "field 'ivSetting'", ImageView.class);
        ivSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSettingsDot = Utils.findRequiredViewAsType(source, R.id.ag1, "field 'tvSettingsDot'", TextView.class);
        target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.j2, "field 'cvAvatar'", CircleImageView.class);
        target.ivVipIcon = Utils.findRequiredViewAsType(source, R.id.t9, "field 'ivVipIcon'", ImageView.class);
        target.gl = Utils.findRequiredViewAsType(source, R.id.mm, "field 'gl'", Guideline.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.sf, "field 'ivRight'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.adl, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.ac2, "field 'tvId'", TextView.class);
        // Same pattern as ivBack. All clickable views share the single onViewClicked handler,
        // which receives the clicked view, so telling them apart is left to that method.
        view = Utils.findRequiredView(source, R.id.a21, "field 'rlLebi' and method 'onViewClicked'");
        target.rlLebi = Utils.castView(view, R.id.a21, "field 'rlLebi'", RelativeLayout.class);
        rlLebiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a2b, "field 'rlPoint' and method 'onViewClicked'");
        target.rlPoint = Utils.castView(view, R.id.a2b, "field 'rlPoint'", RelativeLayout.class);
        rlPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a1o, "field 'rlCoupon' and method 'onViewClicked'");
        target.rlCoupon = Utils.castView(view, R.id.a1o, "field 'rlCoupon'", RelativeLayout.class);
        rlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.t7, "field 'ivVip'", ImageView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.ahg, "field 'tvVipTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.a2o, "field 'rlVip' and method 'onViewClicked'");
        target.rlVip = Utils.castView(view, R.id.a2o, "field 'rlVip'", RelativeLayout.class);
        rlVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vTab, like vTabBg1 and vTaskDot, is bound as a plain View with no listener, so it needs
        // no entry among the listener-holding fields.
        target.vTab = Utils.findRequiredView(source, R.id.aje, "field 'vTab'");
        view = Utils.findRequiredView(source, R.id.uy, "field 'llFans' and method 'onViewClicked'");
        target.llFans = Utils.castView(view, R.id.uy, "field 'llFans'", LinearLayout.class);
        llFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seckillFrame = Utils.findRequiredViewAsType(source, R.id.a4j, "field 'seckillFrame'", FrameLayout.class);
        target.clAd = Utils.findRequiredViewAsType(source, R.id.ga, "field 'clAd'", ConstraintLayout.class);
        // The layout's view at this id must be a RecyclerView or a subclass of it, or the cast
        // fails at bind time.
        target.opActFrame = Utils.findRequiredViewAsType(source, R.id.ym, "field 'opActFrame'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.hj, "field 'clShitu' and method 'onViewClicked'");
        target.clShitu = Utils.castView(view, R.id.hj, "field 'clShitu'", ConstraintLayout.class);
        clShituView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gr, "field 'clCredit' and method 'onViewClicked'");
        target.clCredit = Utils.castView(view, R.id.gr, "field 'clCredit'", ConstraintLayout.class);
        clCreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.a99, "field 'tvAddress'", TextView.class);
        target.ivArrow5 = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ivArrow5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gb, "field 'clAddress' and method 'onViewClicked'");
        target.clAddress = Utils.castView(view, R.id.gb, "field 'clAddress'", ConstraintLayout.class);
        clAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gl6 = Utils.findRequiredViewAsType(source, R.id.mq, "field 'gl6'", Guideline.class);
        target.ivArrow6 = Utils.findRequiredViewAsType(source, R.id.ol, "field 'ivArrow6'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.h4, "field 'clKefu' and method 'onViewClicked'");
        target.clKefu = Utils.castView(view, R.id.h4, "field 'clKefu'", ConstraintLayout.class);
        clKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gl7 = Utils.findRequiredViewAsType(source, R.id.mr, "field 'gl7'", Guideline.class);
        target.ivArrow7 = Utils.findRequiredViewAsType(source, R.id.om, "field 'ivArrow7'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.h0, "field 'clHelp' and method 'onViewClicked'");
        target.clHelp = Utils.castView(view, R.id.h0, "field 'clHelp'", ConstraintLayout.class);
        clHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvKefuDot = Utils.findRequiredViewAsType(source, R.id.ach, "field 'tvKefuDot'", TextView.class);
        target.tvLebi = Utils.findRequiredViewAsType(source, R.id.acq, "field 'tvLebi'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.aa3, "field 'tvCoupon'", TextView.class);
        target.dav = Utils.findRequiredViewAsType(source, R.id.j9, "field 'dav'", DisplayAdsView.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.ab8, "field 'tvFans'", TextView.class);
        target.tvGoVip = Utils.findRequiredViewAsType(source, R.id.abq, "field 'tvGoVip'", TextView.class);
        target.vTaskDot = Utils.findRequiredView(source, R.id.aji, "field 'vTaskDot'");
        view = Utils.findRequiredView(source, R.id.hp, "field 'clTask' and method 'onViewClicked'");
        target.clTask = Utils.castView(view, R.id.hp, "field 'clTask'", ConstraintLayout.class);
        clTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vActivityDot = Utils.findRequiredView(source, R.id.ai_, "field 'vActivityDot'");
        view = Utils.findRequiredView(source, R.id.g_, "field 'clActivity' and method 'onViewClicked'");
        target.clActivity = Utils.castView(view, R.id.g_, "field 'clActivity'", ConstraintLayout.class);
        clActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.adr, "field 'tvNameTitle'", TextView.class);
        target.tvColect = Utils.findRequiredViewAsType(source, R.id.a_q, "field 'tvColect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sn, "field 'ivSetting2' and method 'onViewClicked'");
        target.ivSetting2 = Utils.castView(view, R.id.sn, "field 'ivSetting2'", ImageView.class);
        ivSetting2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSettingsDot2 = Utils.findRequiredViewAsType(source, R.id.ag2, "field 'tvSettingsDot2'", TextView.class);
        target.clTitleBar = Utils.findRequiredViewAsType(source, R.id.hr, "field 'clTitleBar'", ConstraintLayout.class);
        // vTabBg3 is both a field and a click target but is typed as a plain View, so no castView
        // step is needed. The same object goes to the fragment field and to vTabBg3View.
        view = Utils.findRequiredView(source, R.id.ajh, "field 'vTabBg3' and method 'onViewClicked'");
        target.vTabBg3 = view;
        vTabBg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.obScrollView = Utils.findRequiredViewAsType(source, R.id.yj, "field 'obScrollView'", ObservableScrollView.class);
        target.tvLebiDesc = Utils.findRequiredViewAsType(source, R.id.acr, "field 'tvLebiDesc'", TextView.class);
        target.tvPointDesc = Utils.findRequiredViewAsType(source, R.id.aek, "field 'tvPointDesc'", TextView.class);
        target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.aa5, "field 'tvCouponDesc'", TextView.class);
        target.tvCollectDesc = Utils.findRequiredViewAsType(source, R.id.a_r, "field 'tvCollectDesc'", TextView.class);
        target.ivPen = Utils.findRequiredViewAsType(source, R.id.rl, "field 'ivPen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ic, "field 'colectFrame' and method 'onViewClicked'");
        target.colectFrame = Utils.castView(view, R.id.ic, "field 'colectFrame'", FrameLayout.class);
        colectFrameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTask = Utils.findRequiredViewAsType(source, R.id.sx, "field 'ivTask'", ImageView.class);
        target.ivInvite = Utils.findRequiredViewAsType(source, R.id.qs, "field 'ivInvite'", ImageView.class);
        // The description names only the method, so an error for this id mentions no field.
        // clickOnlyView is the binding's sole reference to this view, and unbind relies on it.
        view = Utils.findRequiredView(source, R.id.v4, "method 'onViewClicked'");
        clickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are, while the fragment's
        // fields below stay reachable through the local.
        MyInfoFragment target = this.target;
        // A repeat call throws here instead of reaching the listener-holding fields below, which
        // the first call left null and which would otherwise raise a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later step throws, a repeat call is still refused
        // by the check above.
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment itself lives on. Fragment code that reads these fields after unbind sees null.
        target.vTabBg1 = null;
        target.vTabBg2 = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.flHeader = null;
        target.vWhiteBg = null;
        target.vHead = null;
        target.ivSetting = null;
        target.tvSettingsDot = null;
        target.cvAvatar = null;
        target.ivVipIcon = null;
        target.gl = null;
        target.ivRight = null;
        target.tvName = null;
        target.tvId = null;
        target.rlLebi = null;
        target.rlPoint = null;
        target.rlCoupon = null;
        target.ivVip = null;
        target.tvVipTime = null;
        target.rlVip = null;
        target.vTab = null;
        target.llFans = null;
        target.seckillFrame = null;
        target.clAd = null;
        target.opActFrame = null;
        target.clShitu = null;
        target.clCredit = null;
        target.tvAddress = null;
        target.ivArrow5 = null;
        target.clAddress = null;
        target.gl6 = null;
        target.ivArrow6 = null;
        target.clKefu = null;
        target.gl7 = null;
        target.ivArrow7 = null;
        target.clHelp = null;
        target.tvKefuDot = null;
        target.tvLebi = null;
        target.tvPoint = null;
        target.tvCoupon = null;
        target.dav = null;
        target.tvFans = null;
        target.tvGoVip = null;
        target.vTaskDot = null;
        target.clTask = null;
        target.vActivityDot = null;
        target.clActivity = null;
        target.tvNameTitle = null;
        target.tvColect = null;
        target.ivSetting2 = null;
        target.tvSettingsDot2 = null;
        target.clTitleBar = null;
        target.vTabBg3 = null;
        target.obScrollView = null;
        target.tvLebiDesc = null;
        target.tvPointDesc = null;
        target.tvCouponDesc = null;
        target.tvCollectDesc = null;
        target.ivPen = null;
        target.colectFrame = null;
        target.ivTask = null;
        target.ivInvite = null;

        // Removing each listener drops the fragment reference captured by that view's listener.
        // The pairs are independent, so their order does not matter.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        rlLebiView.setOnClickListener(null);
        rlLebiView = null;
        rlPointView.setOnClickListener(null);
        rlPointView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        rlVipView.setOnClickListener(null);
        rlVipView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
        clShituView.setOnClickListener(null);
        clShituView = null;
        clCreditView.setOnClickListener(null);
        clCreditView = null;
        clAddressView.setOnClickListener(null);
        clAddressView = null;
        clKefuView.setOnClickListener(null);
        clKefuView = null;
        clHelpView.setOnClickListener(null);
        clHelpView = null;
        clTaskView.setOnClickListener(null);
        clTaskView = null;
        clActivityView.setOnClickListener(null);
        clActivityView = null;
        ivSetting2View.setOnClickListener(null);
        ivSetting2View = null;
        vTabBg3View.setOnClickListener(null);
        vTabBg3View = null;
        colectFrameView.setOnClickListener(null);
        colectFrameView = null;
        // This is the last of the listeners. After it, the binding holds no views and no fragment.
        // The instance cannot be reused, because only the constructor sets target.
        clickOnlyView.setOnClickListener(null);
        clickOnlyView = null;
    }
}
