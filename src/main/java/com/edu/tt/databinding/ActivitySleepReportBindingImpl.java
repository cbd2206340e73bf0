/*
 * Turns an inflated sleep report layout into a binding. The static block maps 22 view ids to slots
 * 1 through 22, and mapBindings fills a 23-slot array with the root at slot 0. The private
 * constructor casts every slot to its declared type and passes it up in field-name order. The root
 * LinearLayout is then kept in mboundView0, its tag is cleared, the binding is attached to the
 * root and invalidateAll is called last.
 */
package com.edu.tt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.tt.R;

public class ActivitySleepReportBindingImpl extends ActivitySleepReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 22 ids take slots 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_share, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_dursleep, 4);
        sViewsWithIds.put(R.id.tv_tag1, 5);
        // Slots follow the layout's id order, so text_round at 6 and text_round1 at 9 are not
        // adjacent even though their fields are.
        sViewsWithIds.put(R.id.text_round, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.tv_tag2, 8);
        sViewsWithIds.put(R.id.text_round1, 9);
        sViewsWithIds.put(R.id.tv_sleep_tip, 10);
        sViewsWithIds.put(R.id.tv_sleeptime, 11);
        sViewsWithIds.put(R.id.tv_waketime, 12);
        sViewsWithIds.put(R.id.webview_chart, 13);
        sViewsWithIds.put(R.id.webview_chart1, 14);
        sViewsWithIds.put(R.id.webview_chart2, 15);
        sViewsWithIds.put(R.id.webview_chart3, 16);
        sViewsWithIds.put(R.id.webview_chart4, 17);
        sViewsWithIds.put(R.id.iv_list1_close, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.iv_list2_close, 20);
        sViewsWithIds.put(R.id.list1, 21);
        sViewsWithIds.put(R.id.list2, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySleepReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 mapped ids plus the root slot, and it must grow with the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: iv_list1_close is slot 18 but the second view argument, list is
     * slot 19 but the fourth, and tv_share in slot 2 is the twelfth argument because it sorts
     * after tvScore.
     */
    private ActivitySleepReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's (alphabetical) order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.webkit.WebView) bindings[13]
            , (android.webkit.WebView) bindings[14]
            , (android.webkit.WebView) bindings[15]
            , (android.webkit.WebView) bindings[16]
            , (android.webkit.WebView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every field and the root tag are set, so it never works on
        // a half-built binding.
        invalidateAll();
    }
}
