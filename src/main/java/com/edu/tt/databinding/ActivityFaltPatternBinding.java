package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_falt_pattern.
 */
public abstract class ActivityFaltPatternBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  protected ActivityFaltPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }
}
