package com.talrera.chandaobug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.chandaobug.R;

/**
 * Binding for layout R.layout.act_alert (chandaoLgoin, consLogin, consRoot, editBugDes, editBugTitle, editPwd, editUser, loginStatus, spinner, spinnerBugType, spinnerOpenedBuild, spinnerPri, spinnerSeverity, tv1, tvCancel, tvReply).
 */
public final class ActAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chandaoLgoin;

  @NonNull
  public final ConstraintLayout consLogin;

  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final EditText editBugDes;

  @NonNull
  public final EditText editBugTitle;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editUser;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerBugType;

  @NonNull
  public final Spinner spinnerOpenedBuild;

  @NonNull
  public final Spinner spinnerPri;

  @NonNull
  public final Spinner spinnerSeverity;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReply;

  private ActAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chandaoLgoin, @NonNull ConstraintLayout consLogin, @NonNull ConstraintLayout consRoot, @NonNull EditText editBugDes, @NonNull EditText editBugTitle, @NonNull EditText editPwd, @NonNull EditText editUser, @NonNull TextView loginStatus, @NonNull Spinner spinner, @NonNull Spinner spinnerBugType, @NonNull Spinner spinnerOpenedBuild, @NonNull Spinner spinnerPri, @NonNull Spinner spinnerSeverity, @NonNull TextView tv1, @NonNull TextView tvCancel, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.chandaoLgoin = chandaoLgoin;
    this.consLogin = consLogin;
    this.consRoot = consRoot;
    this.editBugDes = editBugDes;
    this.editBugTitle = editBugTitle;
    this.editPwd = editPwd;
    this.editUser = editUser;
    this.loginStatus = loginStatus;
    this.spinner = spinner;
    this.spinnerBugType = spinnerBugType;
    this.spinnerOpenedBuild = spinnerOpenedBuild;
    this.spinnerPri = spinnerPri;
    this.spinnerSeverity = spinnerSeverity;
    this.tv1 = tv1;
    this.tvCancel = tvCancel;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chandao_lgoin;
      TextView chandaoLgoin = ViewBindings.findChildViewById(rootView, id);
      if (chandaoLgoin == null) {
        break missingId;
      }

      id = R.id.cons_login;
      ConstraintLayout consLogin = ViewBindings.findChildViewById(rootView, id);
      if (consLogin == null) {
        break missingId;
      }

      id = R.id.cons_root;
      ConstraintLayout consRoot = ViewBindings.findChildViewById(rootView, id);
      if (consRoot == null) {
        break missingId;
      }

      id = R.id.edit_bug_des;
      EditText editBugDes = ViewBindings.findChildViewById(rootView, id);
      if (editBugDes == null) {
        break missingId;
      }

      id = R.id.edit_bug_title;
      EditText editBugTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBugTitle == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_user;
      EditText editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.login_status;
      TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_bug_type;
      Spinner spinnerBugType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBugType == null) {
        break missingId;
      }

      id = R.id.spinner_opened_build;
      Spinner spinnerOpenedBuild = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOpenedBuild == null) {
        break missingId;
      }

      id = R.id.spinner_pri;
      Spinner spinnerPri = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPri == null) {
        break missingId;
      }

      id = R.id.spinner_severity;
      Spinner spinnerSeverity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeverity == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new ActAlertBinding((ConstraintLayout) rootView, chandaoLgoin, consLogin, consRoot, editBugDes, editBugTitle, editPwd, editUser, loginStatus, spinner, spinnerBugType, spinnerOpenedBuild, spinnerPri, spinnerSeverity, tv1, tvCancel, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
