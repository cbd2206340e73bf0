/*
 * Holds the four views of an alarm list row, among them a Switch and two TextViews, as final
 * fields set once. The constructor takes them in alphabetical name order, so argument position
 * decides which field a view lands in.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_alarm_list.
 */
public abstract class ItemAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final Switch swOpen;

  @NonNull
  public final TextView tvStatus;

  protected ItemAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLine, TextView name, Switch swOpen, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLine = cvLine;
    this.name = name;
    this.swOpen = swOpen;
    this.tvStatus = tvStatus;
  }
}
