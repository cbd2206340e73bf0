/*
 * Holds final references to the two TextViews of the dialog_bottom_base layout, tvSure and
 * tvTitle, which are set once by the constructor that DialogBottomBaseBindingImpl calls.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.dialog_bottom_base.
 */
public abstract class DialogBottomBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected DialogBottomBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }
}
