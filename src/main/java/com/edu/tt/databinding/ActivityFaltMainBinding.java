package com.edu.tt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.activity_falt_main.
 */
public abstract class ActivityFaltMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivWea;

  @NonNull
  public final LinearLayout llModular1;

  @NonNull
  public final LinearLayout llModular2;

  @NonNull
  public final LinearLayout llModular3;

  @NonNull
  public final LinearLayout llModular4;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAirLevel;

  @NonNull
  public final TextView tvAirTips;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMm;

  @NonNull
  public final TextView tvTem;

  @NonNull
  public final TextView tvTem1Tem2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final TextView tvWea;

  @NonNull
  public final TextView tvZiwaixian;

  protected ActivityFaltMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum, ImageView ivWea, LinearLayout llModular1, LinearLayout llModular2,
      LinearLayout llModular3, LinearLayout llModular4, SmartRefreshLayout refreshLayout,
      TextView tvAirLevel, TextView tvAirTips, TextView tvCity, TextView tvMm, TextView tvTem,
      TextView tvTem1Tem2, TextView tvTime, TextView tvWay, TextView tvWea, TextView tvZiwaixian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.ivWea = ivWea;
    this.llModular1 = llModular1;
    this.llModular2 = llModular2;
    this.llModular3 = llModular3;
    this.llModular4 = llModular4;
    this.refreshLayout = refreshLayout;
    this.tvAirLevel = tvAirLevel;
    this.tvAirTips = tvAirTips;
    this.tvCity = tvCity;
    this.tvMm = tvMm;
    this.tvTem = tvTem;
    this.tvTem1Tem2 = tvTem1Tem2;
    this.tvTime = tvTime;
    this.tvWay = tvWay;
    this.tvWea = tvWea;
    this.tvZiwaixian = tvZiwaixian;
  }
}
