/*
 * Holds the three views of activity_bluetoot_list, a close ImageView, a RecyclerView list and a
 * userName TextView, as typed fields, and provides static factories. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that was
 * already inflated.
 */
package com.edu.tt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;

public abstract class ActivityBluetootListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView userName;

  /**
   * Called by the concrete subclass, which passes the views it located.
   */
  protected ActivityBluetootListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView list, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.list = list;
    this.userName = userName;
  }

  /**
   * Uses the default component; when attachToRoot is false, root supplies layout parameters only.
   */
  @NonNull
  public static ActivityBluetootListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBluetootListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetootListBinding>inflateInternal(inflater, R.layout.activity_bluetoot_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetootListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @Deprecated
  @NonNull
  public static ActivityBluetootListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBluetootListBinding>inflateInternal(inflater, R.layout.activity_bluetoot_list, null, false, component);
  }

  /**
   * Binds an existing activity_bluetoot_list view with the default component.
   */
  public static ActivityBluetootListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the parent's bind with this layout id and casts the result.
   */
  @Deprecated
  public static ActivityBluetootListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBluetootListBinding)bind(component, view, R.layout.activity_bluetoot_list);
  }
}
