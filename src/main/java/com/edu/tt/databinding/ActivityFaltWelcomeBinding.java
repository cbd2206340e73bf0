package com.edu.tt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_falt_welcome; its code uses no views of it.
 */
public abstract class ActivityFaltWelcomeBinding extends ViewDataBinding {
  protected ActivityFaltWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
