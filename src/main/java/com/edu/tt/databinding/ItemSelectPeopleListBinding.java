/*
 * Holds three views of a people selection row, a head ImageView, an item LinearLayout and a phone
 * TextView. They are final fields, set once in the constructor in alphabetical parameter order.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_select_people_list.
 */
public abstract class ItemSelectPeopleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvPhone;

  protected ItemSelectPeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout llItem, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.tvPhone = tvPhone;
  }
}
