/*
 * Builds the binding for activity_people_apply_list. mapBindings walks the inflated LinearLayout
 * root into a five-slot array, using sViewsWithIds to place each id's view and putting the root at
 * slot 0. The private constructor casts the slots and hands them to the parent.
 */
package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivityPeopleApplyListBindingImpl extends ActivityPeopleApplyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 4 ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.list, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPeopleApplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Parent order is close, list, llEmpty, refreshLayout, so the slots passed run 1, 4, 3, 2;
     * list takes bindings[4] because list was given the last slot.
     */
    private ActivityPeopleApplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // A root of any type other than LinearLayout makes this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
