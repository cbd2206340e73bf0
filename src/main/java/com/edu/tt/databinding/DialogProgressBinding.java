/*
 * Holds a typed reference to the progress dialog's one TextView, assigned once in the constructor
 * by a subclass after the base class stores the root.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.dialog_progress.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLoad;

  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoad = tvLoad;
  }
}
