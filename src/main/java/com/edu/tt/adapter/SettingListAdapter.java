/*
 * Binds settings rows with a title and a switch whose checked state mirrors the item's state flag.
 * Toggling the switch writes the new value straight into the bound item, and a tap on the row
 * reports its adapter position. These changes stay in the item objects, and nothing here saves
 * them elsewhere.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemSettingListBinding;
import com.edu.tt.modes.SettingInfo;

public class SettingListAdapter extends ItemViewBindingTemplate<SettingInfo.Data, ItemSettingListBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemSettingListBinding> holder, SettingInfo.Data item) {
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().tvTitle.setText(item.getTitle());
        // Calling setChecked from code does not fire the click listener below, so binding never
        // rewrites the item's state.
        holder.getViewDataBinding().swOpen.setChecked(item.isState());

        holder.getViewDataBinding().swOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click fires after the switch has toggled, so isChecked gives the new state.
                // The captured item is the one bound to this holder at this bind.
                item.setState(holder.getViewDataBinding().swOpen.isChecked());
            }
        });
        holder.getViewDataBinding().cvLine.setOnClickListener(view -> {
                if(listener!=null){
                    // The position is read at tap time, so it follows later changes to the list.
                    listener.onClick(holder.getAdapterPosition());
                }
            });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_setting_list;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
