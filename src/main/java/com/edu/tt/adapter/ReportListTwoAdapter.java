/*
 * Binds report rows of the second kind. Apart from the base template's binding, it only attaches a
 * row tap handler that calls the listener with no arguments, so the caller cannot tell which row
 * was tapped.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemReportListTwoBinding;
import com.edu.tt.modes.ActiviDetailInfo;

public class ReportListTwoAdapter extends ItemViewBindingTemplate<ActiviDetailInfo, ItemReportListTwoBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemReportListTwoBinding> holder, ActiviDetailInfo item) {
        super.onBindViewHolder(holder, item);
        // The handler is replaced on every bind, and it checks the listener field at tap time, so
        // taps before a listener is set do nothing.
        holder.getViewDataBinding().llItem.setOnClickListener(view -> {
            if (listener!=null){
                listener.onClick();
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_report_list_two;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
