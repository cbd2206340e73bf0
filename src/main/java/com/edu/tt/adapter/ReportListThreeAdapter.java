/*
 * Binds report rows that show each item's title, actual value and reference value. Row taps go to
 * a listener that receives neither a position nor an item, so every row gives the same signal.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemReportListThreeBinding;
import com.edu.tt.modes.ActiviDetailInfo;

public class ReportListThreeAdapter extends ItemViewBindingTemplate<ActiviDetailInfo, ItemReportListThreeBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemReportListThreeBinding> holder, ActiviDetailInfo item) {
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().tvTitle.setText(item.getTitle());
        holder.getViewDataBinding().tvActualValue.setText(item.getActualValue());
        holder.getViewDataBinding().tvReferenceValue.setText(item.getReferenceValue());
        // The handler is attached again on each bind and reads the listener field when tapped, so
        // a listener set or changed after binding is still used.
        holder.getViewDataBinding().llItem.setOnClickListener(view -> {
            if (listener!=null){
                listener.onClick();
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_report_list_three;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
