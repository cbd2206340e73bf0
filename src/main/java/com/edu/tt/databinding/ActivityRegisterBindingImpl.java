/*
 * Builds the register binding: mapBindings walks the inflated LinearLayout root into a 10-slot
 * array using sViewsWithIds, with the root at slot 0. The private constructor casts each slot to
 * its widget type and passes them to the parent in its parameter order. It then clears the root's
 * tag and registers this binding on it.
 */
package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 9 ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.phone_user, 2);
        sViewsWithIds.put(R.id.phone_yzm, 3);
        sViewsWithIds.put(R.id.request_code, 4);
        sViewsWithIds.put(R.id.phone_pwd, 5);
        sViewsWithIds.put(R.id.cb_laws, 6);
        sViewsWithIds.put(R.id.phone_repeat_pwd, 7);
        sViewsWithIds.put(R.id.cb_laws1, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root plus slots 1 to 9; the top slot, 9, is tv_register.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Example: phonePwd is the fourth argument and reads bindings[5], the slot given to phone_pwd,
     * while cbLaws1 reads bindings[8] for cb_laws1.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
