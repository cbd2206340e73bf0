/*
 * Binds device rows: the tag picks which section, icon and title the row shows, the isself flag
 * picks the owner label, and a row tap passes the adapter position to the listener. Because the
 * listener gets a position rather than an id, the caller must map it back to its own data list.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemDeviceListBinding;
import com.edu.tt.modes.ResultListData;

public class DeviceListAdapter extends ItemViewBindingTemplate<ResultListData.Data, ItemDeviceListBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemDeviceListBinding> holder, ResultListData.Data item) {
        super.onBindViewHolder(holder, item);
        // Tag 0 shows the sleep section and tag 1 the massage-bed section. Any other tag leaves
        // the sections, icon and title as a recycled holder had them.
        if (item.getTag() == 0) {//睡眠页面
            holder.getViewDataBinding().llSleep.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().llChair.setVisibility(View.GONE);
            holder.getViewDataBinding().ivPhoto.setImageResource(R.mipmap.icon_sleep);
            holder.getViewDataBinding().tvTitle.setText("睡眠数据监测");
        }else if (item.getTag() == 1) {//按摩床页面
            holder.getViewDataBinding().llSleep.setVisibility(View.GONE);
            holder.getViewDataBinding().llChair.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().ivPhoto.setImageResource(R.mipmap.massagedevice);
            holder.getViewDataBinding().tvTitle.setText("智能按摩床");
        }
        if (item.getIsself() == 1 ){
            holder.getViewDataBinding().tvIsself.setText("我的设备");
        }else {
            // For a device that is not the user's own, the owner's alias comes before the suffix.
            // A null alias would print as "null".
            holder.getViewDataBinding().tvIsself.setText(item.getAlias()+"的设备");
        }
        holder.getViewDataBinding().llLine.setOnClickListener(view -> {
            if (listener!=null){
                // getAdapterPosition is read at tap time, so it tracks moves. It returns -1 while
                // the row is being removed.
                listener.onClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_device_list;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
