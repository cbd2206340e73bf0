/*
 * Holds three views of a setting list row, a CardView, a Switch and a title TextView. They are
 * final fields, assigned once by the constructor in alphabetical parameter order after the base
 * constructor stores the root and field count.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_setting_list.
 */
public abstract class ItemSettingListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLine;

  @NonNull
  public final Switch swOpen;

  @NonNull
  public final TextView tvTitle;

  protected ItemSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLine, Switch swOpen, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLine = cvLine;
    this.swOpen = swOpen;
    this.tvTitle = tvTitle;
  }
}
