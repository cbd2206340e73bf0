/*
 * Typed access to the views of activity_air_purification, among them a TabLayout and a ViewPager,
 * plus static factories for the binding. Every inflate variant passes this layout id to
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view inflated elsewhere, and the
 * fields are filled by the concrete subclass the data binding library creates.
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
import androidx.viewpager.widget.ViewPager;

import com.edu.tt.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityAirPurificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Invoked by the concrete subclass with already located views, which become the public final
   * fields.
   */
  protected ActivityAirPurificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView ivBg, TabLayout tabLayout, TextView userName,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivBg = ivBg;
    this.tabLayout = tabLayout;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  /**
   * Falls back to DataBindingUtil's default component; with attachToRoot false the root gives
   * layout parameters only.
   */
  @NonNull
  public static ActivityAirPurificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAirPurificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAirPurificationBinding>inflateInternal(inflater, R.layout.activity_air_purification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirPurificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the result is a free-standing view tree.
   */
  @Deprecated
  @NonNull
  public static ActivityAirPurificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAirPurificationBinding>inflateInternal(inflater, R.layout.activity_air_purification, null, false, component);
  }

  /**
   * Wraps an existing view of activity_air_purification using the default component.
   */
  public static ActivityAirPurificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the parent's bind with this layout id and casts the result.
   */
  @Deprecated
  public static ActivityAirPurificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAirPurificationBinding)bind(component, view, R.layout.activity_air_purification);
  }
}
