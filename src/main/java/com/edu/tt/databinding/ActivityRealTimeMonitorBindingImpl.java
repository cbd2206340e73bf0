/*
 * Builds the real-time monitor binding from an inflated LinearLayout root. The public constructor
 * has mapBindings walk the tree into a 27-slot array, placing the root at slot 0 and each view
 * listed in sViewsWithIds at its slot. The private constructor casts every slot to its widget type
 * and passes them to the parent, whose parameters run alphabetically rather than by slot. It then
 * clears the root's tag and registers this binding on the root.
 */
package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivityRealTimeMonitorBindingImpl extends ActivityRealTimeMonitorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 26 ids take slots 1 to 26.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.user_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.iv_shebei, 7);
        sViewsWithIds.put(R.id.tv_shebei, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_sentence, 10);
        sViewsWithIds.put(R.id.iv_heartrate, 11);
        sViewsWithIds.put(R.id.tv_heartrate, 12);
        sViewsWithIds.put(R.id.tv_value1, 13);
        sViewsWithIds.put(R.id.iv_breathing, 14);
        sViewsWithIds.put(R.id.tv_breathing, 15);
        sViewsWithIds.put(R.id.tv_value2, 16);
        sViewsWithIds.put(R.id.iv_noise, 17);
        sViewsWithIds.put(R.id.tv_noise, 18);
        sViewsWithIds.put(R.id.tv_value3, 19);
        sViewsWithIds.put(R.id.tv_light, 20);
        sViewsWithIds.put(R.id.tv_value4, 21);
        sViewsWithIds.put(R.id.tv_temp, 22);
        sViewsWithIds.put(R.id.tv_value5, 23);
        sViewsWithIds.put(R.id.tv_humidity, 24);
        sViewsWithIds.put(R.id.tv_value6, 25);
        sViewsWithIds.put(R.id.ll_report, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRealTimeMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26 for ll_report; a new id needs slot 27 and a
        // size of 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is found by looking up its id's slot: tvBreathing is eighth and reads
     * bindings[15] because tv_breathing was put at 15, while userHead is last and reads
     * bindings[3]. A wrong index of the right type still compiles, so check any edit against the
     * table above.
     */
    private ActivityRealTimeMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            );
        // This cast requires the layout's root to be a LinearLayout; any other type throws
        // ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field and the root's binding tag are in place.
        invalidateAll();
    }
}
