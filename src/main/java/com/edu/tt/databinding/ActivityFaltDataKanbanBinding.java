package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.activity_falt_data_kanban.
 */
public abstract class ActivityFaltDataKanbanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvBreathing;

  @NonNull
  public final TextView tvDahan;

  @NonNull
  public final TextView tvHeartrate;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView txtstate;

  protected ActivityFaltDataKanbanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView ivCode, TextView tvBreathing, TextView tvDahan,
      TextView tvHeartrate, TextView tvHumidity, TextView tvName, TextView tvNoise, TextView tvTemp,
      TextView txtstate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivCode = ivCode;
    this.tvBreathing = tvBreathing;
    this.tvDahan = tvDahan;
    this.tvHeartrate = tvHeartrate;
    this.tvHumidity = tvHumidity;
    this.tvName = tvName;
    this.tvNoise = tvNoise;
    this.tvTemp = tvTemp;
    this.txtstate = txtstate;
  }
}
