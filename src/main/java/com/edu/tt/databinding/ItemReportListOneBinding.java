/*
 * Keeps the single LinearLayout item container of the first report list row as a final field. It
 * is assigned once, after the base constructor has stored the root and field count.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_report_list_one.
 */
public abstract class ItemReportListOneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  protected ItemReportListOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
  }
}
