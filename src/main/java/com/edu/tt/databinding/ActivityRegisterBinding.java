/*
 * Holds final references to the register screen's two checkboxes, close image, four EditTexts and
 * two TextViews. The subclass sets them once in the constructor from the inflated layout.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_register.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLaws;

  @NonNull
  public final CheckBox cbLaws1;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText phonePwd;

  @NonNull
  public final EditText phoneRepeatPwd;

  @NonNull
  public final EditText phoneUser;

  @NonNull
  public final EditText phoneYzm;

  @NonNull
  public final TextView requestCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * The four EditText arguments run phonePwd, phoneRepeatPwd, phoneUser, phoneYzm in alphabetical
   * order. Swapping any two compiles yet sends, for instance, the password field to phoneUser.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLaws, CheckBox cbLaws1, ImageView close, EditText phonePwd, EditText phoneRepeatPwd,
      EditText phoneUser, EditText phoneYzm, TextView requestCode, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLaws = cbLaws;
    this.cbLaws1 = cbLaws1;
    this.close = close;
    this.phonePwd = phonePwd;
    this.phoneRepeatPwd = phoneRepeatPwd;
    this.phoneUser = phoneUser;
    this.phoneYzm = phoneYzm;
    this.requestCode = requestCode;
    this.tvRegister = tvRegister;
  }
}
