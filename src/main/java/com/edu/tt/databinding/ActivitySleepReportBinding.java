/*
 * Holds final references to the 22 views of the sleep report layout that code reaches directly:
 * three ImageViews, three RecyclerViews, two ProgressBars, nine TextViews and five WebViews.
 * ActivitySleepReportBindingImpl builds the views and passes them to the constructor, which stores
 * each in the field of the same name. Nothing here changes them afterwards.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for R.layout.activity_sleep_report.
 */
public abstract class ActivitySleepReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivList1Close;

  @NonNull
  public final ImageView ivList2Close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  /**
   * textRound and textRound1 are typed as ProgressBar, so progress calls such as setProgress apply
   * to them, not setText.
   */
  @NonNull
  public final ProgressBar textRound;

  @NonNull
  public final ProgressBar textRound1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDursleep;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSleepTip;

  @NonNull
  public final TextView tvSleeptime;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvWaketime;

  @NonNull
  public final WebView webviewChart;

  @NonNull
  public final WebView webviewChart1;

  @NonNull
  public final WebView webviewChart2;

  @NonNull
  public final WebView webviewChart3;

  @NonNull
  public final WebView webviewChart4;

  /**
   * The 22 view parameters are sorted by field name, and the subclass must pass them in exactly
   * this order. Nine are TextViews and five are WebViews, so swapping two of the same type still
   * compiles and silently binds the wrong view.
   */
  protected ActivitySleepReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView ivList1Close, ImageView ivList2Close, RecyclerView list,
      RecyclerView list1, RecyclerView list2, ProgressBar textRound, ProgressBar textRound1,
      TextView tvDate, TextView tvDursleep, TextView tvScore, TextView tvShare, TextView tvSleepTip,
      TextView tvSleeptime, TextView tvTag1, TextView tvTag2, TextView tvWaketime,
      WebView webviewChart, WebView webviewChart1, WebView webviewChart2, WebView webviewChart3,
      WebView webviewChart4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivList1Close = ivList1Close;
    this.ivList2Close = ivList2Close;
    this.list = list;
    this.list1 = list1;
    this.list2 = list2;
    this.textRound = textRound;
    this.textRound1 = textRound1;
    this.tvDate = tvDate;
    this.tvDursleep = tvDursleep;
    this.tvScore = tvScore;
    this.tvShare = tvShare;
    this.tvSleepTip = tvSleepTip;
    this.tvSleeptime = tvSleeptime;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvWaketime = tvWaketime;
    this.webviewChart = webviewChart;
    this.webviewChart1 = webviewChart1;
    this.webviewChart2 = webviewChart2;
    this.webviewChart3 = webviewChart3;
    this.webviewChart4 = webviewChart4;
  }
}
