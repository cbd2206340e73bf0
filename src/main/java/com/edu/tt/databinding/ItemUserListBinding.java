/*
 * Holds six views of a user list row as final fields set once by the constructor: an ImageView, an
 * item LinearLayout and four TextViews. The four TextView parameters, city, name, tvAccept and
 * tvDel, sit in alphabetical order, so a subclass must pass each TextView in its exact position to
 * fill the right field.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_user_list.
 */
public abstract class ItemUserListBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDel;

  protected ItemUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, ImageView ivHead, LinearLayout llItem, TextView name, TextView tvAccept,
      TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.ivHead = ivHead;
    this.llItem = llItem;
    this.name = name;
    this.tvAccept = tvAccept;
    this.tvDel = tvDel;
  }
}
