/*
 * Holds final references to seven views of the warn config layout: the close ImageView, two
 * EditTexts, a RecyclerView and three TextViews. The constructor stores each argument in the field
 * of the same name, and ActivityWarnConfigBindingImpl is the subclass that supplies them.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for R.layout.activity_warn_config.
 */
public abstract class ActivityWarnConfigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etEtime;

  @NonNull
  public final EditText etStime;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * etEtime precedes etStime here because parameters sort by name, so a subclass must pass the
   * view with id et_etime first.
   */
  protected ActivityWarnConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText etEtime, EditText etStime, RecyclerView list, TextView tvSave,
      TextView tvSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.etEtime = etEtime;
    this.etStime = etStime;
    this.list = list;
    this.tvSave = tvSave;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }
}
