/*
 * Builds the guide binding from an inflated root. mapBindings walks the tree and puts each view
 * whose id is in sViewsWithIds into the slot given there, with the FrameLayout root in slot 0. The
 * private constructor then hands the typed slots to the parent, which stores them in its public
 * fields.
 */
package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 6 ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m_view_pager, 1);
        sViewsWithIds.put(R.id.point1, 2);
        sViewsWithIds.put(R.id.point2, 3);
        sViewsWithIds.put(R.id.point3, 4);
        sViewsWithIds.put(R.id.point4, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must stay one more than the highest slot in sViewsWithIds (6); adding an id at
        // slot 7 also means raising it to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Example: btnBack comes first in the parent's list, but its id btn_back was put at slot 6, so
     * bindings[6] is passed first.
     */
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
