/*
 * Holds final references to six views of the user info layout: two ImageViews, the name EditText
 * and three TextViews. All are set once by the constructor that ActivityUserInfoBindingImpl calls.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_user_info.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cvHead;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * tvOut, tvPhone and tvSave share the TextView type, so the compiler cannot catch a subclass
   * passing them in another order.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView cvHead, EditText etName, TextView tvOut, TextView tvPhone,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.cvHead = cvHead;
    this.etName = etName;
    this.tvOut = tvOut;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }
}
