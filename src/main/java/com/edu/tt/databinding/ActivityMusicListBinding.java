/*
 * Holds final references to the music list screen's close image, RecyclerView and
 * SmartRefreshLayout. The constructor assigns them once from views the subclass finds in the
 * inflated layout.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.activity_music_list.
 */
public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each argument has a distinct type, so a misordered call from the subclass fails to compile.
   */
  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RecyclerView list, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
