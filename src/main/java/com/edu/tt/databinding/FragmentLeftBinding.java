package com.edu.tt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_left; its code uses no views of it.
 */
public abstract class FragmentLeftBinding extends ViewDataBinding {
  protected FragmentLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
