/*
 * Holds final references to the real-time monitor screen's 26 views: six ImageViews, a
 * LinearLayout, a SmartRefreshLayout and eighteen TextViews, all set once in the constructor. The
 * subclass finds each view in the inflated layout and passes it in, and screen code reads the
 * public fields directly.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.activity_real_time_monitor.
 */
public abstract class ActivityRealTimeMonitorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBreathing;

  @NonNull
  public final ImageView ivHeartrate;

  @NonNull
  public final ImageView ivNoise;

  @NonNull
  public final ImageView ivShebei;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBreathing;

  @NonNull
  public final TextView tvHeartrate;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvShebei;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * tvValue1 through tvValue6 take slots 13, 16, 19, 21, 23 and 25. In the subclass's id table
   * each sits right after tv_heartrate, tv_breathing, tv_noise, tv_light, tv_temp and tv_humidity
   * in turn.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  /**
   * userHead comes last alphabetically, so it is the final constructor argument though its view
   * sits at slot 3.
   */
  @NonNull
  public final ImageView userHead;

  /**
   * Twenty-six positional arguments, eighteen of them TextViews, mostly in one run. A misplaced
   * TextView compiles but binds, for example, tvName to the phone view, so keep this order in step
   * with the subclass's call.
   */
  protected ActivityRealTimeMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView ivBreathing, ImageView ivHeartrate,
      ImageView ivNoise, ImageView ivShebei, LinearLayout llReport, SmartRefreshLayout refreshLayout,
      TextView tvBreathing, TextView tvHeartrate, TextView tvHumidity, TextView tvLight,
      TextView tvName, TextView tvNoise, TextView tvPhone, TextView tvSentence, TextView tvShebei,
      TextView tvTemp, TextView tvTime, TextView tvTip, TextView tvValue1, TextView tvValue2,
      TextView tvValue3, TextView tvValue4, TextView tvValue5, TextView tvValue6,
      ImageView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivBreathing = ivBreathing;
    this.ivHeartrate = ivHeartrate;
    this.ivNoise = ivNoise;
    this.ivShebei = ivShebei;
    this.llReport = llReport;
    this.refreshLayout = refreshLayout;
    this.tvBreathing = tvBreathing;
    this.tvHeartrate = tvHeartrate;
    this.tvHumidity = tvHumidity;
    this.tvLight = tvLight;
    this.tvName = tvName;
    this.tvNoise = tvNoise;
    this.tvPhone = tvPhone;
    this.tvSentence = tvSentence;
    this.tvShebei = tvShebei;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.userHead = userHead;
  }
}
