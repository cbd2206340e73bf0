/*
 * Holds final references to the QR code screen's two ImageViews, close and iv, set once by the
 * constructor from the inflated layout.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_qr_code.
 */
public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv;

  /**
   * close and iv share a type, so swapped arguments would still compile.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.iv = iv;
  }
}
