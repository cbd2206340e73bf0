/*
 * Binds threshold rows that show a title, symbol and unit, plus an editable max value whose edits
 * are copied back into the bound item's maxnum as text. Each EditText keeps its current
 * TextWatcher in its tag. On every bind the old watcher is removed before the text is set, then a
 * new watcher tied to the new item is attached and stored in the tag.
 */
package com.edu.tt.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.edu.tt.R;
import com.edu.tt.adapter.databinding.BindingHolder;
import com.edu.tt.adapter.databinding.ItemViewBindingTemplate;
import com.edu.tt.databinding.ItemWarnConfigBinding;
import com.edu.tt.modes.SettingInfo;

public class WarnConfigAdapter extends ItemViewBindingTemplate<SettingInfo.Data.Threshold.Value, ItemWarnConfigBinding> {
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(final BindingHolder<ItemWarnConfigBinding> holder, SettingInfo.Data.Threshold.Value item) {
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().tvTitle.setText(item.getTitle());
        holder.getViewDataBinding().tvSymbol.setText(item.getSymbol());
        // The old watcher must go first. Otherwise the setText below, and later typing, would also
        // fire the watcher of whatever item this recycled view showed before, overwriting that
        // item's maxnum.
        holder.getViewDataBinding().etMaxnum.removeTextChangedListener((TextWatcher) holder.getViewDataBinding().etMaxnum.getTag());
        // Because the old watcher is already gone and the new one is not yet added, this setText
        // changes no item.
        holder.getViewDataBinding().etMaxnum.setText(item.getMaxnum());
        holder.getViewDataBinding().tvUnit.setText(item.getUnit());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String msg = editable.toString();
                // This runs after every change, so maxnum always holds the full current text.
                // After typing "1", "2", "0" it holds "120".
                item.setMaxnum(msg);
            }
        };
        holder.getViewDataBinding().etMaxnum.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this view can find and remove it.
        holder.getViewDataBinding().etMaxnum.setTag(watcher);
        holder.getViewDataBinding().cvLine.setOnClickListener(view -> {
                if(listener!=null){
                    // The position is read at tap time rather than captured during binding.
                    listener.onClick(holder.getAdapterPosition());
                }
            });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_warn_config;
    }

    @Override
    protected int getVariableId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
