/*
 * Holds final references to the login layout's views: three checkboxes, three LinearLayout groups,
 * three EditText inputs and seven TextViews, all set once in the constructor. The subclass finds
 * these views in the inflated layout and passes them in, and screen code reads the public fields
 * directly.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbLaws;

  @NonNull
  public final CheckBox cbRemember;

  @NonNull
  public final CheckBox cbXy;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llYzm;

  @NonNull
  public final EditText phonePwd;

  @NonNull
  public final EditText phoneUser;

  @NonNull
  public final EditText phoneYzm;

  @NonNull
  public final TextView requestCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYamLogin;

  @NonNull
  public final TextView wechatLogin;

  /**
   * Sixteen positional arguments, many of one type, with three EditTexts and seven TextViews in
   * runs, so a swap in the subclass's call compiles without error but binds, say, phoneUser to the
   * password box. Keep this order in step with the subclass.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbLaws, CheckBox cbRemember, CheckBox cbXy, LinearLayout llPwd, LinearLayout llTip,
      LinearLayout llYzm, EditText phonePwd, EditText phoneUser, EditText phoneYzm,
      TextView requestCode, TextView tvLogin, TextView tvLoginTip, TextView tvPrivacyPolicy,
      TextView tvRegister, TextView tvYamLogin, TextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLaws = cbLaws;
    this.cbRemember = cbRemember;
    this.cbXy = cbXy;
    this.llPwd = llPwd;
    this.llTip = llTip;
    this.llYzm = llYzm;
    this.phonePwd = phonePwd;
    this.phoneUser = phoneUser;
    this.phoneYzm = phoneYzm;
    this.requestCode = requestCode;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegister = tvRegister;
    this.tvYamLogin = tvYamLogin;
    this.wechatLogin = wechatLogin;
  }
}
