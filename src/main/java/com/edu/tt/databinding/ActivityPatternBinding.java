/*
 * Holds final references to the pattern screen: a close image, six LinearLayouts and two
 * TextViews. The subclass sets them once in the constructor from the inflated layout.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_pattern.
 */
public abstract class ActivityPatternBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The six LinearLayout arguments sit side by side in alphabetical order (llFive, llFour, llOne,
   * llStar, llThree, llTwo), not numeric order. A caller listing them from one to five would
   * compile yet bind each field to the wrong view.
   */
  protected ActivityPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout llFive, LinearLayout llFour, LinearLayout llOne,
      LinearLayout llStar, LinearLayout llThree, LinearLayout llTwo, TextView tvTip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llOne = llOne;
    this.llStar = llStar;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }
}
