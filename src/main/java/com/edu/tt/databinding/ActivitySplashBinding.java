package com.edu.tt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_splash; its code uses no views of it.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
