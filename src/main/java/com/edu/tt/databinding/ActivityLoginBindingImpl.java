/*
 * Creates the login binding from an inflated ScrollView root. The public constructor has
 * mapBindings fill a 17-slot array, placing each view whose id appears in sViewsWithIds at its
 * listed slot and the root at slot 0. The private constructor casts those slots to their widget
 * types and passes them to the parent in its parameter order, then tags the root with this
 * binding.
 */
package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 16 ids take slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_user, 1);
        sViewsWithIds.put(R.id.ll_pwd, 2);
        sViewsWithIds.put(R.id.phone_pwd, 3);
        sViewsWithIds.put(R.id.cb_laws, 4);
        sViewsWithIds.put(R.id.ll_yzm, 5);
        sViewsWithIds.put(R.id.phone_yzm, 6);
        sViewsWithIds.put(R.id.request_code, 7);
        sViewsWithIds.put(R.id.ll_tip, 8);
        sViewsWithIds.put(R.id.tv_login_tip, 9);
        sViewsWithIds.put(R.id.cb_remember, 10);
        sViewsWithIds.put(R.id.tv_yam_login, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
        sViewsWithIds.put(R.id.tv_register, 13);
        sViewsWithIds.put(R.id.cb_xy, 14);
        sViewsWithIds.put(R.id.tv_privacy_policy, 15);
        sViewsWithIds.put(R.id.wechat_login, 16);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must stay one more than the top slot, 16, so each new id needs this size raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slots follow the table above, but arguments follow the parent's order: phoneUser is the
     * eighth argument yet reads bindings[1] because phone_user was given slot 1, and cbLaws,
     * first, reads bindings[4].
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // If the layout's root is not a ScrollView this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
