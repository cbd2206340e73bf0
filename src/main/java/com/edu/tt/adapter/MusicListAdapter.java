/*
 * Binds music rows that show each item's name, with a selection mark visible only on the row whose
 * position equals mposition. That field starts at -1, so no row is marked at first. A tap records
 * the tapped position, marks that row at once and reports the position to the listener.
 */
package com.edu.tt.adapter;

import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemMusicListBinding;
import com.edu.tt.modes.ActiviDetailInfo;

public class MusicListAdapter extends ItemViewBindingTemplate<ActiviDetailInfo, ItemMusicListBinding> {
    private OnItemClickListener listener;
    private int mposition = -1;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemMusicListBinding> holder,ActiviDetailInfo item) {
        super.onBindViewHolder(holder, item);
        // Visibility is set on every bind. INVISIBLE is used rather than GONE, so the mark keeps
        // its space in the row.
        if(holder.getAdapterPosition()==mposition){
            holder.getViewDataBinding().mListSelect.setVisibility(View.VISIBLE);
        }else {
            holder.getViewDataBinding().mListSelect.setVisibility(View.INVISIBLE);
        }
        holder.getViewDataBinding().name.setText(item.getConventionName());
        holder.getViewDataBinding().cvLine.setOnClickListener(view -> {
            if(listener!=null) {
                // mposition changes only when a listener is set, so without one a tap does
                // nothing. Other rows are not rebound here, so their marks change only when they
                // are bound again.
                mposition = holder.getAdapterPosition();
                holder.getViewDataBinding().mListSelect.setVisibility(View.VISIBLE);
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_music_list;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
