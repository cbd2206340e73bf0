/*
 * Exposes the views of activity_alarm_clock_list, such as a FloatingActionButton, a RecyclerView,
 * a SmartRefreshLayout and a LinearLayout named llEmpty, as typed fields, with static factories to
 * create or attach the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. The bind overloads wrap a view that already exists.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAlarmClockListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final FloatingActionButton floating;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView userName;

  /**
   * Receives views already found by the concrete subclass and stores each one unchanged.
   */
  protected ActivityAlarmClockListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, FloatingActionButton floating, RecyclerView list,
      LinearLayout llEmpty, SmartRefreshLayout refreshLayout, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.floating = floating;
    this.list = list;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.userName = userName;
  }

  /**
   * Supplies the default component; attachToRoot decides whether the new views are added to root.
   */
  @NonNull
  public static ActivityAlarmClockListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmClockListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmClockListBinding>inflateInternal(inflater, R.layout.activity_alarm_clock_list, root, attachToRoot, component);
  }

  /**
   * Shortcut with no parent and the default component.
   */
  @NonNull
  public static ActivityAlarmClockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the inflated root is neither attached nor given parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityAlarmClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmClockListBinding>inflateInternal(inflater, R.layout.activity_alarm_clock_list, null, false, component);
  }

  /**
   * Binds a view inflated from activity_alarm_clock_list, using the default component.
   */
  public static ActivityAlarmClockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the parent's bind for this layout id.
   */
  @Deprecated
  public static ActivityAlarmClockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmClockListBinding)bind(component, view, R.layout.activity_alarm_clock_list);
  }
}
