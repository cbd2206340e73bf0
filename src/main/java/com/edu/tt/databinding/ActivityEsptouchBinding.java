package com.edu.tt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_esptouch.
 */
public abstract class ActivityEsptouchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSsid;

  protected ActivityEsptouchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText etPassword, TextView tvConfirm, TextView tvMessage, TextView tvSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.etPassword = etPassword;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvSsid = tvSsid;
  }
}
