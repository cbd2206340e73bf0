/*
 * Binds report rows of the first kind. Apart from the base template's binding, this class only
 * attaches a tap handler, and that handler calls the listener with no arguments, so the caller
 * learns that a row was tapped but not which one.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemReportListOneBinding;
import com.edu.tt.modes.ActiviDetailInfo;

public class ReportListOneAdapter extends ItemViewBindingTemplate<ActiviDetailInfo, ItemReportListOneBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemReportListOneBinding> holder, ActiviDetailInfo item) {
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().llItem.setOnClickListener(view -> {
            // Taps made before setOnItemClickListener is called are ignored. The field is read at
            // tap time, so a listener set after binding still takes effect.
            if (listener!=null){
                listener.onClick();
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_report_list_one;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
