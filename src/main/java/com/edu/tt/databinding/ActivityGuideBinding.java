/*
 * Holds final references to the guide screen's back button, ViewPager and four point images, set
 * once by the constructor. The subclass calls that constructor with the views it found in the
 * inflated layout.
 */
package com.edu.tt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * View references for R.layout.activity_guide.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final ImageView point3;

  @NonNull
  public final ImageView point4;

  /**
   * Arguments are positional and four share the ImageView type, so passing two of them in swapped
   * order compiles but leaves point fields on the wrong views.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ViewPager mViewPager, ImageView point1, ImageView point2, ImageView point3,
      ImageView point4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.mViewPager = mViewPager;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
  }
}
