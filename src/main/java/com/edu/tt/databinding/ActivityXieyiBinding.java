/*
 * Holds one final reference, the close ImageView of the activity_xieyi layout, which the
 * constructor sets once when ActivityXieyiBindingImpl creates the binding.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_xieyi.
 */
public abstract class ActivityXieyiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  protected ActivityXieyiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }
}
