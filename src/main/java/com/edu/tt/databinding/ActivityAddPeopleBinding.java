/*
 * Exposes the views of the activity_add_people layout as typed final fields and offers static ways
 * to create or attach the binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. The bind overloads instead look up a binding for a view that is already
 * inflated. The concrete subclass that locates the views and fills the fields is created by the
 * data binding library.
 */
package com.edu.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public abstract class ActivityAddPeopleBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView userName;

  /**
   * Called by the concrete subclass with views it has already located; each argument is stored
   * unchanged.
   */
  protected ActivityAddPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, ImageView close, EditText etIdcard, EditText etName, EditText etPhone,
      TextView tvSure, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvSure = tvSure;
    this.userName = userName;
  }

  /**
   * Uses the application-wide default component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPeopleBinding>inflateInternal(inflater, R.layout.activity_add_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is never attached and gets no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPeopleBinding>inflateInternal(inflater, R.layout.activity_add_people, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from activity_add_people, using the default
   * component.
   */
  public static ActivityAddPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddPeopleBinding)bind(component, view, R.layout.activity_add_people);
  }
}
