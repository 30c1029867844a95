/*
 * Binds the live-room activity's views by id and wires their events. Each view is looked up from a
 * root view, cast to its declared type and stored on the activity. Fifteen views get a debounced
 * click listener that forwards to the activity's single onViewClicked(View), and the chat input
 * gets a text watcher that forwards to afterTextChanged. The binding keeps its own reference to
 * every view it attached a listener to, so unbind() can still detach the listeners after it has
 * cleared the activity's fields. Construction must run on the UI thread after the layout exists,
 * and unbind() may succeed only once.
 */
package com.talrera.module.agroa;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Set from construction until unbind(); a null value marks the binding as already cleared.
 */
public class WaWaLiveRoomAgroaActivity_ViewBinding implements Unbinder {
  private WaWaLiveRoomAgroaActivity target;

  /**
   * Each of these private copies belongs to a view that received a listener. They are kept apart
   * from the target's fields because unbind() nulls those first and still needs these to remove
   * the listeners.
   */
  private View clVideoView;

  private View llBackView;

  private View vPlayPeopleView;

  private View rlJiantouView;

  private View rlCatchDollView;

  private View ivChatView;

  private View ivGiftView;

  private View ivShareView;

  private View ivBuyLebiView;

  private View ivGift2View;

  private View ivGoView;

  private View etChatView;

  /**
   * Kept so unbind() can pass this exact instance to removeTextChangedListener; a different
   * watcher object would not match, and this one would stay attached.
   */
  private TextWatcher chatTextWatcher;

  private View tvSendView;

  private View vAudioView;

  private View bnRankView;

  private View ivDollDetailView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the activity's whole view
   * tree. It must run after the content view is set, or the required lookups throw.
   */
  @UiThread
  public WaWaLiveRoomAgroaActivity_ViewBinding(WaWaLiveRoomAgroaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, using the quoted description to name the field,
   * when an id is missing. castView throws when the view is not of the requested class. A layout
   * that does not match the activity therefore fails here at bind time, not later on use.
   */
  @UiThread
  public WaWaLiveRoomAgroaActivity_ViewBinding(final WaWaLiveRoomAgroaActivity target,
      View source) {
    this.target = target;

    View view;
    target.txVideoView = Utils.findRequiredViewAsType(source, R.id.apz, "field 'txVideoView'", TXCloudVideoView.class);
    target.framePlaying = Utils.findRequiredViewAsType(source, R.id.ny, "field 'framePlaying'", FrameLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.a36, "field 'preview'", ImageView.class);
    // A view that has both a field and a handler is fetched once as a plain View and then cast, so
    // the field, the private copy and the listener all refer to the same object.
    view = Utils.findRequiredView(source, R.id.ix, "field 'clVideo' and method 'onViewClicked'");
    target.clVideo = Utils.castView(view, R.id.ix, "field 'clVideo'", ConstraintLayout.class);
    clVideoView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to the
    // main thread has run, then calls doClick. Every handler in this file forwards to the same
    // onViewClicked, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a class argument, so it is stored as a plain View.
    target.vTop = Utils.findRequiredView(source, R.id.aq8, "field 'vTop'");
    target.glHead = Utils.findRequiredViewAsType(source, R.id.ok, "field 'glHead'", Guideline.class);
    target.spaceHead = Utils.findRequiredViewAsType(source, R.id.a_i, "field 'spaceHead'", Space.class);
    view = Utils.findRequiredView(source, R.id.xs, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.xs, "field 'llBack'", ImageView.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.amu, "field 'tvRoomName'", TextView.class);
    target.vRoomPeople = Utils.findRequiredView(source, R.id.ar7, "field 'vRoomPeople'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.agg, "field 'tvCount'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.amt, "field 'tvRoom'", TextView.class);
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.a7z, "field 'rvPeople'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ar4, "field 'vPlayPeople' and method 'onViewClicked'");
    // There is no castView step here, so the target field must accept a plain View; ivGift2 and
    // vAudio below are bound the same way.
    target.vPlayPeople = view;
    vPlayPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.kg, "field 'cvAvatar'", CircleImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.w6, "field 'ivVip'", ImageView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.alg, "field 'tvPeopleName'", TextView.class);
    target.tvPlaying = Utils.findRequiredViewAsType(source, R.id.alo, "field 'tvPlaying'", TextView.class);
    target.groupPlayPeople = Utils.findRequiredViewAsType(source, R.id.ib, "field 'groupPlayPeople'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.a67, "field 'rlJiantou' and method 'onViewClicked'");
    target.rlJiantou = Utils.castView(view, R.id.a67, "field 'rlJiantou'", ImageView.class);
    rlJiantouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.a7j, "field 'rvChat'", RecyclerView.class);
    target.tvCatchCount = Utils.findRequiredViewAsType(source, R.id.afl, "field 'tvCatchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.a5u, "field 'rlCatchDoll' and method 'onViewClicked'");
    target.rlCatchDoll = Utils.castView(view, R.id.a5u, "field 'rlCatchDoll'", RelativeLayout.class);
    rlCatchDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r9, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = Utils.castView(view, R.id.r9, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.se, "field 'ivGift' and method 'onViewClicked'");
    target.ivGift = Utils.castView(view, R.id.se, "field 'ivGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vj, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.vj, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r2, "field 'ivBuyLebi' and method 'onViewClicked'");
    target.ivBuyLebi = Utils.castView(view, R.id.r2, "field 'ivBuyLebi'", ImageView.class);
    ivBuyLebiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottom1 = Utils.findRequiredViewAsType(source, R.id.hj, "field 'clBottom1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.sf, "field 'ivGift2' and method 'onViewClicked'");
    // Unlike ivGift above, this view is stored uncast as a plain View.
    target.ivGift2 = view;
    ivGift2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.th, "field 'ivLeft'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.w1, "field 'ivUp'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.v5, "field 'ivRight'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.qz, "field 'ivBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sh, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.sh, "field 'ivGo'", ImageView.class);
    ivGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottom2 = Utils.findRequiredViewAsType(source, R.id.hk, "field 'clBottom2'", ConstraintLayout.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.apv, "field 'tvYue'", TextView.class);
    target.vBottom = Utils.findRequiredView(source, R.id.aqi, "field 'vBottom'");
    // This input is bound to a text-change method rather than a click handler.
    view = Utils.findRequiredView(source, R.id.mk, "field 'etChat' and method 'afterTextChanged'");
    target.etChat = Utils.castView(view, R.id.mk, "field 'etChat'", EditText.class);
    etChatView = view;
    // Only onTextChanged forwards anything. On each edit, Utils.castParam casts the changed
    // CharSequence to Editable, throwing if it is not one, and passes it to the target's
    // afterTextChanged. The watcher's own beforeTextChanged and afterTextChanged do nothing.
    chatTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(chatTextWatcher);
    // The send button goes through the same onViewClicked as the other buttons; the binding never
    // reads the chat text itself.
    view = Utils.findRequiredView(source, R.id.anc, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.anc, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChatBottom = Utils.findRequiredViewAsType(source, R.id.xu, "field 'llChatBottom'", LinearLayout.class);
    target.ivReadyGo = Utils.findRequiredViewAsType(source, R.id.us, "field 'ivReadyGo'", ImageView.class);
    target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.aie, "field 'tvGameTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aqd, "field 'vAudio' and method 'onViewClicked'");
    target.vAudio = view;
    vAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllFobiddenmic = Utils.findRequiredViewAsType(source, R.id.aek, "field 'tvAllFobiddenmic'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.alt, "field 'tvPrice'", TextView.class);
    target.llR = Utils.findRequiredViewAsType(source, R.id.yj, "field 'llR'", LinearLayout.class);
    target.tvR = Utils.findRequiredViewAsType(source, R.id.am9, "field 'tvR'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.agn, "field 'tvCredit'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.un, "field 'ivR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eo, "field 'bnRank' and method 'onViewClicked'");
    target.bnRank = Utils.castView(view, R.id.eo, "field 'bnRank'", TextView.class);
    bnRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rx, "field 'ivDollDetail' and method 'onViewClicked'");
    target.ivDollDetail = Utils.castView(view, R.id.rx, "field 'ivDollDetail'", ImageView.class);
    ivDollDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and set to null before anything else, so a second call throws
   * IllegalStateException instead of touching the views again. Cleanup then runs in two passes:
   * first every view field on the target is nulled, then each listener is detached through the
   * binding's private copies, and those copies are dropped too.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaWaLiveRoomAgroaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor sets is nulled here, so a field added there also needs a
    // line here.
    target.txVideoView = null;
    target.framePlaying = null;
    target.preview = null;
    target.clVideo = null;
    target.vTop = null;
    target.glHead = null;
    target.spaceHead = null;
    target.llBack = null;
    target.tvRoomName = null;
    target.vRoomPeople = null;
    target.tvCount = null;
    target.tvRoom = null;
    target.rvPeople = null;
    target.vPlayPeople = null;
    target.cvAvatar = null;
    target.ivVip = null;
    target.tvPeopleName = null;
    target.tvPlaying = null;
    target.groupPlayPeople = null;
    target.rlJiantou = null;
    target.rvChat = null;
    target.tvCatchCount = null;
    target.rlCatchDoll = null;
    target.ivChat = null;
    target.ivGift = null;
    target.ivShare = null;
    target.ivBuyLebi = null;
    target.clBottom1 = null;
    target.ivGift2 = null;
    target.ivLeft = null;
    target.ivUp = null;
    target.ivRight = null;
    target.ivBottom = null;
    target.ivGo = null;
    target.clBottom2 = null;
    target.tvYue = null;
    target.vBottom = null;
    target.etChat = null;
    target.tvSend = null;
    target.llChatBottom = null;
    target.ivReadyGo = null;
    target.tvGameTime = null;
    target.vAudio = null;
    target.tvAllFobiddenmic = null;
    target.tvPrice = null;
    target.llR = null;
    target.tvR = null;
    target.tvCredit = null;
    target.ivR = null;
    target.bnRank = null;
    target.ivDollDetail = null;

    // Setting a null listener detaches the anonymous listener, which holds the target through the
    // captured final constructor parameter.
    clVideoView.setOnClickListener(null);
    clVideoView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    vPlayPeopleView.setOnClickListener(null);
    vPlayPeopleView = null;
    rlJiantouView.setOnClickListener(null);
    rlJiantouView = null;
    rlCatchDollView.setOnClickListener(null);
    rlCatchDollView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBuyLebiView.setOnClickListener(null);
    ivBuyLebiView = null;
    ivGift2View.setOnClickListener(null);
    ivGift2View = null;
    ivGoView.setOnClickListener(null);
    ivGoView = null;
    ((TextView) etChatView).removeTextChangedListener(chatTextWatcher);
    // The watcher was removed on the line above while both references were still set. Nulling
    // either one first would leave the watcher attached or make that call fail with a
    // NullPointerException.
    chatTextWatcher = null;
    etChatView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    vAudioView.setOnClickListener(null);
    vAudioView = null;
    bnRankView.setOnClickListener(null);
    bnRankView = null;
    ivDollDetailView.setOnClickListener(null);
    ivDollDetailView = null;
  }
}
