/*
 * Binds people rows that show each item's phone and a round avatar, with the avatar's image source
 * taken from the item's descs value. A row tap calls the listener with no arguments, so the caller
 * gets no position or item from it.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemSelectPeopleListBinding;
import com.edu.tt.modes.ResultListData;
import com.edu.tt.utility.ImageLoader;

public class SelectPeopleListAdapter extends ItemViewBindingTemplate<ResultListData.Data, ItemSelectPeopleListBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemSelectPeopleListBinding> holder, ResultListData.Data item) {
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().tvPhone.setText(item.getPhone());
        // The avatar source is the descs field itself, so that field must hold something
        // ImageLoader can load.
        ImageLoader.loadRoundAvatar(holder.getViewDataBinding().ivHead,item.getDescs());
        holder.getViewDataBinding().llItem.setOnClickListener(view -> {
            if (listener!=null){
                // The listener field is read when the tap happens, so setting it after binding
                // still works. Without a listener, taps are ignored.
                listener.onClick();
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_select_people_list;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
