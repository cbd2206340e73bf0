/*
 * Holds four views of the third report list row as final fields set once: a LinearLayout container
 * and three TextViews for title, actual value and reference value. The three TextView parameters
 * share a type, so only their alphabetical position keeps the title out of tvActualValue.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_report_list_three.
 */
public abstract class ItemReportListThreeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvActualValue;

  @NonNull
  public final TextView tvReferenceValue;

  @NonNull
  public final TextView tvTitle;

  protected ItemReportListThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, TextView tvActualValue, TextView tvReferenceValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvActualValue = tvActualValue;
    this.tvReferenceValue = tvReferenceValue;
    this.tvTitle = tvTitle;
  }
}
