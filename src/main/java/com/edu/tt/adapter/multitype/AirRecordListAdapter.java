package com.edu.tt.adapter.multitype;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemAirRecordBinding;
import com.edu.tt.modes.ActiviDetailInfo;

/**
 * Rows of the air purifier's record list, one name each.
 */
public class AirRecordListAdapter extends ItemViewBindingTemplate<ActiviDetailInfo, ItemAirRecordBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemAirRecordBinding> holder, ActiviDetailInfo item) {
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().name.setText(item.getConventionName());
        holder.getViewDataBinding().llItem.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_air_record;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
