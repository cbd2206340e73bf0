package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_clock.
 */
public abstract class ActivityClockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  protected ActivityClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }
}
