/*
 * Holds the two views of an air record item, a LinearLayout container and a name TextView. A
 * subclass constructor passes them in after the base class records the root and its count of
 * observed fields.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_air_record.
 */
public abstract class ItemAirRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView name;

  protected ItemAirRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItem, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.name = name;
  }
}
