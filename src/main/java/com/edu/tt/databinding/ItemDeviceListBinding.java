/*
 * Holds six views of a device list item as final fields set once in the constructor: an image
 * view, three linear layouts and two text views. Parameters run in alphabetical name order, so the
 * three LinearLayout arguments and the two TextView arguments are told apart only by position, not
 * by type.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_device_list.
 */
public abstract class ItemDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llChair;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final TextView tvIsself;

  @NonNull
  public final TextView tvTitle;

  protected ItemDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, LinearLayout llChair, LinearLayout llLine, LinearLayout llSleep,
      TextView tvIsself, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.llChair = llChair;
    this.llLine = llLine;
    this.llSleep = llSleep;
    this.tvIsself = tvIsself;
    this.tvTitle = tvTitle;
  }
}
