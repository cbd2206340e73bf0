/*
 * Holds typed, final references to the ImageView, RecyclerView and LinearLayout that callers use
 * from the select-people layout, so no view lookups are needed; ActivitySelectPeopleBindingImpl
 * creates the views and passes them in.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for R.layout.activity_select_people.
 */
public abstract class ActivitySelectPeopleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llAdd;

  protected ActivitySelectPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView list, LinearLayout llAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.list = list;
    this.llAdd = llAdd;
  }
}
