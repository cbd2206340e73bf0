/*
 * Holds final references to the four TextViews of the dialog_base layout, which the constructor
 * sets once when DialogBaseBindingImpl creates the binding.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.dialog_base.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * All four parameters are TextViews in name order, so passing them in another order compiles but
   * binds the wrong views.
   */
  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }
}
