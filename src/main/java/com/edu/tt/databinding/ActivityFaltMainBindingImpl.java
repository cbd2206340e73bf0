package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivityFaltMainBindingImpl extends ActivityFaltMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 17 ids take slots 1 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.tv_mm, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_way, 4);
        sViewsWithIds.put(R.id.iv_wea, 5);
        sViewsWithIds.put(R.id.tv_city, 6);
        sViewsWithIds.put(R.id.tv_tem, 7);
        sViewsWithIds.put(R.id.tv_wea, 8);
        sViewsWithIds.put(R.id.tv_tem1_tem2, 9);
        sViewsWithIds.put(R.id.tv_air_level, 10);
        sViewsWithIds.put(R.id.tv_ziwaixian, 11);
        sViewsWithIds.put(R.id.tv_air_tips, 12);
        sViewsWithIds.put(R.id.et_num, 13);
        sViewsWithIds.put(R.id.ll_modular1, 14);
        sViewsWithIds.put(R.id.ll_modular2, 15);
        sViewsWithIds.put(R.id.ll_modular3, 16);
        sViewsWithIds.put(R.id.ll_modular4, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFaltMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFaltMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
