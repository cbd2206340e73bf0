/*
 * Gives typed final fields for the views of activity_added_person_list, including a RecyclerView,
 * a LinearLayout named llEmpty and a SmartRefreshLayout, and static factories to get the binding.
 * All inflate overloads reach ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads instead wrap a view that already exists, and the data binding library supplies the
 * concrete subclass that locates each view.
 */
package com.edu.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddedPersonListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView userName;

  /**
   * Only the concrete subclass calls this, passing views it already found; _localFieldCount goes
   * to the parent unchanged.
   */
  protected ActivityAddedPersonListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RecyclerView list, LinearLayout llEmpty,
      SmartRefreshLayout refreshLayout, TextView tvAdd, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.list = list;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.tvAdd = tvAdd;
    this.userName = userName;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static ActivityAddedPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddedPersonListBinding>inflateInternal(inflater, R.layout.activity_added_person_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached.
   */
  @NonNull
  public static ActivityAddedPersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddedPersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddedPersonListBinding>inflateInternal(inflater, R.layout.activity_added_person_list, null, false, component);
  }

  /**
   * Expects a view inflated from activity_added_person_list and uses the default component.
   */
  public static ActivityAddedPersonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the parent's bind result to this type for the given layout id.
   */
  @Deprecated
  public static ActivityAddedPersonListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddedPersonListBinding)bind(component, view, R.layout.activity_added_person_list);
  }
}
