/*
 * Holds final references to the apply list screen's close image, RecyclerView, llEmpty
 * LinearLayout and SmartRefreshLayout. The subclass sets them once in the constructor.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.activity_people_apply_list.
 */
public abstract class ActivityPeopleApplyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each of the four arguments has its own type, so a misordered call fails to compile rather than
   * binding the wrong view.
   */
  protected ActivityPeopleApplyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RecyclerView list, LinearLayout llEmpty,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.list = list;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
  }
}
