/*
 * Holds seven typed views of the right fragment layout: three image views, three linear layouts
 * and a text view, each final and set once. The constructor takes them in alphabetical name order,
 * not layout order. A subclass must pass each view in that exact position, or a field gets the
 * wrong view of the same type.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.fragment_right.
 */
public abstract class FragmentRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvBegin;

  protected FragmentRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOne, ImageView ivThree, ImageView ivTwo, LinearLayout llOne, LinearLayout llThree,
      LinearLayout llTwo, TextView tvBegin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvBegin = tvBegin;
  }
}
