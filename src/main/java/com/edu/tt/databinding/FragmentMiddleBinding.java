/*
 * Exposes the middle fragment layout's RecyclerView as a final field. The subclass constructor
 * fills it once, after the base class records the root and field count.
 */
package com.edu.tt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for R.layout.fragment_middle.
 */
public abstract class FragmentMiddleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected FragmentMiddleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
