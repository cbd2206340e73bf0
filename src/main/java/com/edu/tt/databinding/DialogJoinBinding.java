/*
 * Binds the dialog_join layout without any view fields; the constructor only passes its arguments
 * on to ViewDataBinding.
 */
package com.edu.tt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.dialog_join.
 */
public abstract class DialogJoinBinding extends ViewDataBinding {
  protected DialogJoinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
