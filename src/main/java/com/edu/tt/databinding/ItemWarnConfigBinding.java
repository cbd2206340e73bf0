/*
 * Base binding that stores the views of a card holding a title, an editable maximum, a symbol and
 * a unit, all set once by a subclass constructor.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_warn_config.
 */
public abstract class ItemWarnConfigBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLine;

  @NonNull
  public final EditText etMaxnum;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Three TextView parameters sit side by side, so swapping them still compiles but binds the
   * wrong views.
   */
  protected ItemWarnConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLine, EditText etMaxnum, TextView tvSymbol, TextView tvTitle, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLine = cvLine;
    this.etMaxnum = etMaxnum;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }
}
