/*
 * Holds three views of a music list row, a CardView, an ImageView and a TextView, as final fields
 * assigned once in the constructor. Parameters follow alphabetical name order, which differs from
 * the order the views take in the id table.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * View references for R.layout.item_music_list.
 */
public abstract class ItemMusicListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLine;

  @NonNull
  public final ImageView mListSelect;

  @NonNull
  public final TextView name;

  protected ItemMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLine, ImageView mListSelect, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLine = cvLine;
    this.mListSelect = mListSelect;
    this.name = name;
  }
}
