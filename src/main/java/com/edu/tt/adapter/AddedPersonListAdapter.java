/*
 * Binds person rows in a list: each item's tag decides which action view shows and which field
 * fills the name, the phone fills the city text, and a row tap passes the item's id as a string to
 * the registered listener. The listener sits in a single field that can be replaced at any time,
 * and taps made before it is set do nothing.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemUserListBinding;
import com.edu.tt.modes.ResultListData;
import com.edu.tt.utility.ImageLoader;

public class AddedPersonListAdapter extends ItemViewBindingTemplate<ResultListData.Data, ItemUserListBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemUserListBinding> holder, ResultListData.Data item) {
        super.onBindViewHolder(holder, item);
        // Tag 0 shows the accept view and uses descs as the name, while tag 1 shows the delete
        // view with truename and picks its label from state. Any other tag leaves these views as
        // they were, so a recycled row keeps what its previous binding set.
        if (item.getTag() == 0) {
            holder.getViewDataBinding().tvDel.setVisibility(View.GONE);
            holder.getViewDataBinding().tvAccept.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().name.setText(item.getDescs());
        }else if (item.getTag() == 1) {
            holder.getViewDataBinding().tvDel.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().tvAccept.setVisibility(View.GONE);
            holder.getViewDataBinding().name.setText(item.getTruename());
            if (item.getState() == 0){
                holder.getViewDataBinding().tvDel.setText("待验证");
            }else {
                holder.getViewDataBinding().tvDel.setText("删除");
            }
        }
        holder.getViewDataBinding().city.setText(item.getPhone());
        ImageLoader.loadRoundAvatar(holder.getViewDataBinding().ivHead,"url");
        holder.getViewDataBinding().llItem.setOnClickListener(view -> {
            if (listener!=null){
                // The numeric id becomes text through concatenation, so an id of 42 is passed as
                // "42".
                listener.onClick(item.getId()+"");
            }
        });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_user_list;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(String id);
    }
}
